package com.briderel.controller.service;

import com.google.inject.Inject;
import callback.PersonalConfigListener;
import http.LotteryApi;
import com.briderel.model.ReturnBean;

/**
 * Loads user center data and hands the reply to PersonalConfigListener with the request code.
 */
public class MessageService extends BaseDataService<PersonalConfigListener> {

    @Inject
    LotteryApi httpCommonInterface;

    public void loadMessage(String reqCode, String userId) {
        // The owner field is spelled httpCommonInterface here, unlike the other services.
        execute(new MessageTask(this, userId, reqCode));
    }

    /**
     * Notifies every registered listener; with none registered the reply is dropped.
     */
    void notifyMessageListeners(ReturnBean userCenterBean, String reqCode) {
        for (PersonalConfigListener singleDataListener : listeners) {
            singleDataListener.onDataLoaded(userCenterBean, reqCode);
        }
    }
}
