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
     * phase goes to the request before lotteryType, and tag is passed last to the task.
     */
    public void loadForum(final String lotNo, final String phase, final String tag,final String lotteryType) {
        execute(new ForumQueryTask(this,lotNo,phase,lotteryType,tag));
    }


    public void showForum(ReturnBean result,String tag) {
        for (SingleActionListener l : listeners){
            l.onServiceResult(result,tag);
        }
    }
}
