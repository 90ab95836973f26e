/*
 * Handles a play-button tap for JcReplayBetView. In clearFirst mode it resets any selected group
 * and zeroes the prize and total fields, then passes the button to onButtonClick. In the other
 * mode it clears every other button, toggles this one, applies its bet, and then shows its message
 * or clears the totals and the message.
 */
package com.briderel.activity.lottery.jc.replay;

import android.view.View;

import com.briderel.component.MyButton;

/** 玩法按钮点击监听。 */
class ReplaySelectionClickListener implements View.OnClickListener {
    final JcReplayBetView owner;
    final boolean clearFirst;
    final MyButton button;

    ReplaySelectionClickListener(JcReplayBetView owner, boolean clearFirst, MyButton button) {
        this.owner = owner;
        this.clearFirst = clearFirst;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        try {
            // Replay is turned off on every tap, whichever mode runs.
            owner.replayEnabled = false;
            if (clearFirst) {
                if (owner.selectedGroupSize != 0) {
                    owner.resetGroupState();
                    owner.minPrize = 0;
                    owner.maxPrize = 0;
                    owner.prizeText = "";
                    owner.totalAmount = 0;
                }

                owner.onButtonClick(button);
            } else {
                owner.pendingReset = true;
                owner.resetTotals();
                if (owner.singleButtons != null) {
                    for (MyButton other1 : owner.singleButtons) {
                        owner.deselectButton(other1);
                    }
                }

                if (owner.mixedButtons != null) {
                    for (MyButton other1 : owner.mixedButtons) {
                        // The tapped button is skipped here, so onAction toggles its real current
                        // state rather than a reset one.
                        if (v.getId() == other1.getId()) continue;
                        owner.deselectButton(other1);
                    }
                }

                owner.lastSelectedId = v.getId();
                owner.singleMode = false;
                button.onAction();
                owner.applyButtonBet(button);
                if (button.isOnClick()) {
                    // The button id is used as an index into mixedMessages, so mixed button ids
                    // have to be valid positions in that array.
                    owner.messageText.setText(owner.mixedMessages[button.getId()]);
                } else {
                    owner.resetTotals();
                    owner.messageText.setText("");
                }

                // Pending ids are dropped after every tap in this mode.
                owner.selectedIds.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
