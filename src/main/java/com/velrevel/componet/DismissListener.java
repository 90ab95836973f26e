/*
 * Forwards popup dismissal to the owner dialog's callback as onExtra; a null callback makes
 * onDismiss throw.
 */
package com.velrevel.componet;

import android.widget.PopupWindow;

class DismissListener implements PopupWindow.OnDismissListener {
    final RecommendDialog owner;

    DismissListener(RecommendDialog owner) {
        this.owner = owner;
    }

    public void onDismiss() {
        this.owner.callback.onExtra();
    }
}
