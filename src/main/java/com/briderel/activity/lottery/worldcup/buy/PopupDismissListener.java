/*
 * Forwards the popup's dismissal to the PlayMethodPopup's DismissListener. It reads the listener
 * at dismissal time, so one set after show still receives the event; with none set, dismissal is
 * silent.
 */
package com.briderel.activity.lottery.worldcup.buy;

import android.widget.PopupWindow;

/**
 * 关闭
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {

    final PlayMethodPopup playMethodPopup;

    PopupDismissListener(PlayMethodPopup playMethodPopup) {
        this.playMethodPopup = playMethodPopup;
    }

    @Override
    public void onDismiss() {
        if (playMethodPopup.dismissListener != null) {
            playMethodPopup.dismissListener.onDismiss();
        }
    }
}
