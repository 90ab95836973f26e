/*
 * Handles the quick-pay reply on the bind-card-and-pay screen. A non-null ex is both toasted and
 * logged. Otherwise the JSON is parsed into EcoQuickPayResultBean, and a "0000" reply makes the
 * activity fetch the order id through getPayResultOrderId.
 */
package com.briderel.recharge.acitivity;

import android.widget.Toast;

import app.context.ResultCallback;
import app.toast.ToastUtil;
import com.briderel.model.EcoQuickPayResultBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;

class CommonBindBankCardPayCallback implements ResultCallback {
    final CommonBindBankCardAndPayActivity activity;
    CommonBindBankCardPayCallback(CommonBindBankCardAndPayActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResult(String result, String ex, String message) {
        if (ex != null) {
            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            // For example, ex "500" with message "timeout" logs 错误码：500，错误描述：timeout under the tag
            // "TGA".
            LogUtils.logInvocation("TGA", String.format("错误码：%s，错误描述：%s", ex, message));
        } else {
            try {
                EcoQuickPayResultBean ecoQuickPayResultBean = JsonUtils.parseObject(result, EcoQuickPayResultBean.class);
                // Only "0000" continues the payment; "W101" is silent, other codes show their
                // description, and a null bean shows a generic payment error.
                if (ecoQuickPayResultBean != null && "0000".equals(ecoQuickPayResultBean.getRespCode())) {
                    activity.getPayResultOrderId(ecoQuickPayResultBean);
                } else if (ecoQuickPayResultBean == null) {
                    // These toasts use the activity as context, while the error toast above uses
                    // the application context.
                    ToastUtil.showToast(activity, "支付异常", 0);
                } else if (!"W101".equals(ecoQuickPayResultBean.getRespCode())) {
                    ToastUtil.showToast(activity, "支付异常:" + ecoQuickPayResultBean.getRespDesc(), 0);
                }
            } catch (Exception e) {
                // Parse or callback exceptions are only printed, and no toast is shown.
                e.printStackTrace();
            }
        }
    }
}
