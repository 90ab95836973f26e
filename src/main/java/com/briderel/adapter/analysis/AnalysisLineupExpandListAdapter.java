/*
 * Drives a sectioned, expandable match-analysis list. getLayoutId turns a row's position into a
 * layout id: the section-header layout, or one of five content layouts chosen by section id.
 * newItemHolder inflates that layout, creates the matching holder and stores the layout id in
 * holder.position. bindItem then switches on that stored id to cast the row's item and call the
 * holder's bindBean. Each content holder shows a different part of an AgainstDataBean and falls
 * back to "--" or a no-data view when that part is null or empty.
 */
package com.briderel.adapter.analysis;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briderel.adapter.SectionedListAdapter.Section;
import com.briderel.component.BaseViewHolder;
import com.briderel.component.QmcListView;
import com.briderel.component.analysis.MatchFormationLayout;
import com.briderel.model.analysis.AgainstDataBean;
import com.briderel.model.analysis.FormationBean;
import com.briderel.model.analysis.LineUpInfo;
import com.briderel.model.analysis.PlayerAveInfo;
import com.velrevel.R;

import java.math.BigDecimal;

public class AnalysisLineupExpandListAdapter extends BaseAnalysisExpandableRecyclerViewAdapter {

    /**
     * These five ids are the view types. newItemHolder and bindItem must use the same ids, either
     * as these constants or as the R.layout names they hold.
     */
    private static final int teamStateLayout = com.nibbana.classroom.R.layout.analysis_zq_lineup_state;          // 球队状态
    private static final int lineupItemLayout = com.nibbana.classroom.R.layout.analysis_zq_lineup_players;            // 阵容对比
    private static final int injuresItemLayout = R.layout.recommend_kelly_ou_top_header;            // 伤停
    private static final int teamValueLayout = R.layout.recommend_lq_pl_defult_page;                // 球员年龄及身价对比
    private static final int matchFormationLayout = R.layout.recommend_lq_ou_kelly_top_title;       // 比赛形式

    /**
     * The adapter's context, items and sectionStateListener are used below but come from the base
     * class.
     */
    public AnalysisLineupExpandListAdapter(Context context) {
        super(context);
    }

    /**
     * The parameter holds a row position despite its name. Section header rows, and rows whose
     * section id is outside 0 to 4, keep the header layout set just below. For example, a
     * non-header row in section 2 gets matchFormationLayout.
     */
    @Override
    public int getLayoutId(int viewType) {
        // This header layout id is also the case that newItemHolder and bindItem use for section
        // rows.
        int layout = R.layout.recommend_jc_analysis_recommended;
        if (!isSectionPosition(viewType)) {
            if (getSectionIdForPosition(viewType) == 0) {   // 球队状态
                layout = teamStateLayout;
            } else if (getSectionIdForPosition(viewType) == 1) {    // 球员年龄及身价对比

                layout = teamValueLayout;
            } else if (getSectionIdForPosition(viewType) == 2) {    // 比赛赛况

                layout = matchFormationLayout;
            } else if (getSectionIdForPosition(viewType) == 3) {    // 阵容对比

                layout = lineupItemLayout;
            } else if (getSectionIdForPosition(viewType) == 4) {    // 伤停

                layout = injuresItemLayout;
            }
        }

        return layout;
    }

