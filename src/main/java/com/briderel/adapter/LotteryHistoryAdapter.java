/*
 * Binds one draw per row in the trend history list: a shortened batch code, the winning numbers
 * drawn as small ball views, and two ratio texts. The lottery id chooses every format: how many
 * batch-code characters to show, whether the winning code has a second group after "|", the ball
 * size, and the threshold and total count used for the ratios. Rows without a winning code show
 * the placeholder from getDrawStatus and "-:-" in both ratio fields. Ball sizes come from a column
 * width worked out once in the constructor from the screen width.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;

/**
 * 走势界面列表Adapter
 *
 */
public class LotteryHistoryAdapter extends AbstractHistoryAdapter {

    /**
     * Side length of each square ball view, in pixels.
     */
    private int columnWidth = 0;
    private int cellPadding = 0;

    public LotteryHistoryAdapter(Context context) {
        super(context);
        cellPadding = com.briderel.util.UiUtils.dpToPx(1, context);
        // Screen width minus 185 dp, split into seven columns. For example, if 185 dp is 555 px on
        // a 1080 px screen, each column is (1080 - 555) / 7 = 75 px.
        columnWidth = (com.briderel.util.UiUtils.getScreenWidth(context) - com.briderel.util.UiUtils.dpToPx(185, context)) / 7;
    }

