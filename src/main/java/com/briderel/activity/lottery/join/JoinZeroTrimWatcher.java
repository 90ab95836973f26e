/*
 * Strips leading zeros from baoDiEdit on JoinActivity after each edit and then calls
 * readInputCounts. Unlike JoinLeadingZeroWatcher, it leaves a lone "0" as typed.
 */
package com.briderel.activity.lottery.join;

import android.text.Editable;
import android.text.TextWatcher;

class JoinZeroTrimWatcher implements TextWatcher {
    final JoinActivity activity;

    JoinZeroTrimWatcher(JoinActivity joinactivity) {
        super();
        this.activity = joinactivity;
    }

    public void onTextChanged(CharSequence charsequence, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence charsequence, int start, int count, int after) {
    }

    public void afterTextChanged(Editable editable) {
        // Only text longer than one character that starts with 0 is parsed as a Long: "0050"
        // becomes "50", and "00" becomes "0". A parse failure is printed and leaves the text as it
        // was.
        if (editable.length() > 1) {
            if (editable.charAt(0) == '0') {
                try {
                    Long longlObj = Long.valueOf(editable.toString());
                    activity.baoDiEdit.setText(longlObj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        activity.readInputCounts();
    }
}
