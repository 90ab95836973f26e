/*
 * Animation callback bound to one item position of a tab group. When the animated holder is at
 * that position, it schedules clearing that item's selected state 200 ms later and refreshes the
 * whole adapter.
 */
package com.briderel.component;

class TabItemCallback implements TabPickView.AnimatorCallback<TabPickView.TabPickAdapter.TabItemHolder> {
    final TabPickView.TabPickAdapter.TabGroup parent;
    final int position;

    TabItemCallback(TabPickView.TabPickAdapter.TabGroup tabGroup, int position) {

        parent = tabGroup;
        this.position = position;

    }

    @Override
    public void onAnimate(final TabPickView.TabPickAdapter.TabItemHolder itemHolder) {
        // Holders at any other position are ignored, so only the item this callback was made for
        // is reset.
        if (itemHolder.getPosition() == position) {
            parent.adapter.pickView.postDelayed(new TabItemResetTask(this, itemHolder), 200L);
            parent.adapter.refreshAll();
        }
    }
}
