/*
 * Feeds an expandable list in which each group is a list of matches and each child is one match
 * row. Child rows are filled by the base-class helpers, collapse or expand from the match's
 * isShowData result, and carry a detail button that opens a RecommendBuyDialog. The dialog gets a
 * fresh OrdersSelectionManager that is handed selectedMatches and this adapter as its
 * SelectionListener, so a change reported back lands in onSelectionChanged and is forwarded as the
 * selected count.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.util2.ResourceHelper;

import com.velrevel.activity.lottery.football.OrdersSelectionManager;
import com.velrevel.componet.RecommendBuyDialog;
import com.velrevel.componet.ViewHolders.DetailItemHolder;
import com.velrevel.model.JdJCAgainstDataBean;

import java.util.List;

public class BfExpandableAdapter extends AgainstListAdapter implements OrdersSelectionManager.SelectionListener {
	private final int columnCount = 4;

	public BfExpandableAdapter(Context context, List<List<JdJCAgainstDataBean>> groups, String lotType, int playType, boolean singleEdition) {
		super(context, groups, lotType, playType, singleEdition);
	}

	@Override
	public int getGroupCount() {
		// A null group list reads as empty; a null inner list likewise gives zero children here
		// and a null child in getChild.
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
		// Ids are just positions and not tied to a match, so they are declared unstable.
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
		// A new row is inflated and its views are looked up once, then stored as the tag; a
		// recycled row reuses that holder, so everything set per match below has to be set again
		// on every call.
		if (convertView == null) {
			holder = new DetailItemHolder();
			convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_buy_jczq_bf_listview_item"), null);
			initHolder(holder, convertView);

			holder.detailButton = (Button) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("jc_main_show_detail_button"));

			convertView.setTag(holder);
		} else {
			holder = (DetailItemHolder) convertView.getTag();
		}
		bindAnalysisLayout(holder, bean);
		hideDivider(holder, childPosition);

		// A match whose isShowData gives false for this lottery type is drawn collapsed.
		setItemCollapsed(!bean.isShowData(lotteryType, -1), holder);

		// Listeners are replaced on every bind so a recycled row never acts on the match it showed
		// before.
		holder.moreLayout.setOnClickListener(new TitleClickListener(bean, holder));
		DetailClickListener detailClickListener = new DetailClickListener(holder, bean);
		bindMatchInfo(holder, bean);
		bindDetailButton(holder, bean);// 显示详细数据按钮
		holder.detailButton.setOnClickListener(detailClickListener);

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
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

	// Opens the recommend-buy dialog for the match when its detail button is clicked
	public class DetailClickListener implements View.OnClickListener {
		private DetailItemHolder holder;
		private JdJCAgainstDataBean bean;

		public DetailClickListener(DetailItemHolder holder, JdJCAgainstDataBean bean) {
			this.holder = holder;
			this.bean = bean;
		}

		@Override
		public void onClick(View view) {
			// Clicks do nothing until activity is set.
			if (view.getId() == ResourceHelper.getInstance(context).getIdResId("jc_main_show_detail_button") && activity != null) {
				// A new selection manager is built on each click, bound to this match and the play
				// type, with this adapter as listener so changes made in the dialog come back
				// through onSelectionChanged.
				RecommendBuyDialog.getInstance(context, bean,
						new OrdersSelectionManager(bean, playType, selectedMatches, BfExpandableAdapter.this, false), holder,
						selectedMatches, false).show(activity.overlayLayout, playType, singleMode);
			}
		}
	}
}
