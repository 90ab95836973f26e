package com.briderel.controller.service;

import com.google.inject.Inject;
import com.briderel.model.ReturnBean;

import callback.InPlayMatchListener;
import http.LotteryApi;

public class PromptService  extends  BaseDataService<InPlayMatchListener> {

    @Inject
    LotteryApi httpCommonInterfance;

    /**
     * Arguments are reordered for the task: versionUrl and version go to the request, and tag
     * comes last.
     */
    public void loadPromptDetail(final String tag, final String versionUrl, final String version) {
        execute(new PromptDetailTask(this,versionUrl,version,tag));
    }



    public void loadPromptList(final String tag, final String versionUrl) {
        execute(new PromptListTask(this,versionUrl,tag));
    }


    /**
     * execute is wrapped so a failure while queueing is logged and not thrown to the caller.
     */
    public void loadPromptCount(final String tag,final String code) {
        try{
            execute(new PromptCountTask(this,tag,code));
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    public void notifyMatchPlaysLoaded(ReturnBean result, String drawNum) {
        for (InPlayMatchListener l : listeners)
            l.onMatchPlaysLoaded(result,drawNum);
    }

    /**
     * Calls onInPlayMatchesLoaded; the detail task's callback.
     */
    public void notifyInPlayMatchesLoaded(ReturnBean result, String drawNum) {
        for (InPlayMatchListener l : listeners)
            l.onInPlayMatchesLoaded(result,drawNum);
    }


}
