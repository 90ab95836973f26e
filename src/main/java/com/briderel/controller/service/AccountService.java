/*
 * Issues account-related server requests for listeners of type ReturnDataListener. Each request
 * method wraps its arguments in a task bound to this service and hands it to the inherited
 * execute. The two notify methods pass a result and its request code to every registered listener.
 */
package com.briderel.controller.service;

import com.google.inject.Inject;
import com.briderel.model.ReturnBean;

import callback.ReturnDataListener;
import http.LotteryApi;

public class AccountService extends BaseDataService<ReturnDataListener> {

    @Inject
    LotteryApi httpCommonInterfance;

    public void requestAccountData(String hisTag, String source) {
        // The task constructors take the source before the tag or code, which is the reverse of
        // these methods' parameter order.
        execute(new HistoryRequestTask(this, source, hisTag));
    }

    public void requestBetHistory(String requestCode, String source) {
        execute(new StatusCheckTask(this, source, requestCode));
    }

    public void requestFundDetail(String requestCode, String source) {
        execute(new SettingsTask(this, source, requestCode));
    }

    public void requestUserRecord(String requestCode, String source) {
        execute(new FloatBoxListTask(this, source, requestCode));
    }

    /**
     * Success results go to onQueryResult and failures to onSubmitResult.
     */
    public void notifyAccountSuccess(ReturnBean returnBean, String lotteryHttpCode) {
        for (ReturnDataListener listener : listeners) {
            listener.onQueryResult(returnBean, lotteryHttpCode);
        }

    }

    public void notifyAccountFailure(ReturnBean returnBean, String lotteryHttpCode) {
        for (ReturnDataListener listener : listeners) {
            listener.onSubmitResult(returnBean, lotteryHttpCode);
        }

    }

}
