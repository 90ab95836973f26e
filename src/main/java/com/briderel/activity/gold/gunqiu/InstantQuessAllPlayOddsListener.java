/*
 * Bet-dialog callback bound to one odds row, given by groupPosition and childPosition in the
 * current tab's adapter. Submitting stores the multiple, the row's lotNo and a batchCode in the
 * activity, builds the bet text with buildFendaRia and calls placeBet. The detail button registers
 * the activity with bettingService and requests the order. Closing the dialog clears cacheKey and
 * handicap.
 */
package com.briderel.activity.gold.gunqiu;

import java.util.List;

import com.briderel.component.gunqiu.InstantQuessBetDialog;
import com.briderel.model.gunqiu.OddsBean;
import com.briderel.model.gunqiu.OddsListBean;

/**
 * InstantQuessBetDialog 的回调，处理提交投注、跳转订单详情、关闭弹窗等事件
 */
class InstantQuessAllPlayOddsListener implements InstantQuessBetDialog.BetDialogListener {

    final InstantQuessAllPlayActivity activity;
    final int groupPosition;
    final int childPosition;

    InstantQuessAllPlayOddsListener(InstantQuessAllPlayActivity activity, int groupPosition, int childPosition) {
        this.activity = activity;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onSubmitBet(OddsBean oddsBean, String code, String multiple, String code1, String code2, boolean data) {
        // Integer.valueOf throws NumberFormatException for a null or non-numeric multiple, and
        // this method does not catch it.
        activity.betMultiple = Integer.valueOf(multiple);
        // The stored positions index the groups the current tab's adapter holds at submit time.
        // Each group is a List whose entries are OddsListBean.
        OddsListBean oddsListBean = (OddsListBean) ((List) activity.adapters[activity.tabIndex].getGroups().get(groupPosition)).get(childPosition);
        activity.lotNo = oddsListBean.getLotNo();
        activity.batchCode = activity.instantQuessBean.getDay() + activity.instantQuessBean.getTeamId();

        String fendaRia = activity.buildFendaRia(oddsBean, code, code2);

        activity.placeBet(code1, fendaRia, data);
    }

    @Override
    public void onOrderDetailClick() {
        activity.betDetailRequestCode = activity.orderId + "InstantQuessAllPlayActivity";
        // The activity is registered as a listener before the request is sent. The request tag
        // betDetailRequestCode is orderId with "InstantQuessAllPlayActivity" appended.
        activity.bettingService.addListener(activity);
        activity.bettingService.requestBetDetail(activity.orderId, true, false, activity.betDetailRequestCode);
    }

    @Override
    public void onDialogClose() {
        activity.cacheKey = "";
        activity.handicap = "";
    }
}
