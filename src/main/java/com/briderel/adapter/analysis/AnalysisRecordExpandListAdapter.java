/*
 * Drives an expandable, sectioned list of match analysis made of header rows and five kinds of
 * content rows, one per section id 0 to 4. getLayoutId turns a row into a layout id, newItemHolder
 * inflates that layout into the matching holder and stores the id in it, and bindItem reads the id
 * back to cast both holder and item before calling the holder's bindData. Record holders fill a
 * MatchResultAdapter child list and two colored summary lines through setMatchResultText. The two
 * future holders fill a RecentMatchAdapter list. Query parameters set on the adapter are static,
 * so all instances share them.
 */
package com.briderel.adapter.analysis;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briderel.adapter.SectionedListAdapter.Section;
import com.briderel.component.BaseViewHolder;
import com.briderel.model.analysis.AgainstHandleData;
import com.briderel.util.LotteryHelper;
import com.velrevel.R;

public class AnalysisRecordExpandListAdapter extends BaseAnalysisExpandableRecyclerViewAdapter {

    /**
     * These layout ids serve as view types and as the keys that newItemHolder and bindItem switch
     * on, so all six ids used there must be distinct. Two sections sharing one layout would get
     * the same holder class.
     */
    private static final int LAYOUT_RECORD = R.layout.recommend_lq_odds_detail_header;
    private static final int LAYOUT_HOME_RECORD = R.layout.recommend_lq_odds_sf_title;
    private static final int LAYOUT_GUEST_RECORD = com.nibbana.classroom.R.layout.analysis_zq_record_guest;
    private static final int LAYOUT_HOME_FUTURE = com.nibbana.classroom.R.layout.analysis_zq_record_home_future;
    private static final int LAYOUT_GUEST_FUTURE = com.nibbana.classroom.R.layout.analysis_zq_record_guest_future;

    /**
     * These fields are static, so every adapter instance sees the values from the most recent
     * setQueryParams call, whichever instance made it.
     */
    private static String queryMatchId;
    private static String queryIssue;
    private static String queryType;

    public AnalysisRecordExpandListAdapter(Context context) {
        super(context);
    }

    /**
     * Call this before record rows are first bound. Each record holder copies queryType into its
     * MatchResultAdapter when it creates that adapter, and later calls do not reach adapters that
     * already exist.
     */
    public void setQueryParams(String matchId, String issue, String type) {
        queryMatchId = matchId;
        queryIssue = issue;
        queryType = type;
    }

    @Override
    public int getLayoutId(int viewType) {
        // The result defaults to the header layout. A non-header row whose section id is outside 0
        // to 4 also keeps it and so gets a SectionViewHolder. Example: a row in section 2 returns
        // LAYOUT_GUEST_RECORD.
        int config = R.layout.recommend_jc_analysis_recommended;

        // Both branches rely on getSectionIdForPosition returning the id of the section inside the
        // adapter. Reordering sections shifts which layout each one gets.
        if (!isSectionPosition(viewType)){
            if (getSectionIdForPosition(viewType) == 0) {      // record
                config = LAYOUT_RECORD;
            } else if (getSectionIdForPosition(viewType) == 1) {      // homeRecord
                config = LAYOUT_HOME_RECORD;
            } else if (getSectionIdForPosition(viewType) == 2) {      // guestRecord
                config = LAYOUT_GUEST_RECORD;
            } else if (getSectionIdForPosition(viewType) == 3) {      // homeFuture
                config = LAYOUT_HOME_FUTURE;
            } else if (getSectionIdForPosition(viewType) == 4) {      // guestFuture
                config = LAYOUT_GUEST_FUTURE;
            }
        }

        return config;
    }

