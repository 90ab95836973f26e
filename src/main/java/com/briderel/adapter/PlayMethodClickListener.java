/*
 * Remembers one row position. On a tap it calls the adapter's listener with the tapped view, that
 * position and the matching entry of methodNames, read from the adapter at click time.
 */
package com.briderel.adapter;

import android.view.View;

 class PlayMethodClickListener implements View.OnClickListener {
     final PlayMethodAdapter adapter;
     final int position;

    PlayMethodClickListener(PlayMethodAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        adapter.listener.onItemClick(view, position, adapter.methodNames[position]);
    }
}
