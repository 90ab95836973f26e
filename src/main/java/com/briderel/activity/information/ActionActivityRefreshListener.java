/*
 * Routes list gestures for ActionActivity. Pull-down calls reload, while pull-up sends no request:
 * it only ends the refresh and shows a fixed last-page toast.
 */
package com.briderel.activity.information;

import com.briderel.component.refeshlistview.PullRefreshLoadListView;

import app.toast.ToastUtil;

class ActionActivityRefreshListener implements PullRefreshLoadListView.OnRefreshLoadListener {
    final ActionActivity activity;

    ActionActivityRefreshListener(ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.reload();
    }

    @Override
    public void onLoadMore() {
        activity.finishRefresh();
        ToastUtil.showToast(activity, "已至尾页");
    }
}
