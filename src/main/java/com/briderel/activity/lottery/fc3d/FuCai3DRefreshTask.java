package com.briderel.activity.lottery.fc3d;

/**
 * Posted to re-run restoreCachedCodes on the activity; holds a strong reference to the activity until
 * it runs.
 */
class FuCai3DRefreshTask implements Runnable {
    private final FuCai3D activity;

    FuCai3DRefreshTask(FuCai3D activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.restoreCachedCodes();
    }
}
