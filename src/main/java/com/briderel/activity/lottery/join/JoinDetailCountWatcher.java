/*
 * Keeps the share count on the detail screen in range and recomputes the cost after each edit. It
 * first normalises leading zeros, then caps the value at remainNum, and finally writes multiple
 * and totalMoney back to the activity and shows the formula in heMaiMoney.
 */
package com.briderel.activity.lottery.join;

import android.text.Editable;
import android.text.TextWatcher;

import app.toast.ToastUtil;

class JoinDetailCountWatcher implements TextWatcher {
    final JoinDetailActivity activity;

    JoinDetailCountWatcher(JoinDetailActivity joindetailactivity) {
        super();
        this.activity = joindetailactivity;
    }

    public void afterTextChanged(Editable editable) {
        String strOldChar = activity.editTextNum.getText().toString();
        String strChar = editable.toString();
        // A lone "0" becomes "1". Longer text loses only its first character, so "007" becomes
        // "07", and the setText call fires this watcher again, which strips the next zero.
        if (strChar.length() == 1 && strChar.startsWith("0")) {
            activity.editTextNum.setText("1");
        } else {
            if (strChar.length() > 1 && strChar.startsWith("0")) {
                activity.editTextNum.setText(strChar.subSequence(1, strChar.length()));
            }
        }
        // The cap compares strOldChar, the text read on entry, with remainNum truncated to int.
        // The toast is shown only while no loading dialog is up.
        if (strChar != null && !"".equals(strChar) && (Integer.valueOf(strOldChar)).intValue() > (int)activity.remainNum) {
            activity.editTextNum.setText("" + (int) activity.remainNum);
            if (activity.loadingDialog == null) {
                ToastUtil.showToast(activity.mContext, "您最多可购买" + (int) activity.remainNum + "份");
            }
        }
        int multiple;
        // An empty field falls back to the number in the hint. For example, 3 shares with a
        // minAmount of 2 give a totalMoney of 6.
        if (strChar != null && !"".equals(strChar)) {
            multiple = (Integer.valueOf(activity.editTextNum.getText().toString())).intValue();
        } else {
            multiple = (Integer.valueOf(activity.editTextNum.getHint().toString())).intValue();
        }
        activity.multiple = multiple;
        activity.totalMoney = (multiple * activity.minAmount);
        activity.heMaiMoney.setText(multiple + "份*" + activity.minAmount + "元=" + activity.totalMoney + "元");
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
