package com.briderel.controller.service;

import android.content.Context;

import com.google.inject.Inject;
import com.briderel.model.ReturnBean;

import callback.SingleActionListener;
import http.LotteryApi;

public class ForumService extends BaseDataService<SingleActionListener> {

    @Inject
    Context context;

    @Inject
    LotteryApi httpCommonInterface;

    /**
     * aliasCode goes to the request before lotNo, and tag is passed last to the task.
     */
    public void loadForum(final String versionCode, final String aliasCode, final String tag,final String lotNo) {
        execute(new ForumQueryTask(this,versionCode,aliasCode,lotNo,tag));
    }


    public void showForum(ReturnBean result,String tag) {
        for (SingleActionListener l : listeners){
            l.onServiceResult(result,tag);
        }
    }
}
