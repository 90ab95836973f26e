/*
 * Keeps the chase-count field of a HighOrderDetail usable after each edit. Leading zeros are
 * stripped and large values are capped. The resulting count is then stored on the owner and copied
 * into betAndGift as the batch number. Finally it refreshes the bet info, the summary and the
 * visibility that depends on the count.
 */
package com.briderel.activity.buy.high;

import android.text.Editable;
import android.text.TextWatcher;

import app.toast.ToastUtil;

/**
 * 追期输入框文本变化监听
 *
 */
class BatchNumTextWatcher implements TextWatcher {
    final HighOrderDetail owner;

    BatchNumTextWatcher(HighOrderDetail activity) {
        this.owner = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String batchNumStr = owner.zhuiHaoEdit.getText().toString();
        String str = s.toString();

        // A lone "0" becomes "1", and "05" becomes "5".
        if (str.length() == 1 && str.startsWith("0")) {
            owner.zhuiHaoEdit.setText("1");
        } else if (str.length() > 1 && str.startsWith("0")) {
            owner.zhuiHaoEdit.setText(str.subSequence(1, str.length()));
        }

        int chaseCount;
        // Values above 100 are capped to 100, e.g. "250" becomes "100" with a toast; a digit
        // string too long for an int is capped too.
        boolean tooLarge;
        try {
            tooLarge = Integer.valueOf(batchNumStr) > 100;
        } catch (NumberFormatException e) {
            tooLarge = true;
        }
        if (str != null && !"".equals(str) && tooLarge) {
            owner.zhuiHaoEdit.setText("100");
            ToastUtil.showToast(owner, "最大输入100");
        }

        // An empty field falls back to the hint text, so the hint must hold a parseable integer.
        if (str != null && !"".equals(str)) {
            chaseCount = Integer.valueOf(owner.zhuiHaoEdit.getText().toString());
        } else {
            chaseCount = Integer.valueOf(owner.zhuiHaoEdit.getHint().toString());
        }

        // The count goes to betAndGift as a string (12 becomes "12") before any of the refresh
        // calls run.
        owner.chaseCount = chaseCount;
        owner.betAndGift.setBatchnum(owner.chaseCount + "");
        owner.updateBetInfo();
        owner.updateBetSummary();
        owner.updateZhuiHaoVisibility(chaseCount);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
