/*
 * Handler that updates the IntelligentTrackingNumber screen from countdown ticks and failed
 * requests; every message first closes and forgets the progress dialog. Cases 1 and 2 redraw the
 * countdown in states 1 and 2 and raise isFirstLoad, and case 2 also marks every tab for refresh
 * and calls delayedRefresh. Case 3 rebuilds the tracking list on its first tick after that, then
 * redraws state 3. Case 4 routes a failure to a user-info request, the gold-order flow or
 * recharge.
 */
package com.briderel.activity.buy.high;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.briderel.util.CommonUtil;

class TrackingMessageHandler extends Handler {

    final IntelligentTrackingNumber owner;

    TrackingMessageHandler(IntelligentTrackingNumber owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            CommonUtil.dismissLoading(owner.progressDialog);
            owner.progressDialog = null;
            switch (msg.what) {
                case 1:
                    owner.isFirstLoad = true;
                    owner.setCountdownText(owner.publicMethod.buildCountdownText(1,
                            owner.batchCode, owner.countdownState, owner.lotNo));
                    break;
                case 2:
                    owner.isFirstLoad = true;
                    owner.setCountdownText(owner.publicMethod.buildCountdownText(2,
                            owner.batchCode, owner.countdownState, owner.lotNo));
                    for (int i = 0; i < owner.tabNeedsRefresh.length; i++) {
                        owner.tabNeedsRefresh[i] = true;
                    }
                    owner.delayedRefresh();
                    break;
                case 3:
                    // isFirstLoad is raised by cases 1 and 2 and cleared here, so the list is
                    // rebuilt once per such event, in the current readjust mode, however many
                    // state-3 ticks follow.
                    if (owner.isFirstLoad) {
                        owner.isFirstLoad = false;
                        boolean isEdit = owner.isReadjustMode();
                        owner.refreshTrackList(isEdit);
                    }
                    owner.setCountdownText(owner.publicMethod.buildCountdownText(3,
                            owner.batchCode, owner.countdownState, owner.lotNo));
                    break;
                case 4:
                    Bundle bundle = msg.getData();
                    String message = bundle.getString("message");
                    String action = bundle.getString("code");
                    if (CommonUtil.handleNativeAction(owner.context, action,
                            message)) {
                        return;
                    }
                    // No result code is checked here, so every case-4 message not taken by
                    // handleNativeAction enters this balance flow.
                    String balance = owner.userUtils.getUserBean().getUserAccountBean().getBalance();
                    String goldBalance = owner.userUtils.getUserBean().getUserAccountBean().getGoldBalance();
                    // With isValreDex set and a cash or gold balance empty or "-", only user info
                    // is requested.
                    if (owner.isValreDex
                            && (TextUtils.isEmpty(balance)
                            || TextUtils.isEmpty(goldBalance)
                            || "-".equals(balance) || "-"
                            .equals(goldBalance))) {
                        // 请求账户余额，查看余额是否够，彩金是否够
                        owner.requestUserInfo(owner.userUtils.getUserBean().getUserno());
                    } else if (owner.isValreDex && owner.isProfitEnough(balance, goldBalance)) {
                        // The message goes to openUrl first; isProfitEnough picks gold order over
                        // recharge only when isValreDex is set.
                        CommonUtil.openUrl(owner, message);
                        owner.openGoldOrderForCash();
                    } else {
                        CommonUtil.openUrl(owner, message);
                        owner.openRecharge();
                    }
                    break;
            }
        } catch (Exception er) {
            er.printStackTrace();
        }

    }
}
