/*
 * Normalizes RechargeCustomView's amount field as the user types and pushes the result into the
 * view's state. After each edit it strips a leading zero, moves the cursor, refreshes the clear
 * icon and the quick-recharge buttons, and stores the amount as a string. When coupon info exists
 * it also refreshes the coupon description.
 */
package com.briderel.recharge.component;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class RechargeAmountWatcher implements TextWatcher {
    final RechargeCustomView rechargeCustomView;

    RechargeAmountWatcher(RechargeCustomView rechargeCustomView) {
        this.rechargeCustomView = rechargeCustomView;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            String amount = editable.toString();
            // A lone "0" clears the field, and a longer text loses its first character, so "05"
            // becomes "5". setText calls this method again, so "007" becomes "07" and then "7" on
            // the nested pass.
            if (amount.length() == 1 && amount.startsWith("0")) {
                rechargeCustomView.rechargeAmountView.setText("");
            } else if (amount.length() > 1 && amount.startsWith("0")) {
                rechargeCustomView.rechargeAmountView.setText(amount.subSequence(1, amount.length()));
            }

            rechargeCustomView.rechargeAmountView.setSelection(amount.length());
            rechargeCustomView.setClearImgStatus();

            // Quick-recharge state is computed from the field's current text, after any zero was
            // stripped.
            rechargeCustomView.setQuickRechargeClickState(rechargeCustomView.rechargeAmountView.getText().toString());

            String rechargeAmount = rechargeCustomView.rechargeAmountView.getText().toString();
            // An empty field stores "0". Otherwise Integer.valueOf parses the digits, so "250"
            // stores "250". A number beyond int range throws and is caught, and the previous
            // amount is kept.
            rechargeCustomView.rechargeAmount = TextUtils.isEmpty(rechargeAmount) ? 0 + "" : Integer.valueOf(rechargeAmount) + "";

            // 有优惠券信息时更新优惠券说明
            if (rechargeCustomView.transmitBean.getCouponInfoBean() != null) {
                rechargeCustomView.setCouponDes(rechargeCustomView.couponMessageTip(rechargeCustomView.rechargeAmountView.getText().toString()));
            }

        } catch (Exception e) {
            // Any failure skips the remaining steps for this edit but does not undo changes
            // already made to the field.
            e.printStackTrace();
        }
    }
}
