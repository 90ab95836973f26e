/*
 * Same flow as the other race-list task, but for the second schedule type. It queries
 * queryRaceList with the URL, race type and type; an empty reply gives no callback. A "0000" reply
 * that the owner's handleResultWithTag passes over is parsed as nested lists of LqTeamsInfo and
 * sent to showAgainstLq with the leagues string and the caller's tag. Other codes go to
 * handleResultWithTag.
 */
package com.briderel.controller.service;

import android.text.TextUtils;

import com.briderel.model.LqTeamsInfo;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

import java.util.List;

class AgainstLqTask implements Runnable{

    final AgainstService owner;

    final String againstUrl;
    final String raceType;
    final String type;
    final String tag;

    AgainstLqTask(AgainstService againstService, final String againstUrl, final String raceType, final String type, final String tag){
        this.owner = againstService;
        this.againstUrl = againstUrl;
        this.raceType = raceType;
        this.type = type;
        this.tag = tag;
    }

    @Override
    public void run() {
        String queryResult;
        // This call is outside the try, so exceptions from the request itself escape run.
        queryResult = owner.mHttpCommonInterface.queryRaceList(againstUrl,raceType,type);
        if(!TextUtils.isEmpty(queryResult)){
            ReturnBean returnBean = null;
            try {
                returnBean = JsonUtils.parseObject(queryResult, ReturnBean.class);
                if (!owner.handleResultWithTag(returnBean,tag)) {
                    if ("0000".equals(returnBean.getErrorCode())) {
                        List<List<LqTeamsInfo>> datas = JsonUtils.parseNestedLists(returnBean.getResult(), LqTeamsInfo.class);
                        // Null or empty parsed rows are turned into an error: the code is
                        // overwritten to "0", a fixed message is set, and the bean is handled
                        // again with the tag.
                        if (datas == null || (datas != null && datas.size() == 0)) {
                            returnBean.setErrorCode("0");
                            returnBean.setMessage("\u65e0\u8bb0\u5f55");
                            owner.handleResultWithTag(returnBean,tag);
                        } else {
                            owner.showAgainstLq(datas, returnBean.getLeagues(), returnBean.getErrorCode(), tag);
                        }
                    } else {
                        owner.handleResultWithTag(returnBean,tag);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // returnBean may still be null here when the first parse threw.
                owner.handleResultWithTag(returnBean,tag);
            }
        }
    }

}
