package com.briderel.recharge.acitivity;

import android.widget.TextView;

import com.briderel.recharge.R;
import com.briderel.recharge.component.CommonBankPopup;

/**
 * Takes the bank chosen in CommonBankPopup, puts its name into the given text view, and switches
 * that view to the jc_xi_data_text colour so the picked value is drawn in that colour.
 */
class ChangeBankCardTextColorSetter implements CommonBankPopup.CommonBankCallback {
    final ChangeBankCardActivity activity;
    final TextView textView;
    ChangeBankCardTextColorSetter(ChangeBankCardActivity activity, TextView view) {
        this.activity = activity;
        this.textView = view;
    }
    @Override
    public void onBankPicked(String bankName) {
        textView.setText(bankName);
        textView.setTextColor(activity.getResources().getColor(R.color.jc_xi_data_text));
    }
}
