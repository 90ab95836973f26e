package com.briderel.component.refeshlistview;

/**
 * Implemented by the content of a PullToRefreshLayout: tells whether the list now showing is at
 * its top (pull down) or at its bottom (pull up).
 */
public interface PullChecker {

    boolean canPullDown(int tabposition, int viewPagerPostion, int listViewID, String gameCode);

    boolean canPullUp(int tabposition, int viewPagerPostion, int listViewID, String gameCode);
}
