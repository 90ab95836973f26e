/*
 * Tapping a card row pays with that card. The row position indexes bankCardList directly, so list
 * rows must match list order one to one, and the card number, mobile number and bank name go to
 * payWithCard.
 */
package com.briderel.recharge.acitivity;

import android.view.View;
import android.widget.AdapterView;

import com.briderel.model.BankCardListBean;

class CommonBankCardItemClickListener implements AdapterView.OnItemClickListener {
    final CommonBankCardListActivity activity;
    CommonBankCardItemClickListener(CommonBankCardListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BankCardListBean bankCardListBean = activity.bankCardList.get(position);
        activity.payWithCard(bankCardListBean.getBankCardNo(), bankCardListBean.getMobileId(), bankCardListBean.getBankName());
    }
}
