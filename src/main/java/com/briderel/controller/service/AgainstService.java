/*
 * Starts race-list loads for two schedule types and relays their results to AgainstListener
 * instances. loadAgainstJc and loadAgainstLq each wrap their arguments in a task and pass it to
 * execute. The task queries mHttpCommonInterface and then calls showAgainstJc or showAgainstLq, or
 * the inherited handleResultWithTag, always with the caller's tag.
 */
package com.briderel.controller.service;

import com.alibaba.fastjson.JSONException;
import com.google.inject.Inject;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.model.LqTeamsInfo;

import java.util.List;

import callback.AgainstListener;
import http.LotteryApi;

public class AgainstService extends BaseDataService<AgainstListener> {

    @Inject
    protected LotteryApi mHttpCommonInterface;

    public final String defaultCode = "-2";

    /**
     * tag is not sent; it is passed to the task as its fourth argument and used only as the tag
     * in callbacks.
     */
    public void loadAgainstJc(final String againstUrl, final String raceType, final String tag, final String type) {
        try {
            // These catches cover only what is thrown while the task is built and handed to
            // execute; parse errors inside the task are caught in its own run.
            execute(new AgainstJcTask(this,againstUrl,raceType,type,tag));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Callers pass tag before type, but the task takes type before tag; swapping the two here
     * would send the tag to the server as the type.
     */
    public void loadAgainstLq(final String againstUrl, final String raceType, final String tag, final String type) {
        try {
            execute(new AgainstLqTask(this,againstUrl,raceType,type,tag));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @param datas 赛程
     * @param leagues 赛事
     * @param errorCode 错误码
     * @param gameEn 玩法
     */
    public void showAgainstJc( List<List<JCAgainstDataBean>> datas, String leagues, String errorCode, String gameEn) {
        for (AgainstListener l : listeners) {
            l.onAgainstLoaded(datas, leagues, errorCode, gameEn);
        }
    }


    /**
     * Mirror of showAgainstJc for the second schedule type: the tag arrives as gameEn and goes
     * unchanged to onTeamsGridLoaded on each listener.
     */
    public void showAgainstLq(List<List<LqTeamsInfo>> datas, String leagues, String errorCode, String gameEn) {
        for (AgainstListener l : listeners) {
            l.onTeamsGridLoaded(datas, leagues, errorCode, gameEn);
        }
    }
}