    @Override
    protected BaseViewHolder newItemHolder(ViewGroup parent, int viewType) {

        BaseViewHolder holder = null;
        switch (viewType) {
            case R.layout.recommend_jc_analysis_recommended:
                // Only section headers are wired to sectionStateListener. Content holders get no
                // listener.
                holder = SectionViewHolder.create(context, LayoutInflater.from(context)
                        .inflate(viewType, parent, false));
                ((SectionViewHolder) holder).setSectionListener(this.sectionStateListener);
                break;
            case teamStateLayout:
                holder = TeamStateViewHolder.create(context, LayoutInflater.from(context).inflate(viewType, parent, false));
                break;
            // This case is the same id as teamValueLayout, written by its R.layout name.
            case R.layout.recommend_lq_pl_defult_page:
                holder = TeamValueViewHolder.create(context, LayoutInflater.from(context).inflate(viewType, parent, false));
                break;
            case lineupItemLayout:
                holder = lineupItemViewHolder.create(context, LayoutInflater.from(context).inflate(viewType, parent, false));
                break;
            // This case is the same id as injuresItemLayout.
            case R.layout.recommend_kelly_ou_top_header:
                holder = injuresItemViewHolder.create(context, LayoutInflater.from(context).inflate(viewType, parent, false));
                break;
            case R.layout.recommend_lq_ou_kelly_top_title:  // 比赛赛况
                holder = matchFormationViewHolder.create(context, LayoutInflater.from(context).inflate(viewType, parent, false));
                break;
        }
        // Storing the layout id in position lets bindItem choose the holder's cast later. This
        // field therefore holds a view type, not a list position.
        if (holder != null) {
            holder.position = viewType;
        }
        return holder;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // Switches on the layout id stored by newItemHolder, not on the row position.
        switch (holder.position) {
            case R.layout.recommend_jc_analysis_recommended:
                Section section = (Section) items.get(position);
                ((SectionViewHolder) holder).bindSection(section);
                break;
            case teamStateLayout:
                AgainstDataBean bean = (AgainstDataBean) items.get(position);
                ((TeamStateViewHolder) holder).bindBean(bean);
                break;
            case R.layout.recommend_lq_pl_defult_page:
                bean = (AgainstDataBean) items.get(position);
                ((TeamValueViewHolder) holder).bindBean(bean);
                break;
            case lineupItemLayout:
                bean = (AgainstDataBean) items.get(position);
                ((lineupItemViewHolder) holder).bindBean(bean);
                break;
            case R.layout.recommend_kelly_ou_top_header:
                bean = (AgainstDataBean) items.get(position);
                ((injuresItemViewHolder) holder).bindBean(bean);
                break;
            case R.layout.recommend_lq_ou_kelly_top_title:  // 比赛赛况
                bean = (AgainstDataBean) items.get(position);
                ((matchFormationViewHolder) holder).bindBean(bean);
                break;
        }
    }


    /**
     * Shows the two teams' formations. It shows defaultView and hides contentFormationLayout when
     * there is no usable formation data.
     */
    static class matchFormationViewHolder extends BaseViewHolder {

        public static matchFormationViewHolder create(Context context, View view) {
            return new matchFormationViewHolder(context, view);
        }

        @BindView(com.nibbana.classroom.R.id.defaultView)
        TextView defaultView;           // 没有数据时候显示的文本
        @BindView(com.nibbana.classroom.R.id.contentFormationLayout)
        LinearLayout contentFormationLayout;
        @BindView(com.nibbana.classroom.R.id.matchFormationLayout)    // 赛况阵型图列表展示
        MatchFormationLayout matchFormationLayout;
        @BindView(com.nibbana.classroom.R.id.homeFormationStr)
        TextView homeFormation;         // 主队赛况文本
        @BindView(com.nibbana.classroom.R.id.guestFormationStr)
        TextView guestFormation;        // 客队赛况文本

        public matchFormationViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        /**
         * Entry point used through the BaseViewHolder type. It casts to AgainstDataBean, so any
         * other object throws.
         */
        @Override
        public void bind(Object o) {
            bindBean((AgainstDataBean) o);
        }

        public void bindBean(AgainstDataBean bean) {
            // A null bean gets the same no-data state as a null formation in bindFormation.
            if (bean == null) {
                defaultView.setVisibility(View.VISIBLE);
                contentFormationLayout.setVisibility(View.GONE);
            } else {
                bindFormation(bean.getFormationMessage());
            }
        }

        public void bindFormation(FormationBean formation) {
            // The placeholder is chosen when the formation is null, when getIsOrNot is "0", or
            // when both team flags are "0". If only one flag is "0", the content is still shown.
            // The strings are compared with "0".equals, so a null getter value counts as not "0".
            if (formation == null || "0".equals(formation.getIsOrNot()) || ("0".equals(formation.gethFormationFlag()) & "0".equals(formation.getvFormationFlag()))) {
                defaultView.setVisibility(View.VISIBLE);
                contentFormationLayout.setVisibility(View.GONE);
            } else {
                defaultView.setVisibility(View.GONE);
                // Both visibilities are set on every bind, so a holder reused after a no-data bind
                // returns to showing content.
                contentFormationLayout.setVisibility(View.VISIBLE);

                // An empty or null formation string shows "--" in place of a blank caption.
                homeFormation.setText(TextUtils.isEmpty(formation.getHomeFormationStr()) ? "--" : formation.getHomeFormationStr());
                guestFormation.setText(TextUtils.isEmpty(formation.getVisitFormationStr()) ? "--" : formation.getVisitFormationStr());

                // The whole FormationBean is handed to MatchFormationLayout, which does its own
                // drawing of both teams.
                matchFormationLayout.setData(formation);
            }
        }
    }


    /**
     * Lists home and guest injuries side by side. Each side independently shows either its list or
     * its own no-data text.
     */
    static class injuresItemViewHolder extends BaseViewHolder {

