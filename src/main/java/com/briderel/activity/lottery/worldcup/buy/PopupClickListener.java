/*
 * Dismisses the shared popup when its background layout is tapped. It reads popupWindow at click
 * time, so it acts on the window that show created most recently.
 */
package com.briderel.activity.lottery.worldcup.buy;

import android.view.View;

/**
 * 点击
 */
class PopupClickListener implements View.OnClickListener {

    final PlayMethodPopup playMethodPopup;

    PopupClickListener(PlayMethodPopup playMethodPopup) {
        this.playMethodPopup = playMethodPopup;
    }

    @Override
    public void onClick(View v) {
        playMethodPopup.popupWindow.dismiss();
    }
}
