/*
 * Forwards a tap on the no-network view to the owning factory's retry callback, which is read at
 * click time.
 */
package com.briderel.component;

import android.view.View;

class NoNetClickListener implements View.OnClickListener {

    final NoNetViewFactory owner;

    NoNetClickListener(NoNetViewFactory owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        owner.retryCallback.onRetry(); 
    }


}
