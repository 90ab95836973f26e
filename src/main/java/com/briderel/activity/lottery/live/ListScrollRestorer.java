/*
 * Runnable that moves the live score list back to the activity's saved currentIndex.
 */
package com.briderel.activity.lottery.live;

class ListScrollRestorer implements Runnable {
    final FootBallLiveActivity activity;

    ListScrollRestorer(FootBallLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The jump is skipped when the list already shows currentIndex at top or sits at the very
        // start, with first visible position 0.
        if (this.activity.currentIndex != this.activity.liveScoreList.getFirstVisiblePosition()
                && this.activity.liveScoreList.getFirstVisiblePosition() != 0) {
            int index = this.activity.currentIndex;
            this.activity.liveScoreList.setSelection(index);
        }
    }
}
