/*
 * Watches the bonus amount field. The clear icon is shown only while the field has text, and a
 * leading zero is stripped. The whole-number amount then becomes a bonus message: a fixed message
 * below 100, and one built from the activity's formatted amount from 100 up.
 */
package com.briderel.activity.usercenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class BonusAmountWatcher implements TextWatcher {

	final BonusIncreasedActivity activity;

	BonusAmountWatcher(BonusIncreasedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		if (TextUtils.isEmpty(activity.investmentInput.getText().toString())) {
			activity.clearAmountImage.setVisibility(View.GONE);
		} else {
			activity.clearAmountImage.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable text) {
		try {
			String temp = text.toString();
			// Only one zero is removed per pass. setText fires this watcher again, so "005"
			// becomes "05" and then "5".
			if (temp.length() == 1 && temp.startsWith("0")) {
				activity.investmentInput.setText("");
			} else if (temp.length() > 1 && temp.startsWith("0")) {
				activity.investmentInput.setText(temp.subSequence(1, temp.length()));
			}
			// Uses the length after trimming.
			activity.investmentInput.setSelection(activity.investmentInput.getText().length());

		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!TextUtils.isEmpty(activity.investmentInput.getText().toString())) {
			// calculateAmount runs before the message is built, and formattedAmount is read only
			// in the branch for 100 or more.
			final int inputAmount = Integer.valueOf(activity.investmentInput.getText().toString());
			activity.calculateAmount(inputAmount);
			if (inputAmount < 100) {
				activity.bonusMessageText.setText("每一笔增值就离梦想更近一步");
			} else {
				StringBuffer buffer = new StringBuffer("本次增值可获得");
				buffer.append(activity.formattedAmount + "元彩金");
				activity.bonusMessageText.setText(buffer);
			}
		}
	}
}
