/*
 * Applies a picked tab index to the TabPickView and then hides the view.
 */
package com.briderel.component;

class TabSelectCallback implements TabPickView.AnimatorCallback<Integer> {
    final TabPickView view;

    TabSelectCallback(TabPickView view) {

        this.view = view;

    }

    @Override
    public void onAnimate(Integer index) {
        int lastIndex = view.mSelectedIndex;
        view.mSelectedIndex = index;
        // Both the old and the new index are refreshed, so the previous item loses its selected
        // look and the new one gains it; going from 1 to 4 redraws items 1 and 4.
        view.mActiveAdapter.notifyItemChanged(lastIndex);
        view.mActiveAdapter.notifyItemChanged(view.mSelectedIndex);
        view.hide();
    }
}
