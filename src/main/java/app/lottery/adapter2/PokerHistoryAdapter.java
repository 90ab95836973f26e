/*
 * Renders a card-draw history followed by statistic rows. getCount adds getColumnCount() rows
 * after the prize rows. Positions below prizeList.size() show one drawn issue, and later positions
 * show one row from the inherited statNames and missRows, indexed by position minus the prize
 * count. Each row has thirteen buttons for card values 1 to 13 and thirteen matching images that
 * mark repeated values. Because rows are recycled, getView first hides and clears every button and
 * image, then shows only what the current row needs. All filling runs inside one try block, so an
 * error leaves the row partly filled but still returned.
 */
package app.lottery.adapter2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.adapter.AbstractHistoryAdapter;
import com.briderel.util.LotteryHelper;

import java.util.Vector;

public class PokerHistoryAdapter extends AbstractHistoryAdapter {

    /**
     * 扑克走势列表适配器
     */
    public PokerHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // An empty or missing prize list yields no rows at all, so no statistic rows are shown
        // either, even if missRows has data.
        if (prizeList == null || prizeList.size() == 0) {
            return 0;
        }
        // Total rows are the prize rows plus the statistic rows. For example, 10 prizes and 3
        // columns give 13 rows, with positions 10 to 12 being statistics.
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

        PokerHistoryHolder holder;
        // The row is inflated once and its views are cached in the holder. Later calls reuse the
        // holder from the tag, which is why everything below resets state explicitly.
        if (convertView == null) {
            holder = new PokerHistoryHolder();
            convertView = inflater.inflate(R.layout.notice_klpk_lottery_list_item, null);

            holder.divider = (ImageView) convertView.findViewById(R.id.divide);
            holder.batchCodeText = (TextView) convertView.findViewById(R.id.historyLotteryBatchcode);// 期号
            // The layout's own text colors are saved at inflation time. Statistic rows recolor the
            // batch text, so when this view is recycled into a prize row, those saved colors are
            // restored from here.
            holder.batchCodeColors = holder.batchCodeText.getTextColors();
            holder.codeLayout = (LinearLayout) convertView.findViewById(R.id.codeLayout);
            holder.winCodeDirection = (LinearLayout) convertView.findViewById(R.id.winCodeDirection);
            holder.buttonOne = (Button) convertView.findViewById(R.id.historyNumberOne);
            holder.buttonTwo = (Button) convertView.findViewById(R.id.historyNumberTwo);
            holder.buttonThree = (Button) convertView.findViewById(R.id.historyNumberThree);
            holder.buttonFour = (Button) convertView.findViewById(R.id.historyNumberFour);
            holder.buttonFive = (Button) convertView.findViewById(R.id.historyNumberFive);
            holder.buttonSix = (Button) convertView.findViewById(R.id.historyNumberSix);
            holder.buttonSeven = (Button) convertView.findViewById(R.id.historyNumberSeven);
            holder.buttonEight = (Button) convertView.findViewById(R.id.historyNumberEight);
            holder.buttonNine = (Button) convertView.findViewById(R.id.historyNumbeNine);
            holder.buttonTen = (Button) convertView.findViewById(R.id.historyNumberTen);
            holder.buttonEleven = (Button) convertView.findViewById(R.id.historyNumberEleven);
            holder.buttonTwelve = (Button) convertView.findViewById(R.id.historyNumberTwelve);
            holder.buttonThirteen = (Button) convertView.findViewById(R.id.historyNumberThirty);

            holder.sameNumOne = (ImageView) convertView.findViewById(R.id.sameNumOne);
            holder.sameNumTwo = (ImageView) convertView.findViewById(R.id.sameNumTwo);
            holder.sameNumThree = (ImageView) convertView.findViewById(R.id.sameNumThree);
            holder.sameNumFour = (ImageView) convertView.findViewById(R.id.sameNumFour);
            holder.sameNumFive = (ImageView) convertView.findViewById(R.id.sameNumFive);
            holder.sameNumSix = (ImageView) convertView.findViewById(R.id.sameNumSix);
            holder.sameNumSeven = (ImageView) convertView.findViewById(R.id.sameNumSeven);
            holder.sameNumEight = (ImageView) convertView.findViewById(R.id.sameNumEight);
            holder.sameNumNine = (ImageView) convertView.findViewById(R.id.sameNumNine);
            holder.sameNumTen = (ImageView) convertView.findViewById(R.id.sameNumTen);
            holder.sameNumEleven = (ImageView) convertView.findViewById(R.id.sameNumEleven);
            holder.sameNumTwelve = (ImageView) convertView.findViewById(R.id.sameNumTwelve);
            holder.sameNumThirteen = (ImageView) convertView.findViewById(R.id.sameNumThirty);

            holder.topTitleLayout = (LinearLayout) convertView.findViewById(R.id.topTitleLayout);
            holder.pendingText = (TextView) convertView.findViewById(R.id.weiKaiText);

            convertView.setTag(holder);
        } else {
            holder = (PokerHistoryHolder) convertView.getTag();
        }


