/*
 * Confirm-popup callback for ValreDex. When the needLogin flag fixed at construction is set, OK
 * opens the help page for a logged-in user or starts the login screen for a result. Without the
 * flag, OK only dismisses commonPopWindow, and cancel always dismisses it.
 */
package com.briderel.activity.gold;

import android.content.Intent;

import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.component.ConfirmPopup;

/**
 * 弹窗回调，根据标志决定点击确认后跳转（未登录时先登录）或关闭弹窗
 */
class ValreDexDialogListener implements ConfirmPopup.ConfirmCallback {

    final ValreDex lottery;
    final boolean needLogin;

    ValreDexDialogListener(ValreDex lottery, boolean needLogin) {
        this.lottery = lottery;
        this.needLogin = needLogin;
    }

    @Override
    public void OnOkClick() {
        if(needLogin){
            if(lottery.userUtils.isLogin()) {
                lottery.openHelpPage();
            }else {
                Intent intent = new Intent(lottery, NewUserLoginByPhoneCodeActivity.class);
                // Request code 1006 marks this login attempt in the activity's result callback;
                // the popup is not dismissed on this path.
                lottery.startActivityForResult(intent, 1006);
            }
        }else{
            lottery.commonPopWindow.dismiss();
        }
    }

    @Override
    public void OnCancleClick() {
        lottery.commonPopWindow.dismiss();
    }

    @Override
    public void OnDismiss() {

    }
}
