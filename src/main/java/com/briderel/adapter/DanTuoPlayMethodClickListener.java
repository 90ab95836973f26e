/*
 * Handles clicks on one DanTuoPlayMethodAdapter row: it keeps the row's position and, on click,
 * passes the view, that position and the item text at that position to the adapter's callback.
 */
package com.briderel.adapter;

import android.view.View;

class DanTuoPlayMethodClickListener implements  View.OnClickListener {
    final DanTuoPlayMethodAdapter adapter;
    final int position;

    DanTuoPlayMethodClickListener(DanTuoPlayMethodAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(v, position, adapter.items.get(position));
    }
}
