/*
 * Callback pair that receives the layout when a refresh starts and when it finishes.
 */
package com.briderel.component.refreshlayout;

public interface OnHeaderStateListener {

    void onRefreshStarted(SmoothRefreshLayout layout);

    void onRefreshFinished(SmoothRefreshLayout layout);

}
