/*
 * Toggles whether the tapped row's match is followed. The change is stored through the adapter's
 * preference-backed follow list, and the listener then updates the star icon, shows a toast and
 * records an analytics event.
 */
package app.football.adapters;

import android.view.View;

import com.briderel.R;
import com.briderel.model.score.JCCurrentScoreDataBean;
import com.briderel.util.EventTracker;

import app.toast.ToastUtil;

/**
 * 关注点击事件
 */
class FollowClickListener implements View.OnClickListener {
	final LiveScoreAdapter.ScoreItemHolder holder;
	final LiveScoreAdapter adapter;

	FollowClickListener(LiveScoreAdapter.ScoreItemHolder holder, LiveScoreAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		try {
			// The row is read through holder.position, which getView rewrites on every bind. This
			// lets one listener, created once per holder, keep tracking whichever row the recycled
			// view shows.
			final JCCurrentScoreDataBean bean = adapter.items.get(holder.position);
			bean.setGuanZhu(!bean.isGuanZhu());

			if (bean.isGuanZhu()) {
				String value = adapter.preferences.getString2("addInfo", "event" + adapter.lotNo, "");
				String[] values = value.split(",");
				// The count is taken before adding, so with 40 stored keys the 41st is refused. An
				// empty stored string still splits into one element, so a fresh list counts as 1
				// here.
				if (values.length >= 40) {
					ToastUtil.showToast(adapter.context, "最多关注40场比赛");
				} else {
					adapter.addFollow("event" + adapter.lotNo, adapter.buildFollowKey(bean));
					ToastUtil.showToast(adapter.context, "已成功关注");
					holder.followButton.setBackgroundResource(R.drawable.zq_star_click);
					if("jczq".equals(adapter.lotNo))
						adapter.showPushDialog();
					EventTracker.trackEvent(adapter.context, "On_see");
				}
			} else {
				adapter.removeFollow("event" + adapter.lotNo, adapter.buildFollowKey(bean));
				ToastUtil.showToast(adapter.context, "已取消关注");
				holder.followButton.setBackgroundResource(R.drawable.zq_star_normal);
				EventTracker.trackEvent(adapter.context, "Of_fsee");
			}
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
