/*
 * Handles the quick-pay reply on the card list screen. A non-null ex means the request failed, and
 * its message is toasted. Otherwise the JSON result is parsed into EcoQuickPayResultBean, and only
 * respCode "0000" hands the bean on to openResultPage.
 */
package com.briderel.recharge.acitivity;

import android.widget.Toast;

import app.context.ResultCallback;
import app.toast.ToastUtil;
import com.briderel.model.EcoQuickPayResultBean;
import com.briderel.util.JsonUtils;

class CommonBankCardPayCallback implements ResultCallback {
    final CommonBankCardListActivity activity;
    CommonBankCardPayCallback(CommonBankCardListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResult(String result, String ex, String message) {
        if (ex != null) {
            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            try {
                EcoQuickPayResultBean ecoQuickPayResultBean = JsonUtils.parseObject(result, EcoQuickPayResultBean.class);
                if (ecoQuickPayResultBean != null && "0000".equals(ecoQuickPayResultBean.getRespCode())) {
                    activity.openResultPage(ecoQuickPayResultBean);
                } else if (ecoQuickPayResultBean == null) {
                    ToastUtil.showToast(activity.getApplicationContext(), "支付异常", 0);
                } else if (!"W101".equals(ecoQuickPayResultBean.getRespCode())) {
                    ToastUtil.showToast(activity.getApplicationContext(), "支付异常:" + ecoQuickPayResultBean.getRespDesc(), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
