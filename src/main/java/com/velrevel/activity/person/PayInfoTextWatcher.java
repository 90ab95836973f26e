/*
 * Removes a leading space from the answer field of the given JdBindPayInfoActivity after each edit
 * and moves the cursor to the end; the other two callbacks do nothing.
 */
package com.velrevel.activity.person;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 文本变化
 * 
 */
class PayInfoTextWatcher implements TextWatcher {
	final JdBindPayInfoActivity activity;

	PayInfoTextWatcher(final JdBindPayInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		try {
			java.lang.String editText = s.toString();
			// A lone space clears the field, e.g. " " becomes "".
			if (editText.length() == 1 && editText.startsWith(" ")) {
				activity.answerEdit.setText("");
			} else if (editText.length() > 1 && editText.startsWith(" ")) {
				activity.answerEdit
						.setText(editText.subSequence(1, editText.length()));
			}
			// Places the cursor at the end of the text as it stands after any trimming.
			activity.answerEdit.setSelection(activity.answerEdit.getText().length());
		} catch (Exception e) {
			// Any exception is printed, and the field is left as the failed step left it.
			e.printStackTrace();
		}

	}
}
