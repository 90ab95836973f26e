/*
 * Binds the matches of one order to list rows. Each row shows the week and team id, the two team
 * names and the bet picked. When the row's bean carries a score bean, the row also shows a state
 * label, a minute or kick-off time, the score and a live icon. getView fills a new or recycled row
 * through a holder, then sets corner radii by position. Tapping the live icon runs a
 * RadarClickListener, which reads this adapter's package-visible context and gameId fields, so
 * both must stay set while the adapter is in use.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.component.ShapeTextView;
import com.briderel.constants.Constants;
import com.briderel.model.JcOrderDetatilBean;
import com.briderel.model.OrderDetailMatchScoreBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.DensityUtil;

import java.util.List;

/**
 * 订单详情 比分直播 Adapter
 */
public class MatchScoreAdapter extends BaseAdapter {
    /**
     * Compared with "3006" in getView to decide whether the let score is appended to the bet text;
     * RadarClickListener also reads it.
     */
    String gameId;
    private List<JcOrderDetatilBean> items;
    private LayoutInflater inflater;
    Context context;

    public MatchScoreAdapter(Context context, List<JcOrderDetatilBean> list, String gameId) {
        this.context = context;
        items = list;
        this.gameId = gameId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MatchScoreHolder holder;
        // A row is inflated only when there is no view to recycle; later binds reuse the holder
        // stored as the view's tag, so every view below must be set again on each bind.
        if (convertView == null) {
            holder = new MatchScoreHolder();
            convertView = inflater.inflate(R.layout.order_detail_score_item, null);
            holder.teamIdText = (ShapeTextView) convertView.findViewById(R.id.teamId);
            holder.teamAgainstText = (TextView) convertView.findViewById(R.id.teamAgainst);
            holder.teamScoreText = (TextView) convertView.findViewById(R.id.teamScore);
            holder.teamPlayText = (TextView) convertView.findViewById(R.id.teamPlay);
            holder.teamSelectedText = (ShapeTextView) convertView.findViewById(R.id.teamSelected);
            holder.liveScoresAnimation = (ImageView) convertView.findViewById(R.id.liveScoresAnimation);
            holder.teamStateText = (TextView) convertView.findViewById(R.id.teamState);

            convertView.setTag(holder);
        } else {
            holder = (MatchScoreHolder) convertView.getTag();
        }
        JcOrderDetatilBean bean = items.get(position);
        // Week and team id are joined with a line break so they stack in one cell.
        holder.teamIdText.setText(bean.getWeek() + "\n" + bean.getTeamId());
        // Both team names get the same colour through LotteryHelper.colorText and are stacked
        // around "VS" with HTML breaks, which Html.fromHtml turns into line breaks.
        holder.teamAgainstText.setText(Html.fromHtml(LotteryHelper.colorText(bean.getHomeTeam(), "#333333") + "<br>VS<br>" + LotteryHelper.colorText(bean.getGuestTeam(), "#333333")));
        String betCText = bean.getBetContent();
        // A null bet content becomes "" so the concatenation below never shows the word "null".
        if (betCText == null) {
            betCText = "";
        }
        // The "(胆)" marker is added only when the flag is "1", and the let score is appended only
        // for gameId "3006". For example, bet "胜", flag "1", gameId "3006" and let score "-1" give
        // "胜(胆)-1".
        if ("1".equals(bean.getIsDanMa())) {
            if ("3006".equals(gameId)) {
                holder.teamSelectedText.setText(Html.fromHtml(betCText + "(胆)" + bean.getLetScore()));
            } else {
                holder.teamSelectedText.setText(Html.fromHtml(betCText + "(胆)"));
            }
        } else {
            if ("3006".equals(gameId)) {
                holder.teamSelectedText.setText(Html.fromHtml(betCText + bean.getLetScore()));
            } else {
                holder.teamSelectedText.setText(Html.fromHtml(betCText));
            }
        }

        // When a row has no score bean, the state, score and live-icon views are cleared, so a
        // recycled view does not keep the previous row's values.
        OrderDetailMatchScoreBean orderDetailMatchScoreBean = bean.getOrderDetailMatchScoreBean();
        if (orderDetailMatchScoreBean != null) {
            // With no progressed time, the in-progress cell shows just the minute mark "'".
            String minute = "";
            if (!TextUtils.isEmpty(orderDetailMatchScoreBean.getProgressedTime())) {
                minute = orderDetailMatchScoreBean.getProgressedTime();
            }
            // First choice: the state label and the cell under it. States 1, 3, 7, 8 and 9 show a
            // fixed in-progress label and the minute. State 2 shows its label with a fixed "45'",
            // and 17 shows its label and the trimmed match time. Any other state shows only its
            // label, possibly "", and hides the cell.
            if (isInProgress(orderDetailMatchScoreBean.getState())) {
                holder.teamStateText.setText("进行中");

                holder.teamScoreText.setText(minute + "'");
                holder.teamScoreText.setVisibility(View.VISIBLE);
            } else if ("2".equals(orderDetailMatchScoreBean.getState())) {
                holder.teamStateText.setText(getStateText(orderDetailMatchScoreBean.getState()));
                holder.teamScoreText.setText("45'");
                holder.teamScoreText.setVisibility(View.VISIBLE);
            } else if ("17".equals(orderDetailMatchScoreBean.getState())) {//未开赛
                holder.teamStateText.setText(getStateText(orderDetailMatchScoreBean.getState()));
                holder.teamScoreText.setVisibility(View.VISIBLE);
                holder.teamScoreText.setText(LotteryHelper.trimTimeString(orderDetailMatchScoreBean.getMatchTime()));
            } else {
                holder.teamStateText.setText(getStateText(orderDetailMatchScoreBean.getState()));
                holder.teamScoreText.setVisibility(View.GONE);
            }

            // Second choice: the score. State 17 shows "-:-", state 1 shows only the current
            // score, and every other state adds a half-time line. formatScore turns an empty part
            // into "-", so home "2", guest "" and half-time "1" and "0" give "2:-" over "半场1:0".
            if ("17".equals(orderDetailMatchScoreBean.getState())) {//未开赛
                holder.teamPlayText.setText("-:-");
            } else if ("1".equals(orderDetailMatchScoreBean.getState())) {//上半
                holder.teamPlayText.setText(formatScore(orderDetailMatchScoreBean.getHomeScore()) + ":" + formatScore(orderDetailMatchScoreBean.getGuestScore()));
            } else {
                //比分
                holder.teamPlayText.setText(formatScore(orderDetailMatchScoreBean.getHomeScore()) + ":" + formatScore(orderDetailMatchScoreBean.getGuestScore())
                        + "\n半场" + formatScore(orderDetailMatchScoreBean.getHomePeriodScore()) + ":" + formatScore(orderDetailMatchScoreBean.getAwayPeriodScore()));
            }
            // The listener is replaced on each bind, so a recycled icon opens the match now shown
            // rather than the one bound before.
            if (!"17".equals(bean.getOrderDetailMatchScoreBean().getState())) {
                holder.liveScoresAnimation.setVisibility(View.VISIBLE);
                setLiveClickListener(holder.liveScoresAnimation, bean);
            } else {
                holder.liveScoresAnimation.setVisibility(View.GONE);
            }

        } else {
            holder.teamStateText.setText("");
            holder.teamScoreText.setVisibility(View.GONE);
            holder.teamPlayText.setText("");
            holder.liveScoresAnimation.setVisibility(View.GONE);
            holder.liveScoresAnimation.setOnClickListener(null);
        }

        // Runs for every row because recycled views keep the radii of their last position.
        updateCornerRadius(holder.teamIdText, holder.teamSelectedText, position);

        return convertView;
    }