        // 设置顶端栏的显示
        if (showHeader && position == 0) {
            // The top title appears only on position 0, and only while the inherited showHeader
            // flag is set. Every other case hides it, so recycled views lose it.
            holder.topTitleLayout.setVisibility(View.VISIBLE);
        } else {
            holder.topTitleLayout.setVisibility(View.GONE);
        }


        // Buttons are collected in card order, so list index = card value − 1. All of them are
        // hidden and made transparent before anything is drawn, which clears whatever a recycled
        // row last displayed.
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
        buttonList.add(holder.buttonTwelve);
        buttonList.add(holder.buttonThirteen);
        for (int i = 0; i < buttonList.size(); i++) {
            buttonList.get(i).setVisibility(View.GONE);
            buttonList.get(i).setBackgroundResource(com.briderel.R.color.transparent);
        }

        // Same-value marker images follow the same index order as the buttons and are hidden
        // first. analyzeSameNum then reveals at most one of them.
        Vector<ImageView> vImageView = new Vector<ImageView>();
        vImageView.add(holder.sameNumOne);
        vImageView.add(holder.sameNumTwo);
        vImageView.add(holder.sameNumThree);
        vImageView.add(holder.sameNumFour);
        vImageView.add(holder.sameNumFive);
        vImageView.add(holder.sameNumSix);
        vImageView.add(holder.sameNumSeven);
        vImageView.add(holder.sameNumEight);
        vImageView.add(holder.sameNumNine);
        vImageView.add(holder.sameNumTen);
        vImageView.add(holder.sameNumEleven);
        vImageView.add(holder.sameNumTwelve);
        vImageView.add(holder.sameNumThirteen);
        for (int i = 0; i < vImageView.size(); i++) {
            vImageView.get(i).setVisibility(View.GONE);
            vImageView.get(i).setBackgroundResource(com.briderel.R.color.transparent);
        }


