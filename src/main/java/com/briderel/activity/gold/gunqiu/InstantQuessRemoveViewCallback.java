/*
 * Retry callback on a no-network view. It clears pageErrorShown, requests data, user info and
 * market info, and then removes the view given at construction from the current tab's container.
 */
package com.briderel.activity.gold.gunqiu;

import android.view.View;

import com.briderel.component.NoNetViewFactory;

/**
 * 无网络视图的重试回调，点击重试后重新请求数据并移除无网络视图
 */
class InstantQuessRemoveViewCallback implements NoNetViewFactory.NoNetRetryListener {

    final InstantQuessActivity activity;
    final View view;

    InstantQuessRemoveViewCallback(InstantQuessActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onRetry() {
        activity.pageErrorShown = false;
        activity.requestData();
        activity.refreshUserInfo();
        activity.requestMarketInfo();
        activity.tabViews[activity.currentTab].removeView(view);
    }
}
