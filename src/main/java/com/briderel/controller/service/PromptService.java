package com.briderel.controller.service;

import com.google.inject.Inject;
import com.briderel.model.ReturnBean;

import callback.PairActionListenerQ;
import http.LotteryApi;

public class PromptService  extends  BaseDataService<PairActionListenerQ> {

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



    public void notifyPromptList(ReturnBean result, String drawNum) {
        for (PairActionListenerQ l : listeners)
            l.onRequestSuccess(result,drawNum);
    }

    /**
     * Despite its name, this calls onRequestProgress and is the detail task's callback.
     */
    public void notifyPromptCount(ReturnBean result, String drawNum) {
        for (PairActionListenerQ l : listeners)
            l.onRequestProgress(result,drawNum);
    }


}
