/*
 * Shows live data for one football match as two fixed groups, match events and technical
 * statistics, each holding a single child panel. getChildView inflates the layout for the group's
 * panel, fills a ChildViewHolder with that panel's widgets, and then binds it from liveBean held
 * by the base class. Events go into a LiveEventAdapter, with the score line and state decided by
 * the match state. Each statistic arrives as one "home,guest" string and is split into two texts.
 * Group headers show only a title and an up or down arrow.
 */
package football;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.adapter.analysis.LiveEventAdapter;
import com.briderel.component.QmcListView;
import com.briderel.constants.AppConfig;
import com.briderel.model.analysis.LiveEventBean;
import com.briderel.model.analysis.TechnicBean;
import com.briderel.model.gunqiu.InstantQuessBean;

import java.util.List;

/**
 * 即时竞猜列表数据填充类，用于填充即时竞猜列表的数据
 */
public class InstantQuessLiveAdapter extends InstantQuessBaseExpandableAdapter {

    /**
     * Order matters: index 0 is the events panel and index 1 the statistics panel, and both
     * switches in getChildView use the same indexes.
     */
    private final String[] groupTitles = {"比赛事件", "技术统计"};

    public InstantQuessLiveAdapter(Context context, InstantQuessBean instantQuessBean) {
        super(context, instantQuessBean);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // The group count comes from the title array, so there are always two groups.
        return groupTitles.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group is one whole panel, so every group has exactly one child.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Panel data is read from liveBean, not from child objects, so no child item is returned.
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpand, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.buy_instant_quess_top_item_layout, null);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.buy_jczq_title_icon);
            holder.titleText = (TextView) convertView.findViewById(R.id.buy_jc_textview);
            holder.dividerLine = convertView.findViewById(R.id.pand_divider_line);
            holder.helpLayout = (RelativeLayout) convertView.findViewById(R.id.playMethodHelp);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The help area of the header layout is always hidden here. The divider is visible only
        // while the group is collapsed.
        holder.helpLayout.setVisibility(View.GONE);
        holder.titleText.setText(groupTitles[groupPosition]);
        if (isExpand) {
            holder.arrowIcon.setImageResource(com.briderel.R.drawable.buy_jczq_title_up);
            holder.dividerLine.setVisibility(View.GONE);
        } else {
            holder.arrowIcon.setImageResource(com.briderel.R.drawable.buy_jczq_title_down);
            holder.dividerLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder = null;
        // Any exception during inflation or binding is caught and printed, and convertView is
        // returned as it stands at that point.
        try {
            if (viewHolder == null) {
                viewHolder = new ChildViewHolder();
                // Only the widgets of the panel inflated here are set on the holder; the other
                // panel's fields stay null.
                switch (groupPosition) {
                    case 0:
                        convertView = createEventsView(viewHolder, convertView);
                        break;
                    case 1:
                        convertView = createTechnicView(viewHolder, convertView);
                        break;

                }
                // The holder is stored as the tag of the newly inflated panel.
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChildViewHolder) convertView.getTag();
            }
            // Binding switches on the same group index as inflation, so each bind method reads
            // only fields that its own panel set.
            switch (groupPosition) {
                case 0:
                    bindEventsPanel(viewHolder, groupPosition, childPosition, convertView, isLastChild);
                    break;
                case 1:
                    bindTechnicPanel(viewHolder, groupPosition, childPosition, convertView, isLastChild);
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * 创建比赛事件面板视图
     */
    private View createEventsView(ChildViewHolder viewHolder, View convertView) {
        // Inflates a new events layout and returns it in place of the passed-in view.
        convertView = inflater.inflate(R.layout.instant_quess_live_expand_events_view, null);
        viewHolder.eventList = (QmcListView) convertView.findViewById(R.id.zqLiveListView);
        viewHolder.endText = (TextView) convertView.findViewById(R.id.end_view);
        viewHolder.endLine = (ImageView) convertView.findViewById(R.id.endTimeLine);
        viewHolder.startText = (TextView) convertView.findViewById(R.id.start_view);
        viewHolder.noDataText = (TextView) convertView.findViewById(R.id.noDataView);
        return convertView;
    }

    /**
     * 创建技术统计面板视图
     */
    private View createTechnicView(ChildViewHolder viewHolder, View convertView) {
        // Inflates a new statistics layout and looks up a home and a guest text for each of the
        // eight statistics.
        convertView = inflater.inflate(R.layout.instant_quess_live_expand_technology_view, null);
        viewHolder.homeHold = (TextView) convertView.findViewById(R.id.homeHold);
        viewHolder.guestHold = (TextView) convertView.findViewById(R.id.guestHold);
        viewHolder.homeShoot = (TextView) convertView.findViewById(R.id.homeShoot);
        viewHolder.guestShoot = (TextView) convertView.findViewById(R.id.guestShoot);
        viewHolder.homeHit = (TextView) convertView.findViewById(R.id.homeHit);
        viewHolder.guestHit = (TextView) convertView.findViewById(R.id.guestHit);
        viewHolder.homeOffside = (TextView) convertView.findViewById(R.id.homeOffside);
        viewHolder.guestOffside = (TextView) convertView.findViewById(R.id.guestOffside);
        viewHolder.homeCorner = (TextView) convertView.findViewById(R.id.homeCorner);
        viewHolder.guestCorner = (TextView) convertView.findViewById(R.id.guestCorner);
        viewHolder.homeFoul = (TextView) convertView.findViewById(R.id.homeFoul);
        viewHolder.guestFoul = (TextView) convertView.findViewById(R.id.guestFoul);
        viewHolder.homeYellow = (TextView) convertView.findViewById(R.id.homeYellowCard);
        viewHolder.guestYellow = (TextView) convertView.findViewById(R.id.guestYellowCard);
        viewHolder.homeRed = (TextView) convertView.findViewById(R.id.homeRedCard);
        viewHolder.guestRed = (TextView) convertView.findViewById(R.id.guestRedCard);
        return convertView;
    }

    /**
     * 绑定比赛事件面板数据
     */
    private void bindEventsPanel(ChildViewHolder viewHolder, int groupPosition, int childPosition, View convertView, boolean isLastChild) {
        // State and score are passed along with the events so the end-of-match line can be shown
        // and labelled.
        bindEventList(viewHolder, liveBean.getEvents(), liveBean.getState(), liveBean.getScore());
    }

    /**
     * 绑定技术统计面板数据
     */
    private void bindTechnicPanel(ChildViewHolder viewHolder, int groupPosition, int childPosition, View convertView, boolean isLastChild) {
        // A null technic from liveBean is handled inside bindTechnicData.
        bindTechnicData(viewHolder, liveBean.getTechnic());
    }

    /**
     * 填充比赛事件列表数据
     *
     * @param viewHolder 子项Holder
     * @param events     事件数据
     * @param state      比赛阶段
     * @param score      比分
     */
    public void bindEventList(ChildViewHolder viewHolder, List<LiveEventBean> events, String state, String score) {
        // A null or empty list hides the list, start and end views and shows only the no-data
        // text. Otherwise a new LiveEventAdapter is set on each bind. The end text, the score
        // followed by 比赛结束, appears only when state equals AppConfig.typeCodeFour. For other
        // states the end text and line keep the visibility they already had.
        if (null != events && 0 != events.size()) {
            viewHolder.noDataText.setVisibility(View.GONE);
            viewHolder.eventList.setVisibility(View.VISIBLE);
            viewHolder.startText.setVisibility(View.VISIBLE);
            LiveEventAdapter eventAdapter = new LiveEventAdapter(context, events);
            viewHolder.eventList.setAdapter(eventAdapter);
            if (AppConfig.typeCodeFour.equals(state)) {
                viewHolder.endText.setText(score + "比赛结束");
                viewHolder.endText.setVisibility(View.VISIBLE);
                viewHolder.endLine.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.startText.setVisibility(View.GONE);
            viewHolder.eventList.setVisibility(View.GONE);
            viewHolder.endText.setVisibility(View.GONE);
            viewHolder.endLine.setVisibility(View.GONE);
            viewHolder.noDataText.setVisibility(View.VISIBLE);
            // Text is set only when state equals AppConfig.typeCodeSeventeen; in other states
            // noDataText keeps the text it already had.
            if (AppConfig.typeCodeSeventeen.equals(state)) {
                viewHolder.noDataText.setText("比赛未开始");
            }
        }
    }

    /**
     * 填充技术统计数据
     *
     * @param viewHolder 子项Holder
     * @param technic    技术统计数据
     */
    public void bindTechnicData(ChildViewHolder viewHolder, TechnicBean technic) {
        // A null technic leaves every statistic text as it is. Each getter's string carries the
        // home and guest values separated by a comma.
        if (null != technic) {
            viewHolder.homeHold.setText(splitScoreText(technic.getTrapTime(), true));
            viewHolder.guestHold.setText(splitScoreText(technic.getTrapTime(), false));
            viewHolder.homeShoot.setText(splitScoreText(technic.getShootCount(), true));
            viewHolder.guestShoot.setText(splitScoreText(technic.getShootCount(), false));
            viewHolder.homeHit.setText(splitScoreText(technic.getHitCount(), true));
            viewHolder.guestHit.setText(splitScoreText(technic.getHitCount(), false));
            viewHolder.homeOffside.setText(splitScoreText(technic.getOffsideCount(), true));
            viewHolder.guestOffside.setText(splitScoreText(technic.getOffsideCount(), false));
            viewHolder.homeCorner.setText(splitScoreText(technic.getCornerkickCount(), true));
            viewHolder.guestCorner.setText(splitScoreText(technic.getCornerkickCount(), false));
            viewHolder.homeFoul.setText(splitScoreText(technic.getFoulCount(), true));
            viewHolder.guestFoul.setText(splitScoreText(technic.getFoulCount(), false));
            viewHolder.homeYellow.setText(splitScoreText(technic.getYellowcardCount(), true));
            viewHolder.guestYellow.setText(splitScoreText(technic.getYellowcardCount(), false));
            viewHolder.homeRed.setText(splitScoreText(technic.getRedcardCount(), true));
            viewHolder.guestRed.setText(splitScoreText(technic.getRedcardCount(), false));
        }
    }

    /**
     * 数据切割 如果为主队则传入flage=true 客队传入false
     */
    private String splitScoreText(String scoreStr, boolean flage) {
        // Worked cases: "55,45" gives home "55" and guest "45". "3," splits into just "3", since
        // split drops trailing empties, so home is "3" and guest is "" through the length 1
        // branch. ",2" gives home "" and guest "2". A string with no comma, or an empty one, gives
        // "" for both sides.
        String finalScoreData = "";
        if (!TextUtils.isEmpty(scoreStr)) {
            if (scoreStr.contains(",")) {
                String[] scores = scoreStr.split(",");
                if (scores != null && scores.length != 0) {
                    if (flage) {
                        finalScoreData = scores[0];
                    } else if (scores.length == 1) {
                        finalScoreData = "";
                    } else {
                        finalScoreData = scores[1];
                    }
                }
            }
        }
        return finalScoreData;
    }


    /**
     * Header widgets, looked up once per inflated header and kept as that view's tag.
     */
    class GroupViewHolder {
        TextView titleText;
        ImageView arrowIcon;
        View dividerLine;
        RelativeLayout helpLayout;
    }

    /**
     * One holder type serves both panels. The first five fields belong to the events panel and the
     * paired texts to the statistics panel, and a holder gets only one of these sets.
     */
    class ChildViewHolder {
        QmcListView eventList; // 事件列表
        TextView endText; // 比赛结束文字
        ImageView endLine; // 比赛结束分割线
        TextView startText; // 比赛开始
        TextView noDataText; // 无数据

        TextView homeHold, guestHold; // 控球
        TextView homeShoot, guestShoot; // 射门
        TextView homeHit, guestHit; // 射正
        TextView homeOffside, guestOffside; // 越位
        TextView homeCorner, guestCorner; // 角球
        TextView homeFoul, guestFoul; // 犯规
        TextView homeYellow, guestYellow; // 黄牌
        TextView homeRed, guestRed; // 红牌
    }
}
