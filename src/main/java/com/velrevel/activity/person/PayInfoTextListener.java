/*
 * Writes the text chosen in a QuestionPicker into the question TextView of the
 * JdBindPayInfoActivity it was built with.
 */
package com.velrevel.activity.person;

import com.velrevel.componet.QuestionPicker;

// 选择结果回填到文本
class PayInfoTextListener implements QuestionPicker.OnSelectListener {
	final JdBindPayInfoActivity activity;

	PayInfoTextListener(final JdBindPayInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(java.lang.String text) {
		activity.questionText.setText(text);
	}
}
