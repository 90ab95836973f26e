/*
 * Handles a click on one bet-select button, and every click first clears the owner's isCombo flag.
 * In reset mode it clears the owner's group, odds sums, prize text and per-unit bonus when a group
 * is selected, then applies this button as the combo button. Otherwise it resets the odds and
 * clears every free button and each combo button other than the clicked view. It then records the
 * clicked ID, toggles this button and updates the totals. It shows the button's message, or resets
 * the odds and clears the text, and finally empties clickedIds.
 */
package com.velrevel.componet;

import android.view.View;

class ToggleButtonClickListener implements View.OnClickListener {
    final BetSelectView owner;
    final boolean resetMode;
    final JdMyButton button;

    ToggleButtonClickListener(BetSelectView owner, boolean resetMode, JdMyButton button) {
        this.owner = owner;
        this.resetMode = resetMode;
        this.button = button;
    }

    public void onClick(View view) {
        try {
            this.owner.isCombo = false;
            int index;
            JdMyButton[] buttons;
            int length;
            if (this.resetMode) {
                // selectedGroup 0 means no group is chosen, so the reset and zeroing are skipped
                // and only applyComboButton runs.
                if (this.owner.selectedGroup != 0) {
                    this.owner.resetGroup();
                    this.owner.maxOddsSum = 0.0D;
                    this.owner.minOddsSum = 0.0D;
                    this.owner.prizeText = "";
                    this.owner.bonusPerUnit = 0L;
                }

                this.owner.applyComboButton(this.button);
            } else {
                this.owner.needReset = true;
                this.owner.resetOdds();
                if (this.owner.freeButtons != null) {
                    buttons = this.owner.freeButtons;
                    length = buttons.length;

                    for(index = 0; index < length; ++index) {
                        JdMyButton freeButton = buttons[index];
                        this.owner.deselectButton(freeButton);
                    }
                }

                if (this.owner.comboButtons != null) {
                    buttons = this.owner.comboButtons;
                    length = buttons.length;

                    for(index = 0; index < length; ++index) {
                        final JdMyButton comboButton = buttons[index];
                        // The combo button matching the clicked view keeps its state so that
                        // onAction below toggles it from where it was.
                        if (view.getId() != comboButton.getId()) {
                            this.owner.deselectButton(comboButton);
                        }
                    }
                }

                // Stores the clicked view's ID, not this.button's, as the pending index.
                this.owner.pendingIndex = view.getId();
                this.owner.useFreeButtons = false;
                this.button.onAction();
                this.owner.updateTotals(this.button);
                if (this.button.isOnClick()) {
                    // comboMessages is indexed by the button ID, so the ID must be in range. An
                    // out-of-range ID throws into the catch, and the steps above stay applied
                    // while clickedIds is not cleared.
                    this.owner.messageText.setText(this.owner.comboMessages[this.button.getId()]);
                } else {
                    this.owner.resetOdds();
                    this.owner.messageText.setText("");
                }

                // Emptied on every non-reset click, whether the button ended up on or off.
                this.owner.clickedIds.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
