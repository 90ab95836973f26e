package com.briderel.activity.information;

import app.toast.ToastUtil;

import com.briderel.component.refeshlistview.PullRefreshLoadListView;

class PlaySkillLotteryRefreshListener implements PullRefreshLoadListView.OnRefreshLoadListener {
    final PlaySkillLotteryActivity activity;

    PlaySkillLotteryRefreshListener(PlaySkillLotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshSkills();
    }

    @Override
    public void onLoadMore() {
        // pendingNextPage guards the page increment so that repeated pull-ups before a reply do not
        // skip pages. moreEnabled blocks a second request while one is in flight.
        if (activity.pageNumber < activity.totalPages) {
            activity.refreshing = true;

            if (activity.pendingNextPage) {
                activity.pendingNextPage = false;
                activity.pageNumber += 1;
            }
            if (activity.moreEnabled) {
                activity.moreEnabled = false;
                activity.infoSkillService.loadSkillList(activity.lotNo, Integer.toString(activity.pageNumber), Integer.toString(activity.pageSize), activity.lotNo);
            }

        } else {
            activity.finishRefresh();
            // The "已至尾页" (last page) toast appears only when no request is pending.
            if (activity.moreEnabled) {
                ToastUtil.showToast(activity, "已至尾页");
            }
        }
    }
}
