/*
 * Relays a check change in one PushStateAdapter row's radio group to the adapter's listener,
 * adding the row position fixed when this listener was created. The adapter's listener is read
 * when the change happens, so it must be set by then.
 */
package com.briderel.adapter;

import android.widget.RadioGroup;

class PushStateCheckListener implements RadioGroup.OnCheckedChangeListener {
    PushStateCheckListener(PushStateAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        this.adapter.listener.onStateChanged(radioGroup, checkId, this.position);
    }
    final PushStateAdapter adapter;
    final int position;
}
