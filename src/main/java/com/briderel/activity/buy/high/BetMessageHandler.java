/*
 * Handler that turns bet-submission results and countdown ticks into updates on the
 * HighOrderDetail screen it was built with. The message's what value picks the path. 1 carries a
 * failure Bundle with message, code and requestCode. 2 and 3 carry a ReturnBean in obj for a plain
 * bet or a tracking bet. 4 carries a CurrentBatchCodeBean, and 6, 7 and 8 redraw the countdown in
 * states 1, 2 and 3. Every case reads or writes the screen's fields directly.
 */
package com.briderel.activity.buy.high;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import app.toast.ToastUtil;

class BetMessageHandler extends Handler {

    final HighOrderDetail detail;

    BetMessageHandler(HighOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    Bundle bundle = msg.getData();
                    String message = bundle.getString("message");
                    String action = bundle.getString("code");
                    String requestCode = bundle
                            .getString("requestCode");

                    // The two requestCode checks are separate ifs, so a reply matching
                    // ssqRequestCode but not betRequestCode is recorded here and then still
                    // toasted by the else branch below.
                    if (detail.ssqRequestCode.equals(requestCode)) {
                        // Only these two codes copy the message into limitMessage; any other code
                        // leaves it unchanged.
                        if ("9999".equals(action) || "2004".equals(action)) {
                            detail.limitMessage = message;
                        }
                    }

                    if (detail.betRequestCode.equals(requestCode)) {
                        CommonUtil.dismissLoading(detail.loadingDialog);
                        detail.loadingDialog = null;
                        // Re-enables submitting so the bet can be sent again after any failure,
                        // including one consumed by handleNativeAction below.
                        detail.canSubmit = true;
                        // A true result means CommonUtil has handled this code and message, so
                        // nothing further is shown.
                        if (CommonUtil.handleNativeAction(detail,
                                action, message)) {
                            return;
                        }

                        if ("1002".equals(action)) {
                            if (detail.betAndGift.isLotteryMoneyBuy()) {
                                ToastUtil.showToastMessage(detail, "活动金额不足");
                            }else{
                                String balance = detail.userUtils.getUserBean().getUserAccountBean().getBalance();
                                String goldBalance = detail.userUtils.getUserBean().getUserAccountBean().getGoldBalance();
                                // With isValreDex set, an empty or "-" cash or gold balance means
                                // the balance is not known yet. User info is requested and the
                                // handler returns without a toast, which also skips the final
                                // dismiss.
                                if(detail.isValreDex&&(TextUtils.isEmpty(balance)||TextUtils.isEmpty(goldBalance)||"-".equals(balance)||"-".equals(goldBalance))){
                                    // 请求账户余额，查看余额是否够，彩金是否够
                                    detail.queryUserInfo(detail.userUtils.getUserBean().getUserno());
                                    return;
                                }else if(detail.isValreDex&&detail.isAmountEnough(balance, goldBalance)){
                                    ToastUtil.showToast(detail, message);
                                    detail.startGoldOrderForCash();
                                }else{
                                    ToastUtil.showToast(detail, message);
                                    detail.startRecharge();
                                }
                            }
                        } else {
                            ToastUtil.showToastMessage(detail, message);
                        }
                    } else {
                        // Replies to any other request close and forget the loading dialog, then
                        // toast the message unless handleNativeAction takes it.
                        CommonUtil.dismissLoading(detail.loadingDialog);
                        detail.loadingDialog = null;
                        if (CommonUtil.handleNativeAction(detail,
                                action, message)) {
                            return;
                        }
                        ToastUtil.showToastMessage(detail, message);
                    }
                    break;
                case 2:// 普通投注
                    // obj must be a ReturnBean; the string tag tells gotoBetSuccess whether this
                    // was a plain bet or, in case 3, a tracking bet.
                    ReturnBean returnBean = (ReturnBean) msg.obj;
                    detail.gotoBetSuccess(returnBean, "puTongBet");
                    break;
                case 3:// 追号
                    returnBean = (ReturnBean) msg.obj;
                    detail.gotoBetSuccess(returnBean, "zhuiHaoBet");
                    break;
                case 4:// 当前批次号
                    CurrentBatchCodeBean currentBatchCodeBean = (CurrentBatchCodeBean) msg.obj;
                    detail.betAndGift.setBatchcode(currentBatchCodeBean.getBatchCode());
                    detail.betAndGift.setEndBetTimeFormat(currentBatchCodeBean.getEndBetTimeFormat());
                    String currIssue = detail.betAndGift.getBatchcode();
                    String currEndTime = detail.betAndGift.getEndBetTimeFormat();
                    // The literal text "null" counts as missing; issue 123 is shown with the label
                    // 第123期.
                    if (!"null".equals(currIssue) && !TextUtils.isEmpty(currIssue) && !TextUtils.isEmpty(currEndTime)) {
                        detail.showBatchCountdown("第" + currIssue + "期", currEndTime);
                    }
                    break;
                case 6:
                    // State 1 text is redrawn only while batchCode is still null or empty.
                    if (TextUtils.isEmpty(detail.batchCode)) {
                        detail.showCountDown(detail.publicMethod.buildCountdownText(1,
                                detail.batchCode, detail.countDown, detail.lotNo));
                    }
                    break;
                case 7:
                    detail.showCountDown(detail.publicMethod.buildCountdownText(2,
                            detail.batchCode, detail.countDown, detail.lotNo));

                    // startIndex is only taken from batchCode when it is not null; it is unused
                    // otherwise.
                    int startIndex = detail.batchCode != null ? detail.batchCode.length() - 2 : 0;
                    // Keeps the last two characters: batchCode "123456" gives issueNo "56", and
                    // null or empty gives "", so the dialog reads 第期.
                    String issueNo = (detail.batchCode != null && !"".equals(detail.batchCode)) ? detail.batchCode.substring(startIndex) : "";

                    detail.scheduleRefresh(issueNo);
                    detail.showCountdownDialog("提示", "第" + issueNo + "期已截期");
                    break;
                case 8:
                    detail.showCountDown(detail.publicMethod.buildCountdownText(3,
                            detail.batchCode, detail.countDown, detail.lotNo));
                    break;
            }
            // Runs after every case that ends in break; the early returns above skip it, and in
            // case 1 the field is already null here.
            CommonUtil.dismissLoading(detail.loadingDialog);
        } catch (Exception e) {
            // Any exception, such as a failed cast of obj, is printed and the message dropped.
            e.printStackTrace();
        }

    }
}
