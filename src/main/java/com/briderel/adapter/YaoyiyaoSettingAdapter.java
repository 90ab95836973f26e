/*
 * Backs a two-level expandable list of lotteries: group rows show a title and an expand arrow, and
 * child rows show a lottery name with a switch. The child titles come from the caller, while the
 * lottery ids come from the fixed childLotteryIds table at the same group and child position. Each
 * child binding reads that id's "isCloseFlag" from settingsStore, shows the switch as its inverse,
 * and attaches a ChildSwitchClickListener. That listener uses the code arrays here to write the
 * flag back.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.setting.YaoyiyaoSettingActivity;
import com.briderel.component.SwitchButton;

import java.util.List;

public class YaoyiyaoSettingAdapter extends BaseExpandableListAdapter {

	/**
	 * 组
	 */
	private List<String> groupTitles;
	/**
	 * 组里的子项.
	 */
	private List<List<String>> childTitles;
	private Context context;
	private LayoutInflater inflater;
	private YaoyiyaoSettingActivity settingActivity;
	/**
	 * The listeners in this package read this field and the codesFor arrays directly, so they are
	 * package-private.
	 */
	storage.PreferenceStore settingsStore;

	/**
	 * Group 0 has seven ids and group 1 has five. childTitles must have at least this many entries
	 * per group, or getChildView throws on the array index. In group 1, only "2009" falls to the
	 * listener's single-key case.
	 */
	private String[][] childLotteryIds = { { "1001", "2001", "1002", "2002", "2003", "2004", "1003" }, { "2803", "1012", "1805", "1007", "2009" } };
	String[] codesFor2803 = { "2007", "2006", "2800", "2801", "2802", "2803", "2804", "2806", "2805", "11x5" };
	String[] codesFor1012 = { "1011", "1010", "1012", "1008", "1009", "1015", "1016", "k3" };
	String[] codesFor1805 = { "1804", "1805", "1806", "1807", "kl10" };
	String[] codesFor1007 = { "1007", "1013", "1014", "ssc" };

	public YaoyiyaoSettingAdapter(Context context, storage.PreferenceStore settingsStore, List<String> groupTitles, List<List<String>> childTitles) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.settingsStore = settingsStore;
		this.groupTitles = groupTitles;
		this.childTitles = childTitles;

		// settingActivity is set only when the context is a YaoyiyaoSettingActivity and stays null
		// otherwise.
		resolveActivity();
	}

	private void resolveActivity() {
		if (context instanceof YaoyiyaoSettingActivity) {
			settingActivity = (YaoyiyaoSettingActivity) context;
		}
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows never take the row click, so the switch's own click listener is the only
		// place where taps are handled.
		return false;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		ChildViewHolder childViewHolder;
		// A recycled row keeps its holder in the tag, so the findViewById lookups run once per
		// inflated view.
		if (convertView == null) {
			childViewHolder = new ChildViewHolder();
			convertView = inflater.inflate(R.layout.yaoyiyao_child_item, null);

			childViewHolder.nameView = (TextView) convertView.findViewById(R.id.child_item_lottery_name);
			childViewHolder.switchView = (SwitchButton) convertView.findViewById(R.id.child_item_lottery_checkbox);

			convertView.setTag(childViewHolder);
		} else {
			childViewHolder = (ChildViewHolder) convertView.getTag();
		}

		childViewHolder.nameView.setText(childTitles.get(groupPosition).get(childPosition));
		// Lookup uses the same positions as the title above, so a mismatch shows one
		// lottery's name with another's switch state.
		final String itemLotteryId = childLotteryIds[groupPosition][childPosition];
		boolean isMute = settingsStore.getBoolean2("addInfo", itemLotteryId + "isCloseFlag", false);

		childViewHolder.switchView.setSelected(!isMute);// 需要做反向设置,打开开关表示没有设置静音.
		// A new listener is attached on every bind, so a recycled switch always writes the flag
		// for the lottery it shows now, not the one it showed before.
		childViewHolder.switchView.setOnClickListener(new ChildSwitchClickListener(this,childViewHolder.switchView, itemLotteryId));
		return convertView;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupTitles.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// With a null title list the list shows no groups, but getGroup would still throw if it
		// were called.
		if (groupTitles == null) {
			return 0;
		}
		return groupTitles.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, which matches hasStableIds returning false.
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		GroupViewHolder groupViewHolder;
		if (convertView == null) {
			groupViewHolder = new GroupViewHolder();
			convertView = inflater.inflate(R.layout.yaoyiyao_group_item, null);

			groupViewHolder.layoutView = (RelativeLayout) convertView.findViewById(R.id.yaoyiyao_group_item_layout);
			groupViewHolder.nameView = (TextView) convertView.findViewById(R.id.yaoyiyao_group_item_name);
			groupViewHolder.iconView = (ImageView) convertView.findViewById(R.id.yaoyiyao_group_item_img);
			groupViewHolder.dividerView = (TextView) convertView.findViewById(R.id.divider_tv);

			convertView.setTag(groupViewHolder);
		} else {
			groupViewHolder = (GroupViewHolder) convertView.getTag();
		}
		groupViewHolder.nameView.setText((String) getGroup(groupPosition));

		// The divider is hidden for group 0 and shown for every other group, so a recycled view
		// from group 0 shows it again at later positions.
		if (groupPosition == 0) {
			groupViewHolder.dividerView.setVisibility(View.GONE);
		} else {
			groupViewHolder.dividerView.setVisibility(View.VISIBLE);
		}
		// The arrow drawable follows the expanded state on every bind, so recycled group views
		// never keep a stale arrow.
		if (isExpanded) {
			groupViewHolder.iconView.setBackgroundResource(com.briderel.R.drawable.buy_jczq_title_up);
		} else {
			groupViewHolder.iconView.setBackgroundResource(com.briderel.R.drawable.buy_jczq_title_down);
		}
		return convertView;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Only a null inner list is treated as zero children; a null childTitles list throws here.
		List<String> childList = childTitles.get(groupPosition);
		if (childList == null) {
			return 0;
		}
		return childList.size();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns null both for a null inner list and for a null title at that position.
		if (childTitles.get(groupPosition) == null) {
			return null;
		}
		if (childTitles.get(groupPosition).get(childPosition) == null) {
			return null;
		}

		return childTitles.get(groupPosition).get(childPosition);
	}

	/**
	 * Caches the group row's child views; layoutView is looked up but is not read in this adapter.
	 */
	class GroupViewHolder {

		public TextView dividerView;
		public RelativeLayout layoutView;
		public TextView nameView;
		public ImageView iconView;
	}

	class ChildViewHolder {
		public TextView nameView;
		public SwitchButton switchView;
	}

}
