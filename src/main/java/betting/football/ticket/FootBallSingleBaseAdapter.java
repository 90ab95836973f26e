/*
 * Base expandable-list adapter for single-match football betting. Each group in groups is one
 * heading with its matches as children. Child rows are against views that get the lottery type,
 * the shared singleInfos selection list, this adapter and playKey; they report back through
 * SelectionTracker.SelectionListener. Subclasses supply getLayoutType and may route selection
 * changes to updateSelectionCount. The context must be a FootBallSingleActivity, because the
 * constructor casts it. The protected helpers bind league colours, rankings and the analysis panel
 * onto an AgainstListItems.SingleItemHolder.
 */
package betting.football.ticket;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.single.FootBallSingleActivity;
import com.briderel.activity.lottery.single.SelectionTracker;
import com.briderel.component.AgainstListItems;
import com.briderel.component.single.JcSingleAgainstView;
import com.briderel.component.single.JcSingleBaseAgainstView;
import com.briderel.model.single.FootBallSingleInfoBean;
import com.briderel.util.LotteryHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 足球单关对阵列表适配器基类
 */
public abstract class FootBallSingleBaseAdapter extends BaseExpandableListAdapter implements SelectionTracker.SelectionListener{

    /**
     * Also read by AnalysisClickListener to start the analysis activity.
     */
    protected Context context;
    /**
     * An outer null list gives no groups and an inner null list gives no children; getGroupView
     * reads each group's first match, so every shown group must be non-empty.
     */
    protected List<List<FootBallSingleInfoBean>> groups;
    protected LayoutInflater inflater;
    protected String lotteryType;
    protected FootBallSingleActivity activity;

    protected String playKey;
    /**
     * The same list instance goes to every child view through initView, so picks made in any row
     * collect here; after setSingleInfos only rows bound later see the new list.
     */
    protected List<FootBallSingleInfoBean> singleInfos = new ArrayList<FootBallSingleInfoBean>();  //获取选择的投注信息
    /**
     * Table of nine check-box view ids open to subclasses.
     */
    protected int[] checkBoxIds = new int[]{
            R.id.jclq_check01, R.id.jclq_check02, R.id.jclq_check03,
            R.id.jclq_check04, R.id.jclq_check05, R.id.jclq_check06,
            R.id.jclq_check07, R.id.jclq_check08, R.id.jclq_check09
    };

    protected boolean checkEnabled = true;

    public FootBallSingleBaseAdapter(Context context, List<List<FootBallSingleInfoBean>> groups, String lotteryType) {
        this.context = context;
        this.lotteryType = lotteryType;
        this.groups = groups;
        inflater = LayoutInflater.from(context);
        // Runs from the constructor, so a subclass override executes before the subclass's own
        // field initializers.
        initActivity();
    }

    /**
     * Shown subclasses return 3 for the Spf adapter and 6 for the Bqc adapter.
     */
    public abstract int getLayoutType();

    public String getPlayKey() {
        return playKey;
    }

    public void setPlayKey(String playKey) {
        this.playKey = playKey;
    }

    public List<List<FootBallSingleInfoBean>> getGroups() {
        return groups;
    }

    public void setGroups(List<List<FootBallSingleInfoBean>> groups) {
        this.groups = groups;
    }

    public List<FootBallSingleInfoBean> getSingleInfos() {
        return singleInfos;
    }

    protected void initActivity(){
        // Throws ClassCastException when the adapter is built from any other context.
        activity = (FootBallSingleActivity)context;
    }

    /**
     * Number of matches currently picked across all rows.
     */
    public int getSingleCount() {
        return singleInfos.size();
    }

