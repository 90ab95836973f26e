/*
 * Requests the match list for one football-pool issue with the given request flag. It passes the
 * parsed TeamInfo list to listeners through notifyRefreshTeam under the type tag.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.model.TeamInfo;
import com.briderel.util.JsonUtils;

import java.util.List;

class ZcTeamInfoTask implements Runnable {
    /** 外部类引用 */
    final ZcService service;
    final String batchCode;
    final String requestFlag;
    final String type;

    ZcTeamInfoTask(ZcService service, String batchCode, String requestFlag, String type) {
        this.service = service;
        this.batchCode = batchCode;
        this.requestFlag = requestFlag;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            ReturnBean returnResult = JsonUtils.parseObject(service.httpCommonInterfance.queryZcAgainst(batchCode, requestFlag),ReturnBean.class);
            // When handleResultWithTag returns true, the list is not parsed and no team update is
            // sent.
            if (!service.handleResultWithTag(returnResult, type)) {
                List<TeamInfo> tempList = JsonUtils.parseArray(returnResult.getResult(), TeamInfo.class);
                service.notifyRefreshTeam(tempList, "" + type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a parse failure, becomes a network-error notification
            // instead of a team update.
            service.notifyNetworkError();
        }
    }
}
