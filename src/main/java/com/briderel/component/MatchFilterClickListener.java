/*
 * Click handler for one option button in a bet option panel. A button flagged selected is handed
 * to the panel's own onButtonClick. Otherwise the click switches the panel to the mixed option:
 * totals are reset, every free button and every other mixed button is deselected, the clicked
 * button toggles, and its message is shown or cleared. Both paths then log an analytics event.
 */
package com.briderel.component;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class MatchFilterClickListener implements View.OnClickListener {
    final BetOptionPanel group;
    final boolean selected;
    final MyButton button;

    MatchFilterClickListener(BetOptionPanel panel, boolean isSelected, MyButton myButton) {
        this.group = panel;
        this.selected = isSelected;
        this.button = myButton;
    }

    public void onClick(View clickedView) {
        try {
            // Read-only mode is cleared on every click, before either path runs.
            this.group.isReadOnly = false;
            if (this.selected) {
                this.group.onButtonClick(this.button);
            } else {
                this.group.pendingClear = true;
                this.group.resetAmounts();
                MyButton[] buttons;
                int i;
                int count;
                if (this.group.freeButtons != null) {
                    buttons = this.group.freeButtons;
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
                        // Comparing by id spares the clicked button, so the toggle below decides
                        // its state.
                        if (clickedView.getId() != mixedButton.getId()) {
                            this.group.deselectButton(mixedButton);
                        }
                    }
                }

                this.group.selectedOptionId = clickedView.getId();
                this.group.freeMode = false;
                this.button.onAction();
                this.group.restoreButton(this.button);
                // After the toggle, a selected button shows the message at its own id in
                // mixedMessages, so ids must be valid indices there. A deselected button resets
                // the totals and clears the text.
                if (this.button.isOnClick()) {
                    this.group.messageView.setText(this.group.mixedMessages[this.button.getId()]);
                } else {
                    this.group.resetAmounts();
                    this.group.messageView.setText("");
                }

                this.group.selectedIds.clear();
            }

            // Logged after either path; an exception earlier skips it.
            MobclickAgent.onEvent(this.group.context, "saishixuanze_xuanzemougesaishi");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
