/*
 * Adapter for dice draw history that appends extra statistic rows after the draws. Positions
 * inside prizeList draw one draw: the batch code suffix, a die image per value, six number buttons
 * with the drawn faces lit, big/small and odd/even labels from the sum, and a marker under any
 * repeated face. Positions past the list hide that layout and show a named statistic row filled
 * from missRows. Both lists are set by their setters and read by getView, which resets every
 * reused button and image first because rows are recycled.
 */
package app.lottery.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.adapter.AbstractHistoryAdapter;
import com.briderel.model.PrizeInfoBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import java.util.List;
import java.util.Vector;

public class K3HistoryAdapter2 extends AbstractHistoryAdapter {

    /**
     * Indexed by die face minus one, so face 1 maps to index 0 and face 6 to index 5.
     */
    int[] diceImages = {R.drawable.dice1
            , R.drawable.dice2
            , R.drawable.dice3
            , R.drawable.dice4
            , R.drawable.dice5
            , R.drawable.dice6};

    public K3HistoryAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // Adds getColumnCount() rows after the draws; e.g. 20 draws and 4 columns give 24 rows,
        // where positions 20 to 23 are statistic rows.
        return prizeList == null ? 0 : prizeList.size() + getColumnCount();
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
        K3HistoryHolder holder = null;
        if (convertView == null) {
            holder = new K3HistoryHolder();
            // Views are found once per new row and cached in the tag holder.
            convertView = inflater.inflate(com.nibbana.classroom.R.layout.notice_k3_lottery_list_item, null);
            holder.batchCodeText = ((TextView) convertView.findViewById(com.nibbana.classroom.R.id.historyLotteryBatchcode));
            holder.codeLayout = ((LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.codeLayout));
            holder.winCodeLayout = ((LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.winCodeLayout));
            holder.numberOne = ((Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberOne));
            holder.numberTwo = ((Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberTwo));
            holder.numberThree = ((Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberThree));
            holder.numberFour = ((Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberFour));
            holder.numberFive = ((Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberFive));
            holder.numberSix = ((Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberSix));
            holder.bigOrSmall = ((TextView) convertView.findViewById(com.nibbana.classroom.R.id.bigOrSmall));
            holder.danOrDouble = ((TextView) convertView.findViewById(com.nibbana.classroom.R.id.danOrDouble));
            holder.sameNumOne = ((ImageView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumOne));
            holder.sameNumTwo = ((ImageView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumTwo));
            holder.sameNumThree = ((ImageView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumThree));
            holder.sameNumFour = ((ImageView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumFour));
            holder.sameNumFive = ((ImageView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumFive));
            holder.sameNumSix = ((ImageView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumSix));
            holder.missTextStatus = ((LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.missTextStatus));
            holder.winCodeDirection = ((LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.winCodeDirection));
            holder.missStatusName = ((TextView) convertView.findViewById(com.nibbana.classroom.R.id.historyMissStatusName));
            holder.missStatusParameter = ((LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.missStatusParameter));
            holder.missNumOne = ((Button) convertView.findViewById(com.nibbana.classroom.R.id.missNumOne));
            holder.missNumTwo = ((Button) convertView.findViewById(com.nibbana.classroom.R.id.missNumTwo));
            holder.missNumThree = ((Button) convertView.findViewById(com.nibbana.classroom.R.id.missNumThree));
            holder.missNumFour = ((Button) convertView.findViewById(com.nibbana.classroom.R.id.missNumFour));
            holder.missNumFive = ((Button) convertView.findViewById(com.nibbana.classroom.R.id.missNumFive));
            holder.missNumSix = ((Button) convertView.findViewById(com.nibbana.classroom.R.id.missNumSix));
            holder.weiKaiText = ((TextView) convertView.findViewById(com.nibbana.classroom.R.id.weiKaiText));
            holder.k3CodeLayout = ((LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.k3CodeLayout));
            convertView.setTag(holder);
        } else {
            holder = (K3HistoryHolder) convertView.getTag();
        }

        // The six buttons stand for faces 1 to 6, so a face value minus one picks its button.
        Vector<Button> vector = new Vector<Button>();
        vector.add(holder.numberOne);
        vector.add(holder.numberTwo);
        vector.add(holder.numberThree);
        vector.add(holder.numberFour);
        vector.add(holder.numberFive);
        vector.add(holder.numberSix);

        // 默认号码按钮不显示
        int i = 0;
        // A recycled row may still show lit buttons from another draw, so all six are hidden and
        // cleared before this draw lights its own.
        while (i < vector.size()) {
            vector.get(i).setVisibility(View.GONE);
            vector.get(i).setBackgroundResource(R.color.transparent);
            i++;
        }

        Vector<ImageView> imgVector = new Vector<ImageView>();
        imgVector.add(holder.sameNumOne);
        imgVector.add(holder.sameNumTwo);
        imgVector.add(holder.sameNumThree);
        imgVector.add(holder.sameNumFour);
        imgVector.add(holder.sameNumFive);
        imgVector.add(holder.sameNumSix);

