/*
 * Corrects the owner's customProfitEdit text after each edit. A lone 0 becomes 1, one leading zero
 * is dropped, and oversized or unparsable input is replaced by 50000 with a toast.
 */
package com.briderel.activity.buy.high;

import android.text.Editable;
import android.text.TextWatcher;

import app.toast.ToastUtil;

class MultiplesInputWatcher implements TextWatcher {

    final IntelligentTrackingNumber owner;

    MultiplesInputWatcher(IntelligentTrackingNumber owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        // time is read before either setText below, so the limit check uses the text as it stood
        // when this callback fired.
        String time = owner.customProfitEdit.getText().toString();
        String str = s.toString();
        // 去掉开头的0
        if (str.length() == 1) {
            if (str.startsWith("0")) {
                owner.customProfitEdit.setText("1");
            }
        }
        if (str.length() > 1) {
            if (str.startsWith("0")) {
                // Only one leading zero goes per pass: "012" becomes "12", while "0012" becomes
                // "012".
                owner.customProfitEdit.setText(str.subSequence(1, str.length()));
            }
        }
        if (str != null && !"".equals(str)) {
            // 判断是否超过50000
            boolean tooLarge;
            try {
                // Text that is not a whole int, such as "abc" or a number past the int range, also
                // counts as too large and is reset to 50000.
                tooLarge = Integer.valueOf(time) > 50000;
            } catch (NumberFormatException e) {
                tooLarge = true;
            }
            if (tooLarge) {
                owner.customProfitEdit.setText("50000");
                ToastUtil.showToast(owner.context, "最大输入50000");
            }
        }
    }
}
