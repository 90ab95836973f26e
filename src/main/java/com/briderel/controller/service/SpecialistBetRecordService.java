package com.briderel.controller.service;

import android.content.Context;

import com.google.inject.Inject;
import callback.SpecialistRecordListener;
import http.LotteryApi;
import com.briderel.model.SpecialistBetRecordBean;

import java.util.List;

/**
 * Loader for the specialist bet record list.
 *
 * {@link #loadBetRecords(String)} issues
 * {@code mHttpCommonInterface.queryLotnoRank(orderKey)}; the parsed records
 * are passed to {@link SpecialistRecordListener#onRecordsLoaded(java.util.List)},
 * and a failure is reported through the network-error callback.
 *
 * The task body lives in {@link SpecialistBetRecordTask}.
 */
public class SpecialistBetRecordService extends BaseDataService<SpecialistRecordListener> {

    /**
     * Injected; it is used by SpecialistBetRecordTask.
     */
    @Inject
    protected LotteryApi mHttpCommonInterface;

    @Inject
    Context context;

    private final String unknownErrorCode = "-1";
    private final String networkErrorMessage = "网络异常";
    /**
     * Public so that listeners can compare the code they receive with it.
     */
    public final String networkErrorCode = "-2";

    /**
     * Fetches records for orderKey asynchronously; the result goes to onRecordsLoaded, and an
     * exception goes to notifyNetworkError.
     */
    public void loadBetRecords(final String orderKey) {
        execute(new SpecialistBetRecordTask(this, orderKey));
    }

    /**
     * The list may be null if the result does not parse to an array.
     */
    void notifyRecordsLoaded(List<SpecialistBetRecordBean> arrayList) {
        for (SpecialistRecordListener l : listeners) {
            l.onRecordsLoaded(arrayList);
        }
    }
}
