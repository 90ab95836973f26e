/*
 * Cleans up the amount typed on the current exchange tab and writes a live preview. Tab 0
 * multiplies the amount by 100 and any other tab divides it by 100. The result is shown to two
 * decimal places with the tab's unit.
 */
package com.briderel.activity.usercenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import java.text.DecimalFormat;

class ExchangeAmountWatcher implements TextWatcher {
    final ExchangeActivity activity;

    ExchangeAmountWatcher(ExchangeActivity activity) {
        this.activity = activity;
    }

    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    public void afterTextChanged(Editable s) {
        String temp = s.toString();
        // A lone "." or "0" is cleared. setText runs this watcher again with an empty field, which
        // then shows a preview of 0.00.
        if (temp.length() == 1 && (temp.startsWith(".") || temp.startsWith("0"))) {
            activity.exchangeMoneyInputs[activity.currentIndex].setText("");
        } else {
            if (temp.startsWith("0") && temp.length() > 1 && !temp.contains(".")) {
                // Integer.valueOf drops leading zeros, e.g. "007" becomes "7"; a decimal such as
                // "0.5" is left as typed.
                activity.exchangeMoneyInputs[activity.currentIndex].setText(Integer.valueOf(temp) + "");
            }
            // The field is read again rather than using temp, so the zero stripping above is taken
            // into account.
            String inputStr = activity.exchangeMoneyInputs[activity.currentIndex].getText().toString().trim();
            double value = 0;
            if (activity.currentIndex == 0) {
                if (!TextUtils.isEmpty(inputStr)) {
                    // For example, "2.5" on tab 0 gives 250.00, and "250" on another tab gives
                    // 2.50.
                    value = Double.valueOf(inputStr) * 100;
                }
            } else {
                if (!TextUtils.isEmpty(inputStr)) {
                    value = (Double.valueOf(inputStr) / 100);
                }
            }
            // The prompt layout is made visible on every edit, including when the field is empty.
            activity.exchangeMoneyPromptLayouts[activity.currentIndex].setVisibility(View.VISIBLE);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String tipsValue = "本次兑换可获得" + decimalFormat.format(value)
                    + (activity.currentIndex == 0 ? "金豆" : "彩金");
            activity.exchangeMoneyPromptViews[activity.currentIndex]
                    .setText(tipsValue);
        }
    }
}
