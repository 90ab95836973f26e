/*
 * Abstract base with an empty onRefreshComplete, so subclasses override it only when needed.
 */
package com.briderel.component.refreshlayout;

public abstract class SimpleRefreshCompleteListener implements SmoothRefreshLayout.RefreshCompleteListener {
    @Override
    public void onRefreshComplete(boolean isSuccessful) {
    }
}