        // 默认号码下方图片不显示
        int h = 0;
        // Same reset for the markers under the buttons, which applySameNumberPattern may have
        // shown on an earlier bind.
        while (h < imgVector.size()) {
            imgVector.get(h).setVisibility(View.GONE);
            imgVector.get(h).setBackgroundResource(R.color.transparent);
            h++;
        }

        // Even and odd positions alternate background colours.
        if (position % 2 == 0) {
            holder.winCodeDirection.setBackgroundResource(R.color.lottery_k3_kaijing_bg);
        } else {
            holder.winCodeDirection.setBackgroundResource(R.color.lottery_k3_kaijing_two_bg);
        }
        if ((prizeList != null) && (prizeList.size() != 0)) {
            // The last index of the list splits draw rows from the statistic rows that follow.
            if (position <= prizeList.size() - 1) {
                // 获取历史开奖列表中每期开奖号的期号
                String str = prizeList.get(position).getBatchCode();
                if ((str != null) && !"".equals(str)) {
                    // 取期号的后两位显示到页面中
                    holder.batchCodeText.setText(str.substring(str.length() - 2) + "期");
                } else {
                    holder.batchCodeText.setText("-:-" + "期");
                }
                // 获取开奖号码
                try {
                    String code = prizeList.get(position).getWinCode();
                    if ((code != null) && (!"".equals(code))) {
                        holder.weiKaiText.setVisibility(View.GONE);
                        holder.k3CodeLayout.setVisibility(View.VISIBLE);
                        //开奖号码数组
                        int[] codeNumInts = LotteryHelper.parseSortedInts(code);
                        // Removes the dice of the draw this row showed before.
                        holder.winCodeLayout.removeAllViews();
                        // addView keeps the params reference, so each die gets its own params
                        // object in the loop below.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UiUtils.dpToPx(17.0F, context), UiUtils.dpToPx(17.0F, context));
                        fillK3Buttons(position, vector, context);

                        //快三开奖号码为骰子的背景图片显示
                        int sum = 0;
                        for (int k = 0; k < codeNumInts.length; k++) {
                            sum += codeNumInts[k];
                            ImageView imgView = new ImageView(context);
                            params = new LinearLayout.LayoutParams(UiUtils.dpToPx(17.0F, context), UiUtils.dpToPx(17.0F, context));
                            // A face outside 1 to 6 indexes past the array, throws, and falls to
                            // the catch below.
                            imgView.setBackgroundResource(diceImages[codeNumInts[k] - 1]);
                            // The first die has only a right margin, the last only a left one and
                            // middle dice both, so three dice sit 10 px apart with no outer
                            // margin; setMargins takes pixels while the size is converted from dp.
                            if (k == 0) {
                                params.setMargins(0,0,5,0);
                            } else if (k == codeNumInts.length - 1) {
                                params.setMargins(5,0,0,0);
                            } else {
                                params.setMargins(5,0,5,0);
                            }

                            holder.winCodeLayout.addView(imgView,params);
                            // A repeated face lights the same button twice, so a draw like [2, 2,
                            // 5] shows only two lit buttons.
                            vector.get(codeNumInts[k] - 1).setVisibility(View.VISIBLE);
                            vector.get(codeNumInts[k] - 1).setBackgroundResource(com.nibbana.classroom.R.drawable.notice_ball_yellow);
                            vector.get(codeNumInts[k] - 1).setText(codeNumInts[k] + "");
                            vector.get(codeNumInts[k] - 1).setTextColor(context.getResources().getColor(com.briderel.R.color.white));
                        }

                        // 获取大小单双
                        holder.bigOrSmall.setText(bigOrSmallLabel(sum));
                        holder.danOrDouble.setText(danOrDoubleLabel(sum));

                        //获取开奖号码中的同号类型并根据类型点亮号码下方图片
                        applySameNumberPattern(codeNumInts, imgVector);
                    } else {
                        // No win code yet: the dice area shows a waiting text, both labels get
                        // placeholders, and the number layout gives way to the not-drawn hint.
                        TextView textView = new TextView(context);
                        textView.setText("等待开奖");
                        textView.setTextColor(context.getResources().getColor(R.color.lottery_k3_hostory_text_color));
                        holder.winCodeLayout.removeAllViews();
                        holder.winCodeLayout.addView(textView);
                        holder.bigOrSmall.setText("-:-");
                        holder.danOrDouble.setText("-:-");
                        holder.weiKaiText.setVisibility(View.VISIBLE);
                        holder.k3CodeLayout.setVisibility(View.GONE);
                    }

                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                // 在开奖数字列表隐藏遗漏值嵌套列表
                holder.missTextStatus.setVisibility(View.GONE);
                // 在开奖号码列表中显示开奖号码列表
                holder.winCodeDirection.setVisibility(View.VISIBLE);

            } else {
                // Six buttons for one statistic row, one per face.
                Vector<Button> vectorMiss = new Vector<Button>();
                vectorMiss.add(holder.missNumOne);
                vectorMiss.add(holder.missNumTwo);
                vectorMiss.add(holder.missNumThree);
                vectorMiss.add(holder.missNumFour);
                vectorMiss.add(holder.missNumFive);
                vectorMiss.add(holder.missNumSix);

                holder.winCodeDirection.setVisibility(View.GONE);
                holder.missTextStatus.setVisibility(View.VISIBLE);
                // The offset past the draws picks the statistic, e.g. position 21 with 20 draws
                // uses statNames[1].
                holder.missStatusName.setText(statNames[position - prizeList.size()]);
                try {
                    if (missRows != null && missRows.size() != 0) {
                        // Writes one value per button; a row longer than six entries throws on the
                        // seventh and is caught below.
                        for (int k = 0; k < missRows.get(position - prizeList.size()).length; k++) {
                            vectorMiss.get(k).setText(missRows.get(position - prizeList.size())[k] + "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return convertView;
    }

    /**
     * Three dice sum from 3 to 18; 11 and above is big, e.g. 10 is "小" and 11 is "大".
     */
    private String bigOrSmallLabel(int sum) {
        return sum >= 11 ? "大" : "小";
    }

    /**
     * Even sums are "双" and odd sums "单".
     */
    private String danOrDoubleLabel(int sum) {
        return sum % 2 == 0 ? "双" : "单";
    }

    //判断同号类型
    private String applySameNumberPattern(int[] codes, Vector<ImageView> imgVector) {
        int count = 0;
        String typeName;
        int sampe = 0;
        for (int t = 0; t < codes.length; t++) {
            for (int j = t + 1; j < codes.length; j++) {
                if (codes[t] == codes[j]) {
                    count++;
                    sampe = codes[j];
                }
            }
        }
        if (count == 0){
            typeName = "三不同";
        }else if (count == 1){
            imgVector.get(sampe - 1).setVisibility(View.VISIBLE);
            imgVector.get(sampe - 1).setBackgroundResource(R.drawable.notice_k3_two_same_ball);
            typeName = "二同号";
        }else {
            imgVector.get(sampe - 1).setVisibility(View.VISIBLE);
            imgVector.get(sampe - 1).setBackgroundResource(R.drawable.notice_k3_three_same_ball);
            typeName = "三同号";
        }

        return typeName;
    }

    /**
     * Only stores the list; the view refreshes when the caller notifies the adapter.
     */
    @Override
    public void setPrizeList(List<PrizeInfoBean> prizeInfoList) {
        this.prizeList = prizeInfoList;
    }

    /**
     * Only stores the statistic rows read by the rows past the draws; no refresh happens here.
     */
    @Override
    public void setMissRows(List<int[]> missRowItem) {
        this.missRows = missRowItem;
    }


    /**
     * Caches every child view of a row, both the draw layout and the statistic layout, since the
     * same view can serve either kind of position.
     */
    class K3HistoryHolder {

        // 开奖期号
        TextView batchCodeText;
        // 遗漏值名称
        TextView missStatusName;
        // 开奖号码Layout
        LinearLayout codeLayout;
        // 开奖号码骰子图片
        LinearLayout winCodeLayout;
        // 遗漏值
        LinearLayout missTextStatus;
        // 为最上面的额二嵌套LinearLayout用户控制遗漏值列表及开奖号码列表的显示与隐藏
        LinearLayout winCodeDirection;
        // 遗漏值参数
        LinearLayout missStatusParameter;
        // 第一个号码
        Button numberOne;
        // 第二个号码
        Button numberTwo;
        // 第三个号码
        Button numberThree;
        // 第四个号码
        Button numberFour;
        // 第五个号码
        Button numberFive;
        // 第六个号码
        Button numberSix;
        // 大小
        TextView bigOrSmall;
        // 单双
        TextView danOrDouble;
        // 第一个号码下的同号图片
        ImageView sameNumOne;
        // 第二个号码下的同号图片
        ImageView sameNumTwo;
        // 第三个号码下的同号图片
        ImageView sameNumThree;
        // 第四个号码下的同号图片
        ImageView sameNumFour;
        // 第五个号码下的同号图片
        ImageView sameNumFive;
        // 第6个号码下的同号图片
        ImageView sameNumSix;
        // 遗漏值第一个号码
        Button missNumOne;
        // 遗漏值第二个号码
        Button missNumTwo;
        // 遗漏值第三个号码
        Button missNumThree;
        // 遗漏值第四个号码
        Button missNumFour;
        // 遗漏值第五个号码
        Button missNumFive;
        // 遗漏值第六个号码
        Button missNumSix;
        //未开奖提示
        TextView weiKaiText;
        /**
         * Shown with the number buttons when a win code exists and hidden in favour of weiKaiText
         * while the draw is pending.
         */
        LinearLayout k3CodeLayout;

    }

}
