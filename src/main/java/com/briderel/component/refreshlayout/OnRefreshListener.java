/*
 * Callbacks that receive the layout for a refresh and for loading more.
 */
package com.briderel.component.refreshlayout;

public interface OnRefreshListener {
    /**
     * Refresh begin
     */
    void onRefresh(SmoothRefreshLayout layout);


    void onLoadMore(SmoothRefreshLayout layout);
}
