/*
 * Keeps the issue-count field of an IntelligentTrackingNumber at no more than 78 with no leading
 * zero, and copies its value into issueCount after each edit. Leading zeros are stripped, and a
 * lone "0" becomes "1". Each setText re-enters this watcher, so a nested pass handles the
 * corrected text.
 */
package com.briderel.activity.buy.high;

import android.text.Editable;
import android.text.TextWatcher;

import app.toast.ToastUtil;

class TrackingNumberTextWatcher implements TextWatcher {
    final IntelligentTrackingNumber trackingNumber;

    TrackingNumberTextWatcher(IntelligentTrackingNumber trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String currIssueEditStrBefore = trackingNumber.issueEdit.getText().toString();
        String currIssueEditStr = s.toString();
        if ((currIssueEditStr.length()) == 1 && (currIssueEditStr.startsWith("0"))) {
            trackingNumber.issueEdit.setText("1");
        } else if (currIssueEditStr.length() > 1 && currIssueEditStr.startsWith("0")) {
            trackingNumber.issueEdit.setText(currIssueEditStr.subSequence(1, currIssueEditStr.length()));
        }
        if (currIssueEditStr != null && !"".equals(currIssueEditStr)) {
            // A digit string too long for an int counts as above the cap.
            boolean tooLarge;
            try {
                // Parses the text as it stood when this pass began. For example, "100" sets "78"
                // with a toast, and the nested pass then leaves 78.
                tooLarge = Integer.valueOf(currIssueEditStrBefore) > 78;
            } catch (NumberFormatException e) {
                tooLarge = true;
            }
            if (tooLarge) {
                trackingNumber.issueEdit.setText("78");
                ToastUtil.showToast(trackingNumber.context, "最大输入78");
            }
        }
        int issueCount = 0;
        if (currIssueEditStr != null && !"".equals(currIssueEditStr)) {
            issueCount = Integer.valueOf(trackingNumber.issueEdit.getText().toString());
        } else {
            // An emptied field falls back to the hint, which must parse as an integer.
            issueCount = Integer.valueOf(trackingNumber.issueEdit.getHint().toString());
        }
        trackingNumber.issueCount = issueCount;
    }
}
