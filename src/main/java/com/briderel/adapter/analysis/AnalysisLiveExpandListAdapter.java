/*
 * Builds the rows of a sectioned match-analysis list and binds each row to its data. getLayoutId
 * picks a layout id for a position, based on whether it is a section row and which section it
 * falls in. newItemHolder uses that id as the view type, creates the matching holder and records
 * the id in holder.position. bindItem then switches on that recorded id to cast
 * items.get(position) to the right data and bind it. Match status and time are stored on the
 * adapter through setMatchInfo and copied into each live-events holder before its events are
 * bound.
 */
package com.briderel.adapter.analysis;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.briderel.adapter.SectionedListAdapter;
import com.briderel.component.BaseViewHolder;
import com.briderel.component.QmcListView;
import com.briderel.constants.AppConfig;
import com.briderel.model.analysis.LiveEventBean;
import com.briderel.model.analysis.TechnicBean;
import com.velrevel.R;

import java.util.List;

/**
 * Expandable analysis list that shows three row kinds: a section header, a live-events block in
 * section 0, and a technical-stats block in section 1.
 */
public class AnalysisLiveExpandListAdapter extends BaseAnalysisExpandableRecyclerViewAdapter {

    /**
     * These fields belong to this adapter instance; LiveItemViewHolder, being static, receives a
     * copy of them in bindItem.
     */
    private String matchStatus = "";
    private String matchTime = "";

    /**
     * Kept as compile-time constants so that they can serve as switch labels in
     * newItemHolder.
     */
    private static final int headerLayout = R.layout.recommend_listview_header;
    private static final int oddsLayout = R.layout.recommend_listview_item_odds_detail;

    public AnalysisLiveExpandListAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the values; rows that are already bound keep the old status until they are bound
     * again.
     */
    public void setMatchInfo(String matchStatus, String matchTime) {
        this.matchStatus = matchStatus;
        this.matchTime = matchTime;
    }


    @Override
    public int getLayoutId(int position) {
        // Section rows and any item in section 2 or later fall back to the section layout.
        int layoutId = R.layout.recommend_jc_analysis_recommended;
        if (!isSectionPosition(position)) {
            // Example: an item row in section 0 gets headerLayout and later a LiveItemViewHolder,
            // while an item row in section 1 gets oddsLayout and a TechnicBeanItemViewHolder.
            if (getSectionIdForPosition(position) == 0) {
                layoutId = R.layout.recommend_listview_header;
            } else if (getSectionIdForPosition(position) == 1) {
                layoutId = R.layout.recommend_listview_item_odds_detail;
            }
        }
        return layoutId;
    }


    @Override
    protected BaseViewHolder newItemHolder(ViewGroup parent, int layoutResource) {
        BaseViewHolder holder = null;
        // layoutResource must equal one of the three ids that getLayoutId returns; any other id
        // leaves holder null, and this method then returns null.
        switch (layoutResource) {
            case headerLayout:
                holder = LiveItemViewHolder.create(context, LayoutInflater.from(context).inflate(layoutResource, parent, false));
                break;
            case oddsLayout:
                holder = TechnicBeanItemViewHolder.create(context, LayoutInflater.from(context).inflate(layoutResource, parent, false));
                break;
            case R.layout.recommend_jc_analysis_recommended:
                View v = LayoutInflater.from(context).inflate(layoutResource, parent, false);
                // Only section headers receive sectionStateListener; the two item holders get
                // none.
                holder = BaseAnalysisExpandableRecyclerViewAdapter.SectionViewHolder.create(context, v);
                ((BaseAnalysisExpandableRecyclerViewAdapter.SectionViewHolder)holder).setSectionListener(sectionStateListener);
                break;
        }
        if (holder != null) {
            // holder.position is reused here to carry the layout id, not an adapter position;
            // bindItem switches on this value, so it must equal the id the holder was created for.
            holder.position = layoutResource;
        }
        return holder;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // Each case casts items.get(position) on the assumption that the data agrees with
        // getLayoutId: a Section at section rows, a List of LiveEventBean in section 0 and a
        // TechnicBean in section 1. Other data throws ClassCastException, and because the List
        // cast is unchecked, a wrong element type only fails when an element is used.
        switch (holder.position) {
            case R.layout.recommend_jc_analysis_recommended:
                SectionedListAdapter.Section section = (SectionedListAdapter.Section) items.get(position);
                BaseAnalysisExpandableRecyclerViewAdapter.SectionViewHolder sectionViewHolder = (BaseAnalysisExpandableRecyclerViewAdapter.SectionViewHolder) holder;
                sectionViewHolder.bindSection(section);
                break;
            case headerLayout:
                List<LiveEventBean> liveBean = (List<LiveEventBean>) items.get(position);
                LiveItemViewHolder liveItemViewHolder = (LiveItemViewHolder) holder;
                // Must be set before bindEvents, which reads only the holder's own fields.
                liveItemViewHolder.matchStatus = matchStatus;
                liveItemViewHolder.matchTime = matchTime;
                liveItemViewHolder.bindEvents(liveBean);
                break;
            case oddsLayout:
                TechnicBean bean = (TechnicBean) items.get(position);
                TechnicBeanItemViewHolder oddsItemViewHolder = (TechnicBeanItemViewHolder) holder;
                oddsItemViewHolder.bindStats(bean);
                break;

        }
    }

