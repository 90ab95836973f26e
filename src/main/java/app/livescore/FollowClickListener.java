/*
 * Toggles whether a match is followed when its star area is tapped, keeping the bean flag, the
 * stored comma-separated event list, the star icon and the adapter's rows in step. Following adds
 * the event to the list keyed "event" plus the lottery code name, capped at 40 entries.
 * Unfollowing removes it through the adapter, which also notifies the hosting activity.
 */
package app.livescore;

import android.view.View;

import com.briderel.R;
import com.briderel.model.score.JCCurrentScoreDataBean;
import com.briderel.util.EventTracker;

import app.toast.ToastUtil;

class FollowClickListener implements View.OnClickListener {
    final LiveScoreAdapter adapter;
    final JCCurrentScoreDataBean bean;
    final LiveScoreAdapter.ChildViewHolder holder;

    FollowClickListener(LiveScoreAdapter adapter, JCCurrentScoreDataBean bean, LiveScoreAdapter.ChildViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            // The flag is flipped first, so the branch below follows the new state; a row the
            // adapter bound as followed is unfollowed on the first tap.
            bean.setGuanZhu(!bean.isGuanZhu());
            if (bean.isGuanZhu()) {
                String lottName = adapter.getLotteryName(bean.getLottid());
                String value = adapter.storage.getString2("addInfo", "event" + lottName, "");
                // The count comes from splitting the stored string, e.g. "a,b" gives 2; an empty
                // string still yields one element.
                String[] length = value.split(",");

                // When the cap is hit the flag is set back to false since nothing was stored, and the
                // star is not changed.
                if(length.length >= 40){
                    ToastUtil.showToast(adapter.context,"最多关注40场比赛");
                    bean.setGuanZhu(false);
                } else {
                    adapter.addToList("event" + lottName, bean.getEvent());
                    ToastUtil.showToast(adapter.context,"已成功关注");
                    holder.guanZhuButton.setBackgroundResource(R.drawable.zq_star_click);
                    if ("jczq".equals(lottName)) {
                        adapter.showPushDialog();
                    }
                    EventTracker.trackEvent(adapter.context, "On_see");
                }
            } else {
                String lottName = adapter.getLotteryName(bean.getLottid());
                adapter.removeFromList("event" + lottName, bean.getEvent());
                ToastUtil.showToast(adapter.context, "已取消关注");
                holder.guanZhuButton.setBackgroundResource(R.drawable.zq_star_normal);
                EventTracker.trackEvent(adapter.context, "Of_fsee");
            }
            // Any exception, including one from the activity cast inside removeFromList, is
            // printed, and the rows are then not refreshed.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
