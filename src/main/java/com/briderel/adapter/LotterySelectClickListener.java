/*
 * Forwards a tap on one LotterySelectAdapter row to the adapter's listener, passing the fixed
 * position and the string found at that position in the adapter's items list at click time.
 */
package com.briderel.adapter;

import android.view.View;

class LotterySelectClickListener implements View.OnClickListener{
    LotterySelectClickListener(LotterySelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    final LotterySelectAdapter adapter;
    final int position;
    public void onClick(View view) {
        this.adapter.listener.onItemClick(view, position, adapter.items.get(position));
    }
}
