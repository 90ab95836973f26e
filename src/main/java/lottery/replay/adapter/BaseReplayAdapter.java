/*
 * Backs a list of match rows for a game replay screen: it holds the match list and the shared list
 * of selected matches, answers the count, item and id queries from that list, and gives subclasses
 * helpers that find row views, fill in team names, ranks and the detail button, and show or
 * collapse a row. The constructor needs a non-null context, binds the hosting activity when the
 * context is a GameReplayActivity, then loads two text colours and the detail hint string.
 * Selection changes reach the activity through notifyActivity, while subclasses supply the odds
 * text, the ratio and probability tables and the column count.
 */
package lottery.replay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.code.jc.zq.FootballMixBetBuilder;
import com.briderel.activity.lottery.jc.replay.GameReplayActivity;
import com.briderel.activity.lottery.jc.replay.JcReplayAdapter;
import com.briderel.component.AgainstListItems.AgainstItemHolder;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.util.LotteryHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class BaseReplayAdapter extends BaseAdapter implements JcReplayAdapter.BaseReplayAdapter {

    protected final int pageSize = 10;
    /**
     * Stays null unless the context passed to the constructor is a GameReplayActivity, which is
     * why notifyActivity checks it before calling.
     */
    protected GameReplayActivity activity = null;
    protected boolean enabled = true;
    protected LayoutInflater inflater;
    /**
     * The caller's list reference is kept as given; setMatches swaps the reference without
     * notifying the list view, and getCount reports 0 while it is null.
     */
    protected List<JCAgainstDataBean> matches;
    protected Context context;
    protected FootballMixBetBuilder calculator;
    /**
     * Both colour fields hold 0 until loadColors runs from the constructor.
     */
    protected int rqspfTextColor = 0;
    protected int spfTextColor = 0;
    protected String playType = "";
    protected String detailHint = "";
    protected int sortType = -1;
    protected boolean singleSelect = false;
    /**
     * Handed out as the same instance by getSelectedMatches and passed into row views and
     * selection helpers, so everyone edits one list and getSelectedCount reads its size.
     */
    protected List<JCAgainstDataBean> selectedMatches = new ArrayList<>();

    protected Map<Integer, Boolean> flagMap = new HashMap<>();

    /**
     * Nine checkbox view ids, listed in their numbered order.
     */
    public int[] checkBoxIds = new int[]{
            R.id.jczq_bqc_check01, R.id.jczq_bqc_check02, R.id.jczq_bqc_check03, R.id.jczq_bqc_check04,
            R.id.jczq_bqc_check05, R.id.jczq_bqc_check06, R.id.jczq_bqc_check07, R.id.jczq_bqc_check08,
            R.id.jczq_bqc_check09};

    /**
     * The order matters only in that the inflater, colours and hint all read from this.context, so
     * the context is assigned first.
     */
    public BaseReplayAdapter(Context context, List<JCAgainstDataBean> items, String playTypeParam, int sortType, boolean singleSelect) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.matches = items;
        this.playType = playTypeParam;
        this.sortType = sortType;
        this.singleSelect = singleSelect;
        bindActivity();
        loadColors();
        detailHint = this.context.getResources().getString(com.briderel.R.string.buy_jc_click_select_text);
    }

    /**
     * Text built from the play type and the given matches; the subclass decides its format.
     */
    public abstract String getOddsText(String playType, List<JCAgainstDataBean> items);

    /**
     * One double array per entry, computed by the subclass from the given matches.
     */
    public abstract List<double[]> getRatioTable(List<JCAgainstDataBean> items);

    public abstract int getColumnCount();

    /**
     * Like getRatioTable, one double array per entry, computed by the subclass.
     */
    public abstract List<double[]> getProbTable(List<JCAgainstDataBean> items);

    public int getCount() {
        return matches == null ? 0 : matches.size();
    }

    public Object getItem(int position) {
        return matches.get(position);
    }

    /**
     * Row ids are positions, so an id changes when the list is reordered or replaced.
     */
    public long getItemId(int position) {
        return position;
    }

    private void loadColors() {
        spfTextColor = context.getResources().getColor(com.briderel.R.color.jczq_spf_text_color);
        rqspfTextColor = context.getResources().getColor(com.briderel.R.color.jczq_rqspf_text_color);
    }

    public List<JCAgainstDataBean> getDataList() {
        return matches;
    }

    public void setMatches(List<JCAgainstDataBean> items) {
        this.matches = items;
    }

    protected void bindActivity() {
        if (context instanceof GameReplayActivity) {
            this.activity = (GameReplayActivity) context;
        }
    }

    /**
     * Forwards the current selection count to the bound activity; with no bound activity the call
     * does nothing.
     */
    protected void notifyActivity(int selectCount) {
        if (activity != null) {
            activity.onSelectionChanged(selectCount);
        }
    }

    /**
     * True whenever LotteryHelper.calcSelectionState returns anything other than 0 for the
     * selected list.
     */
    public boolean hasSelection() {
        return LotteryHelper.calcSelectionState(selectedMatches) != 0;
    }

    /**
     * Fills the fixed text of a row: team names, the week text in the game name field, the team id
     * in the game number field, then the ranks.
     */
    protected void bindMatchInfo(AgainstItemHolder holder, JCAgainstDataBean item) {

        holder.homeTeamName.setText(item.getHomeTeam());
        holder.guestTeamName.setText(item.getGuestTeam());
        holder.gameName.setText(item.getWeek());


        holder.gameNum.setText(item.getTeamId());

        bindRanks(holder, item);

    }

    /**
     * A non-empty rank is shown in brackets, for example "3" becomes "[3]"; an empty or null rank
     * hides its view, so a recycled row does not keep the previous match's rank.
     */
    private void bindRanks(AgainstItemHolder holder, JCAgainstDataBean item) {
        if (!TextUtils.isEmpty(item.getHomeRank())) {
            holder.homeRankText.setText("[" + item.getHomeRank() + "]");
            holder.homeRankText.setVisibility(View.VISIBLE);
        } else {
            holder.homeRankText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getAwayRank())) {
            holder.guestRankText.setText("[" + item.getAwayRank() + "]");
            holder.guestRankText.setVisibility(View.VISIBLE);
        } else {
            holder.guestRankText.setVisibility(View.GONE);
        }
    }


    /**
     * Blank or null text falls back to a grey resource colour; otherwise Color.parseColor is used,
     * and an unparseable string throws IllegalArgumentException, which is caught and printed so
     * the view keeps its previous colour.
     */
    private void applyTextColor(TextView textView, String colorText) {
        try {
            if (colorText == null || "".equals(colorText.trim())) {
                textView.setTextColor(context.getResources().getColor(com.briderel.R.color.gray_little_color));
            } else {
                textView.setTextColor(Color.parseColor(colorText));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts matches that have at least one selected state and are marked dan; for example three
     * matches, two with selections and one of those dan, gives 1. The match list must not be null
     * here.
     */
    public int countDanMatches() {
        int danCount = 0;
        Iterator iterator = matches.iterator();
        while (iterator.hasNext()) {
            JCAgainstDataBean item = (JCAgainstDataBean) iterator.next();
            if (item.selectedStateMap.size() > 0 && item.isDan()) {
                danCount++;
            }
        }
        return danCount;
    }

    /**
     * Uses the match's own button text when it has any, otherwise the hint string loaded in the
     * constructor.
     */
    protected void bindDetailButton(AgainstItemHolder holder, JCAgainstDataBean item) {
        if (TextUtils.isEmpty(item.detailBtnText)) {
            holder.detailButton.setText(detailHint);
        } else {
            holder.detailButton.setText(item.detailBtnText);
        }
    }

    public int getSelectedCount() {
        return selectedMatches.size();
    }

    public List<JCAgainstDataBean> getSelectedMatches() {
        return selectedMatches;
    }

    protected void hideDivider(AgainstItemHolder holder, int position) {
        holder.line.setVisibility(View.GONE);
    }

    /**
     * Looks each view up by id in the row; an id missing from the layout leaves that holder field
     * null, which setItemLayoutHidden guards against for itemLayout.
     */
    protected void findViews(AgainstItemHolder holder, View convertView) {
        holder.gameName = (TextView) convertView.findViewById(R.id.game_name);
        holder.gameNum = (TextView) convertView.findViewById(R.id.game_num);
        holder.homeTeamName = (TextView) convertView.findViewById(R.id.home_team_name);
        holder.gameVs = (TextView) convertView.findViewById(R.id.game_vs);
        holder.guestTeamName = (TextView) convertView.findViewById(R.id.guest_team_name);
        holder.analysisLayout = (LinearLayout) convertView.findViewById(R.id.buy_jc_analysis_layout);
        holder.expandAnalysisLayout = (LinearLayout) convertView.findViewById(R.id.buy_jc_expand_analysis_layout);
        holder.line = convertView.findViewById(R.id.buy_jc_line);
        holder.layout1 = (LinearLayout) convertView.findViewById(R.id.linearLayout1);
        holder.layout2 = (LinearLayout) convertView.findViewById(R.id.linearLayout2);

        holder.noDataText = (TextView) convertView.findViewById(R.id.jczq_nodata);
        holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.itemLayout);
        holder.homeRankText = (TextView) convertView.findViewById(R.id.homeTeamRanking);
        holder.guestRankText = (TextView) convertView.findViewById(R.id.guestTeamRanking);

    }

    /**
     * Hiding sets GONE and also shrinks the layout params to 0 by 0; showing restores full-width,
     * wrap-height params before making the layout visible again, so both branches must change the
     * params.
     */
    public void setItemLayoutHidden(boolean hidden, AgainstItemHolder holder) {
        if (holder.itemLayout == null) {
            return;
        }

        if (hidden) {
            holder.itemLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
            holder.itemLayout.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.itemLayout.setLayoutParams(layoutParams);
            holder.itemLayout.setVisibility(View.VISIBLE);
        }
    }

}