        public static injuresItemViewHolder create(Context context, View view) {
            return new injuresItemViewHolder(context, view);
        }

        @BindView(com.nibbana.classroom.R.id.homeInjuresChildList)
        QmcListView homeInjuresChildList;           // 主队的伤停列表子集
        @BindView(com.nibbana.classroom.R.id.guestInjuresChildList)
        QmcListView guestInjuresChildList;          // 客队的伤停列表子集
        @BindView(com.nibbana.classroom.R.id.homeNoDataView)
        TextView homeNoDataView;                    // 主队没有伤停信息的时候显示的文本
        @BindView(com.nibbana.classroom.R.id.guestNoDataView)
        TextView guestNoDataView;                   // 客队没有伤停信息的时候显示的文本

        public injuresItemViewHolder(Context context, View itemView) {
            // Holds no state beyond the bound views and the base class's context.
            super(context, itemView);
        }

        @Override
        public void bind(Object o) {
            bindBean((AgainstDataBean) o);
        }

        public void bindBean(AgainstDataBean bean) {
            // With no bean, both sides show their no-data text.
            if (bean == null) {
                homeNoDataView.setVisibility(View.VISIBLE);
                guestNoDataView.setVisibility(View.VISIBLE);
                homeInjuresChildList.setVisibility(View.GONE);
                guestInjuresChildList.setVisibility(View.GONE);
            } else {
                // 主队伤停
                if (bean.getHomeInjurys() == null || bean.getHomeInjurys().size() == 0) {
                    // A null or empty home list hides only the home list. The guest side is
                    // decided separately below.
                    homeNoDataView.setVisibility(View.VISIBLE);
                    homeInjuresChildList.setVisibility(View.GONE);
                } else {
                    homeNoDataView.setVisibility(View.GONE);
                    homeInjuresChildList.setVisibility(View.VISIBLE);
                    // A new adapter is built on every bind, so a reused holder never shows the
                    // previous row's players. The third argument is true here for home and false
                    // below for guest.
                    homeInjuresChildList.setAdapter(new PlayerStatsAdapter(context, bean.getHomeInjurys(), true));
                }
                // 客队伤停
                if (bean.getAwayInjurys() == null || bean.getAwayInjurys().size() == 0) {
                    // Same null-or-empty rule as the home side, applied to the away injuries.
                    guestNoDataView.setVisibility(View.VISIBLE);
                    guestInjuresChildList.setVisibility(View.GONE);
                } else {
                    guestNoDataView.setVisibility(View.GONE);
                    guestInjuresChildList.setVisibility(View.VISIBLE);
                    // Guest side passes false as the third argument.
                    guestInjuresChildList.setAdapter(new PlayerStatsAdapter(context, bean.getAwayInjurys(), false));
                }
            }
        }

    }

    // 阵容对比
    static class lineupItemViewHolder extends BaseViewHolder {

        /**
         * Returns a new holder for the inflated lineup layout.
         */
        public static lineupItemViewHolder create(Context context, View view) {
            return new lineupItemViewHolder(context, view);
        }

        @BindView(com.nibbana.classroom.R.id.lineupChildList)
        QmcListView lineupChildList;            // 阵容对比列表
        @BindView(com.nibbana.classroom.R.id.noDataView)
        TextView noDataView;                   // 没有阵容信息的时候显示的文本

        public lineupItemViewHolder(Context context, View itemView) {
            // Holds only the two bound views and the base class's context.
            super(context, itemView);
        }

        @Override
        public void bind(Object o) {
            bindBean((AgainstDataBean) o);
        }

        public void bindBean(AgainstDataBean bean) {
            // Whether the list shows depends only on the home lineup. An empty home lineup hides
            // the list even when an away lineup exists.
            if (bean == null || bean.getHomeLineup() == null || bean.getHomeLineup().size() == 0) {
                noDataView.setVisibility(View.VISIBLE);
                lineupChildList.setVisibility(View.GONE);
            } else {
                noDataView.setVisibility(View.GONE);
                lineupChildList.setVisibility(View.VISIBLE);
                // Both lineups go into one adapter, which lays the players side by side in a
                // single list.
                PlayerComparisonAdapter playerAdapter = new PlayerComparisonAdapter(context, bean.getHomeLineup(), bean.getAwayLineup());
                lineupChildList.setAdapter(playerAdapter);
            }
        }
    }


    // 球状态
    static class TeamStateViewHolder extends BaseViewHolder {

        /**
         * Returns a new holder for the team-state layout.
         */
        public static TeamStateViewHolder create(Context context, View view) {
            return new TeamStateViewHolder(context, view);
        }

