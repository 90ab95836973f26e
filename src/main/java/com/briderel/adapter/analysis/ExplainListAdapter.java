/*
 * Abstract expandable-list adapter that shows only group headers: the children count is always
 * zero, getChild returns null and no child is selectable. Subclasses fill groupNames, which sets
 * both the group count and the titles, may turn on showScreenButton, and override onGroupSelected
 * to react when a header's filter button is tapped. Each header view keeps its title, button and
 * arrow in a holder stored as the view's tag, so recycled views skip the lookups.
 */
package com.briderel.adapter.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrevel.R;

public abstract class ExplainListAdapter extends BaseExpandableListAdapter {
	
	/**
	 * Starts empty, so getGroupCount returns 0 until a subclass assigns names; group positions
	 * index straight into this array.
	 */
	protected String[] groupNames = new String[]{};
	protected boolean showScreenButton = false; // 是否显示筛选按钮
	protected LayoutInflater inflater;
	protected Context context;

	public ExplainListAdapter(Context context) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Empty hook called with the tapped header's group position; subclasses override it to act on
	 * the selection.
	 */
	protected void onGroupSelected(int groupPosition) {};

	@Override
	public int getGroupCount() {
		return groupNames.length;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupNames[groupPosition];
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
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
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder groupViewHolder;
		// A fresh view is inflated and its holder cached in the tag; a recycled view must carry a
		// GroupViewHolder tag set here, or the cast fails.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.recommend_jc_analysis_recommended, null);;
			groupViewHolder = new GroupViewHolder();
			groupViewHolder.titleView = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.groupTitle);
			groupViewHolder.screenButton = (ImageView) convertView.findViewById(com.nibbana.classroom.R.id.screenBtn);
			groupViewHolder.arrowView = (ImageView) convertView.findViewById(com.nibbana.classroom.R.id.arrowTip);
			convertView.setTag(groupViewHolder);
		} else {
			groupViewHolder = (GroupViewHolder) convertView.getTag();
		}
		groupViewHolder.titleView.setText(groupNames[groupPosition]);
		if (showScreenButton) {
			groupViewHolder.screenButton.setVisibility(View.VISIBLE);
			// The listener is replaced on every bind, so a recycled header reports the group it
			// now shows, not the one it was built for.
			groupViewHolder.screenButton.setOnClickListener(new PositionClickListener(groupPosition) {
				@Override
				public void onClick(View v) {
					onGroupSelected(position);
				}
			});
		} else {
			groupViewHolder.screenButton.setVisibility(View.GONE);
		}

		// The arrow follows the expanded state passed in: up when open, down when closed.
		if (isExpanded) {
			groupViewHolder.arrowView.setImageResource(com.briderel.R.drawable.buy_jczq_title_up);
		} else {
			groupViewHolder.arrowView.setImageResource(com.briderel.R.drawable.buy_jczq_title_down);
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
	
	class GroupViewHolder {
		TextView titleView;
		ImageView screenButton;
		ImageView arrowView;
	}
	
}
