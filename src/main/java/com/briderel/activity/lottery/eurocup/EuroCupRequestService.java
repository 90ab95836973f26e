/*
 * Runs order submit and order query requests through execute and reports each outcome to every
 * registered EuroCupRequestCallback. Each request runnable parses the HTTP reply into a ReturnBean
 * and first offers it to handleResultWithTag. If that call does not claim it, a submit reply goes
 * out as a failure and a query reply as a success. Exceptions go to notifyNetworkError.
 */
package com.briderel.activity.lottery.eurocup;

import com.google.inject.Inject;
import com.briderel.controller.service.BaseDataService;
import com.briderel.model.ReturnBean;

import http.LotteryApi;

public class EuroCupRequestService extends BaseDataService<EuroCupRequestCallback> {

    @Inject
    LotteryApi httpCommonInterfance;

    private int loadState = 0;

    // Lets the request runnables reach the private failure dispatch
    static void dispatchFailure(EuroCupRequestService service, ReturnBean returnBean, String custype) {
        service.notifyFailure(returnBean, custype);
    }

    public void submitOrder(final String lotteryType, final String userNo, final String custype) {
        
        // The runnable receives custype first, so queryAction gets custype and userNo, and
        // listeners get lotteryType as the tag.
        execute(new SubmitOrderRunnable(this, custype, userNo, lotteryType));
    }

    public void queryOrder(final String lotteryType, final String orderNo, final String userNo) {
        
        // orderNo and userNo go to the query call, and lotteryType becomes the tag passed to
        // listeners.
        execute(new QueryOrderRunnable(this, orderNo, userNo, lotteryType));
    }

    public void notifyError(int errorCode, String errorMessage) {
        for (final EuroCupRequestCallback callback : listeners) {

                callback.onError(errorCode, errorMessage);
            
        }
    }

    private void notifyFailure(ReturnBean returnBean, String custype) {
        for (final EuroCupRequestCallback callback : listeners) {

                callback.onFailure(returnBean, custype);
            
        }
    }

    final void notifySuccess(ReturnBean returnBean, String custype) {
        for (final EuroCupRequestCallback callback : listeners) {

                callback.onSuccess(returnBean, custype);
            
        }
    }
}
