/*
 * Forwards a tap on one LotteryTimeSelectAdapter row to the adapter's listener, passing the fixed
 * position and the string found at that position in the adapter's items list at click time.
 */
package com.briderel.adapter;

import android.view.View;

class LotteryTimeClickListener implements View.OnClickListener{
    LotteryTimeClickListener(LotteryTimeSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    final LotteryTimeSelectAdapter adapter;
    final int position;
    public void onClick(View view) {
        this.adapter.listener.onItemClick(view, position, adapter.items.get(position));
    }
}
