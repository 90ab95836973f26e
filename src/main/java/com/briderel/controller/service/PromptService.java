/*
 * Starts three match queries and relays two of them to InPlayMatchListener instances. The task
 * from loadPromptDetail ends in notifyInPlayMatchesLoaded, and the task from loadPromptList ends
 * in notifyMatchPlaysLoaded, each with the caller's tag. The task from loadPromptCount reports to
 * no listener.
 */
package com.briderel.controller.service;

import com.google.inject.Inject;
import com.briderel.model.ReturnBean;

import callback.InPlayMatchListener;
import http.LotteryApi;

public class PromptService  extends  BaseDataService<InPlayMatchListener> {

    @Inject
    LotteryApi httpCommonInterfance;

    /**
     * Arguments are reordered for the task: lotType and sortType go to the request, and tag
     * comes last.
     */
    public void loadPromptDetail(final String tag, final String lotType, final String sortType) {
        execute(new PromptDetailTask(this,lotType,sortType,tag));
    }



    /**
     * The caller gives the tag first; the task takes the match number first and the tag second.
     */
    public void loadPromptList(final String tag, final String matchNum) {
        execute(new PromptListTask(this,matchNum,tag));
    }


    public void loadPromptCount(final String userNo,final String matchInfo) {
        // This catch covers only building and submitting the task, since PromptCountTask.run
        // itself has no catch.
        try{
            execute(new PromptCountTask(this,userNo,matchInfo));
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    public void notifyMatchPlaysLoaded(ReturnBean result, String tag) {
        for (InPlayMatchListener l : listeners)
            l.onMatchPlaysLoaded(result,tag);
    }

    /**
     * Calls onInPlayMatchesLoaded; the detail task's callback.
     */
    public void notifyInPlayMatchesLoaded(ReturnBean result, String tag) {
        for (InPlayMatchListener l : listeners)
            l.onInPlayMatchesLoaded(result,tag);
    }


}
