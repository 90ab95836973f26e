/*
 * Drives a DirectionPaySuccessActivity from messages posted to its handler. Code 0 is a countdown
 * tick, and arg1 holds the seconds left. Code 1 stores the returned status and updates the pay
 * view. Code 2 reports a request error, and code 3 opens the money detail. All exceptions are
 * caught and printed.
 */
package com.briderel.activity.buy.high;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.briderel.R;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import app.toast.ToastUtil;
import http.RequestCommands;

/**
 * 处理支付状态消息的Handler
 *
 */
class DirectionPayHandler extends Handler {
    final DirectionPaySuccessActivity owner;

    DirectionPayHandler(DirectionPaySuccessActivity activity) {
        this.owner = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 0:
                    int countSecond = msg.arg1;
                    // Only the tick with zero seconds sends the state query tagged
                    // "DIRECTIONPAY_STATE_SUCCESS" and shows the retry text. Earlier ticks set
                    // paying to false and format the seconds into the waiting text, so arg1 5 puts
                    // 5 into the string resource.
                    if (countSecond == 0) {
                        owner.paying = true;
                        owner.rechargeService.queryPay(RequestCommands.transactionDetailCmd,
                                owner.userNo, owner.transactionId, "DIRECTIONPAY_STATE_SUCCESS");
                        owner.stateDescription.setText(R.string.direction_pay_retext);
                    } else {
                        owner.paying = false;
                        String message = String.format(owner.getResources().getString(R.string.direction_paying_text), countSecond);
                        owner.stateDescription.setText(message);
                    }
                    break;
                case 1:
                    ReturnBean returnBean = (ReturnBean) msg.obj;
                    owner.status = JsonUtils.getJsonValue("status", returnBean.getResult());
                    // The status is kept on the owner so that a later code 2 message can compare
                    // it.
                    owner.updatePayStatus(owner.status, false);
                    break;
                case 2:
                    try {
                        Bundle bundle = msg.getData();
                        String message = bundle.getString("message");
                        String code = bundle.getString("code");
                        String requestCode = bundle.getString("requestCode");
                        // Only errors from that state query change the layout. With valreDex set,
                        // the querying state shows. Otherwise the fail layout shows, unless the
                        // stored status is "4".
                        if (!TextUtils.isEmpty(requestCode) && requestCode.equals("DIRECTIONPAY_STATE_SUCCESS")) {
                            if (owner.valreDex) {
                                owner.showQueryingState();
                            } else if (!"4".equals(owner.status)) {
                                owner.showFailLayout();
                            }
                        }
                        // For any error, a toast appears only when the message is non-empty and
                        // handleNativeAction returned false.
                        if (!CommonUtil.handleNativeAction(owner, code, message) && !TextUtils.isEmpty(message)) {
                            ToastUtil.showToastMessage(owner, message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    ReturnBean detailReturnBean = (ReturnBean) msg.obj;
                    owner.openMoneyDetail(detailReturnBean);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
