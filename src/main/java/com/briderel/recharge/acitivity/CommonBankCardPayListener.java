package com.briderel.recharge.acitivity;

import com.briderel.model.BankCardListBean;
import com.briderel.recharge.component.ConfirmPayPwdDialog;
import com.briderel.util.CommonUtil;

/**
 * Carries the card chosen for deletion into the password dialog.
 */
class CommonBankCardPayListener implements ConfirmPayPwdDialog.ConfirmPayPwdCallback {
    final CommonBankCardListActivity activity;
    final BankCardListBean bean;
    CommonBankCardPayListener(CommonBankCardListActivity activity, BankCardListBean bean) {
        this.activity = activity;
        this.bean = bean;
    }
    @Override
    public void onConfirm(String password) {
        // Only the MD5 digest of the typed password is passed on, never the plain text.
        activity.unbindCard(bean, CommonUtil.md5(password));
    }
    @Override
    public void onCancel() {
        activity.confirmPayDialog.dismiss();
    }
}