    /**
     * Shows the live-event list of section 0, or a no-data message when there are no events;
     * matchStatus and matchTime decide whether the end-of-match line appears.
     */
    static class LiveItemViewHolder extends BaseViewHolder {

        @BindView(com.nibbana.classroom.R.id.zqLiveListView)
        QmcListView zqLiveListView;
        @BindView(com.nibbana.classroom.R.id.end_view)
        TextView endView;
        @BindView(com.nibbana.classroom.R.id.endTimeLine)
        ImageView endTimeLine;
        @BindView(com.nibbana.classroom.R.id.start_view)
        TextView startView;
        @BindView(com.nibbana.classroom.R.id.noDataView)
        TextView noDataView;

        String matchStatus = "";
        String matchTime = "";

        public LiveItemViewHolder(Context context, View v) {
            super(context, v);
        }

        public static LiveItemViewHolder create(Context context, View v) {
            return new LiveItemViewHolder(context, v);
        }

        @Override
        public void bind(Object object) {
            // This path does not refresh matchStatus or matchTime, so bindEvents uses whatever
            // values the holder last received, which are empty strings until bindItem sets them.
            List<LiveEventBean> liveBean = (List<LiveEventBean>) object;
            bindEvents(liveBean);
        }

        /**
         * 绑定赛事直播数据
         */
        public void bindEvents(List<LiveEventBean> liveEventBeanList) {
            // A null or empty list takes the else branch; otherwise a new LiveEventAdapter is
            // built over the list on every bind and set on zqLiveListView.
            if (liveEventBeanList != null && liveEventBeanList.size() != 0) {
                noDataView.setVisibility(View.GONE);
                zqLiveListView.setVisibility(View.VISIBLE);
                startView.setVisibility(View.VISIBLE);
                LiveEventAdapter adapter = new LiveEventAdapter(context, liveEventBeanList);
                zqLiveListView.setAdapter(adapter);
                // The end views are shown only for the finished status and hidden otherwise.
                if (AppConfig.typeCodeFour.equals(matchStatus)) {
                    // matchTime is placed directly in front of the fixed 比赛结束 suffix, with no
                    // separator between them.
                    endView.setText(matchTime + "比赛结束");
                    endView.setVisibility(View.VISIBLE);
                    endTimeLine.setVisibility(View.VISIBLE);
                } else {
                    endView.setVisibility(View.GONE);
                    endTimeLine.setVisibility(View.GONE);
                }
            } else {
                // The list and end views are all hidden, so a recycled row that used to show
                // events now shows only noDataView.
                startView.setVisibility(View.GONE);
                zqLiveListView.setVisibility(View.GONE);
                endView.setVisibility(View.GONE);
                endTimeLine.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
                // Only the typeCodeSeventeen status rewrites the message; for any other status,
                // noDataView keeps the text it already had.
                if (AppConfig.typeCodeSeventeen.equals(matchStatus)) {
                    noDataView.setText("比赛未开始");
                }
            }
        }
    }


    /**
     * Shows the section 1 statistics: each of eight statistics arrives as one string holding both
     * the home and the guest value, and splitStat picks out one side for each text view.
     */
    static class TechnicBeanItemViewHolder extends BaseViewHolder {

