/*
 * Renders a number trend list with eleven numbered buttons per row. It has one row per drawn issue
 * in prizeList, followed by getColumnCount() statistic rows that take their labels and colors from
 * the inherited statNames and statColors and their values from missRows. getView hides and clears
 * every button first, because rows are recycled. It then either marks the winning numbers of an
 * issue or writes one statistic row's values as colored text. A win code that parseNumberList
 * cannot split is tried as a single integer. Errors while filling are caught, and the row is
 * returned as filled so far.
 */
package app.lottery.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.adapter.AbstractHistoryAdapter;
import com.briderel.model.PrizeInfoBean;
import com.briderel.util.LotteryHelper;

import java.util.List;
import java.util.Vector;

public class RecommendBuyAdapter extends AbstractHistoryAdapter {

    public RecommendBuyAdapter(Context context) {
        super(context);
    }

    @Override
    public void setPrizeList(List<PrizeInfoBean> prizeList) {
        this.prizeList = prizeList;
    }

    @Override
    public void setMissRows(List<int[]> missRows) {
        this.missRows = missRows;
    }

    @Override
    public int getCount() {
        // No prizes means no rows, so statistic rows never show on their own.
        if (prizeList == null || prizeList.size() == 0) {
            return 0;
        }
        // For example, 20 issues and 4 statistic columns give 24 rows, with positions 20 to 23
        // being statistics.
        return prizeList.size() + getColumnCount();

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

        RecommendBuyHolder holder;
        // Views are looked up once at inflation and cached in the tag, so later calls must reset
        // whatever a previous row may have left set.
        if (convertView == null) {
            holder = new RecommendBuyHolder();
            convertView = inflater.inflate(com.nibbana.classroom.R.layout.notice_eleven_select_five_direction_list_item, null);

            holder.topLayout = (LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.historyLotteryListTop);
            holder.batchCodeText = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.historyLotteryBatchcode);// 期号

            holder.buttonOne = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberOne);
            holder.buttonTwo = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberTwo);
            holder.buttonThree = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberThree);
            holder.buttonFour = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberFour);
            holder.buttonFive = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberFive);
            holder.buttonSix = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberSix);
            holder.buttonSeven = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberSeven);
            holder.buttonEight = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberEight);
            holder.buttonNine = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberNine);
            holder.buttonTen = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberTen);
            holder.buttonEleven = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberEleven);
            holder.topDivider = (ImageView) convertView.findViewById(com.nibbana.classroom.R.id.topDivide);
            holder.midDivider = (ImageView) convertView.findViewById(com.nibbana.classroom.R.id.midDivide);
            holder.bottomDivider = (LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.bottomDivide);

            holder.pendingText = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.weiKaiText);
            holder.codeLayout = (LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.codeLayout);
            holder.trendItem = (LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.zouShiItem);
            convertView.setTag(holder);
        } else {
            holder = (RecommendBuyHolder) convertView.getTag();
        }

        // Buttons are listed in number order, so button index = number − 1. All of them are hidden
        // and given a transparent background before this row's numbers are drawn.
        Vector<Button> buttonList = new Vector<Button>();
        buttonList.add(holder.buttonOne);
        buttonList.add(holder.buttonTwo);
        buttonList.add(holder.buttonThree);
        buttonList.add(holder.buttonFour);
        buttonList.add(holder.buttonFive);
        buttonList.add(holder.buttonSix);
        buttonList.add(holder.buttonSeven);
        buttonList.add(holder.buttonEight);
        buttonList.add(holder.buttonNine);
        buttonList.add(holder.buttonTen);
        buttonList.add(holder.buttonEleven);
        for (int i = 0; i < buttonList.size(); i++) {
            buttonList.get(i).setVisibility(View.GONE);
            buttonList.get(i).setBackgroundResource(com.briderel.R.color.transparent);
        }

        // 根据单双行 设置背景色
        if (position % 2 == 0) {
            // Rows alternate white and a tinted background by the parity of their position, and
            // statistic rows follow the same pattern.
            holder.trendItem.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.white));
        } else {
            holder.trendItem.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.eleven_history_trend_bg));
        }

        // 设置三个顶端栏的显示
        if (showHeader && position == 0) {
            // The header strip and its two dividers appear only on position 0 while the inherited
            // showHeader flag is set. Every other row hides all three.
            holder.midDivider.setVisibility(View.VISIBLE);
            holder.topDivider.setVisibility(View.VISIBLE);
            holder.topLayout.setVisibility(View.VISIBLE);
        } else {
            holder.midDivider.setVisibility(View.GONE);
            holder.topDivider.setVisibility(View.GONE);
            holder.topLayout.setVisibility(View.GONE);
        }

        // Failures below, such as a non-numeric single code or a number below 1, are caught and
        // printed, and the row is returned as filled so far.
        try {
            // Positions below prizeList.size() are issues; later positions are statistic rows.
            if (position <= (prizeList.size() - 1)) {
                // 显示期号
                String batchCode = prizeList.get(position).getBatchCode();
                // The batch text color is set again on every issue row, because statistic rows
                // recolor the same TextView.
                holder.batchCodeText.setTextColor(context.getResources().getColor(com.briderel.R.color.lottery_history_trend));
                if (batchCode != null && !"".equals(batchCode)) {
                    holder.batchCodeText.setText(batchCode.substring(batchCode.length() - 2) + "期");
                } else {
                    holder.batchCodeText.setText("-:-期");
                }

                // 开奖号码
                String winCode = prizeList.get(position).getWinCode();

                // An undrawn issue swaps the number area for the pending label.
                if (winCode == null || "".equals(winCode)) {
                    // 未开奖
                    holder.pendingText.setVisibility(View.VISIBLE);
                    holder.codeLayout.setVisibility(View.GONE);
                } else {
                    holder.pendingText.setVisibility(View.GONE);
                    holder.codeLayout.setVisibility(View.VISIBLE);
                    // 显示开奖号码
                    int[] winCodeArray = LotteryHelper.parseNumberList(winCode);
                    // A null result means the code could not be split into a list. That case falls
                    // to the single-number branch below.
                    if (winCodeArray != null) {
                        // 灰度显示
                        fillGrayButtons(position, buttonList, context);

                        // fillGrayButtons has already run for this row, so the winning-number
                        // styling written here overrides it only on the winning buttons.
                        for (int i = 0; i < winCodeArray.length; i++) {
                            // Numbers above 11 are skipped by this size check instead of failing.
                            // For example, 12 would need index 11, which is not less than the 11
                            // buttons.
                            if (buttonList.size() > winCodeArray[i] - 1) {
                                buttonList.get(winCodeArray[i] - 1).setVisibility(View.VISIBLE);
                                buttonList.get(winCodeArray[i] - 1).setBackgroundResource(com.nibbana.classroom.R.drawable.notice_ball_red);
                                buttonList.get(winCodeArray[i] - 1).setText("" + winCodeArray[i]);
                                buttonList.get(winCodeArray[i] - 1).setTextColor(Color.WHITE);
                            }
                        }
                    } else if (!TextUtils.isEmpty(winCode)) {
                        // The whole win code is read as one number and shown on button number − 1.
                        // For example, "7" lights button index 6. A non-numeric code throws here
                        // and is caught by the surrounding try.
                        int number = Integer.valueOf(winCode);
                        buttonList.get(number - 1).setVisibility(View.VISIBLE);
                        buttonList.get(number - 1).setBackgroundResource(com.nibbana.classroom.R.drawable.notice_ball_red);
                        buttonList.get(number - 1).setText("" + number);
                        buttonList.get(number - 1).setTextColor(Color.WHITE);
                    }
                }
            } else {
                // 显示走势期号
                if (position == prizeList.size()) {
                    // The middle divider appears only above the first statistic row, where
                    // position equals the prize count. This overrides the hiding done in the
                    // header step above.
                    holder.midDivider.setVisibility(View.VISIBLE);
                } else {
                    holder.midDivider.setVisibility(View.GONE);
                }
                holder.pendingText.setVisibility(View.GONE);
                holder.codeLayout.setVisibility(View.VISIBLE);
                // The statistic index position − prizeList.size() picks both the label and its
                // color resource. The same color is used for the row's values below.
                holder.batchCodeText.setTextColor(context.getResources().getColor(statColors[(position-prizeList.size())]));
                holder.batchCodeText.setText(statNames[(position-prizeList.size())]);
                // With no statistic data, only the label is shown and the buttons stay hidden.
                if (missRows == null || missRows.size() == 0) {
                    return convertView;
                } else {
                    // Value k goes onto button k as text, so each statistic row may hold at most
                    // 11 values.
                    for (int index = 0; index < missRows.get((position - prizeList.size())).length; index++) {
                        buttonList.get(index).setText("" + missRows.get(position - prizeList.size())[index]);
                        buttonList.get(index).setBackgroundColor(Color.TRANSPARENT);
                        buttonList.get(index).setVisibility(View.VISIBLE);
                        buttonList.get(index).setTextColor(context.getResources().getColor(statColors[(position-prizeList.size())]));
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Caches the row's views: the header parts, the eleven number buttons, the dividers, the
     * pending label, the number area and the row container whose background alternates.
     */
    class RecommendBuyHolder {
        LinearLayout topLayout;
        TextView batchCodeText;    // 期号
        ImageView topDivider;        // 上部分割线
        ImageView midDivider;        // 走势期号分割线

        Button buttonOne;
        Button buttonTwo;
        Button buttonThree;
        Button buttonFour;
        Button buttonFive;
        Button buttonSix;
        Button buttonSeven;
        Button buttonEight;
        Button buttonNine;
        Button buttonTen;
        Button buttonEleven;
        LinearLayout bottomDivider;
        TextView pendingText;
        LinearLayout codeLayout;
        LinearLayout trendItem;
    }

}
