/*
 * Shows a draw history as rows of ten number slots, where slot n stands for number n, followed by
 * extra statistic rows. getCount adds getColumnCount() rows after the draws. getView treats
 * positions inside prizeList as draws and later positions as statistics, taking their name, colour
 * and values from statNames, statColors and missRows at index position minus prizeList.size(). For
 * a draw, each drawn number lights its slot with a red ball, and setSameNumBackGround marks
 * numbers drawn two or three times. Every slot and marker is hidden first on each call because
 * rows are recycled.
 */
package com.briderel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.model.PrizeInfoBean;
import com.briderel.util.LotteryHelper;
import com.velrevel.R;

import java.util.List;
import java.util.Vector;

public class LotteryOrderListAdapter extends AbstractHistoryAdapter {
    public LotteryOrderListAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the list; nothing in this adapter refreshes the view after it.
     */
    @Override
    public void setPrizeList(List<PrizeInfoBean> prizeList) {
        this.prizeList = prizeList;
    }

    /**
     * Statistic values for the extra rows. Entry k feeds the row at position prizeList.size() + k,
     * one value per slot.
     */
    @Override
    public void setMissRows(List<int[]> missRows) {
        this.missRows = missRows;
    }

    @Override
    public int getCount() {

        // With no draws, the statistic rows are dropped too, so a null or empty list gives zero
        // rows. For example, 30 draws and a getColumnCount() of 4 give 34 rows.
        if (prizeList == null || prizeList.size() == 0) {
            return 0;
        } else {
            // 统计条数
            return prizeList.size() + getColumnCount();
        }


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
        OrderItemHolder holder;
        // A new row looks up all its views once; a recycled row reuses the holder from its tag.
        if (convertView == null) {
            holder = new OrderItemHolder();
            convertView = inflater.inflate(R.layout.recommend_buy_lq_order_list_item, null);
            holder.batchCodeText = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.historyLotteryBatchcode);
            holder.numberOne = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberOne);
            holder.numberTwo = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberTwo);
            holder.numberThree = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberThree);
            holder.numberFour = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberFour);
            holder.numberFive = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberFive);
            holder.numberSix = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberSix);
            holder.numberSeven = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberSeven);
            holder.numberEight = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberEight);
            holder.numberNine = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberNine);
            holder.numberTen = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberTen);
            holder.midDivider = (ImageView) convertView.findViewById(com.nibbana.classroom.R.id.midDivide);
            holder.bottomDivider = (LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.bottomDivide);
            holder.unopenedText = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.weiKaiText);
            holder.codeLayout = (LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.codeLayout);
            holder.winCodeLayout = (LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.winCodeLayout);

            holder.sameNumOne = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumOne);
            holder.sameNumTwo = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumTwo);
            holder.sameNumThree = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumThree);
            holder.sameNumFour = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumFour);
            holder.sameNumFive = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumFive);
            holder.sameNumSix = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumSix);
            holder.sameNumSeven = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumSeven);
            holder.sameNumEight = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumEight);
            holder.sameNumNine = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumNine);
            holder.sameNumTen = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumTen);
            convertView.setTag(holder);
        } else {
            holder = (OrderItemHolder) convertView.getTag();
        }


        // Rebuilt on every call in slot order, so index n is the button for number n. The drawn
        // numbers below are used directly as indexes into this vector.
        Vector<Button> ovOrderItemList = new Vector<Button>();
        ovOrderItemList.add(holder.numberOne);
        ovOrderItemList.add(holder.numberTwo);
        ovOrderItemList.add(holder.numberThree);
        ovOrderItemList.add(holder.numberFour);
        ovOrderItemList.add(holder.numberFive);
        ovOrderItemList.add(holder.numberSix);
        ovOrderItemList.add(holder.numberSeven);
        ovOrderItemList.add(holder.numberEight);
        ovOrderItemList.add(holder.numberNine);
        ovOrderItemList.add(holder.numberTen);

        // Resets every slot to hidden and transparent so a recycled row shows nothing from the
        // draw or statistic row it last held.
        for (int i = 0; i < ovOrderItemList.size(); i++) {
            ovOrderItemList.get(i).setVisibility(View.GONE);
            ovOrderItemList.get(i).setBackgroundResource(com.briderel.R.color.transparent);
        }

        Vector<TextView> sameNumList = new Vector<TextView>();
        sameNumList.add(holder.sameNumOne);
        sameNumList.add(holder.sameNumTwo);
        sameNumList.add(holder.sameNumThree);
        sameNumList.add(holder.sameNumFour);
        sameNumList.add(holder.sameNumFive);
        sameNumList.add(holder.sameNumSix);
        sameNumList.add(holder.sameNumSeven);
        sameNumList.add(holder.sameNumEight);
        sameNumList.add(holder.sameNumNine);
        sameNumList.add(holder.sameNumTen);

        // Same reset for the repeat markers, which only setSameNumBackGround turns back on.
        for (int j = 0; j < sameNumList.size(); j++) {
            sameNumList.get(j).setVisibility(View.GONE);
            sameNumList.get(j).setBackgroundResource(com.briderel.R.color.transparent);
        }

        holder.midDivider.setVisibility(View.GONE);
        holder.bottomDivider.setVisibility(View.GONE);

        // Any exception below, such as a number outside 0 to 9 or a short batch code, is printed,
        // and the row keeps whatever was set before it. The striping after this block still runs.
        try {
            if (prizeList == null || prizeList.size() == 0) {
            } else {
                // Positions up to prizeList.size() - 1 are draws; later positions are statistic
                // rows.
                if (position <= prizeList.size() - 1) {
                    String batchCode = prizeList.get(position).getBatchCode();
                    holder.batchCodeText.setTextColor(context.getResources().getColor(com.briderel.R.color.lottery_history_trend));

                    // A missing batch code shows "-:-期". Otherwise the last three characters are
                    // kept, so "0001045" shows "045期".
                    if (batchCode == null || "".equals(batchCode)) {
                        holder.batchCodeText.setText("-:-期");
                    } else {
                        batchCode = batchCode.substring(batchCode.length() - 3) + "期";// 截取后三位
                        holder.batchCodeText.setText(batchCode);
                    }
                    String winCode = prizeList.get(position).getWinCode();
                    // With no drawn code, the draw is still open and the waiting text replaces the
                    // slot area.
                    if (winCode == null || "".equals(winCode)) {
                        holder.unopenedText.setVisibility(View.VISIBLE);
                        holder.codeLayout.setVisibility(View.GONE);
                    } else {
                        holder.unopenedText.setVisibility(View.GONE);
                        holder.codeLayout.setVisibility(View.VISIBLE);

                        // A parsed list marks each drawn number. When parseNumberList returns
                        // null, the code is read as one integer and only that slot is lit; for
                        // example, "7" lights slot 7.
                        int[] winCodeList = LotteryHelper.parseNumberList(winCode);
                        if (winCodeList != null) {
                            // When expanded is false, fillGrayButtons from the base class is
                            // applied to the slots first, and the drawn numbers are then marked on
                            // top.
                            if (!expanded) {
                                fillGrayButtons(position, ovOrderItemList, context);
                            }
                            // A number drawn twice lights the same slot twice, so repeats show
                            // only through the markers set afterwards.
                            for (int i = 0; i < winCodeList.length; i++) {
                                ovOrderItemList.get(winCodeList[i]).setVisibility(View.VISIBLE);
                                ovOrderItemList.get(winCodeList[i]).setBackgroundResource(com.nibbana.classroom.R.drawable.notice_ball_red);
                                ovOrderItemList.get(winCodeList[i]).setText("" + winCodeList[i]);
                                ovOrderItemList.get(winCodeList[i]).setTextColor(Color.WHITE);
                            }
                            // 设置 相同号码
                            setSameNumBackGround(winCodeList, sameNumList);
                        } else {
                            if (!TextUtils.isEmpty(winCode)) {
                                int sum = Integer.valueOf(winCode);
                                ovOrderItemList.get(sum).setVisibility(View.VISIBLE);
                                ovOrderItemList.get(sum).setBackgroundResource(com.nibbana.classroom.R.drawable.notice_ball_red);
                                ovOrderItemList.get(sum).setText("" + sum);
                                ovOrderItemList.get(sum).setTextColor(Color.WHITE);
                            }
                        }
                    }
                } else {

                    // Statistic rows show the slot area with the row's name in place of the issue
                    // number, coloured by statColors.
                    holder.unopenedText.setVisibility(View.GONE);
                    holder.codeLayout.setVisibility(View.VISIBLE);
                    holder.batchCodeText.setTextColor(context.getResources().getColor(statColors[position - prizeList.size()]));
                    holder.batchCodeText.setText(statNames[position - prizeList.size()]);

                    if (missRows == null || missRows.size() == 0) {
                    } else {
                        // One slot per value in that missRows entry, filled left to right from
                        // slot 0, each in the row's colour with no ball background. With missRows
                        // null or empty, the slots stay hidden.
                        for (int i = 0; i < missRows.get(position - prizeList.size()).length; i++) {
                            ovOrderItemList.get(i).setText(missRows.get(position - prizeList.size())[i] + "");
                            ovOrderItemList.get(i).setBackgroundColor(Color.TRANSPARENT);
                            ovOrderItemList.get(i).setVisibility(View.VISIBLE);
                            ovOrderItemList.get(i).setTextColor(context.getResources().getColor(statColors[position - prizeList.size()]));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 背景
        if ((position) % 2 == 0) {
            // Striping covers draw and statistic rows alike, by position parity.
            holder.winCodeLayout.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.white));
        } else {
            holder.winCodeLayout.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.eleven_history_trend_bg));
        }
        return convertView;
    }

    /**
     * 设置 相同号码
     */
    private void setSameNumBackGround(int[] ovShowOpenEggList, Vector<TextView> sameNumList) {
        // For each value not yet handled, counts how many later entries equal it. One match gives
        // that value's marker the two-same background; two matches give it the three-same one.
        // Each counted value is appended to sameCode so its later copies are skipped. For example,
        // [2,2,5] marks marker 2 as two-same, and [4,4,4] marks marker 4 as three-same and skips
        // the last two entries. Values index the ten markers, so they must be 0 to 9.
        int length = ovShowOpenEggList.length;
        String sameCode = null;
        int sameNum = 0;
        int twoNum = 0;
        for (int i = 0; i < length; i++) {
            if (sameCode != null && sameCode.contains(ovShowOpenEggList[i] + "")) {
                continue;
            }
            for (int j = i + 1; j < length; j++) {
                if (ovShowOpenEggList[i] == ovShowOpenEggList[j]) {
                    sameNum += 1;
                    twoNum = ovShowOpenEggList[i];
                    sameCode = sameCode + ovShowOpenEggList[i];
                }
            }
            if (sameNum == 1) {
                sameNumList.get(twoNum).setVisibility(View.VISIBLE);
                sameNumList.get(twoNum).setBackgroundResource(com.briderel.R.drawable.notice_k3_two_same_ball);
            } else if (sameNum == 2) {
                sameNumList.get(twoNum).setVisibility(View.VISIBLE);
                sameNumList.get(twoNum).setBackgroundResource(com.briderel.R.drawable.notice_k3_three_same_ball);
            }
            // Reset after each value so one value's count never carries into the next.
            sameNum = 0;
            twoNum = 0;
        }
    }

    /**
     * Caches one row's views so findViewById runs only when a row is inflated.
     */
    class OrderItemHolder {
        TextView batchCodeText;
        Button numberOne;
        Button numberTwo;
        Button numberThree;
        Button numberFour;
        Button numberFive;
        Button numberSix;
        Button numberSeven;
        Button numberEight;
        Button numberNine;
        Button numberTen;
        ImageView midDivider;
        LinearLayout bottomDivider;
        TextView unopenedText;
        LinearLayout codeLayout;
        LinearLayout winCodeLayout;

        TextView sameNumOne;
        TextView sameNumTwo;
        TextView sameNumThree;
        TextView sameNumFour;
        TextView sameNumFive;
        TextView sameNumSix;
        TextView sameNumSeven;
        TextView sameNumEight;
        TextView sameNumNine;
        TextView sameNumTen;
    }

}