    /**
     * Only the last row gets a 9dp radius: on the third argument for the id cell and on the fourth
     * for the selection cell. Every other row resets all four to zero, which lets a recycled
     * last-row view lose its rounding.
     */
    private void updateCornerRadius(ShapeTextView teamIdText, ShapeTextView teamSelectedText, int position) {
        if (position == (items.size() - 1)) {
            teamIdText.setRadious(0, 0, DensityUtil.dipToPx(9.0F, context), 0);
            teamSelectedText.setRadious(0, 0, 0, DensityUtil.dipToPx(9.0F, context));
        } else {
            teamIdText.setRadious(0, 0, 0, 0);
            teamSelectedText.setRadious(0, 0, 0, 0);
        }
    }

    /**
     * Empty or null scores show as "-".
     */
    private String formatScore(String score) {
        return TextUtils.isEmpty(score) ? "-" : score;
    }

    /**
     * Each call creates a new listener that holds this adapter and the row's bean; both are read
     * only when the icon is tapped.
     */
    private void setLiveClickListener(ImageView imageView, JcOrderDetatilBean JcOrderDetatilBean) {
        imageView.setOnClickListener(new RadarClickListener(this, JcOrderDetatilBean));
    }

    private String buildRadarUrl(String cmd, String parm, String radarId) {
        return Constants.animLiveBaseUrl + cmd + "&sign=" + com.briderel.util.CommonUtil.md5(parm + "&key=YOUR_SIGN_KEY") + "&source=client&safe=true&radarId=" + radarId;
    }

    /**
     * These states show the in-progress label and the minute in getView; 2 is left out because
     * getView gives it a fixed "45'".
     */
    private boolean isInProgress(String state) {
        return "1".equals(state) || "3".equals(state) || "7".equals(state) || "8".equals(state) || "9".equals(state);
    }

    /**
     * Maps a state code to its label. Codes 7, 8 and 9 share one label, as do 4 and 10. Code 12,
     * any unlisted code and null give "", so for "12" the label view is emptied.
     */
    private String getStateText(String state) {
        String stateText = "";
        if ("1".equals(state)) {
            stateText = "上半场";
        } else if ("2".equals(state)) {
            stateText = "中场";
        } else if ("3".equals(state)) {
            stateText = "下半场";
        } else if ("4".equals(state)) {
            stateText = "完场";
        } else if ("5".equals(state)) {
            stateText = "中断";
        } else if ("6".equals(state)) {
            stateText = "比赛取消";
        } else if ("7".equals(state)) {
            stateText = "加时";
        } else if ("8".equals(state)) {
            stateText = "加时";
        } else if ("9".equals(state)) {
            stateText = "加时";
        } else if ("10".equals(state)) {
            stateText = "完场";
        } else if ("11".equals(state)) {
            stateText = "点球";
        } else if ("13".equals(state)) {
            stateText = "比赛延期";
        } else if ("14".equals(state)) {
            stateText = "比赛腰斩";
        } else if ("15".equals(state)) {
            stateText = "比赛待定";
        } else if ("16".equals(state)) {
            stateText = "进球";
        } else if ("17".equals(state)) {
            stateText = "未开赛";
        }
        return stateText;
    }

    /**
     * Caches the row's views so findViewById runs only once per inflated view.
     */
    class MatchScoreHolder {
        public ShapeTextView teamIdText;
        public TextView teamAgainstText;
        public TextView teamScoreText;
        public TextView teamPlayText;
        public ShapeTextView teamSelectedText;
        public ImageView liveScoresAnimation;
        public TextView teamStateText;
    }

}
