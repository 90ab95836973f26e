/*
 * Binds an expandable list whose groups are lists of match beans, inherited from
 * AgainstListAdapter together with the inflater, lotteryType and the shared selectedMatches list.
 * Each child row holds six check boxes: three for the plain result odds and three for the handicap
 * odds. `isShowData` decides which of these sections appear, and a row with neither is collapsed.
 * Each bind creates an OrdersSelectionManager that ties the boxes to selectedMatches and calls
 * back into `onSelectionChanged`, which reports the selected count through
 * `notifyActivityChanged`.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velrevel.activity.lottery.football.OrdersSelectionManager;
import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.componet.ViewHolders.DetailItemHolder;
import com.velrevel.model.JdJCAgainstDataBean;

import com.briderel.util.DensityUtil;
import app.util2.ResourceHelper;

import java.util.List;

public class JcAgainstAdapter extends AgainstListAdapter implements OrdersSelectionManager.SelectionListener {
	/**
	 * Pixel width of one dp, computed once in the constructor from the context's display.
	 */
	int dividerWidth = 0;

	public JcAgainstAdapter(Context ctx, List<List<JdJCAgainstDataBean>> matches, String playType,
			int lotteryType, boolean isattention) {
		super(ctx, matches, playType, lotteryType, isattention);
		// Stored on this instance so that each OrdersSelectionManager built in getChildView
		// receives the play type given here.
		this.playType = playType;
		dividerWidth = DensityUtil.dpToPx(1.0F, ctx);
	}

	@Override
	public int getGroupCount() {
		// A null group list counts as zero groups, so the list shows nothing instead of throwing.
		return (matchGroups == null) ? 0 : matchGroups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null group counts as empty, so the list never asks getChildView for a child of that
		// group.
		List<JdJCAgainstDataBean> children = matchGroups.get(groupPosition);
		return (children == null) ? 0 : children.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.matchGroups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		List<JdJCAgainstDataBean> children = matchGroups.get(groupPosition);
		return (children == null) ? null : children.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, which is why hasStableIds reports false.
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
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		JdJCAgainstDataBean match = matchGroups.get(groupPosition).get(childPosition);

		DetailItemHolder holder;
		// A fresh row builds its holder once and stores it as the tag; a recycled row gets it back
		// from getTag.
		if (convertView == null) {
			holder = new DetailItemHolder();
			// Boxes 0–2 take the plain odds and boxes 3–5 the handicap odds, in the order of the
			// inherited bqcCheckIds, which must hold at least six ids.
			holder.optionBoxes = new JdMyCheckBox[6];
			convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_buy_jczq_spf_listview_item"), null);
			initHolder(holder, convertView);
			for (int i = 0; i < holder.optionBoxes.length; i++) {
				holder.optionBoxes[i] = (JdMyCheckBox) convertView.findViewById(bqcCheckIds[i]);
				holder.optionBoxes[i].setLotno("3010");
				holder.optionBoxes[i].setPosition(i);
				holder.optionBoxes[i].setBgArray(new int[] {context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("white")),context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("jclq_btn_bg"))});
				holder.heroImage = (ImageView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("middleLine"));
			}
			convertView.setTag(holder);
		} else {
			holder = (DetailItemHolder) convertView.getTag();
		}

		// These shared steps run on every bind, fresh or recycled, so a reused row is refilled for
		// the current match.
		bindAnalysisLayout(holder, match);
		hideDivider(holder, childPosition);
		bindMatchInfo(holder, match);

		holder.optionBoxes[0].setCheckText(match.getV3());
		holder.optionBoxes[1].setCheckText(match.getV1());
		holder.optionBoxes[2].setCheckText(match.getV0());

		// The handicap box title carries the points, e.g. a let point of "-1" gives "让胜(-1)".
		holder.optionBoxes[3].setCheckTitle("让胜(" + match.getLetVs_letPoint() + ")");
		holder.optionBoxes[3].setCheckText(match.getLetVs_v3());
		holder.optionBoxes[4].setCheckText(match.getLetVs_v1());
		holder.optionBoxes[5].setCheckText(match.getLetVs_v0());

		holder.moreLayout.setOnClickListener(new TitleClickListener(match, holder));

		// Index 0 asks about the plain result section and index 1 about the handicap section.
		boolean showNomal = match.isShowData(lotteryType, 0);
		boolean showLet = match.isShowData(lotteryType, 1);

		holder.bodyLayout.setVisibility(showNomal ? View.VISIBLE : View.GONE);
		holder.footerLayout.setVisibility(showLet ? View.VISIBLE : View.GONE);

		holder.heroImage.setVisibility(showLet ? View.VISIBLE : View.GONE);
		// This second call decides the final state: the middle line shows only when both sections
		// show.
		holder.heroImage.setVisibility(showNomal && showLet ? View.VISIBLE : View.GONE);

		// set summary text
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.summaryText.getLayoutParams();
		// Only one message can apply. With the plain section hidden the first text is used,
		// otherwise the handicap message. When both sections show, the text is hidden, so stale
		// text from a recycled row stays invisible.
		if (!showNomal) {
			holder.summaryText.setText("暂未开盘胜平负玩法");
		} else if (!showLet) {
			holder.summaryText.setText("暂未开盘让球胜平负玩法");
		}
		holder.summaryText.setVisibility(showNomal && showLet ? View.GONE : View.VISIBLE);

		// The row collapses only when neither section is open, e.g. showNomal false and showLet
		// false.
		setItemCollapsed(!showNomal && !showLet, holder);

		// A new manager per bind keeps the box listeners tied to this row's current match instead
		// of the match a recycled view last held.
		OrdersSelectionManager manager = new OrdersSelectionManager(match, playType, selectedMatches, this, false);
		bindCheckBoxes(holder, match, manager);

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Rows are not selectable themselves; all input goes through the check boxes.
		return false;
	}
	
	@Override
	public List<JdJCAgainstDataBean> getSelectedList() {
		// Returns the same list instance that the selection managers receive, not a copy.
		return selectedMatches;
	}

	@Override
	public int getPlayType() {
		return 8;
	}

	@Override
	public void onSelectionChanged() {
		// Runs after each box change so the screen shows the new selected count.
		notifyActivityChanged(getSelectedCount());
	}
}
