/*
 * Adapter for recent dice draws that lists every draw in prizeList with no extra rows. Each bind
 * clears the image container, then shows the batch code suffix, a die image per face, the sum, the
 * same-number type and the joined faces as text. A draw with no win code shows a waiting text and
 * placeholders instead. The list comes from setPrizeList and is read only when getView runs.
 */
package app.lottery.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.adapter.AbstractHistoryAdapter;
import com.briderel.model.PrizeInfoBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import java.util.List;

public class K3LastLotteryAdapter extends AbstractHistoryAdapter {

    /**
     * Indexed by face minus one, so face 1 uses index 0.
     */
    int[] diceImages = {R.drawable.dice1
            , R.drawable.dice2
            , R.drawable.dice3
            , R.drawable.dice4
            , R.drawable.dice5
            , R.drawable.dice6};

    public K3LastLotteryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // A null list yields no rows.
        return prizeList == null ? 0 : prizeList.size();
    }

    @Override
    public Object getItem(int position) {
        return prizeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        K3LastHolder holder = null;
        if (convertView == null) {
            holder = new K3LastHolder();
            convertView = inflater.inflate(com.nibbana.classroom.R.layout.notice_k3_last_lottery_list_item, null);
            holder.historyListTop = ((LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.historyLotteryListTop));
            holder.winCodeImageLayout = ((LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.winCodeImageLayout));
            holder.winCodeTextLayout = ((TextView) convertView.findViewById(com.nibbana.classroom.R.id.winCodeTextLayout));
            holder.batchCodeText = ((TextView) convertView.findViewById(com.nibbana.classroom.R.id.historyLotteryBatchcode));
            holder.winCodeSum = ((TextView) convertView.findViewById(com.nibbana.classroom.R.id.winCodeSum));
            holder.winCodeShape = ((TextView) convertView.findViewById(com.nibbana.classroom.R.id.winCodeShape));
            holder.winCodeLayout = ((LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.winCodeLayout));
            holder.mainLayout = ((LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.mainLayout));

            convertView.setTag(holder);
        } else {
            holder = (K3LastHolder) convertView.getTag();
        }
        // Even and odd positions alternate background colours.
        if (position % 2 == 0) {
            holder.mainLayout.setBackgroundResource(R.color.lottery_k3_kaijing_bg);
        } else {
            holder.mainLayout.setBackgroundResource(R.color.lottery_k3_kaijing_two_bg);
        }
        // 移除上次加载的开奖号码界面
        holder.winCodeImageLayout.removeAllViews();
        if ((prizeList != null) && (prizeList.size() != 0)) {
            /**
             * 奖期
             */
            String str = prizeList.get(position).getBatchCode();
            if ((str != null) && !"".equals(str)) {
                // Shows the last two characters, e.g. "12345" becomes "45期".
                holder.batchCodeText.setText(str.substring(str.length() - 2) + "期");
            } else {
                holder.batchCodeText.setText("-:-" + "期");
            }
            // 获取开奖号码
            String code = prizeList.get(position).getWinCode();

            if ((code != null) && (!"".equals(code))) {
                //排序后的数组
                int[] codeNumInts = LotteryHelper.parseSortedInts(code);
                int sum = 0;
                //显示骰子图片
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UiUtils.dpToPx(18.0F, context), UiUtils.dpToPx(18.0F, context));
                for (int j = 0; j < codeNumInts.length; j++) {
                    sum = sum + codeNumInts[j];
                    ImageView imgView = new ImageView(context);
                    // Each die gets its own params object, since addView keeps the params
                    // reference.
                    params = new LinearLayout.LayoutParams(UiUtils.dpToPx(18.0F, context), UiUtils.dpToPx(18.0F, context));

                    // Faces above 6 get no image but still take a slot and count toward the sum.
                    if (codeNumInts[j] - 1 < 6) {
                        imgView.setBackgroundResource(diceImages[codeNumInts[j] - 1]);
                    }
                    // Margins of 5 px between dice and none at the outer edges; e.g. three dice
                    // give gaps of 10 px.
                    if (j == 0) {
                        params.setMargins(0, 0, 5, 0);
                    } else if (j == codeNumInts.length - 1) {
                        params.setMargins(5, 0, 0, 0);
                    } else {
                        params.setMargins(5, 0, 5, 0);
                    }

                    holder.winCodeImageLayout.addView(imgView, params);
                }
                // Three dice give a sum between 3 and 18.
                holder.winCodeSum.setText(sum + "");
                holder.winCodeShape.setText(sameNumberLabel(codeNumInts));

                // The text line is hidden in the waiting branch, so it is made visible again for a
                // recycled row.
                holder.winCodeTextLayout.setVisibility(View.VISIBLE);
                holder.winCodeTextLayout.setText(LotteryHelper.joinSortedInts(codeNumInts));
            } else {
                // No win code: placeholders replace the sum and type, and a waiting text takes the
                // dice slot.
                holder.winCodeSum.setText("-:-");
                holder.winCodeShape.setText("-:-");
                holder.winCodeTextLayout.setVisibility(View.GONE);
                TextView textView = new TextView(context);
                textView.setTextSize(15);
                textView.setText("等待开奖");
                textView.setTextColor(context.getResources().getColor(R.color.lottery_k3_hostory_text_color));
                holder.winCodeImageLayout.addView(textView);
            }
        }
        return convertView;
    }

    /**
     * Counts equal pairs: [1, 3, 5] gives 0 for "三不同", [1, 1, 5] gives 1 for "二同号", and [1, 1, 1]
     * gives 3 pairs for "三同号".
     */
    private String sameNumberLabel(int[] codes) {
        int count = 0;
        for (int t = 0; t < codes.length; t++) {
            for (int j = t + 1; j < codes.length; j++) {
                count = (codes[t] == codes[j]) ? count + 1 : count;
            }
        }
        return count == 0 ? "三不同" : count == 1 ? "二同号" : "三同号";
    }

    /**
     * Only stores the list; redrawing depends on the caller notifying the adapter.
     */
    @Override
    public void setPrizeList(List<PrizeInfoBean> prizeInfoList) {
        this.prizeList = prizeInfoList;
    }

    /**
     * Caches the row's views found on first inflation so recycled rows skip the lookups.
     */
    class K3LastHolder {

        LinearLayout historyListTop;

        LinearLayout winCodeLayout;

        LinearLayout winCodeImageLayout;

        TextView winCodeTextLayout;

        TextView batchCodeText;

        TextView winCodeSum;

        TextView winCodeShape;

        LinearLayout mainLayout;


    }

}
