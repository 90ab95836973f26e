/*
 * Runnable that clears the selected state of a tab item's view, undoing the highlight set on tap;
 * TabItemCallback posts it with a 200 ms delay.
 */
package com.briderel.component;

class TabItemResetTask implements Runnable {
    final TabItemCallback parent;
    final TabPickView.TabPickAdapter.TabItemHolder holder;

    TabItemResetTask(TabItemCallback itemCallback, TabPickView.TabPickAdapter.TabItemHolder itemHolder) {

        parent = itemCallback;
        holder = itemHolder;

    }

    @Override
    public void run() {
        holder.itemView.setSelected(false);
    }
}
