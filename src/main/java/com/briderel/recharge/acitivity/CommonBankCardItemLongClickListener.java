/*
 * Long-pressing a card row starts unbinding that card, but only after a pay password exists;
 * otherwise a prompt asks the user to set one first.
 */
package com.briderel.recharge.acitivity;

import android.view.View;
import android.widget.AdapterView;

import com.briderel.model.BankCardListBean;

class CommonBankCardItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final CommonBankCardListActivity activity;
    CommonBankCardItemLongClickListener(CommonBankCardListActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onItemLongClick(AdapterView<?> av, View v, int index, long arg3) {
        String hasPayPwd = activity.shellRW.getString("addInfo", "hasPayPwd", "");
        // Only a stored "1" counts as having a pay password; a missing value reads as "" and leads
        // to the prompt.
        if (!("1".equals(hasPayPwd))) {
            activity.showConfirmPopup("提示", "为保证您账户的安全性，请先绑定支付密码。", "确认", true);
        } else {
            // The row index is stored on the activity before the confirm is shown.
            activity.selectedPosition = index;
            BankCardListBean bankCardListBean = activity.bankCardList.get(index);
            activity.showUnbindConfirm(bankCardListBean);
        }
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
