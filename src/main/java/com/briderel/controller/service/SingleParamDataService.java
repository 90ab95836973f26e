package com.briderel.controller.service;

import com.google.inject.Inject;
import com.briderel.model.ReturnBean;
import http.LotteryApi;
import callback.SingleResultListener;

/**
 * Service for requests that take a single URL and whose results are sent to SingleResultListener.
 */
public class SingleParamDataService extends BaseDataService<SingleResultListener> {

    @Inject
    LotteryApi httpCommonInterfance;

    public void requestData(String tag, String requestUrl) {
        execute(new SingleParamFetchTask(this, requestUrl, tag));
    }

    /**
     * Called only after handleResult accepts the response.
     */
    void notifyListeners(ReturnBean returnBean, String tag) {
        for (SingleResultListener listener : listeners) {
            listener.onInfoResult(returnBean, tag);
        }
    }
}
