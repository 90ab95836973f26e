/*
 * Inflates the timeline layout into itself and shows timeline beans in a horizontal RecyclerView
 * that cannot be scrolled. setTimeLineMessage installs a list with a new layout manager and
 * adapter. cleanTimeLineMessage empties that same list and notifies the adapter, so it does
 * nothing before the first set.
 */
package com.briderel.activity.lottery.worldcup.buy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.nibbana.classroom.R;

import java.util.List;

/**
 * 世界杯足彩投注页面 时间线
 */
public class WorldCupTimelineCustomView extends RelativeLayout{

    private Context mContext;

    List<WorldCupTimeLineBean> timeLineList;
    WorldCupTimeLineAdapter adapter;

    private RecyclerView worldCupTimelineRecyclerView;

    public WorldCupTimelineCustomView(Context context) {
        this(context, null);
    }

    public WorldCupTimelineCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with this view as root, so the recycler view can be found right after.
        inflater.inflate(R.layout.world_cup_timeline_custom_layout, this);

        worldCupTimelineRecyclerView = (RecyclerView) findViewById(R.id.world_cup_timeline_recyclerView);

    }

    public void setTimeLineMessage(List<WorldCupTimeLineBean> timeLineList){
        try {
            // A null list is ignored and leaves the current content in place.
            if (timeLineList != null) {
                // The list is kept by reference. cleanTimeLineMessage later clears it in place,
                // which the caller sees too.
                this.timeLineList = timeLineList;
                WorldCupTimeLineLinearLayoutManager linearLayoutManager = new WorldCupTimeLineLinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(WorldCupTimeLineLinearLayoutManager.HORIZONTAL);
                // Scrolling is disabled on both axes, so the timeline stays fixed.
                linearLayoutManager.setScrollEnabled(false);
                worldCupTimelineRecyclerView.setLayoutManager(linearLayoutManager);
                adapter = new WorldCupTimeLineAdapter(mContext, timeLineList);
                worldCupTimelineRecyclerView.setAdapter(adapter);

            }
        }catch (Exception exception){
            exception.printStackTrace();
        }

    }

    public void cleanTimeLineMessage(){
        try {
            if(timeLineList != null) {
                // The adapter was built on this same list, so notifying it redraws an empty
                // timeline.
                timeLineList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
