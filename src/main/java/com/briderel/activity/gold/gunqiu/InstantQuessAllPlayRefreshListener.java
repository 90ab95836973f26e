/*
 * Pull-to-refresh handler. Without a network it shows the placeholder tab, feeds an empty
 * ZqLiveBean through handleLiveData and reloads the live layout. With a network it requests live
 * data on tab 1 and calls refreshTab on any other tab.
 */
package com.briderel.activity.gold.gunqiu;

import com.briderel.component.refreshlayout.SimpleRefreshCompleteListener;
import com.briderel.model.analysis.ZqLiveBean;
import com.briderel.util.NetworkUtils;

/**
 * SimpleRefreshCompleteListener 回调，下拉刷新时根据当前 Tab 调用对应刷新方法，
 * 无网络时显示无网络状态并结束刷新
 */
class InstantQuessAllPlayRefreshListener extends SimpleRefreshCompleteListener {

    final InstantQuessAllPlayActivity activity;

    InstantQuessAllPlayRefreshListener(InstantQuessAllPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(boolean isFromLoadMore) {
        if (!NetworkUtils.isNetworkAvailable(activity.context)) {
            activity.showingWifiHint = true;
            activity.showPlaceholderTab();
            activity.handleLiveData(new ZqLiveBean());
            if (activity.liveWebLayout != null) {
                // liveWebLayout may be null here, so the reload is skipped in that case.
                activity.liveWebLayout.reLoadUrl();
            }
            activity.refreshLayout.setDisableRefresh(false);
            // No request is made on this path, so the refresh is completed here and refresh is
            // left enabled for a later retry.
            activity.refreshLayout.refreshComplete();
        } else {
            if (activity.tabIndex == 1) {
                activity.requestLiveData();
            } else {
                activity.refreshTab();
            }
        }
    }
}
