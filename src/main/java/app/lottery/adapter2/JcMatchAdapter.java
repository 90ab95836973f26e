/*
 * Binds a list of match beans to rows showing the team id, league, both team names and the score.
 * Each row's result panel opens or closes according to the bean's expand flag, and a fresh
 * ExpandClickListener is attached on every bind to toggle it. When the context is the main notice
 * activity, the adapter keeps it so that listener can ask the activity to handle a match with no
 * result data yet. Replacing the list through setItems refreshes the view.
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
import com.briderel.component.notice.NoticeLqPullDownLayout;
import com.briderel.model.notice.NoticeJcBean;

import java.util.List;

/**
 * 竞彩足球和竞彩篮球历史开奖Adapter
 *
 */
public class JcMatchAdapter extends BaseAdapter {
    /**
     * The context also decides whether an activity is bound and supplies the inflater.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<NoticeJcBean> items;

    private String keyword = "";
    /**
     * Stays null when the adapter is built with any other context; ExpandClickListener checks for
     * that before using it.
     */
    protected NoticeZqMainActivity activity;

    public JcMatchAdapter(Context context, List<NoticeJcBean> items) {
        super();
        this.context = context;
        this.items = items;
        bindActivity();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only an instance of the notice activity is kept; other contexts leave the field unset.
     */
    private void bindActivity() {
        if (context instanceof NoticeZqMainActivity) {
            activity = (NoticeZqMainActivity) context;
        }
    }


    /**
     * Replaces the whole list and notifies, so visible rows are rebound at once.
     */
    public void setItems(List<NoticeJcBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 关键字
     */
    public void setKeyword(String key) {
        keyword = key;
    }

    @Override
    public int getCount() {
        // Assumes a non-null list from the constructor or setItems.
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

        JcMatchHolder holder;
        if (convertView == null) {
            holder = new JcMatchHolder();
            // Lookups run only for new rows; recycled rows take their holder from the tag.
            convertView = inflater.inflate(R.layout.notice_detail_lq_item, null);
            holder.teamIdText = (TextView) convertView.findViewById(R.id.teamId);
            holder.leagueNameText = (TextView) convertView.findViewById(R.id.LeagueName);
            holder.homeTeamNameText = (TextView) convertView.findViewById(R.id.homeTeamName);
            holder.guestTeamNameText = (TextView) convertView.findViewById(R.id.guestTeamName);
            holder.teamScoreText = (TextView) convertView.findViewById(R.id.teamScore);
            holder.arrowTipImage = (ImageView) convertView.findViewById(R.id.arrowTip);
            holder.dropView = (NoticeLqPullDownLayout) convertView.findViewById(R.id.dropView);
            holder.moreResultLayout = (LinearLayout) convertView.findViewById(R.id.moreResultLayout);
            holder.resultMainLayout = (LinearLayout) convertView.findViewById(R.id.resultMainLayout);
            convertView.setTag(holder);
        } else {
            holder = (JcMatchHolder) convertView.getTag();
        }

        final NoticeJcBean bean = items.get(position);
        // A recycled view may have shown another match with a different state, so both branches
        // set visibility and arrow explicitly.
        if (bean.isExpand()) {
            holder.dropView.setVisibility(View.VISIBLE);
            holder.arrowTipImage.setBackgroundResource(com.briderel.R.drawable.notice_jc_arrow_up);
            holder.dropView.setMatchResultData(bean.getMatchResult(), bean.getLetPoint(), bean.getBasePoint());
        } else {
            holder.arrowTipImage.setBackgroundResource(com.briderel.R.drawable.notice_jc_arrow_down);
            holder.dropView.setVisibility(View.GONE);
        }

        holder.teamIdText.setText(bean.getTeamId());
        holder.leagueNameText.setText(bean.getLeague());

        // The view named homeTeamNameText receives the guest team and guestTeamNameText the home
        // team, and the score also reads guest first, so names and scores line up left to right.
        holder.homeTeamNameText.setText(shortenTeamName(bean.getGuestTeam()));
        // An empty or null score shows as "--", e.g. an unplayed match reads "-- : --".
        String homeScore = TextUtils.isEmpty(bean.getHomeScore()) ? "--" : bean.getHomeScore();
        String guestScore = TextUtils.isEmpty(bean.getGuestScore()) ? "--" : bean.getGuestScore();
        holder.teamScoreText.setText((guestScore + " : " + homeScore));
        holder.guestTeamNameText.setText(shortenTeamName(bean.getHomeTeam()));

        // A new listener on each bind captures the current bean, so a recycled row never toggles
        // the match it showed before.
        holder.resultMainLayout.setOnClickListener(new ExpandClickListener(this, bean, holder));
        return convertView;
    }

    /**
     * 如果球队名字长度大于5，截取前5个字符
     */
    private String shortenTeamName(String teamname) {
        // Null or empty names become "--"; names longer than five characters keep only the first
        // five, e.g. "ABCDEFG" becomes "ABCDE".
        String name = "--";
        try {
            if (!TextUtils.isEmpty(teamname)) {
                if (teamname.length() > 5) { // 如果队名长度大于5，截取前5个
                    name = teamname.substring(0, 5);
                } else {
                    name = teamname;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return name;
    }

    /**
     * Holds a row's views; dropView and arrowTipImage are not private because ExpandClickListener
     * changes them.
     */
    class JcMatchHolder {

        private TextView teamIdText;

        private TextView leagueNameText;

        private TextView homeTeamNameText;
        private TextView teamScoreText;

        private TextView guestTeamNameText;

        private LinearLayout moreResultLayout; // 赛果信息

        private LinearLayout resultMainLayout;//赛果界面

        NoticeLqPullDownLayout dropView;

        ImageView arrowTipImage;
    }


}
