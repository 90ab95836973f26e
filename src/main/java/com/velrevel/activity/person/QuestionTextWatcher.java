/*
 * Keeps the answer field of JdBindQuestionActivity free of leading spaces and puts the cursor at
 * the end after every edit.
 */
package com.velrevel.activity.person;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 文本变化
 * 
 */
class QuestionTextWatcher implements TextWatcher {
	final JdBindQuestionActivity activity;

	QuestionTextWatcher(final JdBindQuestionActivity activity) {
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
			// A lone space becomes an empty field.
			if (editText.length() == 1 && editText.startsWith(" ")) {
				activity.answerEdit.setText("");
			} else if (editText.length() > 1 && editText.startsWith(" ")) {
				// setText calls this watcher again, because initQuestionPage attached it to
				// answerEdit, so "  ab" becomes " ab" and then "ab".
				activity.answerEdit
						.setText(editText.subSequence(1, editText.length()));
			}
			// The length is taken from the text as it stands after trimming.
			activity.answerEdit.setSelection(activity.answerEdit.getText().length());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
