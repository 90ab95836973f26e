package com.briderel.activity.lottery.newlive;

import com.briderel.component.SlidingView;

/**
 * 切换彩种页：记录当前页并通知外层页面；比分页第一次进入时请求数据，关注页每次进入都刷新。
 */
class SlidingPageChangeListener implements SlidingView.SlidingPageListener {

	final NewFootBallLiveActivity activity;

	SlidingPageChangeListener(NewFootBallLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void SlidingViewPageChange(int currentPage) {
		try {
			activity.lotteryIndex = currentPage;
			activity.notifyParentTabChanged(currentPage);
			if (currentPage == 4) {
				activity.requestScoresWithEvents(activity.careListTag, false, true);
			} else {
				// The care tab keeps the previous lottId, so it is set only for score tabs.
				activity.lottId = activity.lottIds[currentPage];
				// The page keeps the date it shows, so the index follows that date in the page's list.
				activity.dateIndex = activity.dateLists[currentPage] == null ? 0
						: java.util.Arrays.asList(activity.dateLists[currentPage]).indexOf(activity.dateTexts[currentPage].getText().toString().replace("期", ""));
				activity.updatePeriodUnit();
				if (activity.loadingFlags[currentPage]) {
					activity.loadingFlags[currentPage] = false;
					activity.requestScores(activity.buildScoreListTag(), true, true, currentPage == 3);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
