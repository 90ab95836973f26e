/*
 * Records where the user stopped scrolling the live score list, storing the first visible position
 * and that row's pixel offset on the activity and logging both.
 */
package com.briderel.activity.lottery.live;

import android.view.View;
import android.widget.AbsListView;

import com.briderel.util.LogUtils;

class UserScrollRecorder implements AbsListView.OnScrollListener {
    final FootBallLiveActivity activity;

    UserScrollRecorder(FootBallLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the idle state is recorded, so a fling is saved once it comes to rest rather than
        // on every scroll step.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            this.activity.scrollPosition = this.activity.liveScoreList.getFirstVisiblePosition();
            View firstView = this.activity.liveScoreList.getChildAt(0);
            // With no child views, as in an empty list, the offset falls back to 0. Otherwise
            // getTop is the first row's top edge, negative when the row is partly scrolled off,
            // for example -40.
            this.activity.scrollOffset = firstView != null ? firstView.getTop() : 0;
            LogUtils.logInvocation("RECORDPos", "UserScrollPos==" + this.activity.scrollPosition
                    + ";FirstItemOffSet==" + this.activity.scrollOffset);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {

    }
}
