package com.velrevel.componet.refeshlistview;

/**
 * Implemented by the content of a JdPullToRefreshLayout: tells whether the list now showing is at
 * its top (pull down) or at its bottom (pull up).
 */
public interface PullCheckable {

    boolean canPullDown(int index, int currentItem, int lastItem, String playType);

    boolean canPullUp(int index, int currentItem, int lastItem, String playType);
}
