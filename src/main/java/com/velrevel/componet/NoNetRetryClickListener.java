/*
 * Forwards a tap to the owning NoNetView's retry listener, read from its field at tap time.
 */
package com.velrevel.componet;

import android.view.View;
import android.view.View.OnClickListener;

class NoNetRetryClickListener implements OnClickListener {

    final NoNetView owner;

    NoNetRetryClickListener(NoNetView owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.listener.onRetry();
    }
}
