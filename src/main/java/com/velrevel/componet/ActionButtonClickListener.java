/*
 * Handles a click on one button of the bet helper's panel, in one of two modes fixed at
 * construction. With clearMode set, it only passes the button to the owner's onButtonClick.
 * Otherwise it flags a pending reset and resets the totals, then clears every single button and
 * the combo buttons other than the clicked view. It toggles this button, reports the change, and
 * shows the button's message or clears totals and text.
 */
package com.velrevel.componet;

import android.view.View;

class ActionButtonClickListener implements View.OnClickListener {
    final JcBetViewHelper owner;
    final boolean clearMode;
    final JdMyButton button;

    ActionButtonClickListener(JcBetViewHelper owner, boolean clearMode, JdMyButton button) {
        this.owner = owner;
        this.clearMode = clearMode;
        this.button = button;
    }

    public void onClick(View view) {
        try {
            if (this.clearMode) {
                this.owner.onButtonClick(this.button);
            } else {
                this.owner.pendingReset = true;
                this.owner.resetTotals();
                int index;
                int length;
                JdMyButton[] buttons;
                if (this.owner.singleButtons != null) {
                    buttons = this.owner.singleButtons;
                    length = buttons.length;

                    for(index = 0; index < length; ++index) {
                        JdMyButton singleButton = buttons[index];
                        this.owner.deselectButton(singleButton);
                    }
                }

                if (this.owner.comboButtons != null) {
                    buttons = this.owner.comboButtons;
                    length = buttons.length;

                    for(index = 0; index < length; ++index) {
                        final JdMyButton comboButton = buttons[index];
                        // The combo button whose ID matches the clicked view is skipped here, so
                        // its current state reaches onAction below unchanged.
                        if (view.getId() != comboButton.getId()) {
                            this.owner.deselectButton(comboButton);
                        }
                    }
                }

                // The owner stays switched away from single buttons after any non-clear click,
                // whether this button ends up on or off.
                this.owner.useSingleButtons = false;
                this.button.onAction();
                this.owner.onButtonSelectionChanged(this.button);
                if (this.button.isOnClick()) {
                    // mixedMessages is indexed by the button ID, so the ID must be a valid index.
                    // An out-of-range ID throws into the catch below, and the deselections and
                    // flags set above stay in place.
                    this.owner.messageText.setText(this.owner.mixedMessages[this.button.getId()]);
                } else {
                    this.owner.resetTotals();
                    this.owner.messageText.setText("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
