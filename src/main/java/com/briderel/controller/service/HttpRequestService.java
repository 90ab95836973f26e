package com.briderel.controller.service;

import com.google.inject.Inject;
import callback.PairDataListener;
import http.LotteryApi;
import com.briderel.model.ReturnBean;

/**
 * Two independent loaders driving the same {@link PairDataListener}:
 * {@link #requestPrizeOptimizeDetail(String, String, String)} issues
 * {@code httpCommonInterfance.queryOrderSummary(cmd, platForm)}, while
 * {@link #requestTicketList(String, String, String)} issues
 * {@code httpCommonInterfance.queryOrderInfo(cmd, platForm)}. Each completes
 * independently and is reported through its own callback. Task bodies live
 * in {@link PrizeOptimizeDetailTask} / {@link TicketListTask}.
 */
public class HttpRequestService extends BaseDataService<PairDataListener> {

    /**
     * Injected by Guice, so it is null until the injector has populated this instance.
     */
    @Inject
    LotteryApi httpCommonInterfance;

    /**
     * Runs asynchronously through execute(); the task receives cmd and platForm as its request
     * arguments and id as the tag that is handed back to listeners.
     */
    public void requestPrizeOptimizeDetail(final String cmd, final String id, final String platForm) {
        execute(new PrizeOptimizeDetailTask(this, cmd, platForm, id));
    }

    /**
     * Same argument mapping as requestPrizeOptimizeDetail, but the task issues the queryOrderInfo request instead.
     */
    public void requestTicketList(final String cmd, final String id, final String platForm) {
        execute(new TicketListTask(this, cmd, platForm, id));
    }

    /**
     * Listeners are called in iteration order on the thread that runs the task, which may not be
     * the UI thread.
     */
    public void notifyFirstLoaded(ReturnBean bean, String id) {
        for (PairDataListener l : listeners) {
            l.onFirstLoaded(bean, id);
        }
    }

    /**
     * Receives the bean and id exactly as the task passed them; listeners must tolerate a null
     * bean if handleResult lets one through.
     */
    public void notifySecondLoaded(ReturnBean bean, String id) {
        for (PairDataListener l : listeners) {
            l.onSecondLoaded(bean, id);
        }
    }
}
