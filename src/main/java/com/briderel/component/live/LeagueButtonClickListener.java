/*
 * Handles a tap on one league button in the filter popup: it clears the selector's confirm flag,
 * toggles the button with onAction, then lets checkLeague set the flag again if any button is
 * selected and restyle the confirm button.
 */
package com.briderel.component.live;

import android.view.View;

import com.briderel.component.MyButton;

class LeagueButtonClickListener implements View.OnClickListener {

    final MyButton button;
    final SelectorButton selectorButton;

    LeagueButtonClickListener(SelectorButton selectorButton, MyButton button) {
        this.selectorButton = selectorButton;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        selectorButton.mIsShowOkBtn = false;
        button.onAction();
        selectorButton.checkLeague();
    }
}
