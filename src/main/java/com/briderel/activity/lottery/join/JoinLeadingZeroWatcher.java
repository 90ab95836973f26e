/*
 * Normalises the renGouEdit field on JoinActivity after each edit and then has the activity reread
 * its inputs through readInputCounts.
 */
package com.briderel.activity.lottery.join;

import android.text.Editable;
import android.text.TextWatcher;

class JoinLeadingZeroWatcher implements TextWatcher {
    final JoinActivity activity;

    JoinLeadingZeroWatcher(JoinActivity joinactivity) {
        super();
        this.activity = joinactivity;
    }

    public void onTextChanged(CharSequence charsequence, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence charsequence, int start, int count, int after) {
    }

    public void afterTextChanged(Editable editable) {
        String strString = editable.toString();
        // A lone "0" becomes "1". Longer text starting with 0 is parsed as a Long and rewritten,
        // so "007" becomes "7". Text that is not a number, or is out of Long's range, is printed
        // and left unchanged.
        if (strString.length() == 1 && strString.startsWith("0")) {
            activity.renGouEdit.setText("1");
        } else if (editable.length() > 1) {
            if (editable.charAt(0) == '0') {
                try {
                    Long longlObj = Long.valueOf(editable.toString());
                    activity.renGouEdit.setText(longlObj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        activity.readInputCounts();
    }
}
