package com.briderel.component;

import android.view.View;

/**
 * Click handler for one play button in JcBetSelectionPanel; selected chooses between the free and
 * mixed flows.
 */
class NumberButtonClickListener implements View.OnClickListener {
    final JcBetSelectionPanel group;
    final boolean selected;
    final MyButton button;

    NumberButtonClickListener(JcBetSelectionPanel panel, boolean isSelected, MyButton myButton) {
        this.group = panel;
        this.selected = isSelected;
        this.button = myButton;
    }

    public void onClick(View clickedView) {
        try {
            this.group.plainMode = false;
            if (this.selected) {
                // Totals are zeroed only when some play is already selected, so the first click
                // keeps the existing values.
                if (this.group.selectedPlaySize != 0) {
                    this.group.resetSelectionState();
                    this.group.betCount = 0.0D;
                    this.group.maxPrize = 0.0D;
                    this.group.prizeText = "";
                    this.group.betAmount = 0L;
                }

                JcBetSelectionPanel.access$6500(this.group, this.button);
            } else {
                // Mixed flow: every free button is cleared, along with every mixed button except
                // the one clicked, so at most one mixed option stays active.
                this.group.needRecalc = true;
                this.group.resetTotals();
                MyButton[] buttons;
                int i;
                int count;
                if (this.group.freeButtons != null) {
                    buttons = this.group.freeButtons;
                    count = buttons.length;

                    for (i = 0; i < count; ++i) {
                        MyButton freeButton = buttons[i];
                        JcBetSelectionPanel.access$6800(this.group, freeButton);
                    }
                }

                if (this.group.mixedButtons != null) {
                    buttons = this.group.mixedButtons;
                    count = buttons.length;

                    for (i = 0; i < count; ++i) {
                        MyButton mixedButton = buttons[i];
                        if (clickedView.getId() != mixedButton.getId()) {
                            JcBetSelectionPanel.access$6800(this.group, mixedButton);
                        }
                    }
                }

                this.group.selectedButtonId = clickedView.getId();
                this.group.freeMode = false;
                // Toggles the button first, so isOnClick below reads the new state.
                this.button.onAction();
                JcBetSelectionPanel.access$7100(this.group, this.button);
                if (this.button.isOnClick()) {
                    // The button id is used as an array index, so ids must stay within
                    // mixedGuoguanMessages.
                    this.group.messageView.setText(this.group.mixedGuoguanMessages[this.button.getId()]);
                } else {
                    this.group.resetTotals();
                    this.group.messageView.setText("");
                }

                this.group.pendingSelections.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
