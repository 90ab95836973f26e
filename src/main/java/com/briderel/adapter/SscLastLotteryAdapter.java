/*
 * Shows recent draws in a history list, one row per entry of the inherited prizeList. Each row
 * holds a short term code, the drawn numbers as centered text cells, and the size and parity of
 * the last two numbers. getView recycles rows through LastLotteryHolder, shows the header only on
 * the first row when showHeader is set, and alternates row backgrounds. fillWinCode splits the
 * comma-separated code, builds the cells with createBallView and labels the last two values
 * through setSizeParity.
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
import com.briderel.util.UiUtils;

public class SscLastLotteryAdapter extends AbstractHistoryAdapter {

    private int margin = 0;
    private int ballSize = 0;

    public SscLastLotteryAdapter(Context context) {
        super(context);
        margin = UiUtils.dpToPx(1, context);
        // Splits the screen width left after 185dp among seven cells. On a 1080-pixel screen where
        // 185dp is 555 pixels, each cell is (1080 - 555) / 7 = 75 pixels square.
        ballSize = (UiUtils.getScreenWidth(context) - UiUtils.dpToPx(185, context))/7;
    }

    @Override
    public int getCount() {
        return prizeList == null ? 0 : prizeList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return prizeList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup arg2) {
        LastLotteryHolder holder = null;
        if (convertView == null) {
            holder = new LastLotteryHolder();
            convertView = inflater.inflate(R.layout.notice_ssc_last_lottery_list_item, null);
            //初始化每个控件
            holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.titleLayout);
            holder.codeLayout = (LinearLayout) convertView.findViewById(R.id.lotteryCodeLayout);
            holder.winCodeLayout = (LinearLayout) convertView.findViewById(R.id.winCodeLayout);
            holder.lineView = (TextView) convertView.findViewById(R.id.lotteryLine);
            holder.tensStatus = (TextView) convertView.findViewById(R.id.shiWeiStatus);
            holder.unitsStatus = (TextView) convertView.findViewById(R.id.geWeiStatus);
            holder.batchCodeView = (TextView) convertView.findViewById(R.id.batchCode);
            convertView.setTag(holder);
        } else {
            holder = (LastLotteryHolder) convertView.getTag();
        }
        if (showHeader && arg0 == 0) {
            holder.titleLayout.setVisibility(View.VISIBLE);
        } else {
            holder.titleLayout.setVisibility(View.GONE);
        }

        // With a null or empty list nothing is bound here, but the header and background steps
        // still run.
        if (prizeList != null && prizeList.size() != 0) {
            String batchCode = prizeList.get(arg0).getBatchCode();
            holder.codeLayout.setVisibility(View.VISIBLE);
            // Keeps only the last three characters, so batch code "1234567" shows as "567期"; a
            // code shorter than three characters throws here.
            holder.batchCodeView.setText(batchCode.substring(batchCode.length()-3) + "期");
            String winCode = prizeList.get(arg0).getWinCode();
            // Without a win code the number strip is replaced by the waiting text and both status
            // labels show "-:-", overwriting any values left by a recycled row.
            if (!TextUtils.isEmpty(winCode)) {
                fillWinCode(holder.winCodeLayout, holder.tensStatus,
                        holder.unitsStatus, winCode);
            }else {
                TextView statusView = new TextView(context);
                statusView.setTextSize(14);
                statusView.setText("等待开奖");
                statusView.setTextColor(context.getResources().getColor(com.briderel.R.color.gray_little_color));
                holder.winCodeLayout.removeAllViews();
                holder.winCodeLayout.addView(statusView);
                holder.tensStatus.setText("-:-");
                holder.unitsStatus.setText("-:-");
            }
        }

        // Even rows are white and odd rows use the trend background, giving alternating stripes.
        if (arg0 % 2 == 0) {
            holder.codeLayout.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.white));
        } else {
            holder.codeLayout.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.eleven_history_trend_bg));
        }

        return convertView;
    }

    /**
     * 方法描述：填充开奖号码
     */
    private void fillWinCode(LinearLayout numberLayout, TextView shiWeiStatus,
                             TextView geWeiStatus, String winCode) {

        // Splits on commas and adds one cell per value, then reads the last two values as tens and
        // units, e.g. "1,2,3,4,7" gives tens 4 (小双) and units 7 (大单). A single-value code throws
        // on the tens index after its cell is added, and a non-numeric value throws in
        // setSizeParity. Both are caught, leaving the status labels with their earlier text.
        try {
            numberLayout.removeAllViews();
            if (winCode == null || "".equals(winCode)) {
                return;
            }

            String winCodeArrays[] = winCode.split(",");

            TextView ballView;
            for (int i = 0; i < winCodeArrays.length; i++) {
                ballView = createBallView(winCodeArrays[i], 0, context.getResources().getColor(com.briderel.R.color.lottery_ball_text_color));
                numberLayout.addView(ballView);
            }

            //设置十位大小单双
            String shiweiValue = winCodeArrays[winCodeArrays.length - 2];
            setSizeParity(shiweiValue, shiWeiStatus);
            //设置个位大小单双
            String geweiValue = winCodeArrays[winCodeArrays.length - 1];
            setSizeParity(geweiValue, geWeiStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the label as size then parity: 5 gives 大单 and 2 gives 小双, since values of 5 and above
     * count as 大.
     */
    private void setSizeParity(String digit, TextView statusView) {
        int value = Integer.valueOf(digit);
        statusView.setText(getSize(value) + getParity(value));
    }
    /**
     * 获取大小
     */
    private String getSize(int ball) {
        return ball >= 5 ? "大" : "小";
    }

    /**
     * 获取双单
     */
    private String getParity(int ball) {
        return ball % 2 == 0 ? "双" : "单";
    }

    /**
     * Creates a square cell of ballSize with margin on all four sides; a viewBg of 0 means no
     * background, and 0 is what fillWinCode passes.
     */
    private TextView createBallView(String ballNumber, int viewBg, int fontColor) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ballSize, ballSize);
        TextView ballView = new TextView(context);
        ballView.setTextColor(fontColor);
        ballView.setText(ballNumber);
        params.setMargins(margin, margin, margin, margin);
        ballView.setLayoutParams(params);
        ballView.setGravity(Gravity.CENTER);
        if (viewBg != 0) {
            ballView.setBackgroundResource(viewBg);
        }
        return ballView;
    }


    class LastLotteryHolder {
        LinearLayout titleLayout;
        LinearLayout codeLayout;
        LinearLayout winCodeLayout;
        TextView lineView;
        TextView tensStatus;
        TextView unitsStatus;
        TextView batchCodeView;
    }

}