        /* 根据单双行 设置背景色 */
        if (position % 2 == 0) {
            // Even and odd positions alternate between two backgrounds. Statistic rows later
            // override this with a single color.
            holder.winCodeDirection.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.lottery_puker_history_item));
        } else {
            holder.winCodeDirection.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.lottery_puker_below_title_bg));
        }

        // The pending label starts hidden. Only the undrawn-issue branch below shows it again.
        holder.pendingText.setVisibility(View.GONE);

        // Any exception in the filling steps below, such as a short batch code or an out-of-range
        // card value, is caught and printed. The view is then returned as filled so far.
        try {
            if (prizeList == null || prizeList.size() == 0) {
                return convertView;
            } else {
                // Positions up to prizeList.size() − 1 are drawn issues; anything beyond is a
                // statistic row. For example, with 10 prizes, position 9 is the last issue and
                // position 10 is statistic row 0.
                if (position <= (prizeList.size() - 1)) {

                    // Issue rows hide the divider that statistic rows show, and they put back the
                    // saved batch text colors.
                    holder.divider.setVisibility(View.GONE);

                    // 显示期号
                    holder.batchCodeText.setTextColor(holder.batchCodeColors);
                    String batchCode = prizeList.get(position).getBatchCode();
                    if (batchCode != null && !"".equals(batchCode)) {
                        // The batch code shows only its last two characters plus "期", so "5678"
                        // becomes "78期". A missing code shows "-:-期".
                        holder.batchCodeText.setText(batchCode.substring(batchCode.length() - 2) + "期");
                    } else {
                        holder.batchCodeText.setText("-:-期");
                    }

                    // 开奖号码
                    String winCode = prizeList.get(position).getWinCode();

                    if (winCode != null && !"".equals(winCode)) {
                        holder.pendingText.setVisibility(View.GONE);
                        holder.codeLayout.setVisibility(View.VISIBLE);
                        // 显示开奖号码
                        int[] winCodeArray = LotteryHelper.parseSubstringInts(winCode);
                        // The inherited fillPokerButtons runs first for this row. The loop after
                        // it then sets visibility, background, text and color on each winning
                        // card's button, so for those buttons these later values are the ones that
                        // remain.
                        fillPokerButtons(position, buttonList,context);
                        for (int i = 0; i < winCodeArray.length; i++) {
                            // Card value v selects button v − 1, so the parsed values must lie
                            // between 1 and 13. The button text comes from
                            // LotteryHelper.cardValueLabel, not from the raw number.
                            buttonList.get(winCodeArray[i] - 1).setVisibility(View.VISIBLE);
                            buttonList.get(winCodeArray[i] - 1).setBackgroundResource(R.drawable.notice_ball_lan);
                            buttonList.get(winCodeArray[i] - 1).setText("" + LotteryHelper.cardValueLabel(winCodeArray[i]));
                            buttonList.get(winCodeArray[i] - 1).setTextColor(Color.WHITE);
                        }
                        // Runs after the winning buttons are set. It only changes the separate
                        // marker images.
                        analyzeSameNum(winCodeArray, vImageView);

                    } else {
                        // 未开奖
                        holder.pendingText.setVisibility(View.VISIBLE);
                        holder.codeLayout.setVisibility(View.GONE);
                    }
                    holder.winCodeDirection.setVisibility(View.VISIBLE);

                } else {

                    holder.winCodeDirection.setVisibility(View.VISIBLE);

                    holder.winCodeDirection.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.lottery_puker_history_item));

                    // The statistic row index is position minus the prize count. That index
                    // selects both the label in statNames and the values in missRows, so both must
                    // have at least getColumnCount() entries.
                    holder.batchCodeText.setText(statNames[(position - prizeList.size())]);
                    holder.batchCodeText.setTextColor(context.getResources().getColor(com.briderel.R.color.lottery_pouker_history_miss_text));

                    holder.divider.setVisibility(View.VISIBLE);

                    holder.pendingText.setVisibility(View.GONE);
                    holder.codeLayout.setVisibility(View.VISIBLE);

                    // Without statistic data, the row keeps only its label and all buttons stay
                    // hidden from the reset above.
                    if (missRows == null || missRows.size() == 0) {
                        return convertView;
                    } else {
                        // Value k of the statistic row goes onto button k as plain text, so a row
                        // longer than 13 values would run past the button list.
                        for (int index = 0; index < missRows.get((position - prizeList.size())).length; index++) {
                            buttonList.get(index).setText("" + missRows.get(position - prizeList.size())[index]);
                            buttonList.get(index).setVisibility(View.VISIBLE);
                            buttonList.get(index).setBackgroundColor(Color.TRANSPARENT);
                            buttonList.get(index).setTextColor(context.getResources().getColor(com.briderel.R.color.lottery_pouker_history_miss_text));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The exception is printed and not rethrown, so one bad row does not stop the list
            // from drawing.
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * 分析相同牌值
     */
    private void analyzeSameNum(int[] winCodearray, Vector<ImageView> vImageView) {
        // Counts equal index pairs and remembers the last repeated value. For {5,5,9}, one pair is
        // found and number becomes 5. For {7,7,7}, the pairs (0,1), (0,2) and (1,2) give 3, with
        // number 7. For all-different cards the count stays 0.
        int number = 0;
        int num = 0;
        for (int i = 0; i < winCodearray.length; i++) {
            for (int j = i + 1; j < winCodearray.length; j++) {

                if (winCodearray[i] == winCodearray[j]) {
                    num++;
                    number = winCodearray[j];
                }
            }
        }
        // One pair marks that value's image with the two-same drawable, and three pairs mark it
        // with the three-same drawable. A count of 0 or any other count leaves every marker
        // hidden. The marker image again sits at index value − 1.
        if (num == 1) {
            vImageView.get(number - 1).setVisibility(View.VISIBLE);
            vImageView.get(number - 1).setBackgroundResource(com.briderel.R.drawable.notice_klpk_two_same_ball);
        } else if (num == 3) {
            vImageView.get(number - 1).setVisibility(View.VISIBLE);
            vImageView.get(number - 1).setBackgroundResource(com.briderel.R.drawable.notice_klpk_three_same_ball);
        }
    }

    /**
     * Caches the row's views, including the thirteen card buttons, the thirteen marker images and
     * the original batch text colors.
     */
    class PokerHistoryHolder {
        TextView batchCodeText;
        ColorStateList batchCodeColors;
        LinearLayout codeLayout;
        LinearLayout winCodeDirection;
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
        Button buttonTwelve;
        Button buttonThirteen;
        ImageView sameNumOne;
        ImageView sameNumTwo;
        ImageView sameNumThree;
        ImageView sameNumFour;
        ImageView sameNumFive;
        ImageView sameNumSix;
        ImageView sameNumSeven;
        ImageView sameNumEight;
        ImageView sameNumNine;
        ImageView sameNumTen;
        ImageView sameNumEleven;
        ImageView sameNumTwelve;
        ImageView sameNumThirteen;
        LinearLayout topTitleLayout;
        ImageView divider;
        TextView pendingText;
    }

}
