/*
 * List adapter for football matches. Each row shows teams, league, match number, odds, kick-off,
 * rankings, three tappable result cells and a collapsible analysis panel. getView inflates or
 * reuses a row, binds one TeamInfo and attaches fresh listeners that capture that match. The Win,
 * Level and Fail toggle listeners flip flags on the TeamInfo, repaint their cell through
 * applyResultColors and report the selected count through adjustClickCount. Selection state lives
 * on the TeamInfo objects, so clearSelected and clearDanFlags reset those objects and then rebind
 * every row.
 */
package lottery.order.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.zc.FootBallMainActivity;
import com.briderel.model.TeamInfo;
import com.briderel.util.EventTracker;
import com.briderel.util.LotteryHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 足球赛事列表适配器
 */
public abstract class OrderDataSource extends BaseAdapter{

    /**
     * 赛事信息集合
     */
    protected List<TeamInfo> orders;
    /**
     * 已选赛事
     */
    protected List<TeamInfo> pickedMatches = new ArrayList<TeamInfo>();
    /**
     * orders stays null until setTeamList is called, and getCount, getItem, clearSelected and
     * hasSelectedItems all read it.
     */
    public OrderDataSource(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    public abstract boolean isValid();
    public abstract int getMatchCount();
    public abstract String getItemText(int index);
    /**
     * Used for colours, analysis filling and intents. notifyPickCount casts it to
     * FootBallMainActivity, so any other context makes that cast throw.
     */
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Passed to LotteryHelper when the analysis is filled and read by ZqAnalysisLauncher at click
     * time; it stays empty until setLotNo is called.
     */
    protected String lotteryId = "";
    /**
     * Prefix of the event and key strings built for analysis; set through setBatchCode.
     */
    protected String issueNo = "";

    public void setLotNo(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getIssueNo() {
        return issueNo;
    }

    public void setBatchCode(String issueNo) {
        this.issueNo = issueNo;
    }

    /**
     * Returns the list last passed to setPickedMatches, or the empty list created at construction.
     */
    public List<TeamInfo> getOrderTeams() {
        return pickedMatches;
    }

    public void setPickedMatches(List<TeamInfo> pickedMatches) {
        this.pickedMatches = pickedMatches;
    }


    /**
     * One per inflated row, stored as the row's tag. Each result has a clickable LinearLayout
     * whose background marks selection and a title TextView; its odds TextView is held in a
     * separate field.
     */
    class MatchViewHolder {
        //胜
        LinearLayout superHomeLayout;
        TextView homeLayout;
        //平
        LinearLayout superVsLayout;
        TextView vsLayout;
        //负
        LinearLayout superGuestLayout;
        TextView guestLayout;

        TextView gameNum;
        TextView gameName;
        TextView gameDay;
        TextView gameTime;
        TextView homeTeamName;
        TextView guestTeamName;
        TextView homeWinOdds;
        TextView guestWinOdds;
        TextView standoffOdds;
        TextView homeTeamRanking;
        TextView guestTeamRanking;
        LinearLayout analysisLayout;
        LinearLayout analysisClickLayout;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    public List<TeamInfo> getSelectedTeams() {
        return orders;
    }

    /**
     * Only the reference is stored and no notification is sent, so the new list appears after the
     * next notifyDataSetChanged.
     */
    public void setTeamList(List<TeamInfo> orders) {
        this.orders = orders;
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds the match at position into a new or recycled row. A null convertView inflates
     * buy_zc_list_item and caches its children in a MatchViewHolder; otherwise the holder comes
     * from the view's tag.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        MatchViewHolder matchViewHolder = null;
        if (view == null) {
            matchViewHolder = new MatchViewHolder();
            // Inflating with a null root drops the layout_ params of the XML root, so the ListView
            // supplies default params when it adds the row.
            view = inflater.inflate(R.layout.buy_zc_list_item, null);

            matchViewHolder.superHomeLayout = (LinearLayout) view.findViewById(R.id.superHomeLayout);
            matchViewHolder.homeLayout = (TextView) view.findViewById(R.id.homeLayout);
            matchViewHolder.superVsLayout = (LinearLayout) view.findViewById(R.id.superVsLayout);
            matchViewHolder.vsLayout = (TextView) view.findViewById(R.id.vsLayout);
            matchViewHolder.superGuestLayout = (LinearLayout) view.findViewById(R.id.superGuestLayout);
            matchViewHolder.guestLayout = (TextView) view.findViewById(R.id.guestLayout);

            matchViewHolder.gameNum = (TextView) view.findViewById(R.id.gameNum);
            matchViewHolder.gameName = (TextView) view.findViewById(R.id.gameName);
            matchViewHolder.gameDay = (TextView) view.findViewById(R.id.gameDay);
            matchViewHolder.gameTime = (TextView) view.findViewById(R.id.gameTime);
            matchViewHolder.homeTeamName = (TextView) view.findViewById(R.id.homeTeamName);
            matchViewHolder.guestTeamName = (TextView) view.findViewById(R.id.guestTeamName);
            matchViewHolder.analysisLayout = (LinearLayout) view.findViewById(R.id.analysisLayout);
            matchViewHolder.analysisClickLayout=(LinearLayout)view.findViewById(R.id.analysisClickLayout);
            matchViewHolder.homeWinOdds = (TextView) view.findViewById(R.id.homeWinOdds);
            matchViewHolder.standoffOdds = (TextView) view.findViewById(R.id.standoffOdds);
            matchViewHolder.guestWinOdds = (TextView) view.findViewById(R.id.guestWinOdds);


            matchViewHolder.homeTeamRanking = (TextView) view.findViewById(R.id.homeTeamRanking);
            matchViewHolder.guestTeamRanking = (TextView) view.findViewById(R.id.guestTeamRanking);

            // These ids are set only after every findViewById above. Afterwards the three title
            // views no longer match their layout ids and are reached only through the holder.
            matchViewHolder.homeLayout.setId(0);
            matchViewHolder.vsLayout.setId(1);
            matchViewHolder.guestLayout.setId(2);

            view.setTag(matchViewHolder);
        } else {
            matchViewHolder = (MatchViewHolder) view.getTag();
        }
        // Each bind reads the TeamInfo again, so a recycled row shows only the current match's
        // text, colours and listeners.
        TeamInfo teamInfo = orders.get(position);
        matchViewHolder.homeTeamName.setText(teamInfo.getHomeTeam());
        matchViewHolder.guestTeamName.setText(teamInfo.getGuestTeam());
        matchViewHolder.gameNum.setText(teamInfo.getTeamId());
        //比賽名字 gameName

        matchViewHolder.gameName.setText(teamInfo.getLeagueName());

        //主胜
        String homeWinAvgOuPei = teamInfo.getHomeWinAvgOuPei();
        String standoffAvgOuPei = teamInfo.getStandoffAvgOuPei();
        String guestWinAvgOuPei = teamInfo.getGuestWinAvgOuPei();
        // Odds that are null, empty or only whitespace show as "- -"; the same rule covers the
        // draw and guest odds below.
        if(homeWinAvgOuPei==null||"".equals(homeWinAvgOuPei.trim())){
            matchViewHolder.homeWinOdds.setText("- -");
        }else{
            matchViewHolder.homeWinOdds.setText(homeWinAvgOuPei);
        }
        // 平
        if(standoffAvgOuPei==null||"".equals(standoffAvgOuPei.trim())){
            matchViewHolder.standoffOdds.setText("- -");
        }else{
            matchViewHolder.standoffOdds.setText(standoffAvgOuPei);
        }
        //主负
        if(guestWinAvgOuPei == null ||"".equals(guestWinAvgOuPei.trim())){
            matchViewHolder.guestWinOdds.setText("- -");
        }else{
            matchViewHolder.guestWinOdds.setText(guestWinAvgOuPei);
        }

        //設置時間
        try {
            // Expects "YYYY-MM-DD hh:mm..." and shows "MM-DD hh:mm". A null time, or a missing
            // space, date part or colon, throws, and the catch then shows an empty string.
            String[] screenTimeStr = teamInfo.getMatchTime().split(" ");
            //日期
            String[] gameDateStr = screenTimeStr[0].split("-");
            //時間
            String[] gameTimeStr = screenTimeStr[1].split(":");

            matchViewHolder.gameDay.setText(gameDateStr[1] + "-" + gameDateStr[2] + " " + gameTimeStr[0] + ":" + gameTimeStr[1]);
        } catch (Exception e) {
            matchViewHolder.gameDay.setText("");
            e.printStackTrace();
        }
        // Colours all three cells from the current flags, so a recycled row does not keep the
        // previous match's selection look.
        applyResultColors(matchViewHolder.superHomeLayout, matchViewHolder.homeWinOdds, matchViewHolder.homeLayout, teamInfo.isWin(), teamInfo);
        applyResultColors(matchViewHolder.superVsLayout, matchViewHolder.standoffOdds, matchViewHolder.vsLayout, teamInfo.isLevel(), teamInfo);
        applyResultColors(matchViewHolder.superGuestLayout, matchViewHolder.guestWinOdds, matchViewHolder.guestLayout, teamInfo.isFail(), teamInfo);

        bindRank(matchViewHolder,teamInfo);  //排名

        //设置点击监听器
        matchViewHolder.superHomeLayout.setOnClickListener(new WinToggleListener(this, teamInfo, matchViewHolder));
        // Like the home cell above, the guest and draw cells get new listeners on each bind, which
        // replace the ones that captured an earlier match.
        matchViewHolder.superGuestLayout.setOnClickListener(new FailToggleListener(this, teamInfo, matchViewHolder));
        matchViewHolder.superVsLayout.setOnClickListener(new LevelToggleListener(this, teamInfo, matchViewHolder));

        bindAnalysis(matchViewHolder,teamInfo);
        matchViewHolder.analysisClickLayout.setOnClickListener(new AnalysisToggleListener(teamInfo,matchViewHolder.analysisLayout));  //分析页面的展开收起
        return view;
    }

    // 排名
    private void bindRank(MatchViewHolder holder,TeamInfo team){
        // An empty or null rank hides the label; otherwise the rank is shown in square brackets,
        // so rank 3 becomes [3].
        if(!TextUtils.isEmpty(team.getHomeRank())){
            holder.homeTeamRanking.setText("["+team.getHomeRank()+"]");
            holder.homeTeamRanking.setVisibility(View.VISIBLE);
        }else{
            holder.homeTeamRanking.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(team.getAwayRank())){
            holder.guestTeamRanking.setText("["+team.getAwayRank()+"]");
            holder.guestTeamRanking.setVisibility(View.VISIBLE);
        }else{
            holder.guestTeamRanking.setVisibility(View.GONE);
        }
    }

    //右侧分析界面
    protected void bindAnalysis(MatchViewHolder holder, TeamInfo match) {
        // An expanded panel is filled again on every bind and gets a ZqAnalysisLauncher; a
        // collapsed one is hidden, which also keeps the flag false. With issueNo "123" and team id
        // "7", event is "201237" and mfKey is "123_7".
        if (match.isShowAnalysisLayout) { // 第一层是否展示分析页面：
            LotteryHelper.fillFootballAnalysis(context, holder.analysisLayout, match.analysisInfo, match.getLeagueName(), match.getHomeTeam(), lotteryId, "");
            String event = "20" + issueNo + match.getTeamId();
            String mfKey = issueNo + "_" + match.getTeamId();  // 赛事Id leagueId  赛季Id seasonId
            String leagueId = match.getLeagueId();
            String seasonId = match.getSeasonId();
            holder.analysisLayout.setOnClickListener(new ZqAnalysisLauncher(this, event, mfKey, leagueId, seasonId));
        } else {
            hideAnalysis(holder.analysisLayout, match);
        }
    }

    /**
     * Expands or collapses one match's analysis panel. Expanding with analysisInfo already loaded
     * sets the flag and fills the panel at once. Without analysisInfo, loading is handed to
     * FootBallMainActivity.loadTeamAnalysis and the flag is left unchanged here. Every click is
     * tracked with the same event name.
     */
    public class AnalysisToggleListener implements View.OnClickListener {

        TeamInfo match;
        final OrderDataSource outer = OrderDataSource.this;
        private LinearLayout analysisLayout;

        public AnalysisToggleListener(TeamInfo match, LinearLayout analysisLayout) {
            this.match = match;
            this.analysisLayout=analysisLayout;
        }

        @Override
        public void onClick(View v) {
            if (!match.isShowAnalysisLayout) {
                String event = "20" + issueNo + match.getTeamId();
                String mfKey = issueNo + "_" + match.getTeamId();
                // The panel's click handler is replaced on each attempt to expand, even when the
                // analysis still has to load.
                analysisLayout.setOnClickListener(new AnalysisClickListener(this,event,mfKey));
                if (match.analysisInfo != null) {
                    match.isShowAnalysisLayout = true;
                    LotteryHelper.fillFootballAnalysis(context,analysisLayout, match.analysisInfo, match.getLeagueName(), match.getHomeTeam(), lotteryId, "");

                } else {
                    // Any context other than FootBallMainActivity leaves the flag false and
                    // nothing loaded.
                    if(context!=null&&context instanceof FootBallMainActivity){
                        ((FootBallMainActivity)context).loadTeamAnalysis(match,analysisLayout,null,"analysisdata");
                    }

                }
            } else {
                hideAnalysis(analysisLayout, match);
            }
            EventTracker.trackEvent(context,"Opn_Ana");  // 统计
        }
    }

    /**
     * Hides the panel and clears the flag, so the next bind keeps it hidden and the next toggle
     * click expands it.
     */
    private void hideAnalysis(LinearLayout analysisLayout, TeamInfo match) {
        analysisLayout.setVisibility(View.GONE);
        match.isShowAnalysisLayout = false;
    }

    /**
     * 根据选中状态设置背景和文字颜色
     * */

    protected void applyResultColors(LinearLayout superLayout, TextView oddView, TextView titleView, boolean isChecked, TeamInfo teamInfo) {

        // Selected cells get the selected background and white title and odds text. Unselected
        // cells return to a white background and the two unselected text colours, so the same
        // method both sets and undoes a selection.
        if (isChecked) {
            // 选中
            int color = context.getResources().getColor(com.briderel.R.color.jc_against_selected_color);
            superLayout.setBackgroundColor(color);
            titleView.setTextColor(Color.WHITE);
            oddView.setTextColor(Color.WHITE);
        } else {
            // 未选中
            int color = context.getResources().getColor(com.briderel.R.color.white);
            superLayout.setBackgroundColor(color);
            titleView.setTextColor(context.getResources().getColor(com.briderel.R.color.jczq_against_check_title_color));
            oddView.setTextColor(context.getResources().getColor(com.briderel.R.color.jczq_against_check_odd_color));
        }
    }


    /**
     * 重置赛事选项
     */
    public void clearSelected() {
        // 复位状态
        for (int i = 0; i < orders.size(); i++) {
            // Each TeamInfo resets itself through reSet; notifyDataSetChanged then rebinds the
            // visible rows from the reset state.
            orders.get(i).reSet();
        }
        // 适配器notify
        notifyDataSetChanged();
    }

    /**
     * 重置胆赛事选项
     */
    public void clearDanFlags() {
        // 复位状态
        for (int i = 0; i < orders.size(); i++) {
            orders.get(i).clearDanState();
        }
        // 适配器notify
        notifyDataSetChanged();
    }
    /**
     * 被选中赛事数
     */
    public  int countSelected(List<TeamInfo> mPickedMatches) {
        // Counts the entries whose isSelected is true. The toggle listeners pass the full orders
        // list, and an empty list gives 0.
        int num = 0;
        for (int i = 0; i < mPickedMatches.size(); i++) {
            if (mPickedMatches.get(i).isSelected()) {
                num++;
            }
        }
        return num;
    }
    protected void notifyPickCount(int count) {
        // Throws ClassCastException when the context is not a FootBallMainActivity.
        FootBallMainActivity activity = (FootBallMainActivity) context;
        activity.updateBetSummary(count);
    }

    //calculate
    protected void adjustClickCount(boolean isPicked, TeamInfo match, int pickedNum) {
        // pick number
        if (isPicked) {
            // onClickNum tracks how many options of this match are picked, and hasSelectedItems tests it
            // against 0. pickedNum is passed on unchanged.
            match.onClickNum++;
        } else {
            // Each toggle changes onClickNum by exactly one. Picking win, then draw, then clearing
            // win leaves it at 1.
            match.onClickNum--;
        }
        // The activity receives the count the caller computed before this method ran, whichever
        // way the flag changed.
        notifyPickCount(pickedNum);

    }

    /**
     * 	是否有选中的
     */
    public boolean hasSelectedItems(){
        // Stops at the first match with a positive onClickNum; an empty list returns false.
        boolean flag = false;
        for(TeamInfo teamInfo : orders){
            if(teamInfo.onClickNum>0){
                flag = true;
                break;
            }
        }
        return flag;
    }
}
