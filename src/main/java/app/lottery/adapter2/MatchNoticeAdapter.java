/*
 * Binds football match notices to list rows, one NoticeJcBean per row, and reuses child views
 * through MatchHolder. gameType picks one of two layouts for the result field: under "5006" it
 * shows the result with odds and the goal line, otherwise the half-time score and the expand
 * arrow. Each bind attaches a new MatchExpandListener that flips the bean's expand flag, and
 * getView re-applies that flag on every bind. setGameType only stores the value, so rows pick up a
 * new type on their next bind.
 */
package app.lottery.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.notice.NoticeZqMainActivity;
import com.briderel.component.notice.NoticeZqPullDownLayout;
import com.briderel.constants.AppConfig;
import com.briderel.model.notice.NoticeJcBean;
import com.briderel.util.JsonUtils;

import java.math.BigDecimal;
import java.util.List;

public class MatchNoticeAdapter extends BaseAdapter {

    private Context context;
    private List<NoticeJcBean> items;
    private LayoutInflater inflater;
    /**
     * Set only when the context is a NoticeZqMainActivity; otherwise it stays null and
     * MatchExpandListener skips the fetch for matches without results.
     */
    protected NoticeZqMainActivity activity;
    /**
     * Package-visible so MatchExpandListener can read it; the empty default takes the non-"5006"
     * path everywhere.
     */
    String gameType = "";

    public MatchNoticeAdapter(Context context, List<NoticeJcBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        bindActivity();
    }

    private void bindActivity() {
        // 自己反向绑定过去
        if (context instanceof NoticeZqMainActivity) {
            this.activity = (NoticeZqMainActivity) context;
        }
    }

    /**
     * Replaces the list and asks the view to redraw; items must not be null, since getCount calls
     * size() on it.
     */
    public void setItems(List<NoticeJcBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    @Override
    public int getCount() {
        return items.size();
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
        MatchHolder holder;

        if (convertView == null) {
            holder = new MatchHolder();

            convertView = inflater.inflate(R.layout.notice_detail_zq_item, null);

            holder.teamIdText = (TextView) convertView.findViewById(R.id.teamId);
            holder.leagueNameText = (TextView) convertView.findViewById(R.id.LeagueName);
            holder.matchTypeNameText = (TextView) convertView.findViewById(R.id.matchTypeName);
            holder.homeRankText = (TextView) convertView.findViewById(R.id.homeRank);
            holder.homeTeamNameText = (TextView) convertView.findViewById(R.id.homeTeamName);
            holder.teamScoreText = (TextView) convertView.findViewById(R.id.teamScore);
            holder.guestTeamNameText = (TextView) convertView.findViewById(R.id.guestTeamName);
            holder.guestRankText = (TextView) convertView.findViewById(R.id.guestRank);
            holder.halfMatchText = (TextView) convertView.findViewById(R.id.halfMatch);
            // Captured once at inflation, before any bind changes the text, so a row reused after
            // showing a "5006" goal line gets its label back.
            holder.halfMatchLabel = holder.halfMatchText.getText();
            holder.halfResultText = (TextView) convertView.findViewById(R.id.halfResult);
            holder.arrowTip = (ImageView) convertView.findViewById(R.id.arrowTip);
            holder.moreResultLayout = (LinearLayout) convertView.findViewById(R.id.moreResultLayout);
            holder.resultMainLayout = (LinearLayout) convertView.findViewById(R.id.resultMainLayout);
            holder.dropView = (NoticeZqPullDownLayout) convertView.findViewById(R.id.dropView);

            convertView.setTag(holder);
        } else {
            holder = (MatchHolder) convertView.getTag();
        }

        NoticeJcBean bean = items.get(position);
        // Under game type "5006" the arrow is hidden and the match type name is shown. For other
        // types the arrow is shown and the match type name is hidden.
        if ("5006".equals(gameType)) {
            holder.arrowTip.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.getMatchTypeName())) {
                holder.matchTypeNameText.setVisibility(View.VISIBLE);
                holder.matchTypeNameText.setText(bean.getMatchTypeName());
            } else {
                holder.matchTypeNameText.setVisibility(View.GONE);
            }
        } else {
            holder.arrowTip.setVisibility(View.VISIBLE);
            holder.matchTypeNameText.setVisibility(View.GONE);
        }
        // Re-applied on every bind because a recycled row may still show another match's panel.
        if (bean.isExpand()) {
            holder.dropView.setVisibility(View.VISIBLE); // 展开
            holder.arrowTip.setBackgroundResource(com.briderel.R.drawable.notice_jc_arrow_up);
            holder.dropView.setMatchResultData(bean.getMatchResult(), bean.getLetPoint(), gameType);

        } else {
            holder.arrowTip.setBackgroundResource(com.briderel.R.drawable.notice_jc_arrow_down);
            holder.dropView.setVisibility(View.GONE); // 收起
        }
        holder.teamIdText.setText(bean.getTeamId());
        holder.leagueNameText.setText(bean.getLeague());
        if (!TextUtils.isEmpty(bean.getHomeRank())) {
            holder.homeRankText.setText("[" + bean.getHomeRank() + "]");
        } else {
            holder.homeRankText.setText("");
        }
        holder.homeTeamNameText.setText(trimTeamName(bean.getHomeTeam()));

