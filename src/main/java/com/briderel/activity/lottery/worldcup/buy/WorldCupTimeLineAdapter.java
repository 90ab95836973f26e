/*
 * RecyclerView adapter that draws a horizontal timeline, one item per WorldCupTimeLineBean: a ring
 * with a line on each side and the group name below. Each bind styles the ring and text by state,
 * sets line widths by position in the list and then offsets the name so it is centered under the
 * ring. The name is measured with a Paint built from the view's text size, so the offset follows
 * the actual label length.
 */
package com.briderel.activity.lottery.worldcup.buy;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.util.UiUtils;

import java.util.List;

/**
 * 世界杯时间线
 */
public class WorldCupTimeLineAdapter extends RecyclerView.Adapter {

    /**
     * Caches the four child views of an item so binding does not repeat findViewById lookups.
     */
    public static class TimeLineViewHolder extends RecyclerView.ViewHolder {
        ImageView leftLine;
        ImageView rightLine;
        ImageView ringView;
        TextView nameView;

        public TimeLineViewHolder(View itemView) {
            super(itemView);

            leftLine = (ImageView) itemView.findViewById(R.id.time_line_line_left);
            rightLine = (ImageView) itemView.findViewById(R.id.time_line_line_right);
            ringView = (ImageView) itemView.findViewById(R.id.time_line_line_ring);
            nameView = (TextView) itemView.findViewById(R.id.timeline_name);
        }
    }

    private Context context;
    /**
     * Held by reference and read live by getItemCount, so any change to it needs the usual
     * RecyclerView notify calls.
     */
    private List<WorldCupTimeLineBean> items;

    public WorldCupTimeLineAdapter(Context context, List<WorldCupTimeLineBean> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TimeLineViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    public TimeLineViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.world_cup_timeline_list_item_layout, parent, false);
        return new TimeLineViewHolder(view);
    }

    public void bindItem(TimeLineViewHolder holder, int position) {
        WorldCupTimeLineBean item = items.get(position);

        holder.nameView.setText(item.getGroupName());
        // Lines always use the closed color; only the ring and text change with state.
        holder.leftLine.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.world_timeline_line_close));
        holder.rightLine.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.world_timeline_line_close));

        // Only state "0" counts as closed; any other value, including null, is drawn open.
        if ("0".equals(item.getState())) {
            holder.ringView.setImageResource(R.drawable.world_cup_timeline_ring_close);
            holder.nameView.setTextColor(context.getResources().getColor(com.briderel.R.color.world_timeline_text_close));
        } else {
            holder.ringView.setImageResource(R.drawable.world_cup_timeline_ring_open);
            holder.nameView.setTextColor(context.getResources().getColor(com.briderel.R.color.world_timeline_text_open));
        }

        // These take only width and height from the current params, so rules and margins start
        // fresh on every bind and do not pile up on recycled views.
        RelativeLayout.LayoutParams leftLineParams = new RelativeLayout.LayoutParams(holder.leftLine.getLayoutParams());
        RelativeLayout.LayoutParams rightLineParams = new RelativeLayout.LayoutParams(holder.rightLine.getLayoutParams());
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(holder.nameView.getLayoutParams());
        RelativeLayout.LayoutParams ringParams = new RelativeLayout.LayoutParams(holder.ringView.getLayoutParams());

        leftLineParams.addRule(RelativeLayout.CENTER_VERTICAL);
        holder.leftLine.setLayoutParams(leftLineParams);

        rightLineParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightLineParams.addRule(RelativeLayout.RIGHT_OF, R.id.time_line_line_ring);

        // A one-item list takes this branch, because position 0 is tested before the last
        // position.
        if (position == 0) {
            // First item: a shorter 20dp lead-in on the left and 30dp on the right.
            leftLineParams.width = UiUtils.dpToPx(20.0F, context);
            rightLineParams.width = UiUtils.dpToPx(30.0F, context);
            holder.rightLine.setLayoutParams(rightLineParams);
        } else if (position == items.size() - 1) {
            // Last item: 30dp on the left and a shorter 20dp tail on the right.
            leftLineParams.width = UiUtils.dpToPx(30.0F, context);
            holder.leftLine.setLayoutParams(leftLineParams);

            rightLineParams.width = UiUtils.dpToPx(20.0F, context);
            holder.rightLine.setLayoutParams(rightLineParams);
        } else {
            leftLineParams.width = UiUtils.dpToPx(30.0F, context);
            holder.leftLine.setLayoutParams(leftLineParams);

            rightLineParams.width = UiUtils.dpToPx(30.0F, context);
            holder.rightLine.setLayoutParams(rightLineParams);
        }

        nameParams.addRule(RelativeLayout.BELOW, com.briderel.R.id.top);

        // Measures the label in pixels so the margin below can center it.
        Paint paint = new Paint();
        paint.setTextSize(holder.nameView.getTextSize());
        int paddingWidth = holder.nameView.getCompoundPaddingLeft()
                + holder.nameView.getCompoundPaddingRight();
        // Example for a middle item, if dpToPx gives 60 for 30dp and 12 for 6dp: a 100px label
        // makes the margin 60 + 12 - 50 = 22px. The int cast applies before the division, so
        // 101.6px gives 101 / 2 = 50.
        float txtWidth = paint.measureText(holder.nameView.getText().toString()) + paddingWidth;

        // 名称居中于圆环下方
        nameParams.leftMargin = leftLineParams.width + UiUtils.dpToPx(6.0F, context) - (int) txtWidth / 2;
        holder.nameView.setLayoutParams(nameParams);
    }

}
