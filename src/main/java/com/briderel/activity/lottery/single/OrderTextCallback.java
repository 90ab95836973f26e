package com.briderel.activity.lottery.single;

import com.briderel.component.MultipleKeyboard;

class OrderTextCallback implements MultipleKeyboard.OnValueChangeListener {
			OrderTextCallback(OrderClickListener outer, MultipleKeyboard keyBoard) {
				this.outer = outer;
				this.keyBoard = keyBoard;
			}

			final OrderClickListener outer;
			final MultipleKeyboard keyBoard;

			@Override
			public void onValueChanged(String value) {
				try {
					// Writes the text first so that refreshSummary() reads the new multiple, then
					// gives the keyboard the new multiple mode.
					outer.activity.multipleEdit.setText(value);
					outer.activity.betCalculator.refreshSummary();
					keyBoard.setMultipleMode(outer.activity.betCalculator.getFirstSelectedIndex());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