        // Missing scores show as "--": home 2 with no guest score gives "2 : --".
        String homeScore = TextUtils.isEmpty(bean.getHomeScore()) ? "--" : bean.getHomeScore();
        String guestScore = TextUtils.isEmpty(bean.getGuestScore()) ? "--" : bean.getGuestScore();
        holder.teamScoreText.setText(homeScore + " : " + guestScore);

        holder.guestTeamNameText.setText(trimTeamName(bean.getGuestTeam()));
        if (!TextUtils.isEmpty(bean.getAwayRank())) {
            holder.guestRankText.setText("[" + bean.getAwayRank() + "]");
        } else {
            holder.guestRankText.setText("");
        }

        // A status equal to AppConfig.codeFiveB shows the cancel text in green and greys the
        // score. It hides the half label with INVISIBLE, so the label's space is kept.
        if (AppConfig.codeFiveB.equals(bean.getStatus())) {
            holder.halfResultText.setText("取消");
            holder.halfResultText.setTextColor(context.getResources().getColor(com.briderel.R.color.analysis_live_green));
            holder.teamScoreText.setTextColor(context.getResources().getColor(com.briderel.R.color.gray_little_color));
            holder.halfMatchText.setVisibility(View.INVISIBLE);
        } else {
            if ("5006".equals(gameType)) {
                holder.halfResultText.setText(formatResultOdds(bean.getMatchResult()));
                // 让球数
                String goalLine = TextUtils.isEmpty(bean.getLetPoint()) ? "--" : bean.getLetPoint();
                holder.halfMatchText.setText(goalLine);
            } else {
                String homeHalfScore = TextUtils.isEmpty(bean.getHomeHalfScore()) ? "--" : bean.getHomeHalfScore();
                String guestHalfScore = TextUtils.isEmpty(bean.getGuestHalfScore()) ? "--" : bean.getGuestHalfScore();
                holder.halfResultText.setText(homeHalfScore + " : " + guestHalfScore);
                holder.halfMatchText.setText(holder.halfMatchLabel);
            }
            // Colours and visibility are set again here because a recycled row may come from a
            // cancelled match.
            holder.teamScoreText.setTextColor(context.getResources().getColor(com.briderel.R.color.common_item_text_red_color));
            holder.halfResultText.setTextColor(context.getResources().getColor(com.briderel.R.color.gray_little_color));
            holder.halfMatchText.setVisibility(View.VISIBLE);
        }

        // A new listener per bind ties the click to the bean now in this row, not to the one the
        // recycled view showed before.
        holder.resultMainLayout.setOnClickListener(new MatchExpandListener(this, bean, holder));
        return convertView;
    }

    /**
     * 格式化赛果赔率
     */
    private String formatResultOdds(String matchResLott) {
        // Joins the result field and the rounded odds from the JSON text: result "X" with odds
        // "1.855" gives "X 1.86", and missing odds give "X --". If extraction throws, "--" is
        // returned.
        String result = "--";
        try {
            StringBuffer formatResultBuffer = new StringBuffer();
            String msg_resultString = JsonUtils.extractString("result", matchResLott);
            formatResultBuffer.append(msg_resultString);
            // 赛果赔率
            String msg_oddsString = JsonUtils.extractString("odds", matchResLott);
            msg_oddsString = formatOdds(msg_oddsString);
            result = JsonUtils.extractString("result", matchResLott) + " " + msg_oddsString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private String formatOdds(String odds) {
        // Rounds half up to two places: "1.855" gives "1.86" and "2" gives "2.00"; empty or
        // unparseable input gives "--".
        String ret = "--";
        try {
            if (!TextUtils.isEmpty(odds)) {
                ret = new BigDecimal(odds).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 截断过长的队名
     */
    private String trimTeamName(String teamName) {
        // Empty or null names become "--"; longer names keep their first five characters, so
        // "ABCDEFG" shows as "ABCDE".
        String result = "--";
        try {
            if (!TextUtils.isEmpty(teamName)) {
                result = teamName;
                int maxLen = 5; // 队名最大长度
                if (teamName.length() > maxLen) {
                    result = teamName.substring(0, maxLen);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * arrowTip and dropView are package-visible because MatchExpandListener changes them directly;
     * halfMatchLabel holds the label text read at inflation.
     */
    class MatchHolder {
        private TextView teamIdText, leagueNameText, matchTypeNameText, homeRankText, homeTeamNameText, teamScoreText, guestTeamNameText, guestRankText, halfMatchText, halfResultText;
        ImageView arrowTip;
        CharSequence halfMatchLabel;
        private LinearLayout moreResultLayout, resultMainLayout;
        NoticeZqPullDownLayout dropView;
    }
}
