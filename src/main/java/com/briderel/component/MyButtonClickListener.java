/*
 * Handles a tap on a pass-type button by writing directly into the FootballPassSelector's fields.
 * In simple mode it hands the tap to onFreeButtonClick. Otherwise it clears the totals and every
 * free button, deselects every other mixed button, and makes the tapped one the current selection.
 * It then shows that button's message, or blanks the message and totals when the tap left it
 * unselected, and finally clears the recorded free ids.
 */
package com.briderel.component;

import android.view.View;

class MyButtonClickListener implements View.OnClickListener {
	final FootballPassSelector selector;
	final boolean simpleMode;
	final MyButton button;

	MyButtonClickListener(FootballPassSelector footballpassselector, boolean flag, MyButton mybutton) {
		super();
		this.selector = footballpassselector;
		this.simpleMode = flag;
		this.button = mybutton;
	}

	@Override
	public void onClick(View view) {
		selector.suppressChange = false;
		if (simpleMode) {
			selector.onFreeButtonClick(button);
			return;
		}
		selector.needsReset = true;
		selector.resetTotals();
		if (selector.freeButtons != null) {
			for (MyButton mybutton : selector.freeButtons) {
				selector.deselectButton(mybutton);
			}

		}
		if (selector.mixedButtons != null) {
			for (MyButton mybutton1 : selector.mixedButtons) {
				if (view.getId() != mybutton1.getId()) {
					selector.deselectButton(mybutton1);
				}
			}

		}
		selector.selectedButtonId = view.getId();
		selector.freeSelected = false;
		button.onAction();
		selector.onMixedSelect(button);
		if (button.isOnClick()) {
			// mixedPassMessages is indexed by the button's view id, so every mixed button id must
			// be a valid index into it.
			selector.passMessageView.setText(selector.mixedPassMessages[button.getId()]);
		} else {
			selector.resetTotals();
			selector.passMessageView.setText("");
		}
		selector.selectedFreeIds.clear();
	}
}
