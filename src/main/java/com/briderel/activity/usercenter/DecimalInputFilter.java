/*
 * Input filter for an exchange amount field that refuses a typed character placed after the
 * decimal point once two fractional digits exist.
 */
package com.briderel.activity.usercenter;

import android.text.InputFilter;
import android.text.Spanned;

class DecimalInputFilter implements InputFilter {

    final ExchangeActivity activity;

    DecimalInputFilter(ExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // Null tells Android to keep the typed text unchanged. Only single-character, non-empty
        // input is checked, so a multi-character paste passes.
        CharSequence result = null;
        if (!"".equals(source.toString()) && source.length() <= 1) {
            String dValue = dest.toString();
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1) {
                String decimalValue = splitArray[1];
                int digitBeforeDotCount = decimalValue.length() - 1;
                // With "3.45" and a digit typed at the end, the fractional part "45" gives 1. end
                // 1 minus 1 is 0, so the empty sequence is returned and the digit is dropped.
                // "3.4" gives 0 and is accepted.
                if (digitBeforeDotCount > 0 && dstart > dValue.indexOf('.')) {
                    result = source.subSequence(start,
                            Math.max(start, end - digitBeforeDotCount));
                }
            }
        }
        return result;
    }
}
