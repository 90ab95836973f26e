/*
 * Strips leading zeros from the money input at the activity's selected index and keeps the cursor
 * at the end. Any non-empty result is copied into the same slot of selectedAmounts.
 */
package com.briderel.activity.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class LeadingZeroTextWatcher implements TextWatcher {
	final FreeSecretSettingActivity activity;

	LeadingZeroTextWatcher(FreeSecretSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// A lone "0" is cleared, so the field never holds just zero.
		if (s.length() == 1 && s.charAt(0) == '0') {
			activity.moneyInputs[activity.selectedIndex].setText("");
		} else if (s.length() > 1 && s.charAt(0) == '0') {
			// Integer parsing drops the leading zeros, so "007" becomes 7 and is written back as
			// "7". Text that is not all digits or exceeds int range throws NumberFormatException
			// here.
			int value = Integer.valueOf(s.toString());
			activity.moneyInputs[activity.selectedIndex].setText(value + "");
		}

		// Re-reads the field because the steps above may have rewritten it, then moves the cursor
		// to the end.
		String content = activity.moneyInputs[activity.selectedIndex].getText().toString();
		if (content != null && content.length() != 0) {
			activity.moneyInputs[activity.selectedIndex].setSelection(content.length());
		}
		// An empty field leaves the stored amount unchanged, so clearing a "0" keeps the previous
		// value for that index.
		if (!TextUtils.isEmpty(activity.moneyInputs[activity.selectedIndex].getText().toString())) {
			activity.selectedAmounts[activity.selectedIndex] = activity.moneyInputs[activity.selectedIndex].getText()
					.toString();
		}
	}
}
