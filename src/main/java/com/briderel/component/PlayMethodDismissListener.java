/*
 * Passes every dismissal of the play-method popup on to the popup's callback, which must already
 * be set.
 */
package com.briderel.component;

import android.widget.PopupWindow;

class PlayMethodDismissListener implements PopupWindow.OnDismissListener {

    final JoinPlayMethodPopup owner;

    PlayMethodDismissListener(JoinPlayMethodPopup popup) {
        owner = popup;
    }

    public void onDismiss() {
        owner.dismissCallback.onDismiss();
    }
}
