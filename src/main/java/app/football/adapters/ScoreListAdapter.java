/*
 * Binds a list of JCCurrentScoreDataBean matches to score rows. Each row shows the time, teams,
 * week with team id, league, a guest:home score, and a state line whose colour and size depend on
 * the match state. Rows are recycled through ScoreViewHolder, so every bind rewrites the texts,
 * colours, state text size and click listeners. Tapping a row opens the basketball detail screen
 * through BasketBallClickListener, and NBA rows also get an action area that opens the NBA screen
 * through NBABasketBallClickListener. Both listeners read this adapter's package-private context
 * field.
 */
package app.football.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.constants.AppConfig;
import com.briderel.model.score.JCCurrentScoreDataBean;

import java.util.List;

import storage.PreferenceStore;

/**
 * 引用classroom资源.
 */
public class ScoreListAdapter extends BaseAdapter {

    /**
     * This field is package-private so the click listeners in this package can start activities
     * with it.
     */
    Context context;
    protected List<JCCurrentScoreDataBean> items;
    protected PreferenceStore host;
    private LayoutInflater inflater;

    public ScoreListAdapter(Context context, List<JCCurrentScoreDataBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
    }

    public List<JCCurrentScoreDataBean> getItems() {
        return items;
    }

    /**
     * Only the list reference is replaced and observers are not notified, so the caller must ask
     * the list to refresh.
     */
    public void setItems(List<JCCurrentScoreDataBean> items) {
        this.items = items;
    }

    /**
     * A null list is treated as empty, so the list view shows no rows.
     */
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ScoreViewHolder holder = null;
        if (convertView == null) {
            holder = new ScoreViewHolder();
            convertView = inflater.inflate(R.layout.buy_jclq_current_score_listview_item, null);
            holder.timeText = (TextView) convertView.findViewById(R.id.sclassName);
            holder.scoreText = (TextView) convertView.findViewById(R.id.teamScore);
            holder.guestTeamText = (TextView) convertView.findViewById(R.id.homeTeam);
            holder.homeTeamText = (TextView) convertView.findViewById(R.id.guestTeam);
            holder.weekText = (TextView) convertView.findViewById(R.id.week);
            holder.leagueText = (TextView) convertView.findViewById(R.id.teamId);
            holder.stateText = (TextView) convertView.findViewById(R.id.progressedTime);
            // The layout's state text size is captured at inflation so a later branch can restore
            // it after other binds have set 10sp or 11sp.
            holder.stateTextSize = holder.stateText.getTextSize();
            holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.actionPlayLayout);
            convertView.setTag(holder);
        } else {
            holder = (ScoreViewHolder) convertView.getTag();
        }
        if (items != null && items.size() > 0) {
            JCCurrentScoreDataBean scoreDataBean = items.get(position);
            // matchTime must contain a space, and only the token after the first space is shown.
            // For a value shaped "<day> <time>", that is the time part.
            String time = scoreDataBean.getMatchTime().split(" ")[1];
            holder.timeText.setText(time);
            holder.guestTeamText.setText(scoreDataBean.getGuestTeam());
            holder.homeTeamText.setText(scoreDataBean.getHomeTeam());
            holder.weekText.setText(scoreDataBean.getWeek() + scoreDataBean.getTeamId());
            holder.leagueText.setText(scoreDataBean.getLeagueName());
            // An empty or null score shows as "-", so a match with neither score reads "-:-". The
            // guest score is placed first.
            String homeScore = TextUtils.isEmpty(scoreDataBean.getHomeScore()) ? "-" : scoreDataBean.getHomeScore();
            String guestScore = TextUtils.isEmpty(scoreDataBean.getGuestScore()) ? "-" : scoreDataBean.getGuestScore();
            holder.scoreText.setText(guestScore + ":" + homeScore);
            // With no remaining time, the state memo is shown alone and styling depends on the
            // state. With a remaining time, the row gets the in-progress styling below.
            if (TextUtils.isEmpty(scoreDataBean.getRemainTime())) {
                holder.stateText.setText(scoreDataBean.getStateMemo());
                // Matches in the codeNine or codeEleven state get a red score and the state text
                // at its layout size. Every other state uses gray colours with 10sp state text.
                if (AppConfig.codeNine.equals(scoreDataBean.getState())
                        || AppConfig.codeEleven.equals(scoreDataBean.getState())) {
                    // In this branch the text size goes back to the layout's size, so a recycled
                    // row does not keep the size from its last binding.
                    holder.stateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.stateTextSize);
                    holder.scoreText.setTextColor(context.getResources().getColor(com.briderel.R.color.red));
                    holder.stateText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_unstart_gray));
                } else {
                    holder.scoreText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_unstart_gray));
                    holder.stateText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_unstart_gray));
                    holder.stateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                }
                // The action area is hidden for the codeZero state. For any other state,
                // bindActionLayout decides by league.
                if (!AppConfig.codeZero.equals(scoreDataBean.getState())) {
                    bindActionLayout(holder.actionLayout, scoreDataBean);
                } else {
                    holder.actionLayout.setVisibility(View.GONE);
                }
            } else {
                String time1 = "";
                if (!TextUtils.isEmpty(scoreDataBean.getRemainTime())) {
                        // A memo "Q3" with remaining time "5" gives the state line "Q3  5'".
                        time1 = "  " + scoreDataBean.getRemainTime() + "'";
                }
                holder.stateText.setText(scoreDataBean.getStateMemo() + time1);
                // In this branch every row goes through bindActionLayout, whatever its state.
                bindActionLayout(holder.actionLayout, scoreDataBean);
                holder.scoreText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_score_color));
                holder.stateText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_against_selected_color));
                holder.stateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            }
            // A new listener on each bind keeps a recycled row tied to the bean it currently
            // shows.
            convertView.setOnClickListener(new BasketBallClickListener(this, scoreDataBean));
        }
        return convertView;
    }

    class ScoreViewHolder {
        TextView timeText;
        TextView scoreText;
        TextView guestTeamText;
        TextView homeTeamText;
        TextView weekText;
        TextView leagueText;
        TextView stateText;
        float stateTextSize;
        LinearLayout actionLayout;
    }

    /**
     * Only a league name exactly equal to "NBA" shows the action area and gets the listener. Every
     * other league hides it.
     */
    private void bindActionLayout(LinearLayout layout, JCCurrentScoreDataBean bean) {
        if ("NBA".equals(bean.getLeagueName())) {
            layout.setVisibility(View.VISIBLE);
            bindLayoutClick(layout, bean);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    private void bindLayoutClick(LinearLayout layout, JCCurrentScoreDataBean bean) {
        layout.setOnClickListener(new NBABasketBallClickListener(this, bean));
    }

}
