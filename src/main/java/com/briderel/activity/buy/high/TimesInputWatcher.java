/*
 * Corrects the owner's customProfitRateEdit text after each edit. A lone 0 becomes 1, one leading
 * zero is dropped, and oversized or unparsable text is replaced by 50000 with a toast.
 */
package com.briderel.activity.buy.high;

import android.text.Editable;
import android.text.TextWatcher;

import app.toast.ToastUtil;

class TimesInputWatcher implements TextWatcher {

    final IntelligentTrackingNumber owner;

    TimesInputWatcher(IntelligentTrackingNumber owner) {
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

        // time is captured before either setText below runs, so the 50000 check tests the text as
        // it was when this callback began.
        String time = owner.customProfitRateEdit.getText().toString();
        String str = s.toString();
        // 去掉开头的0
        if (str.length() == 1) {
            if (str.startsWith("0")) {
                owner.customProfitRateEdit.setText("1");
            }
        }
        if (str.length() > 1) {
            if (str.startsWith("0")) {
                // Drops a single leading zero, turning "07" into "7"; "007" becomes "07".
                owner.customProfitRateEdit.setText(str.subSequence(1, str.length()));
            }
        }
        if (str != null && !"".equals(str)) {
            // 判断是否超过50000
            boolean tooLarge;
            try {
                // Non-numeric text or a value outside the int range throws here and is treated as
                // too large, so it also becomes 50000.
                tooLarge = Integer.valueOf(time) > 50000;
            } catch (NumberFormatException e) {
                tooLarge = true;
            }
            if (tooLarge) {
                owner.customProfitRateEdit.setText("50000");
                ToastUtil.showToast(owner.context, "最大输入50000");
            }
        }
    }
}
