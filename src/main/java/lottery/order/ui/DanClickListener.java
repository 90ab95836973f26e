/*
 * Handles taps on a match's dan marker in the order list. It changes the dan flag only when at
 * least ten matches are selected and the eight-dan cap allows it, then asks the hosting
 * ZcOrderActivity to recompute the amount.
 */
package lottery.order.ui;

import android.view.View;

import com.briderel.R;
import com.briderel.activity.lottery.zc.ZcOrderActivity;
import com.briderel.model.TeamInfo;

import app.toast.ToastUtil;

class DanClickListener implements View.OnClickListener {
	final TeamOrderAdapter outer;
	final TeamOrderAdapter.TeamOrderHolder holder;
	final TeamInfo teamInfo;

	DanClickListener(TeamOrderAdapter outer, TeamOrderAdapter.TeamOrderHolder holder, TeamInfo teamInfo) {
		this.outer = outer;
		this.holder = holder;
		this.teamInfo = teamInfo;
	}

	@Override
	public void onClick(View v) {
		// Only a GONE marker ignores taps; an invisible one still handles them.
		if (holder.danIcon.getVisibility() != View.GONE) {
			int totalCount = outer.countSelected(outer.orders);
			if (totalCount > 9) {
				// Example: with 12 selected and 7 dans, a selected match toggles. With 8 dans, a
				// dan match's tap clears it, and a picked non-dan match gets the eight-dan toast.
				if (teamInfo.isSelected() && outer.countDan() < 8) {
					teamInfo.setDan(!teamInfo.isDan());
					if (teamInfo.isDan()) {
						holder.danIcon.setBackgroundResource(R.drawable.jc_older_dan_click);
					} else {
						holder.danIcon.setBackgroundResource(R.drawable.jc_older_dan_normal);
					}
				} else if (outer.countDan() == 8 && teamInfo.isDan()) {
					teamInfo.setDan(false);
					holder.danIcon.setBackgroundResource(R.drawable.jc_older_dan_normal);
				} else if (teamInfo.onClickNum == 0) {
					// A match with no picks that cannot toggle is dropped silently, skipping the
					// amount refresh.
					return;
				} else {
					ToastUtil.showToastMessage(outer.context, "最多只能设8个胆");
				}
				((ZcOrderActivity) outer.context).onAmountChanged();
			} else {
				ToastUtil.showToastMessage(outer.context, "至少选择10场比赛可设胆");
			}
		}
	}
}
