/*
 * Binds one draw per row in the history query list and shows the winning code as one line of text,
 * not as ball views. It keeps its own lottery id in lotteryId2, because setLotteryId is overridden
 * to write there, and it passes that id to getDrawStatus explicitly. Lotteries 1804 to 1807 get a
 * title bar above the first row, codes joined by double spaces and a reversed row-color order.
 * Other lotteries show the group after "|" in blue. Extra columns are hidden per lottery when a
 * row view is first inflated, so setLotteryId must be called before the list creates its views.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;

/**
 * 查询界面列表Adapter
 *
 */
public class LotteryQueryAdapter extends AbstractHistoryAdapter {

    /**
     * Holds the id given to setLotteryId; the inherited lotteryId keeps its empty default.
     */
    private String lotteryId2 = "";

    public LotteryQueryAdapter(Context context) {
        super(context);
    }

    @Override
    public void setLotteryId(String lotteryId) {
        // The inherited field is left untouched, so any use of lotteryId in the base class sees an
        // empty id for this adapter.
        this.lotteryId2 = lotteryId;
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.lottery_history_query_list_item, null);
            holder.batchCodeText = (TextView) convertView.findViewById(R.id.batchCode);
            holder.winCodeText = (TextView) convertView.findViewById(R.id.winCode);
            holder.bigSmallPercentView = (TextView) convertView.findViewById(R.id.bigSmallPercent);
            holder.oddEvenPercentView = (TextView) convertView.findViewById(R.id.jiOuPercent);
            holder.winCodeRightLine = (ImageView) convertView.findViewById(R.id.winCodeRightLine);
            holder.bigSmallRightLine = (ImageView) convertView.findViewById(R.id.bigSmallPercentRightLine);
            holder.titleTopLayout = (LinearLayout) convertView.findViewById(R.id.titleTopShow);
            holder.lineShowView = (TextView) convertView.findViewById(R.id.line_show);
            holder.lotteryCodeLayout = (LinearLayout) convertView.findViewById(R.id.lotteryCodeLayout);
            // Runs only for a new view, using the id current at that moment; recycled views keep
            // the visibility set then.
            hideExtraColumns(holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 第一行特殊处理(分隔线)
        if (position == 0) {
            // The title bar and divider appear only above the first row of 1804 to 1807. Every
            // other case hides them, which also resets a recycled view.
            if ("1804".equals(lotteryId2) || "1805".equals(lotteryId2)
                    || "1806".equals(lotteryId2) || "1807".equals(lotteryId2)) {
                holder.titleTopLayout.setVisibility(View.VISIBLE);
                holder.lineShowView.setVisibility(View.VISIBLE);
            } else {
                holder.titleTopLayout.setVisibility(View.GONE);
                holder.lineShowView.setVisibility(View.GONE);
            }
        } else {
            holder.titleTopLayout.setVisibility(View.GONE);
            holder.lineShowView.setVisibility(View.GONE);
        }

        // 期号数据绑定
        String batCode = this.prizeList.get(position).getBatchCode();
        String winCode = this.prizeList.get(position).getWinCode();
        // Shows the last 3 characters. Shorter codes clear the text.
        if (!TextUtils.isEmpty(batCode) && batCode.length() > 2) {
            holder.batchCodeText.setText(batCode.substring(batCode.length() - 3) + "期");
        } else {
            holder.batchCodeText.setText("");
        }

        // 中奖号码绑定
        if (!TextUtils.isEmpty(winCode)) {
            // The color is set on each bind because rows without a winning code switch it to gray.
            holder.winCodeText.setTextColor(context.getResources().getColor(com.briderel.R.color.lottery_ball_text_color));
            try {
                if ("1804".equals(lotteryId2) || "1805".equals(lotteryId2)
                        || "1806".equals(lotteryId2) || "1807".equals(lotteryId2)) {
                    // Commas become two spaces, so 1,2,3 shows as "1  2  3".
                    String[] list = winCode.split(",");
                    String newText = "";
                    for (int i = 0; i < list.length; i++) {
                        newText += list[i];
                        if (i != list.length - 1) {
                            newText += "  ";
                        }
                    }
                    holder.winCodeText.setText(newText);
                } else {
                    // Expects a "|" in winCode; without one the exception is caught and the plain
                    // winCode is shown. The span covers the two joining spaces plus the part
                    // after "|". For example, "1,2|3" gives "1  2  3" with the span from 4 to 7.
                    String[] winCodeList = winCode.split("\\|");
                    winCodeList[0] = winCodeList[0].replace(",", "  ");
                    winCodeList[1] = winCodeList[1].replace(",", "  ");
                    winCode = winCodeList[0] + "  " + winCodeList[1];
                    com.briderel.util.UiUtils.setColoredSpan(holder.winCodeText, winCode, winCodeList[0].length(), winCodeList[0].length() + winCodeList[1].length() + 2, context.getResources().getColor(com.briderel.R.color.lotter_history_blue_number));
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.winCodeText.setText(winCode);
            }
        } else {
            holder.winCodeText.setTextColor(context.getResources().getColor(com.briderel.R.color.gray_little_color));
            // Passes lotteryId2 because the inherited lotteryId is never set in this adapter.
            holder.winCodeText.setText(this.getDrawStatus(lotteryId2, batCode));
        }

        // 交替行颜色
        if (!"1804".equals(lotteryId2) && !"1805".equals(lotteryId2)
                && !"1806".equals(lotteryId2) && !"1807".equals(lotteryId2)) {
            if (position % 2 == 0) {
                holder.lotteryCodeLayout.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.eleven_history_trend_bg));
            } else {
                holder.lotteryCodeLayout.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.white));
            }
        } else {
            if (position % 2 == 0) {
                holder.lotteryCodeLayout.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.white));
            } else {
                holder.lotteryCodeLayout.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.eleven_history_trend_bg));
            }
        }

        return convertView;
    }

    /**
     * 根据彩种隐藏额外视图
     */
    private void hideExtraColumns(ViewHolder holder) {
        // Only hides views and never makes them visible again, so for other lotteries the layout's
        // own visibility applies.
        if ("1001".equals(lotteryId2) || "2001".equals(lotteryId2)
                || "1804".equals(lotteryId2) || "1805".equals(lotteryId2)
                || "1806".equals(lotteryId2) || "1807".equals(lotteryId2)
                || "2003".equals(lotteryId2) || "1003".equals(lotteryId2)) {
            holder.winCodeRightLine.setVisibility(View.GONE);
            holder.bigSmallRightLine.setVisibility(View.GONE);
            holder.bigSmallPercentView.setVisibility(View.GONE);
            holder.oddEvenPercentView.setVisibility(View.GONE);
        }
    }

    /**
     * 列表项ViewHolder
     */
    class ViewHolder {
        TextView batchCodeText;
        TextView winCodeText;
        TextView bigSmallPercentView;
        TextView oddEvenPercentView;
        ImageView winCodeRightLine;
        ImageView bigSmallRightLine;
        LinearLayout titleTopLayout;
        TextView lineShowView;
        LinearLayout lotteryCodeLayout;
    }
}
