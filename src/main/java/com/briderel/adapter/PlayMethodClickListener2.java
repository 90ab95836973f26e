package com.briderel.adapter;

import android.view.View;

/**
 * Reads the adapter's items at click time, so replacing items changes which text is reported for
 * this position.
 */
class PlayMethodClickListener2 implements  View.OnClickListener {
    final PlayMethodAdapter3 adapter;
    final int position;

    PlayMethodClickListener2(PlayMethodAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(v, position, adapter.items.get(position));
    }
}
