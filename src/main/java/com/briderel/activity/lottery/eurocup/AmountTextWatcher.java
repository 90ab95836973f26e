/*
 * Cleans up the multiplier typed into the activity's beishuEdit field after each edit, then
 * refreshes the prize range on its betCalculator. A lone zero becomes 1, leading zeros are
 * dropped, and values above 100000 are capped; each setText here fires this watcher again on the
 * new text.
 */
package com.briderel.activity.lottery.eurocup;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
    final EuroCupOrdersActivity activity;

    AmountTextWatcher(EuroCupOrdersActivity betactivity) {
        this.activity = betactivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 最前方不能为0
        if (s.length() == 1 && s.charAt(0) == '0') {
            String default_value = "1";
            activity.beishuEdit.setText(default_value);
        } else if (s.length() > 1 && s.charAt(0) == '0') {
            // Leading zeros parse away, so "007" is rewritten as "7".
            int substr = Integer.valueOf(s.toString());
            activity.beishuEdit.setText(String.valueOf(substr));
        }
        // 最多 100000 倍
        if (s != null && s.length() != 0) {
            int max;
            try {
                max = Integer.valueOf(s.toString());
            } catch (NumberFormatException e) {
                max = Integer.MAX_VALUE;
            }
            if (max > 100000)
                activity.beishuEdit.setText("100000");
        }
        // The field is read back because the branches above may have replaced its text, and the
        // cursor is moved to the end.
        String text = activity.beishuEdit.getText().toString();
        if (text != null && text.length() != 0) {
            activity.beishuEdit.setSelection(text.length());
        }
        activity.betCalculator.updatePrizeRange();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