    @Override
    protected BaseViewHolder newItemHolder(ViewGroup viewGroup, int layoutResId) {

        BaseViewHolder viewHolder = null;
        switch (layoutResId) {
            case LAYOUT_RECORD:
                viewHolder = RecordItemViewHolder.create(context, LayoutInflater.from(context)
                        .inflate(layoutResId, viewGroup, false));
                break;
            case LAYOUT_HOME_RECORD:
                viewHolder = HomeRecordItemViewHolder.create(context, LayoutInflater.from(context)
                        .inflate(layoutResId, viewGroup, false));
                break;
            case LAYOUT_GUEST_RECORD:
                viewHolder = GuestRecordItemViewHolder.create(context, LayoutInflater.from(context)
                        .inflate(layoutResId, viewGroup, false));
                break;
            case LAYOUT_HOME_FUTURE:
                viewHolder = HomeFutureItemViewHolder.create(context, LayoutInflater.from(context)
                        .inflate(layoutResId, viewGroup, false));
                break;
            case LAYOUT_GUEST_FUTURE:
                viewHolder = GuestFutureItemViewHolder.create(context, LayoutInflater.from(context)
                        .inflate(layoutResId, viewGroup, false));
                break;
            case R.layout.recommend_jc_analysis_recommended:  // 推荐解析
                viewHolder = SectionViewHolder.create(context, LayoutInflater.from(context)
                        .inflate(layoutResId, viewGroup, false));
                ((SectionViewHolder)viewHolder).setSectionListener(sectionStateListener);
                break;
            default:
                break;
        }

        // The holder's position field stores the layout id, not an adapter position.
        // bindItem switches on it to pick the cast.
        if (viewHolder != null) {
            viewHolder.position = layoutResId;
        }

        return viewHolder;
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, int position) {
        switch (baseViewHolder.position) {
            case LAYOUT_RECORD:
                AgainstHandleData againstHandleData = (AgainstHandleData) items.get(position);
                ((RecordItemViewHolder)baseViewHolder).bindData(againstHandleData);
                break;
            case LAYOUT_HOME_RECORD:
                AgainstHandleData againstHandleData2 = (AgainstHandleData) items.get(position);
                ((HomeRecordItemViewHolder)baseViewHolder).bindData(againstHandleData2);
                break;
            case LAYOUT_GUEST_RECORD:
                AgainstHandleData againstHandleData3 = (AgainstHandleData) items.get(position);
                ((GuestRecordItemViewHolder)baseViewHolder).bindData(againstHandleData3);
                break;
            case LAYOUT_HOME_FUTURE:
                AgainstHandleData againstHandleData4 = (AgainstHandleData) items.get(position);
                ((HomeFutureItemViewHolder)baseViewHolder).bindData(againstHandleData4);
                break;
            case LAYOUT_GUEST_FUTURE:
                AgainstHandleData againstHandleData5 = (AgainstHandleData) items.get(position);
                ((GuestFutureItemViewHolder)baseViewHolder).bindData(againstHandleData5);
                break;
            case R.layout.recommend_jc_analysis_recommended:  // 推荐解析
                Section section = (Section) items.get(position);
                ((SectionViewHolder)baseViewHolder).bindSection(section);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the two summary lines under a record list from two count arrays, using index 0 for
     * wins, 1 for draws and 2 for losses. matchResult feeds homeTeamRecord and teamMatchResult
     * feeds guestTeamRecord. Any exception, such as from a null array or one shorter than three,
     * is printed and swallowed. Both strings are built before either setText, so in that case
     * neither view changes. A type other than 0, 1 or 2 also leaves both views untouched.
     */
    private static void setMatchResultText(int type, AgainstHandleData againstHandleData, TextView homeTeamRecord, TextView guestTeamRecord){
        try {
            int[] matchResult = againstHandleData.getMatchResult();
            int[] teamMatchResult = againstHandleData.getTeamMatchResult();

            // Example for type 0 with matchResult {3,1,2}: the first line reads 主队： followed by 3胜
            // in red, 1平 in blue and 2负 in green. Types 1 and 2 drop the prefix on the first line
            // and put 主场： or 客场： before the second.
            switch (type) {
                case 0:     // 胜平负
                    String homeTeamRecordStr = "主队：" + colorize(matchResult[0] + "胜", "red") + colorize(matchResult[1] + "平","blue")
                            + colorize(matchResult[2] + "负","green");
                    String guestTeamRecordStr = "主队 主场：" + colorize(teamMatchResult[0] + "胜","red") + colorize(teamMatchResult[1] + "平","blue")
                            + colorize(teamMatchResult[2] + "负","green");
                    // Html.fromHtml parses each string as HTML, so markup returned by
                    // wrapFontColor is rendered rather than shown literally.
                    homeTeamRecord.setText(Html.fromHtml(homeTeamRecordStr));
                    guestTeamRecord.setText(Html.fromHtml(guestTeamRecordStr));
                    break;
                case 1:     // 主胜平负
                    String homeTeamRecordStr2 = colorize(matchResult[0] + "胜", "red") + colorize(matchResult[1] + "平","blue")
                            + colorize(matchResult[2] + "负","green");
                    String guestTeamRecordStr2 = "主场：" + colorize(teamMatchResult[0] + "胜","red") + colorize(teamMatchResult[1] + "平","blue")
                            + colorize(teamMatchResult[2] + "负","green");
                    homeTeamRecord.setText(Html.fromHtml(homeTeamRecordStr2));
                    guestTeamRecord.setText(Html.fromHtml(guestTeamRecordStr2));
                    break;
                case 2:     // 客胜平负
                    String homeTeamRecordStr3 = colorize(matchResult[0] + "胜", "red") + colorize(matchResult[1] + "平","blue")
                            + colorize(matchResult[2] + "负","green");
                    String guestTeamRecordStr3 = "客场：" + colorize(teamMatchResult[0] + "胜","red") + colorize(teamMatchResult[1] + "平","blue")
                            + colorize(teamMatchResult[2] + "负","green");
                    homeTeamRecord.setText(Html.fromHtml(homeTeamRecordStr3));
                    guestTeamRecord.setText(Html.fromHtml(guestTeamRecordStr3));
                    break;
                default:
                    break;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Maps each of the three color names to a fixed hex color passed to
     * LotteryHelper.wrapFontColor. Any other name, including null, returns an empty string, so the
     * text itself disappears instead of showing uncolored.
     */
    private static String colorize(String s, String color){
        String retStr = "";

        if ("red".equals(color)) {
            retStr = LotteryHelper.wrapFontColor(s,"#f2384b");
        } else if ("blue".equals(color)) {
            retStr = LotteryHelper.wrapFontColor(s,"#3589d7");
        } else if ("green".equals(color)) {
            retStr = LotteryHelper.wrapFontColor(s,"#1ac139");
        }

        return retStr;
    }

    /**
     * Content holder for section 0: a MatchResultAdapter child list with a footer of two summary
     * lines, or a no-data message when there is nothing to list.
     */
    static class RecordItemViewHolder extends BaseViewHolder {

        @BindView(com.nibbana.classroom.R.id.recordChildList) LinearLayout recordChildList;
        @BindView(com.nibbana.classroom.R.id.homeTeamRecord) TextView homeTeamRecord;
        @BindView(com.nibbana.classroom.R.id.guestTeamRecord) TextView guestTeamRecord;
        @BindView(com.nibbana.classroom.R.id.noDataView) TextView noDataView;
        @BindView(com.nibbana.classroom.R.id.recordBottomLayout) FrameLayout recordBottomLayout;
        private MatchResultAdapter childAdapter; // 子元素适配器

        public static RecordItemViewHolder create(Context context, View itemView) {
            return new RecordItemViewHolder(context, itemView);
        }

        public RecordItemViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void bind(Object data) {
            bindData((AgainstHandleData)data);
        }

        public void bindData(AgainstHandleData data) {

            // null data, a null list and an empty list all count as no data.
            if (data != null && data.getMatchRecordList() != null && data.getMatchRecordList().size() != 0) {

                noDataView.setVisibility(View.GONE);
                recordChildList.setVisibility(View.VISIBLE);
                recordBottomLayout.setVisibility(View.VISIBLE);

                // The child adapter and its AdapterAttacher are created once per holder. Later
                // binds swap the list in place, so the type and count arguments given here stay
                // fixed for the holder's lifetime.
                if (this.childAdapter == null) {
                    // The int arguments 0 and 6 here differ from the home and guest record holders
                    // (1 and 10, 2 and 10). queryType is read only at this point, so a later
                    // setQueryParams leaves this child adapter unchanged.
                    this.childAdapter = new MatchResultAdapter(context, data.getMatchRecordList(), 0, 6, queryType);
                    new app.listadapter.AdapterAttacher.Builder().setContainer(this.recordChildList).setAdapter(this.childAdapter).build().attach();
                } else{
                    childAdapter.setMatches(data.getMatchRecordList());
                    childAdapter.notifyDataChanged();
                }

                // 底部填充
                setMatchResultText(0, data, homeTeamRecord, guestTeamRecord);

            } else {
                // The footer hides together with the list, so summary text left from an earlier
                // bind is not visible.
                noDataView.setVisibility(View.VISIBLE);
                recordBottomLayout.setVisibility(View.GONE);
                recordChildList.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Follows the same flow as RecordItemViewHolder but over homeRecordChildList. It uses
     * MatchResultAdapter arguments 1 and 10 and summary type 1, which labels the second line 主场：.
     */
    static class HomeRecordItemViewHolder extends BaseViewHolder {

        @BindView(com.nibbana.classroom.R.id.homeRecordChildList) LinearLayout homeRecordChildList;
        @BindView(com.nibbana.classroom.R.id.homeTeamRecord) TextView homeTeamRecord;
        @BindView(com.nibbana.classroom.R.id.guestTeamRecord) TextView guestTeamRecord;
        @BindView(com.nibbana.classroom.R.id.noDataView) TextView noDataView;
        @BindView(com.nibbana.classroom.R.id.recordBottomLayout) FrameLayout recordBottomLayout;
        private MatchResultAdapter childAdapter; // 子元素适配器

        public static HomeRecordItemViewHolder create(Context context, View itemView) {
            return new HomeRecordItemViewHolder(context, itemView);
        }

        public HomeRecordItemViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void bind(Object data) {
            bindData((AgainstHandleData)data);
        }

        public void bindData(AgainstHandleData data) {

            // A recycled holder bound to a row without data keeps its child adapter and old list,
            // hidden until a later bind with data replaces the list.
            if (data != null && data.getMatchRecordList() != null && data.getMatchRecordList().size() != 0) {

                noDataView.setVisibility(View.GONE);
                homeRecordChildList.setVisibility(View.VISIBLE);
                recordBottomLayout.setVisibility(View.VISIBLE);

                if (this.childAdapter == null) {
                    // Built once per holder, so the arguments 1, 10 and the queryType seen at that
                    // moment stay fixed. Rebinding only swaps the list through setMatches and
                    // notifyDataChanged.
                    this.childAdapter = new MatchResultAdapter(context, data.getMatchRecordList(), 1, 10, queryType);
                    new app.listadapter.AdapterAttacher.Builder().setContainer(this.homeRecordChildList).setAdapter(this.childAdapter).build().attach();
                } else{
                    childAdapter.setMatches(data.getMatchRecordList());
                    childAdapter.notifyDataChanged();
                }

                // 底部填充
                setMatchResultText(1, data, homeTeamRecord, guestTeamRecord);

            } else {
                noDataView.setVisibility(View.VISIBLE);
                recordBottomLayout.setVisibility(View.GONE);
                homeRecordChildList.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Follows the same flow as RecordItemViewHolder but over guestRecordChildList. It uses
     * MatchResultAdapter arguments 2 and 10 and summary type 2, which labels the second line 客场：.
     */
    static class GuestRecordItemViewHolder extends BaseViewHolder {

        @BindView(com.nibbana.classroom.R.id.guestRecordChildList) LinearLayout guestRecordChildList;
        @BindView(com.nibbana.classroom.R.id.homeTeamRecord) TextView homeTeamRecord;
        @BindView(com.nibbana.classroom.R.id.guestTeamRecord) TextView guestTeamRecord;
        @BindView(com.nibbana.classroom.R.id.noDataView) TextView noDataView;
        @BindView(com.nibbana.classroom.R.id.recordBottomLayout) FrameLayout recordBottomLayout;
        private MatchResultAdapter childAdapter; // 子元素适配器

        public static GuestRecordItemViewHolder create(Context context, View itemView) {
            return new GuestRecordItemViewHolder(context, itemView);
        }

        public GuestRecordItemViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void bind(Object data) {
            bindData((AgainstHandleData)data);
        }

        public void bindData(AgainstHandleData data) {

            if (data != null && data.getMatchRecordList() != null && data.getMatchRecordList().size() != 0) {

                noDataView.setVisibility(View.GONE);
                guestRecordChildList.setVisibility(View.VISIBLE);
                recordBottomLayout.setVisibility(View.VISIBLE);

                if (this.childAdapter == null) {
                    // As in the other record holders, queryType is captured once here when the
                    // child adapter is created.
                    this.childAdapter = new MatchResultAdapter(context, data.getMatchRecordList(), 2, 10, queryType);
                    new app.listadapter.AdapterAttacher.Builder().setContainer(this.guestRecordChildList).setAdapter(this.childAdapter).build().attach();
                } else{
                    childAdapter.setMatches(data.getMatchRecordList());
                    childAdapter.notifyDataChanged();
                }

                // 底部填充
                setMatchResultText(2, data, homeTeamRecord, guestTeamRecord);

            } else {
                noDataView.setVisibility(View.VISIBLE);
                recordBottomLayout.setVisibility(View.GONE);
                guestRecordChildList.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Shows a RecentMatchAdapter list, passing true where GuestFutureItemViewHolder passes false.
     * There is no footer, so only the list and the no-data view toggle.
     */
    static class HomeFutureItemViewHolder extends BaseViewHolder {

        @BindView(com.nibbana.classroom.R.id.homeFutureChildList) LinearLayout homeFutureChildList;
        @BindView(com.nibbana.classroom.R.id.noDataView) TextView noDataView;
        private RecentMatchAdapter childAdapter; // 子元素适配器

        public static HomeFutureItemViewHolder create(Context context, View itemView) {
            return new HomeFutureItemViewHolder(context, itemView);
        }

        public HomeFutureItemViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void bind(Object data) {
            bindData((AgainstHandleData)data);
        }

        public void bindData(AgainstHandleData data) {

            if (data != null && data.getMatchRecordList() != null && data.getMatchRecordList().size() != 0) {

                noDataView.setVisibility(View.GONE);
                homeFutureChildList.setVisibility(View.VISIBLE);

                if (this.childAdapter == null) {
                    // The boolean is fixed when the child adapter is created; later binds only
                    // replace its list.
                    this.childAdapter = new RecentMatchAdapter(context, data.getMatchRecordList(), true);
                    new app.listadapter.AdapterAttacher.Builder().setContainer(this.homeFutureChildList).setAdapter(this.childAdapter).build().attach();
                } else{
                    childAdapter.setMatches(data.getMatchRecordList());
                    childAdapter.notifyDataChanged();
                }

            } else {
                noDataView.setVisibility(View.VISIBLE);
                homeFutureChildList.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Mirrors HomeFutureItemViewHolder over guestFutureChildList, constructing its
     * RecentMatchAdapter with false instead of true.
     */
    static class GuestFutureItemViewHolder extends BaseViewHolder {

        @BindView(com.nibbana.classroom.R.id.guestFutureChildList) LinearLayout guestFutureChildList;
        @BindView(com.nibbana.classroom.R.id.noDataView) TextView noDataView;
        private RecentMatchAdapter childAdapter; // 子元素适配器

        public static GuestFutureItemViewHolder create(Context context, View itemView) {
            return new GuestFutureItemViewHolder(context, itemView);
        }

        public GuestFutureItemViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void bind(Object data) {
            bindData((AgainstHandleData)data);
        }

        public void bindData(AgainstHandleData data) {

            // Same emptiness rule as the other holders: null data, a null list or an empty list
            // show noDataView.
            if (data != null && data.getMatchRecordList() != null && data.getMatchRecordList().size() != 0) {

                noDataView.setVisibility(View.GONE);
                guestFutureChildList.setVisibility(View.VISIBLE);

                if (this.childAdapter == null) {
                    // Created on the first bind with data and then reused, so every later bind
                    // goes through setMatches and notifyDataChanged.
                    this.childAdapter = new RecentMatchAdapter(context, data.getMatchRecordList(), false);
                    new app.listadapter.AdapterAttacher.Builder().setContainer(this.guestFutureChildList).setAdapter(this.childAdapter).build().attach();
                } else{
                    childAdapter.setMatches(data.getMatchRecordList());
                    childAdapter.notifyDataChanged();
                }

            } else {
                // The child adapter survives this branch, so a later bind with data reuses it.
                noDataView.setVisibility(View.VISIBLE);
                guestFutureChildList.setVisibility(View.GONE);
            }

        }
    }

}
