package com.briderel.controller.service;

import com.google.inject.Inject;
import com.briderel.model.ReturnBean;
import http.LotteryApi;
import callback.SingleResultListener;

/**
 * Service for the paged list request for a user number, whose results are sent to SingleResultListener.
 */
public class PagedListService extends BaseDataService<SingleResultListener> {

    @Inject
    LotteryApi httpCommonInterfance;

    public void requestData(String tag, String userNo) {
        execute(new PagedListTask(this, userNo, tag));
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
