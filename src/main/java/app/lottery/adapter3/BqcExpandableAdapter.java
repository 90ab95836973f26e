/*
 * Feeds an expandable list of match groups in which each match row offers nine option check boxes.
 * A row's boxes are looked up from bqcCheckIds and styled once at inflation, then on each bind get
 * their texts from the match's nine half_v values and are wired by bindCheckBoxes to a new
 * OrdersSelectionManager. That manager is given selectedMatches and this adapter as listener, so
 * selection changes reach onSelectionChanged, which forwards the selected count to
 * notifyActivityChanged.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.util2.ResourceHelper;

import com.velrevel.activity.lottery.football.OrdersSelectionManager;
import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.componet.ViewHolders.DetailItemHolder;
import com.velrevel.model.JdJCAgainstDataBean;

import java.util.List;

public class BqcExpandableAdapter extends AgainstListAdapter implements OrdersSelectionManager.SelectionListener {

	private final int columnCount = 4;

	public BqcExpandableAdapter(Context context, List<List<JdJCAgainstDataBean>> groups, String lotType, int playType, boolean singleEdition) {
		super(context, groups, lotType, playType, singleEdition);
	}

	@Override
	public int getGroupCount() {
		return matchGroups == null ? 0 : matchGroups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		List<JdJCAgainstDataBean> children = matchGroups.get(groupPosition);
		return children == null ? 0 : children.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return matchGroups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		List<JdJCAgainstDataBean> items = matchGroups.get(groupPosition);
		return (items == null) ? null : items.get(childPosition);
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
		return buildGroupHeader(groupPosition, isExpanded, convertView);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		DetailItemHolder holder = null;
		final JdJCAgainstDataBean bean = matchGroups.get(groupPosition).get(childPosition);
		if (convertView == null) {
			holder = new DetailItemHolder();

			// Nine boxes, one per half_v value bound below; bqcCheckIds must hold at least nine
			// ids or the loop throws.
			holder.optionBoxes = new JdMyCheckBox[9];
			convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_buy_jczq_bqc_listview_item"), null);
			initHolder(holder, convertView);
			// Lot number, position and the two background colours do not depend on the match, so
			// they are set only when the row is first built and kept when it is recycled.
			for (int i = 0; i < holder.optionBoxes.length; i++) {
				holder.optionBoxes[i] = (JdMyCheckBox) convertView.findViewById(bqcCheckIds[i]);
				holder.optionBoxes[i].setLotno("3009");
				holder.optionBoxes[i].setPosition(i);
				holder.optionBoxes[i].setBgArray(new int[] { context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("white")), context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("jclq_btn_bg")) });
			}
			convertView.setTag(holder);
		} else {
			holder = (DetailItemHolder) convertView.getTag();
		}
		bindMatchInfo(holder, bean);
		bindAnalysisLayout(holder, bean);
		hideDivider(holder, childPosition);

		// 初始化按钮数据，并设置监听
		holder.optionBoxes[0].setCheckText(bean.getHalf_v33());
		holder.optionBoxes[1].setCheckText(bean.getHalf_v31());
		holder.optionBoxes[2].setCheckText(bean.getHalf_v30());
		holder.optionBoxes[3].setCheckText(bean.getHalf_v13());
		holder.optionBoxes[4].setCheckText(bean.getHalf_v11());
		holder.optionBoxes[5].setCheckText(bean.getHalf_v10());
		holder.optionBoxes[6].setCheckText(bean.getHalf_v03());
		holder.optionBoxes[7].setCheckText(bean.getHalf_v01());
		holder.optionBoxes[8].setCheckText(bean.getHalf_v00());
		holder.moreLayout.setOnClickListener(new TitleClickListener(bean, holder));
		// A manager is made on every bind, bound to the current match and handed selectedMatches,
		// so a recycled row's boxes are never wired to the match it showed before.
		OrdersSelectionManager selectionManager = new OrdersSelectionManager(bean, playType, selectedMatches, this, false);
		bindCheckBoxes(holder, bean, selectionManager);
		// A match whose isShowData gives false for this lottery type is drawn collapsed.
		boolean isShrink = !bean.isShowData(lotteryType, -1);
		setItemCollapsed(isShrink, holder);

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Rows are not selectable as list items; picks go through the check boxes instead.
		return false;
	}

	@Override
	public List<JdJCAgainstDataBean> getSelectedList() {
		return this.selectedMatches;
	}

	@Override
	public int getPlayType() {
		return 4;
	}

	@Override
	public void onSelectionChanged() {
		notifyActivityChanged(this.getSelectedCount());
	}
}
