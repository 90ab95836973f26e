/*
 * Queries a race list and turns the reply into either a schedule callback or an error path on
 * AgainstService, with every callback carrying the caller's tag. An empty reply string ends run
 * with no callback at all. A reply that the owner's handleResultWithTag does not take is split by
 * error code: for "0000" the result is parsed as nested lists of JCAgainstDataBean and sent to
 * showAgainstJc with the bean's leagues, and any other code goes back to handleResultWithTag.
 */
package com.briderel.controller.service;

import android.text.TextUtils;

import com.briderel.model.JCAgainstDataBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

import java.util.List;

/**
 * The fourth argument is the caller's tag, used only as the tag in every callback.
 */
class AgainstJcTask implements Runnable{

    final AgainstService owner;

    final String againstUrl;
    final String raceType;
    final String type;
    final String tag;

    AgainstJcTask(AgainstService againstService, final String againstUrl, final String raceType, final String type, final String tag){
        this.owner = againstService;
        this.againstUrl = againstUrl;
        this.raceType = raceType;
        this.type = type;
        this.tag = tag;
    }

    @Override
    public void run() {
        String queryResult;
        // The request sits outside the try, so an exception thrown by queryRaceList is not caught
        // by run.
        queryResult = owner.mHttpCommonInterface.queryRaceList(againstUrl, raceType, type);
        if (!TextUtils.isEmpty(queryResult)) {
            ReturnBean returnBean = null;
            try {
                returnBean = JsonUtils.parseObject(queryResult, ReturnBean.class);
                if (!owner.handleResultWithTag(returnBean, tag)) {
                    if ("0000".equals(returnBean.getErrorCode())) {
                        List<List<JCAgainstDataBean>> datas = JsonUtils.parseNestedLists(returnBean.getResult(), JCAgainstDataBean.class);
                        // A "0000" reply whose result parses to null or to no rows is recast as an
                        // error: the code becomes "0" with a fixed message, and the same bean goes
                        // through handleResultWithTag a second time.
                        if (datas == null || (datas != null && datas.size() == 0)) {
                            returnBean.setErrorCode("0");
                            returnBean.setMessage("\u65e0\u8bb0\u5f55");
                            owner.handleResultWithTag(returnBean, tag);
                        } else {
                            owner.showAgainstJc(datas, returnBean.getLeagues(), returnBean.getErrorCode(), tag);
                        }
                    } else {
                        owner.handleResultWithTag(returnBean, tag);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // If parsing the reply itself failed, returnBean is still null when it is handed
                // to handleResultWithTag here.
                owner.handleResultWithTag(returnBean,tag);
            }
        }
    }

}
