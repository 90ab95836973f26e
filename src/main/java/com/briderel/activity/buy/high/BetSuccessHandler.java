/*
 * Handles messages posted to a BetSuccessActivity. Every message first closes and clears the
 * owner's loading dialog, and then msg.what chooses the action. Code 1 carries an error message
 * and code in its bundle. Code 3 carries a ReturnBean for the money detail view. Code 4 carries a
 * ReturnBean whose result JSON replaces the account data of the stored user bean. Exceptions are
 * caught and printed instead of escaping handleMessage.
 */
package com.briderel.activity.buy.high;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import app.toast.ToastUtil;

/**
 * 处理投注成功页的消息回调(错误提示/资金明细/余额更新)
 *
 */
class BetSuccessHandler extends Handler {
    final BetSuccessActivity owner;

    BetSuccessHandler(BetSuccessActivity activity) {
        this.owner = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            CommonUtil.dismissLoading(owner.progressDialog);
            owner.progressDialog = null;

            switch (msg.what) {
                case 1:
                    Bundle bundle = msg.getData();
                    String message = bundle.getString("message");
                    String code = bundle.getString("code");
                    CommonUtil.dismissLoading(owner.progressDialog);
                    owner.progressDialog = null;
                    // handleNativeAction gets the first chance at the code and message. The toast
                    // is shown only when that call returns false.
                    if (!CommonUtil.handleNativeAction(owner.mContext, code, message)) {
                        ToastUtil.displayToast(owner, message, 0);
                    }
                    break;
                case 3:
                    ReturnBean detailReturnBean = (ReturnBean) msg.obj;
                    owner.openMoneyDetail(detailReturnBean);
                    break;
                case 4:
                    ReturnBean returnBean = (ReturnBean) msg.obj;
                    UserBean userBean = owner.userUtils.getUserBean();
                    // Without a stored user bean, the balance result is dropped and nothing is
                    // saved.
                    if (userBean != null) {
                        UserAccountBean userCountBean = JsonUtils.parseObject(returnBean.getResult(), UserAccountBean.class);
                        userBean.setUserAccountBean(userCountBean);
                        owner.userUtils.saveUserBean(userBean);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
