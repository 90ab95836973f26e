/*
 * Handles a tap on a tab item: reads the TabItemHolder from the view's tag, marks the item
 * selected and passes its position to the adapter's selectCallback.
 */
package com.briderel.component;

import android.view.View;

class TabItemClickListener implements View.OnClickListener {
    final TabPickView.TabPickAdapter adapter;

    TabItemClickListener(TabPickView.TabPickAdapter adapter) {

        this.adapter = adapter;

    }

    @Override
    public void onClick(View v) {
        TabPickView.TabPickAdapter.TabItemHolder itemHolder = (TabPickView.TabPickAdapter.TabItemHolder) v.getTag();
        // Views without a holder tag are ignored. With no selectCallback the tap also does
        // nothing, not even the highlight.
        if (itemHolder == null) {
            return;
        }
        if (adapter.selectCallback != null) {
            itemHolder.itemView.setSelected(true);
            adapter.selectCallback.onAnimate(itemHolder.getPosition());
        }
    }
}