        @BindView(com.nibbana.classroom.R.id.homeValue)
        TextView homeValue;         // 主队身价
        @BindView(com.nibbana.classroom.R.id.guestValue)
        TextView guestValue;        // 客队身价
        @BindView(com.nibbana.classroom.R.id.homeAge)
        TextView homeAge;           // 主队平均年龄
        @BindView(com.nibbana.classroom.R.id.guestAge)
        TextView guestAge;          // 客队平均年龄
        @BindView(com.nibbana.classroom.R.id.homeHeight)
        TextView homeHeight;        // 主队平均身高
        @BindView(com.nibbana.classroom.R.id.guestHeight)
        TextView guestHeight;       // 客队平均身高

        public TeamStateViewHolder(Context context, View itemView) {
            // Holds the six bound TextViews and the base class's context.
            super(context, itemView);
        }

        @Override
        public void bind(Object o) {
            bindBean((AgainstDataBean) o);
        }

        public void bindBean(AgainstDataBean bean) {
            // A null bean or missing LineUpInfo puts "--" in all six fields. Every field is set
            // either way, so recycled rows never keep older text.
            if (bean == null || bean.getLineUpInfo() == null) {
                homeValue.setText("--");
                guestValue.setText("--");
                homeAge.setText("--");
                guestAge.setText("--");
                homeHeight.setText("--");
                guestHeight.setText("--");
            } else {
                LineUpInfo info = bean.getLineUpInfo();

                // Total values pass through formatWanValue. For example, "123456" is shown as
                // "12万".
                homeValue.setText(formatWanValue(info.getHostTotalValue()));
                guestValue.setText(formatWanValue(info.getAwayTotalValue()));
                // Ages and heights are shown as given, with "--" only for null or empty strings.
                homeAge.setText(TextUtils.isEmpty(info.getHostAverageAge()) ? "--" : info.getHostAverageAge());
                guestAge.setText(TextUtils.isEmpty(info.getAwayAverageAge()) ? "--" : info.getAwayAverageAge());
                homeHeight.setText(TextUtils.isEmpty(info.getHostAverageHeight()) ? "--" : info.getHostAverageHeight());
                guestHeight.setText(TextUtils.isEmpty(info.getAwayAverageHeight()) ? "--" : info.getAwayAverageHeight());
            }
        }
    }

    // 球员年龄及身价对比
    static class TeamValueViewHolder extends BaseViewHolder {

        /**
         * Returns a new holder for the team-value layout.
         */
        public static TeamValueViewHolder create(Context context, View view) {
            return new TeamValueViewHolder(context, view);
        }

        @BindView(com.nibbana.classroom.R.id.homeForwardAge)
        TextView homeForwardAge;                    // 主队前锋年龄
        @BindView(com.nibbana.classroom.R.id.homeForwardValue)
        TextView homeForwardValue;                  // 主队前锋身价
        @BindView(com.nibbana.classroom.R.id.guestForwardAge)
        TextView guestForwardAge;                   // 客队前锋年龄
        @BindView(com.nibbana.classroom.R.id.guestForwardValue)
        TextView guestForwardValue;                 // 客队前锋身价

        @BindView(com.nibbana.classroom.R.id.homeMidAge)
        TextView homeMidAge;                        // 主队中场年龄
        @BindView(com.nibbana.classroom.R.id.homeMidValue)
        TextView homeMidValue;                      // 主队中场身价
        @BindView(com.nibbana.classroom.R.id.guestMidAge)
        TextView guestMidAge;                       // 客队中场年龄
        @BindView(com.nibbana.classroom.R.id.guestMidValue)
        TextView guestMidValue;                     // 客队中场身价

        @BindView(com.nibbana.classroom.R.id.homeGuardAge)
        TextView homeGuardAge;                      // 主队后卫年龄
        @BindView(com.nibbana.classroom.R.id.homeGuardValue)
        TextView homeGuardValue;                    // 主队后卫身价
        @BindView(com.nibbana.classroom.R.id.guestGuardAge)
        TextView guestGuardAge;                     // 客队后卫年龄
        @BindView(com.nibbana.classroom.R.id.guestGuardValue)
        TextView guestGuardValue;                   // 客队后卫身价

        @BindView(com.nibbana.classroom.R.id.homeKeeperAge)
        TextView homeKeeperAge;                     // 主队门将年龄
        @BindView(com.nibbana.classroom.R.id.homeKeeperValue)
        TextView homeKeeperValue;                   // 主队门将身价
        @BindView(com.nibbana.classroom.R.id.guestKeeperAge)
        TextView guestKeeperAge;                    // 客队门将年龄
        @BindView(com.nibbana.classroom.R.id.guestKeeperValue)
        TextView guestKeeperValue;                  // 客队门将身价

