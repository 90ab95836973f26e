/*
 * Keeps the bet multiple field between 1 and 100000 as the user types, strips leading zeros, puts
 * the cursor at the end and then recalculates the order summary through the activity's pass-way
 * helper.
 */
package com.velrevel.activity.lottery.lq;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {

	final JdJcLqOrderActivity activity;

	AmountTextWatcher(JdJcLqOrderActivity activity) {
		this.activity = activity;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void afterTextChanged(Editable s) {
		// A lone "0" is replaced with "1"; text such as "05" is parsed to 5 and written back as
		// "5".
		if (s.length() == 1 && s.charAt(0) == '0') {
			activity.multipleEdit.setText("1");
		} else if (s.length() > 1 && s.charAt(0) == '0') {
			int num = Integer.valueOf(s.toString());
			activity.multipleEdit.setText(String.valueOf(num));
		}
		if (s != null && s.length() != 0) {
			int max;
			// Text that will not parse as an int, such as digits beyond Integer.MAX_VALUE, counts
			// as the maximum so it is clamped to 100000 as well.
			try {
				max = Integer.valueOf(s.toString());
			} catch (NumberFormatException e) {
				max = Integer.MAX_VALUE;
			}
			if (max > 100000) {
				activity.multipleEdit.setText(100000 + "");
			}
		}
		// Reads the field again instead of s, because the steps above may have replaced its text.
		String editable = activity.multipleEdit.getText().toString();
		if (editable != null && editable.length() != 0) {
			int position = editable.length();
			activity.multipleEdit.setSelection(position);
		}

		activity.passWayHelper.refreshSummary();

	}

}
