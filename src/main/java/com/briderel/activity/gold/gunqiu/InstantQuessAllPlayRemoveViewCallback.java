/*
 * Retry callback on a no-network view. It reloads data and user info, removes the view given at
 * construction from slidingContainer and then reloads the live URL. An exception in any step is
 * printed and skips the steps after it.
 */
package com.briderel.activity.gold.gunqiu;

import android.view.View;

import com.briderel.component.NoNetViewFactory;

/**
 * 移除无网络页面的重试回调，重新加载数据和直播地址
 */
class InstantQuessAllPlayRemoveViewCallback implements NoNetViewFactory.NoNetRetryListener {

    final InstantQuessAllPlayActivity activity;
    final View view;

    InstantQuessAllPlayRemoveViewCallback(InstantQuessAllPlayActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onRetry() {
        try {
            activity.loadData();
            activity.requestUserInfo();
            activity.slidingContainer.removeView(view);
            activity.loadLiveUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