        @BindView(com.nibbana.classroom.R.id.homeHold)
        TextView homeHold;
        @BindView(com.nibbana.classroom.R.id.guestHold)
        TextView guestHold;
        @BindView(com.nibbana.classroom.R.id.homeShoot)
        TextView homeShoot;
        @BindView(com.nibbana.classroom.R.id.guestShoot)
        TextView guestShoot;
        @BindView(com.nibbana.classroom.R.id.homeHit)
        TextView homeHit;
        @BindView(com.nibbana.classroom.R.id.guestHit)
        TextView guestHit;
        @BindView(com.nibbana.classroom.R.id.homeOffside)
        TextView homeOffside;
        @BindView(com.nibbana.classroom.R.id.guestOffside)
        TextView guestOffside;
        @BindView(com.nibbana.classroom.R.id.homeCorner)
        TextView homeCorner;
        @BindView(com.nibbana.classroom.R.id.guestCorner)
        TextView guestCorner;
        @BindView(com.nibbana.classroom.R.id.homeFoul)
        TextView homeFoul;
        @BindView(com.nibbana.classroom.R.id.guestFoul)
        TextView guestFoul;
        @BindView(com.nibbana.classroom.R.id.homeYellowCard)
        TextView homeYellowCard;
        @BindView(com.nibbana.classroom.R.id.guestYellowCard)
        TextView guestYellowCard;
        @BindView(com.nibbana.classroom.R.id.homeRedCard)
        TextView homeRedCard;
        @BindView(com.nibbana.classroom.R.id.guestRedCard)
        TextView guestRedCard;


        public TechnicBeanItemViewHolder(Context context, View v) {
            super(context, v);
        }

        public static TechnicBeanItemViewHolder create(Context context, View v) {
            return new TechnicBeanItemViewHolder(context, v);
        }

        @Override
        public void bind(Object object) {
            TechnicBean technicBean = (TechnicBean) object;
            bindStats(technicBean);
        }


        public void bindStats(TechnicBean technicBean) {
            // A null bean leaves all sixteen views with their previous text.
            if (technicBean != null) {
                homeHold.setText(splitStat(technicBean.getTrapTime(), true));
                guestHold.setText(splitStat(technicBean.getTrapTime(), false));

                homeShoot.setText(splitStat(technicBean.getShootCount(), true));
                guestShoot.setText(splitStat(technicBean.getShootCount(), false));

                homeHit.setText(splitStat(technicBean.getHitCount(), true));
                guestHit.setText(splitStat(technicBean.getHitCount(), false));

                homeOffside.setText(splitStat(technicBean.getOffsideCount(), true));
                guestOffside.setText(splitStat(technicBean.getOffsideCount(), false));

                homeCorner.setText(splitStat(technicBean.getCornerkickCount(), true));
                guestCorner.setText(splitStat(technicBean.getCornerkickCount(), false));

                homeFoul.setText(splitStat(technicBean.getFoulCount(), true));
                guestFoul.setText(splitStat(technicBean.getFoulCount(), false));

                homeYellowCard.setText(splitStat(technicBean.getYellowcardCount(), true));
                guestYellowCard.setText(splitStat(technicBean.getYellowcardCount(), false));

                homeRedCard.setText(splitStat(technicBean.getRedcardCount(), true));
                guestRedCard.setText(splitStat(technicBean.getRedcardCount(), false));
            }
        }

        /**
         * 从"主队,客队"格式的统计中取出主队(first为true)或客队的值
         */
        private String splitStat(String stat, boolean first) {
            String newStat = "";
            // Null or empty input returns "" without splitting.
            if (TextUtils.isEmpty(stat)){
                return "";
            }
            // Traces: "3,5" gives 3 for home and 5 for guest; "3," splits to one element, since
            // split drops trailing empty parts, so the guest side gets ""; "1,2,3" uses only the
            // first two parts; a value with no comma, such as "7", falls through to newStat, which
            // is never reassigned, and returns "" for both sides.
            if (stat.contains(",")) {
                String[] newStatArray = stat.split(",");
                if (newStatArray != null && newStatArray.length != 0) {
                    if (first) {
                        return newStatArray[0];
                    } else {
                        if (newStatArray.length == 1) {
                            return "";
                        }
                        return newStatArray[1];
                    }
                } else {
                    // A lone "," splits to an empty array and reaches this branch, giving "" for
                    // both sides.
                    return "";
                }
            }
            return newStat;
        }
    }

}
