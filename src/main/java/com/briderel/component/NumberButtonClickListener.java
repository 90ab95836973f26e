/*
 * Handles one play button in the replay bet view. In the selected path, any existing group
 * selection is cleared with prizes and total zeroed, then the view handles the button. In the
 * other path, all single buttons and every other mixed button are deselected, the clicked button
 * toggles, its bet is applied, and its message is shown or cleared. Any exception is printed and
 * swallowed.
 */
package com.briderel.component;

import android.view.View;

import com.briderel.activity.lottery.jc.replay.JcReplayBetView;

/**
 * Click handler for one play button in JcReplayBetView; selected chooses between the free and
 * mixed flows.
 */
class NumberButtonClickListener implements View.OnClickListener {
    final JcReplayBetView group;
    final boolean selected;
    final MyButton button;

    NumberButtonClickListener(JcReplayBetView panel, boolean isSelected, MyButton myButton) {
        this.group = panel;
        this.selected = isSelected;
        this.button = myButton;
    }

    public void onClick(View clickedView) {
        try {
            // Replay is turned off on every click, whichever path follows.
            this.group.replayEnabled = false;
            if (this.selected) {
                // A group size of 0 means there is nothing to clear, so prizes and totals are left
                // alone.
                if (this.group.selectedGroupSize != 0) {
                    this.group.resetGroupState();
                    this.group.minPrize = 0.0D;
                    this.group.maxPrize = 0.0D;
                    this.group.prizeText = "";
                    this.group.totalAmount = 0L;
                }

                this.group.onButtonClick(this.button);
            } else {
                this.group.pendingReset = true;
                this.group.resetTotals();
                MyButton[] buttons;
                int i;
                int count;
                if (this.group.singleButtons != null) {
                    buttons = this.group.singleButtons;
                    count = buttons.length;

                    for (i = 0; i < count; ++i) {
                        MyButton freeButton = buttons[i];
                        this.group.deselectButton(freeButton);
                    }
                }

                if (this.group.mixedButtons != null) {
                    buttons = this.group.mixedButtons;
                    count = buttons.length;

                    for (i = 0; i < count; ++i) {
                        MyButton mixedButton = buttons[i];
                        // Matching by id spares the clicked button, so onAction below toggles it
                        // from its current state.
                        if (clickedView.getId() != mixedButton.getId()) {
                            this.group.deselectButton(mixedButton);
                        }
                    }
                }

                this.group.lastSelectedId = clickedView.getId();
                this.group.singleMode = false;
                this.button.onAction();
                // The bet is applied after the toggle, so it sees the button's new state.
                this.group.applyButtonBet(this.button);
                // The message lookup uses the button id as an index into mixedMessages. An id out
                // of range throws, is caught below, and leaves the message unchanged.
                if (this.button.isOnClick()) {
                    this.group.messageText.setText(this.group.mixedMessages[this.button.getId()]);
                } else {
                    this.group.resetTotals();
                    this.group.messageText.setText("");
                }

                // Selected ids are cleared only at the end of the mixed path.
                this.group.selectedIds.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
