/*
 * Reloads the ranking screen whenever a pull-to-refresh begins, by calling loadData on the owning
 * activity.
 */
package com.briderel.activity.lottery.jc.analysis;

import com.briderel.component.refreshlayout.SimpleRefreshCompleteListener;

class BiFaRefreshListener extends SimpleRefreshCompleteListener {

    final BiFaBusinessRankingActivity activity;

    BiFaRefreshListener(BiFaBusinessRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(boolean flag) {
        activity.loadData();
    }
}