    @Override
    public int getCount() {
        return prizeList == null ? 0 : prizeList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.prizeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are looked up once per inflated row and kept in the tag for recycling.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.lottery_history_list_item, null);
            holder.batchCodeText = (TextView) convertView.findViewById(R.id.batchCode);
            holder.lotteryLineView = (TextView) convertView.findViewById(R.id.lotteryLine);
            holder.winCodeLayout = (LinearLayout) convertView.findViewById(R.id.winCodeLayout);
            holder.bigSmallPercentView = (TextView) convertView.findViewById(R.id.bigSmallPercent);
            holder.oddEvenPercentView = (TextView) convertView.findViewById(R.id.jiOuPercent);
            holder.qihaoItemLayout = (LinearLayout) convertView.findViewById(R.id.qihaoItem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 期号数据绑定
        String batCode = this.prizeList.get(position).getBatchCode();
        String winCode = this.prizeList.get(position).getWinCode();
        // Codes of three characters or fewer show "-:-期". Lotteries 1001, 2001, 2003, 1003 and
        // 2004 keep the last three characters and the rest keep the last two, so 1234567 becomes
        // "567期" or "67期".
        if (!TextUtils.isEmpty(batCode) && batCode.length() > 3) {
            if ("1001".equals(lotteryId) || "2001".equals(lotteryId)
                    || "2003".equals(lotteryId)
                    || "1003".equals(lotteryId) || "2004".equals(lotteryId)) {
                holder.batchCodeText.setText(batCode.substring(batCode.length() - 3) + "期");
            } else {
                holder.batchCodeText.setText(batCode.substring(batCode.length() - 2) + "期");
            }
        } else {
            holder.batchCodeText.setText("-:-期");
        }

        // 中奖号码绑定
        if (!TextUtils.isEmpty(winCode)) {
            fillWinCodeLayout(holder.winCodeLayout, winCode);
            holder.bigSmallPercentView.setText(bigSmallText(winCode));
            holder.oddEvenPercentView.setText(oddEvenText(winCode));
        } else {
            // A recycled row may still hold balls, so the layout is cleared before the status text
            // is added.
            holder.winCodeLayout.removeAllViews();

            TextView textView = new TextView(context);
            textView.setText(this.getDrawStatus(lotteryId, batCode));
            textView.setTextSize(14);
            textView.setTextColor(context.getResources().getColor(com.briderel.R.color.gray_little_color));
            holder.winCodeLayout.addView(textView);

            holder.bigSmallPercentView.setText("-:-");
            holder.oddEvenPercentView.setText("-:-");
        }

        // 交替行颜色
        if (position % 2 == 0) {
            holder.qihaoItemLayout.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.white));
        } else {
            holder.qihaoItemLayout.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.eleven_history_trend_bg));
        }

        return convertView;
    }

    /**
     * 填充开奖号码球布局
     */
    private void fillWinCodeLayout(LinearLayout layout, String winCode) {
        // The layout is cleared first, so ids in neither list leave a recycled row empty.
        layout.removeAllViews();
        try {
            // Lotteries with a second group after "|" use the two-color layout, and the listed
            // single-group lotteries use one color.
            if ("1001".equals(lotteryId) || "2001".equals(lotteryId) || "1003".equals(lotteryId)) {
                fillDoubleBalls(layout, winCode);
            } else if ("2007".equals(lotteryId) || "2006".equals(lotteryId)
                    || "2802".equals(lotteryId) || "2801".equals(lotteryId)
                    || "2800".equals(lotteryId)
                    || "2003".equals(lotteryId) || "2004".equals(lotteryId)
                    || "2803".equals(lotteryId) || "2804".equals(lotteryId)
                    || "2806".equals(lotteryId) || "2805".equals(lotteryId)) {
                fillSingleBalls(layout, winCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算大小比例
     */
    private String bigSmallText(String winCode) {
        // The defaults are five numbers and threshold 0, and each branch sets the pair for its
        // lottery; an id in no branch gets totalCount 0.
        int totalCount = 5;
        int highThreshold = 0;
        if ("1001".equals(lotteryId)) {
            // Only the group before "|" is counted.
            winCode = winCode.split("\\|")[0];
            totalCount = 6;
            highThreshold = 16;
        } else if ("2001".equals(lotteryId)) {
            winCode = winCode.split("\\|")[0];
            highThreshold = 17;
        } else if ("2007".equals(lotteryId) || "2802".equals(lotteryId)
                || "2006".equals(lotteryId) || "2801".equals(lotteryId) || "2800".equals(lotteryId)
                || "2803".equals(lotteryId) || "2804".equals(lotteryId) || "2806".equals(lotteryId) || "2805".equals(lotteryId)) {
            com.briderel.util.LotteryHelper.parseNumberList(winCode);
            highThreshold = 5;
        } else if ("2003".equals(lotteryId)) {
            com.briderel.util.LotteryHelper.parseNumberList(winCode);
            highThreshold = 4;
        } else if ("2004".equals(lotteryId)) {
            com.briderel.util.LotteryHelper.parseNumberList(winCode);
            totalCount = 7;
            highThreshold = 4;
        } else if ("1003".equals(lotteryId)) {
            winCode = winCode.split("\\|")[0];
            highThreshold = 14;
            totalCount = 7;
        } else {
            totalCount = 0;
        }
        return countBigSmall(winCode, highThreshold, totalCount);
    }

    /**
     * 统计大小数量
     */
    private String countBigSmall(String winCode, int highThreshold, int totalCount) {
        int largeCount = 0;
        try {
            // Counts the numbers at or below highThreshold and returns totalCount minus that
            // count, then the count. For 1001 with 03,10,17,22,28,33 and threshold 16, two numbers
            // qualify, giving "4:2".
            String[] winCodeArr = winCode.split(",");
            int[] numbers = new int[winCodeArr.length];
            if (winCodeArr == null || winCodeArr.length == 0) {
                return "-:-";
            }
            for (int i = 0; i < winCodeArr.length; i++) {
                // A non-numeric entry throws, and the count reached so far is still returned.
                numbers[i] = Integer.valueOf(winCodeArr[i]);
                if (numbers[i] <= highThreshold) {
                    largeCount++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (totalCount - largeCount) + ":" + largeCount;
    }

    /**
     * 计算奇偶比例
     */
    private String oddEvenText(String winCode) {
        // Uses the same id branches as bigSmallText, except that 2003 counts five numbers here; an
        // unknown id gives "-:-".
        int[] winArr = {};
        int totalCount = 5;
        if ("1001".equals(lotteryId)) {
            String[] winCodeList = winCode.split("\\|");
            winArr = com.briderel.util.LotteryHelper.parseNumberList(winCodeList[0]);
            totalCount = 6;
        } else if ("2001".equals(lotteryId)) {
            String[] winCodeList = winCode.split("\\|");
            winArr = com.briderel.util.LotteryHelper.parseNumberList(winCodeList[0]);
        } else if ("2007".equals(lotteryId) || "2802".equals(lotteryId) ||
                "2006".equals(lotteryId) || "2801".equals(lotteryId)
                || "2800".equals(lotteryId)
                || "2003".equals(lotteryId) || "2803".equals(lotteryId) || "2804".equals(lotteryId) || "2806".equals(lotteryId) || "2805".equals(lotteryId)) {
            winArr = com.briderel.util.LotteryHelper.parseNumberList(winCode);
        } else if ("2004".equals(lotteryId)) {
            winArr = com.briderel.util.LotteryHelper.parseNumberList(winCode);
            totalCount = 7;
        } else if ("1003".equals(lotteryId)) {
            String[] winCodeList = winCode.split("\\|");
            winArr = com.briderel.util.LotteryHelper.parseNumberList(winCodeList[0]);
            totalCount = 7;
        } else {
            totalCount = 0;
            winArr = null;
        }
        return countOddEven(winArr, totalCount);
    }

    /**
     * 统计奇偶数量
     */
    private String countOddEven(int[] winArr, int totalCount) {
        String result;
        if (winArr == null || winArr.length == 0) {
            result = "-:-";
        } else {
            int evenCount = 0;
            for (int i = 0; i < winArr.length; i++) {
                if (winArr[i] % 2 == 0) {
                    evenCount++;
                }
            }
            // The left side is totalCount minus the even numbers, not the array length minus them;
            // 01,02,03,04,05 with totalCount 5 gives "3:2".
            result = (totalCount - evenCount) + ":" + evenCount;
        }
        return result;
    }

    /**
     * 分割双色球开奖号
     */
    private String[] splitWinParts(String winCode) {
        String[] redCodeList = winCode.split("\\|");
        if (!TextUtils.isEmpty(redCodeList[0])) {
            String[] arr = redCodeList[0].split(",");
            if (arr != null) {
                for (int i = 0; i < arr.length; i++) {
                }
            }
        }
        return redCodeList;
    }

    /**
     * 填充单色球样式
     */
    private void fillSingleBalls(LinearLayout layout, String winCode) {
        layout.removeAllViews();
        if (winCode != null && !"".equals(winCode)) {
            // One ball per comma-separated entry, all in the ball text color and with no
            // background.
            String[] arr = winCode.split(",");
            for (int i = 0; i < arr.length; i++) {
                TextView textView = createBallView(arr[i], 0, context.getResources().getColor(com.briderel.R.color.lottery_ball_text_color));
                layout.addView(textView);
            }
        }
    }

    /**
     * 填充双色球/彩色球混合样式
     */
    private void fillDoubleBalls(LinearLayout layout, String winCode) {
        layout.removeAllViews();
        // Ball size depends on the cached screen width: 24 dp from 720 px up. From 480 px up, it
        // is 20 dp, or for 1003 it is 23 dp at exactly 540 px and 18 dp otherwise. Below 480 px it
        // is 20 dp.
        int innerWidth = 0;
        if (com.briderel.util.LotteryHelper.getCachedScreenWidth(context) >= 1080) {
            innerWidth = com.briderel.util.UiUtils.dpToPx(24, context);
        } else if (com.briderel.util.LotteryHelper.getCachedScreenWidth(context) >= 720) {
            innerWidth = com.briderel.util.UiUtils.dpToPx(24, context);
        } else if (com.briderel.util.LotteryHelper.getCachedScreenWidth(context) >= 480) {
            if ("1003".equals(lotteryId)) {
                if (com.briderel.util.LotteryHelper.getCachedScreenWidth(context) == 540) {
                    innerWidth = com.briderel.util.UiUtils.dpToPx(23, context);
                } else {
                    innerWidth = com.briderel.util.UiUtils.dpToPx(18, context);
                }
            } else {
                innerWidth = com.briderel.util.UiUtils.dpToPx(20, context);
            }
        } else {
            innerWidth = com.briderel.util.UiUtils.dpToPx(20, context);
        }
        // Passing these params to addView replaces the ones createBallView set, so these balls are
        // innerWidth squares without the cell margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(innerWidth, innerWidth);

        if (!TextUtils.isEmpty(winCode)) {
            String[] redCodeList = winCode.split("\\|");
            if (!TextUtils.isEmpty(redCodeList[0])) {
                String[] arr = redCodeList[0].split(",");
                if (arr != null) {
                    for (int i = 0; i < arr.length; i++) {
                        TextView textView = createBallView(arr[i], 0, context.getResources().getColor(com.briderel.R.color.lottery_ball_text_color));
                        layout.addView(textView, params);
                    }
                }
            }

            // Numbers after "|" are shown in blue. A code with no "|" makes this index throw;
            // fillWinCodeLayout catches it, which leaves only the first group on screen.
            if (!TextUtils.isEmpty(redCodeList[1])) {
                String[] arr = redCodeList[1].split(",");
                if (arr != null) {
                    for (int i = 0; i < arr.length; i++) {
                        TextView textView = createBallView(arr[i], 0, context.getResources().getColor(com.briderel.R.color.lotter_history_blue_number));
                        layout.addView(textView, params);
                    }
                }
            }
        }
    }

    /**
     * 创建球状态TextView
     */
    private TextView createBallView(String text, int bgRes, int textColor) {
        // A square of columnWidth with a cellPadding margin on each side.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(columnWidth, columnWidth);
        TextView textView = new TextView(context);
        textView.setTextColor(textColor);
        textView.setText(text);
        p.setMargins(cellPadding, cellPadding, cellPadding, cellPadding);
        textView.setLayoutParams(p);
        textView.setGravity(Gravity.CENTER);
        // A bgRes of 0 means no background, and every caller here passes 0.
        if (bgRes != 0) {
            textView.setBackgroundResource(bgRes);
        }
        return textView;
    }

    /**
     * 列表项ViewHolder
     */
    class ViewHolder {
        TextView batchCodeText;
        LinearLayout winCodeLayout;
        TextView bigSmallPercentView;
        TextView oddEvenPercentView;
        TextView lotteryLineView;
        LinearLayout qihaoItemLayout;
    }
}
