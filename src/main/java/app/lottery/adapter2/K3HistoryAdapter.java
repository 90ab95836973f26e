/*
 * Renders the draw history of a three-dice game as list rows, one row per entry in the inherited
 * prizeList and no extra rows. getView reuses row views through a holder. For each drawn result it
 * rebuilds the row's dice images and fills in the issue suffix, the sum and the same-number
 * category. Undrawn issues get a waiting label instead. The row layout and view ids come from
 * com.nibbana.classroom.R, while colors and dice drawables come from the imported com.briderel.R.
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

/**
 * 类似快3历史走势的适配器
 */
public class K3HistoryAdapter extends AbstractHistoryAdapter {

    /**
     * Dice drawables are indexed by face value minus one, so face 1 maps to index 0 and face 6 to
     * index 5. Any parsed value outside 1..6 would index outside this array.
     */
    int[] diceImages = {R.drawable.dice1, R.drawable.dice2, R.drawable.dice3, R.drawable.dice4, R.drawable.dice5, R.drawable.dice6};


    public K3HistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows before setPrizeList has been
        // given data.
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

        K3HistoryHolder holder;
        // A fresh row is inflated and its child views are looked up once, then kept in the tag.
        // Recycled rows read the holder back, so every field set below must be reset on each call,
        // or a recycled row keeps values from the row it last showed.
        if (convertView == null) {

            holder = new K3HistoryHolder();
            convertView = inflater.inflate(com.nibbana.classroom.R.layout.notice_k3_last_list_item, null);

            holder.topLayout = (LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.historyLotteryListTop);
            holder.winCodeImageLayout = (LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.winCodeImageLayout);
            holder.winCodeTextView = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.winCodeTextLayout);
            holder.batchCodeText = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.historyLotteryBatchcode);
            holder.winCodeSum = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.winCodeSum);
            holder.topDivider = (ImageView) convertView.findViewById(com.nibbana.classroom.R.id.topDivideImage);
            holder.winCodeShape = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.winCodeShape);
            holder.itemLayout = (LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.itemLayout);

            convertView.setTag(holder);
        } else {

            holder = (K3HistoryHolder) convertView.getTag();
        }

        // 交叉颜色
        if (position % 2 == 0) {
            holder.itemLayout.setBackgroundResource(R.color.lottery_k3_kaijing_bg);
        } else {
            holder.itemLayout.setBackgroundResource(R.color.lottery_k3_kaijing_two_bg);
        }


        // 顶端
        if (position == 0) {
            // Row 0 always shows the header strip and its divider, with no flag involved. Other
            // rows hide them explicitly, so a recycled view that once served row 0 does not keep
            // its header.
            holder.topDivider.setVisibility(View.VISIBLE);
            holder.topLayout.setVisibility(View.VISIBLE);
        } else {
            holder.topDivider.setVisibility(View.GONE);
            holder.topLayout.setVisibility(View.GONE);
        }

        if (prizeList != null && prizeList.size() != 0) {

            // 期号
            String batchCode = prizeList.get(position).getBatchCode();
            if (batchCode != null && !"".equals(batchCode)) {
                // Only the last two characters of the batch code are shown, followed by "期". For
                // example, "1234" becomes "34期". The code must therefore be at least two
                // characters long.
                holder.batchCodeText.setText(batchCode.substring(batchCode.length() - 2) + "期");
            }

            // 中奖号码
            String winCode = prizeList.get(position).getWinCode();

            if (winCode != null && !"".equals(winCode)) {
                // 显示开奖号码
                int[] beforeSort = LotteryHelper.parseSortedInts(winCode);
                int sumNum = 0;
                // Dice images are added on every call, so the container is cleared first. Without
                // this, a recycled row would stack new dice after the old ones, or after the
                // waiting label from the else branch.
                holder.winCodeImageLayout.removeAllViews();
                holder.winCodeTextView.setVisibility(View.VISIBLE);
                // addView keeps the params reference, so each image gets its own params object in
                // the loop below, and its margins are set just before each addView.
                LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(UiUtils.dpToPx(18.0F, context), UiUtils.dpToPx(18.0F, context));
                for (int i = 0; i < beforeSort.length; i++) {
                    sumNum += beforeSort[i];
                    ImageView iv = new ImageView(context);
                    ivParams = new LinearLayout.LayoutParams(UiUtils.dpToPx(18.0F, context), UiUtils.dpToPx(18.0F, context));
                    // The face value picks the drawable directly, so the parsed win code must
                    // contain only values from 1 to 6.
                    iv.setBackgroundResource(diceImages[beforeSort[i] - 1]);
                    // Margins are raw pixels, not dp. The first die gets 5 on the right, the last
                    // gets 5 on the left, and middle dice get both, so neighbouring dice end up 10
                    // px apart. With a single value only the first branch runs.
                    if (i == 0) {
                        ivParams.setMargins(0, 0, 5, 0);
                    } else if (i == beforeSort.length - 1) {
                        ivParams.setMargins(5, 0, 0, 0);
                    } else {
                        ivParams.setMargins(5, 0, 5, 0);
                    }
                    holder.winCodeImageLayout.addView(iv, ivParams);
                }

                // The sum is the plain total of the parsed values. For example, dice 1, 3 and 6
                // give "10".
                holder.winCodeSum.setText(sumNum + "");// 和值
                holder.winCodeShape.setText(sameNumberType(beforeSort));
                // 中奖号码
                holder.winCodeTextView.setText(LotteryHelper.joinSortedInts(beforeSort));
            } else {
                // For an undrawn issue, the sum and shape show "-:-" and the number text is
                // hidden. The dice container is cleared and given a single waiting TextView, which
                // the drawn branch later removes with removeAllViews.
                holder.winCodeSum.setText("-:-");
                holder.winCodeShape.setText("-:-");
                holder.winCodeTextView.setVisibility(View.GONE);
                holder.winCodeImageLayout.removeAllViews();
                TextView text = new TextView(context);
                text.setText("等待开奖");
                text.setTextSize(15);
                text.setTextColor(context.getResources().getColor(R.color.lottery_k3_hostory_text_color));
                holder.winCodeImageLayout.addView(text);
            }
        }

        return convertView;
    }

    /**
     * Counts how many index pairs hold equal values. With three dice, all different gives 0 pairs
     * and "三不同". Two equal, as in {2,2,5}, gives 1 pair and "二同号". All equal, as in {4,4,4}, gives
     * the pairs (0,1), (0,2) and (1,2), which is 3 pairs and "三同号". Any count other than 0 or 1
     * falls into the last label.
     */
    private String sameNumberType(int[] beforeSort) {
        int sameNumTimes = 0;

        for (int firstNum = 0; firstNum < beforeSort.length; firstNum++) {
            for (int secondNum = firstNum + 1; secondNum < beforeSort.length; secondNum++) {

                sameNumTimes = beforeSort[firstNum] == beforeSort[secondNum] ? ++sameNumTimes : sameNumTimes;
            }
        }

        return sameNumTimes == 0 ? "三不同" : sameNumTimes == 1 ? "二同号" : "三同号";
    }


    /**
     * Caches the row's child views so that findViewById runs only when a row is first inflated.
     */
    class K3HistoryHolder {
        LinearLayout topLayout;
        LinearLayout winCodeImageLayout;
        TextView winCodeTextView;
        TextView batchCodeText;
        TextView winCodeSum;
        ImageView topDivider;
        TextView winCodeShape;
        LinearLayout itemLayout;
    }

    /**
     * Stores the caller's list reference as is; nothing here refreshes the list view.
     */
    @Override
    public void setPrizeList(List<PrizeInfoBean> prizeList) {
        this.prizeList = prizeList;

    }
}