    public void setSingleInfos(List<FootBallSingleInfoBean> singleInfos) {
        this.singleInfos = singleInfos;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<FootBallSingleInfoBean> children = groups.get(groupPosition);
        return children == null ? null : children.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child and group ids are just positions, matching hasStableIds returning false.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<FootBallSingleInfoBean> children = groups.get(groupPosition);
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        List<FootBallSingleInfoBean> group = groups.get(groupPosition);
        AgainstListItems.GroupHolder holder;
        if(convertView == null) {
            holder = new AgainstListItems.GroupHolder();
            convertView = inflater.inflate(R.layout.buy_jczq_item_layout, null);
            holder.titleIcon = (ImageView) convertView.findViewById(R.id.buy_jczq_title_icon);
            holder.titleText = (TextView) convertView.findViewById(R.id.buy_jc_textview);
            holder.dividerView = convertView.findViewById(R.id.buy_jc_item_divider);
            convertView.setTag(holder);
        }else {
            holder = (AgainstListItems.GroupHolder) convertView.getTag();
        }
        // Heading text is the first match's day, two spaces, the match count and a string
        // resource; e.g. day "D" with 3 matches gives "D  3" and then the suffix.
        StringBuffer sb = new StringBuffer();
        sb.append(group.get(0).getDay()).append("  ")
                .append(group.size())
                .append(context.getString(com.briderel.R.string.jc_main_btn_text));
        holder.titleText.setText(sb.toString());
        // The arrow icon follows the expanded state the list passes in.
        if(isExpanded) {
            holder.titleIcon.setImageResource(com.briderel.R.drawable.buy_jczq_title_up);
        }else {
            holder.titleIcon.setImageResource(com.briderel.R.drawable.buy_jczq_title_down);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        FootBallSingleInfoBean bean = groups.get(groupPosition).get(childPosition);

        AgainstListItems.SingleItemHolder holder;
        if(convertView == null) {
            holder = new AgainstListItems.SingleItemHolder();
            convertView = inflater.inflate(R.layout.buy_jcsingle_listview_item, null);
            // The layout's root view is the JcSingleAgainstView itself, so the whole row is cast.
            holder.againstView =(JcSingleAgainstView)convertView;
            convertView.setTag(holder);
        }else {
            holder = (AgainstListItems.SingleItemHolder)convertView.getTag();
            // Called only on recycled rows, before initView binds the new match.
            holder.againstView.setDefaultView();
        }
        holder.againstView.initView(lotteryType,singleInfos,bean,this,playKey);
        // Runs after initView so the analysis section reflects the newly bound match.
        holder.againstView.setAnalyseLayoutStatus();

        return convertView;
    }

    public void showAnalysisLayout(JcSingleBaseAgainstView view,FootBallSingleInfoBean bean){
        if(view != null){
            // The third argument is always an empty string here.
            view.setAnalysisData(bean.analysisInfo,bean.getHomeTeam(),"");
        }
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means the expandable list reports no child clicks; interaction happens
        // inside each row's own views.
        return false;
    }

    @Override
    public void onSelectionChanged() {

    }


    protected void bindAnalysisClick(AgainstListItems.SingleItemHolder holder,FootBallSingleInfoBean bean){
        if(bean.isShowAnalysisLayout){
            LotteryHelper.fillFootballAnalysis(context,
                    holder.analysisLayout,
                    bean.analysisInfo,
                    bean.getLeague(),
                    bean.getHomeTeam(),
                    lotteryType,"");
            String number = "";
            String mfStatKey = "";
            if (!TextUtils.isEmpty(playKey)) {
                // Drops the first two characters of playKey, so playKey must be at least two
                // characters long; e.g. "ab123" gives "123".
                mfStatKey = playKey.substring(2, playKey.length());
                number = bean.getTeamId();
                if (!TextUtils.isEmpty(number)) {
                    // Parses the team id as an integer to strip leading zeros, e.g. "007" becomes
                    // "7"; non-numeric ids throw NumberFormatException here.
                    number = String.valueOf(Integer.valueOf(number));
                }
            }
            // With playKey "ab123" and team id "007" this gives mfStatKey "123_7" and event
            // "ab123007"; an empty playKey gives mfStatKey "_" and event equal to the team id.
            mfStatKey = mfStatKey + "_" + number;
            String event = playKey + bean.getTeamId();
            String leagueId = bean.getLeagueId();
            String seasonId = bean.getSeasonId();
            holder.analysisLayout.setOnClickListener(new AnalysisClickListener(this,event,mfStatKey,leagueId,seasonId));
        } else {
            // Also resets the bean flag, so the panel stays closed for this match the next time it
            // is bound.
            hideAnalysisLayout(holder.analysisLayout,bean);
        }
    }

    private void hideAnalysisLayout(LinearLayout analysisLayout, FootBallSingleInfoBean bean) {
        analysisLayout.setVisibility(View.GONE);
        bean.isShowAnalysisLayout = false;// 重置为不显示
    }

    /**
     * Fills the holder's text and layout fields from one inflated row; callers must pass a row
     * whose layout has all these ids.
     */
    protected void initHolderViews(AgainstListItems.SingleItemHolder holder,View convertView){
        holder.gameNumText = (TextView) convertView
                .findViewById(R.id.game_num);
        holder.gameNameText = (TextView) convertView
                .findViewById(R.id.game_name);
        holder.gameTimeText = (TextView) convertView
                .findViewById(R.id.game_time);
        holder.homeTeamNameText = (TextView) convertView
                .findViewById(R.id.homeTeamName);
        holder.guestTeamNameText = (TextView) convertView
                .findViewById(R.id.guestTeamName);

        holder.analysisLayout = (LinearLayout) convertView
                .findViewById(R.id.buy_jc_analysis_layout);
        holder.analysisClickLayout = (LinearLayout) convertView
                .findViewById(R.id.analysisClickLayout);

        holder.homeTeamRankingText = (TextView) convertView
                .findViewById(R.id.homeTeamRanking);
        holder.guestTeamRankingText = (TextView) convertView
                .findViewById(R.id.guestTeamRanking);
    }

    protected void bindGameNameColor(AgainstListItems.SingleItemHolder holder, FootBallSingleInfoBean bean) {
        // Differs from bindGameNumColor only in which text view takes the league colour; both then
        // bind the rankings.
        setTextColorFromString(holder.gameNameText,  bean.getLeagueColor());
        bindRanking(holder, bean);
    }


    protected void bindGameNumColor(AgainstListItems.SingleItemHolder holder, FootBallSingleInfoBean bean) {
        setTextColorFromString(holder.gameNumText,  bean.getLeagueColor());
        bindRanking(holder, bean);
    }

    protected void setTextColorFromString(TextView textView, String colorStr) {
        try {
            // A null or blank colour falls back to a gray resource. Otherwise Color.parseColor is
            // used, e.g. "#FF0000"; a bad string throws IllegalArgumentException, which is caught
            // and leaves the colour as it was.
            if (null == colorStr || "".equals(colorStr.trim())) {
                textView.setTextColor(context.getResources().getColor(
                        com.briderel.R.color.gray_little_color));
            } else {
                textView.setTextColor(Color.parseColor(colorStr));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void bindRanking(AgainstListItems.SingleItemHolder holder,FootBallSingleInfoBean bean){
        try {
            // A rank of "3" is shown as "[3]"; an empty rank hides its label.
            if (!TextUtils.isEmpty(bean.getHomeRank())){
                holder.homeTeamRankingText.setText("[" + bean.getHomeRank() + "]");
                holder.homeTeamRankingText.setVisibility(View.VISIBLE);
            }else{
                holder.homeTeamRankingText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bean.getAwayRank())){
                holder.guestTeamRankingText.setText("[" + bean.getAwayRank() + "]");
                holder.guestTeamRankingText.setVisibility(View.VISIBLE);
            }else{
                holder.guestTeamRankingText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the picked count to the activity; skipped when context is null.
     */
    public void updateSelectionCount(int count) {

        //记录并更新SelectionUI
        if (context != null) {
            ((FootBallSingleActivity) context).updateSelectedCount(count);
        }
    }

}
