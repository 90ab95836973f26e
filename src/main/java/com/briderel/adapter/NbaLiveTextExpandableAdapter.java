/*
 * Shows a live basketball text broadcast as an expandable list. Each group is one inner list of
 * beans. The group header takes its quarter title from the group's first bean, and each child row
 * shows one bean's score, team, clock and text. Callers pass data through setGroups and then call
 * refresh, which calls notifyDataSetChanged. Header and child views are recycled by caching their
 * widgets in holder objects stored as view tags.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.score.NBALiveBean;

import java.util.ArrayList;
import java.util.List;

/**
 * nba直播文字版列表适配器
 * 
 */

public class NbaLiveTextExpandableAdapter extends BaseExpandableListAdapter {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * One inner list per group, and no inner list may be empty, because getGroupView reads element
	 * 0 of each group to build its title.
	 */
	private List<List<NBALiveBean>> groups = new ArrayList<List<NBALiveBean>>();;

	public NbaLiveTextExpandableAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so the caller's later edits show after
	 * refresh. getGroupCount calls size() on it, so it must not be null.
	 */
	public void setGroups(List<List<NBALiveBean>> groups) {
		this.groups = groups;
	}

	/**
	 * Call this after setGroups, or after editing the lists in place, so the expandable list
	 * rebinds its visible rows.
	 */
	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions and change whenever data moves, which matches hasStableIds
		// returning false. Child ids also repeat across groups, since every group's first child
		// has id 0.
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
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		BroadcastGroupViewHolder holder = null;
		// On first use, the header layout is inflated once and its three widgets are cached in a
		// holder tag. A recycled header reuses that holder and skips the lookups.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.jc_zq_explain_title_item,
					null);
			holder = new BroadcastGroupViewHolder();
			holder.bgLayout = (RelativeLayout) convertView
					.findViewById(R.id.common_group_item_bg);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.zq_explain_title_txt);
			holder.arrowImage = (ImageView) convertView
					.findViewById(R.id.zq_explain_title_img);
			convertView.setTag(holder);
		} else {
			holder = (BroadcastGroupViewHolder) convertView.getTag();
		}
		// The background is set on every bind, not only on inflation, so a recycled header always
		// shows it.
		holder.bgLayout.setBackgroundResource(com.briderel.R.drawable.lq_text_action_group_item);
		String title = "";
		// The title comes only from the group's first bean. For example, quarter "3" gives the
		// third-quarter title. A null quarter fails all four equals checks and also gets the
		// overtime title.
		if ("1".equals(groups.get(groupPosition).get(0).getQuarter())) {// 1表示第一节，2表示第二节，3表示第三节，4表示第四节，其他表示加时。
			title = "第一节";
		} else if ("2".equals(groups.get(groupPosition).get(0).getQuarter())) {
			title = "第二节";
		} else if ("3".equals(groups.get(groupPosition).get(0).getQuarter())) {
			title = "第三节";
		} else if ("4".equals(groups.get(groupPosition).get(0).getQuarter())) {
			title = "第四节";
		} else {
			title = "加时";
		}
		holder.titleText.setText(title);
		// The arrow is reset on every bind because a recycled header may come from a group in the
		// other state. Expanded groups show the up arrow and collapsed groups show the down arrow.
		if (isExpanded) {
			holder.arrowImage.setImageResource(com.briderel.R.drawable.buy_jczq_title_up);
		} else {
			holder.arrowImage.setImageResource(com.briderel.R.drawable.buy_jczq_title_down);
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		BroadcastChildViewHolder holder = null;
		// Child rows inflate their own layout and cache five widgets in a holder tag, the same way
		// group headers do.
		if (null == convertView) {
			holder = new BroadcastChildViewHolder();
			convertView = inflater.inflate(
					R.layout.basketball_text_broadcast_item, null);
			holder.itemLayout = (LinearLayout) convertView
					.findViewById(R.id.itemLayout);
			holder.scoreText = (TextView) convertView
					.findViewById(R.id.instant_score);
			holder.teamText = (TextView) convertView
					.findViewById(R.id.team_name);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.game_time);
			holder.actionText = (TextView) convertView
					.findViewById(R.id.match_text_action);
			convertView.setTag(holder);
		} else {
			holder = (BroadcastChildViewHolder) convertView.getTag();
		}

		// Rows alternate by position within the group. Position 0 is white, 1 is shaded, 2 is
		// white, and so on. Each group restarts at white.
		if (childPosition % 2 != 0) {
			holder.itemLayout.setBackgroundResource(com.briderel.R.color.text_action_item_bg);
		} else {
			holder.itemLayout.setBackgroundResource(com.briderel.R.color.white);
		}
		// isHome "1" colors the team name red and "2" colors it blue.
		if("1".equals(groups.get(groupPosition).get(childPosition).getIsHome())){
			holder.teamText.setTextColor(context.getResources().getColor(
					com.briderel.R.color.common_item_text_red_color));
		}else if("2".equals(groups.get(groupPosition).get(childPosition).getIsHome())){
			holder.teamText.setTextColor(context.getResources().getColor(
					com.briderel.R.color.blue_lan1));
		}
		// The away score comes first, so away 88 and home 90 show as "88:90".
		holder.scoreText.setText(groups.get(groupPosition).get(childPosition).getAwayScore()
				+ ":"
				+ groups.get(groupPosition).get(childPosition).getHomeScore());
		holder.teamText.setText(groups.get(groupPosition).get(childPosition).getTeam());
		holder.timeText.setText(groups.get(groupPosition).get(childPosition).getQuarterLastTime());
		holder.actionText.setText(groups.get(groupPosition).get(childPosition)
				.getContent());
		return convertView;

	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	class BroadcastChildViewHolder {
		private LinearLayout itemLayout;
		private TextView scoreText;
		private TextView teamText;
		private TextView timeText;
		private TextView actionText;
	}

	class BroadcastGroupViewHolder {
		TextView titleText;
		ImageView arrowImage;
		RelativeLayout bgLayout;
	}

}
