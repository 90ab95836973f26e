/*
 * Normalizes the activity's beishuEdit text after every edit: a lone zero becomes 1, leading zeros
 * are dropped, values above 100000 are capped, the cursor moves to the end and the prize is
 * recalculated.
 */
package com.velrevel.activity.lottery.football;

import android.text.Editable;
import android.text.TextWatcher;

class OrdersBetAmountWatcher implements TextWatcher {

    final JdJCOrdersActivity activity;

    OrdersBetAmountWatcher(JdJCOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 去掉前导零，倍数上限100000
        if (s.length() == 1 && s.charAt(0) == '0') {
            activity.beishuEdit.setText("1");
        } else if (s.length() > 1 && s.charAt(0) == '0') {
            // Parsing drops leading zeros, e.g. "007" gives 7, which is written back as "7".
            int a = Integer.valueOf(s.toString());
            activity.beishuEdit.setText(String.valueOf(a));
        }
        if (s != null && s.length() != 0) {
            int max;
            try {
                max = Integer.valueOf(s.toString());
            } catch (NumberFormatException e) {
                // Digits too long for an int fail to parse and count as the int maximum, so they
                // are capped to 100000 too.
                max = Integer.MAX_VALUE;
            }
            if (max > 100000)
                activity.beishuEdit.setText("100000");
        }
        String bet = activity.beishuEdit.getText().toString();
        if (bet != null && bet.length() != 0) {
            activity.beishuEdit.setSelection(bet.length());
        }

        // refreshPrize runs on every change, after any rewrite above.
        activity.betCalculator.refreshPrize();
    }

}
