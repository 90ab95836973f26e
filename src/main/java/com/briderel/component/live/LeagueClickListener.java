/*
 * Handles a tap on a league button of a BdPassSelectorButton: it clears the selector's confirm
 * flag and toggles the button. Then, when checkSingle is set, it passes the tapped button to
 * checkLeague(MyButton); otherwise it calls the no-argument checkLeague.
 */
package com.briderel.component.live;

import android.view.View;

import com.briderel.component.MyButton;

class LeagueClickListener implements View.OnClickListener{

    final MyButton button;
    final BdPassSelectorButton selector;
    final boolean checkSingle;

    LeagueClickListener(BdPassSelectorButton selector, MyButton button, boolean checkSingle) {
        this.selector = selector;
        this.button = button;
        this.checkSingle = checkSingle;
    }

    @Override
    public void onClick(View v) {
        selector.mIsShowOkBtn = false;
        button.onAction();
        if(checkSingle){
            selector.checkLeague(button);
        }else {
            selector.checkLeague();
        }
    }
}
