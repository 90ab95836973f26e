/*
 * Bet-dialog callback for InstantQuessActivity. Submit stores the multiple and batchCode, builds
 * the bet title and calls submitBet. The detail button registers the activity with betService and
 * requests the order. Closing clears the bet keys and the adapter highlight. Each method prints
 * and swallows its own exceptions.
 */
package com.briderel.activity.gold.gunqiu;

import com.briderel.component.gunqiu.InstantQuessBetDialog;
import com.briderel.model.gunqiu.OddsBean;

/**
 * InstantQuessBetDialog 的回调，处理提交投注、查看订单详情和关闭弹窗
 */
class InstantQuessOddsListener implements InstantQuessBetDialog.BetDialogListener {

    final InstantQuessActivity activity;

    InstantQuessOddsListener(InstantQuessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmitBet(OddsBean oddsBean, String code, String multiple, String code1, String code2, boolean data) {
        try {
            // A null or non-numeric multiple throws NumberFormatException, which is caught, so no
            // bet is submitted.
            activity.betMultiple = Integer.valueOf(multiple);
            activity.batchCode = activity.selectedBean.getDay() + activity.selectedBean.getTeamId();
            // The title comes from the chosen odds plus code and code2; code1 and the data flag go
            // unchanged to submitBet.
            String fendaRia = activity.buildBetTitle(oddsBean, code, code2);
            activity.submitBet(code1, fendaRia, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOrderDetailClick() {
        try {
            // The request tag is orderId with "InstantQuessActivity" appended. The activity is
            // added as a listener before the request is sent.
            activity.orderRequestCode = activity.orderId + "InstantQuessActivity";
            activity.betService.addListener(activity);
            activity.betService.requestBetDetail(activity.orderId, true, false, activity.orderRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDialogClose() {
        try {
            activity.betKey = "";
            activity.handicapValue = "";
            // selectedKey is cleared before it is passed to the adapter, so the current tab
            // redraws with no selected odds.
            activity.selectedKey = "";
            activity.adapters[activity.currentTab].setSelectMessage(activity.selectedKey);
            activity.adapters[activity.currentTab].notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