        public TeamValueViewHolder(Context context, View itemView) {
            // Holds the sixteen bound TextViews and the base class's context.
            super(context, itemView);
        }

        @Override
        public void bind(Object o) {
            bindBean((AgainstDataBean) o);
        }

        public void bindBean(AgainstDataBean bean) {
            // Without PlayerAveInfo, all sixteen fields are reset to "--" so a recycled row shows
            // no stale figures.
            if (bean == null || bean.getDiffTypePlayerAveInfo() == null) {
                homeForwardAge.setText("--");
                homeForwardValue.setText("--");
                guestForwardAge.setText("--");
                guestForwardValue.setText("--");

                homeMidAge.setText("--");
                homeMidValue.setText("--");
                guestMidAge.setText("--");
                guestMidValue.setText("--");

                homeGuardAge.setText("--");
                homeGuardValue.setText("--");
                guestGuardAge.setText("--");
                guestGuardValue.setText("--");

                homeKeeperAge.setText("--");
                homeKeeperValue.setText("--");
                guestKeeperAge.setText("--");
                guestKeeperValue.setText("--");
            } else {
                // For each of the four positions, the age is shown as given or as "--", and the
                // value goes through formatWanValue. Home fields come before guest fields in each
                // group.
                PlayerAveInfo info = bean.getDiffTypePlayerAveInfo();

                homeForwardAge.setText(TextUtils.isEmpty(info.getHostAveForwardAge()) ? "--" : info.getHostAveForwardAge());
                // For example, a forward value of "98765" becomes "9.8765", rounds to "10" and is
                // shown as "10万".
                homeForwardValue.setText(formatWanValue(info.getHostAveForwardValue()));
                guestForwardAge.setText(TextUtils.isEmpty(info.getAwayAveForwardAge()) ? "--" : info.getAwayAveForwardAge());
                guestForwardValue.setText(formatWanValue(info.getAwayAveForwardValue()));

                homeMidAge.setText(TextUtils.isEmpty(info.getHostAveMidFAge()) ? "--" : info.getHostAveMidFAge());
                homeMidValue.setText(formatWanValue(info.getHostAveMidFValue()));
                guestMidAge.setText(TextUtils.isEmpty(info.getAwayAveMidFAge()) ? "--" : info.getAwayAveMidFAge());
                guestMidValue.setText(formatWanValue(info.getAwayAveMidFValue()));

                homeGuardAge.setText(TextUtils.isEmpty(info.getHostAveBackGuardAge()) ? "--" : info.getHostAveBackGuardAge());
                homeGuardValue.setText(formatWanValue(info.getHostAveBackGuardValue()));
                guestGuardAge.setText(TextUtils.isEmpty(info.getAwayAveBackGuardAge()) ? "--" : info.getAwayAveBackGuardAge());
                guestGuardValue.setText(formatWanValue(info.getAwayAveBackGuardValue()));

                homeKeeperAge.setText(TextUtils.isEmpty(info.getHostAveGoalKeeperAge()) ? "--" : info.getHostAveGoalKeeperAge());
                homeKeeperValue.setText(formatWanValue(info.getHostAveGoalKeeperValue()));
                guestKeeperAge.setText(TextUtils.isEmpty(info.getAwayAveGoalKeeperAge()) ? "--" : info.getAwayAveGoalKeeperAge());
                guestKeeperValue.setText(formatWanValue(info.getAwayAveGoalKeeperValue()));
            }
        }
    }


    // Values longer than four digits are shown in units of 万 (ten thousand), rounded half up
    private static String formatWanValue(String value) {
        // Stays "--" for null or empty input, and also when parsing fails, because the assignment
        // inside the try never completes.
        String result = "--";
        try {
            if (!TextUtils.isEmpty(value)) {
                // Strings of four characters or fewer are returned unchanged, so "1234" stays
                // "1234".
                if (value.length() > 4) {
                    StringBuffer sb = new StringBuffer(value);
                    // Inserting a point four places from the right divides a whole-number string
                    // by 10,000. For example, "123456" becomes "12.3456".
                    sb.insert(value.length() - 4, ".");
                    // Rounds to a whole number, half up. "12.3456" gives "12", and "9.5000" gives
                    // "10".
                    result = new BigDecimal(sb.toString()).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
                    result = result + "万";
                } else {
                    result = value;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
