/*
 * Starts two kinds of background query and sends each result to its own listener callback.
 * requestData runs PrizeUserQueryTask, whose success goes to onPrimaryResult, and
 * requestExtendedData runs PrizeDetailTask, whose success goes to onSecondaryResult. Both pass the
 * caller's tag through unchanged.
 */
package com.briderel.controller.service;

import com.google.inject.Inject;
import com.briderel.model.ReturnBean;
import http.LotteryApi;
import callback.PairResultListener;

public class CommonDataService extends BaseDataService<PairResultListener> {

    @Inject
    LotteryApi httpCommonInterfance;

    public void requestData(String tag, String url) {
        execute(new PrizeUserQueryTask(this, url, tag));
    }

    public void requestExtendedData(String tag, String gameCode, String issue, String jieCaiType) {
        execute(new PrizeDetailTask(this, gameCode, issue, jieCaiType, tag));
    }

    void notifyListeners(ReturnBean returnBean, String tag) {
        for (PairResultListener listener : listeners) {
            listener.onPrimaryResult(returnBean, tag);
        }
    }

    final void notifyResult(ReturnBean returnBean, String tag) {
        for (PairResultListener listener : listeners) {
            listener.onSecondaryResult(returnBean, tag);
        }
    }
}
