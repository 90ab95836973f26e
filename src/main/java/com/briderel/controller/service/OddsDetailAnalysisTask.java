/*
 * Loads the odds-detail analysis for one match for AnalysisService, trying the local store first
 * and the network second. Unless forceRefresh is set, the text stored under issueNo + homeTeam +
 * guestTeam is read; if it is null or blank, connectivity is checked and queryMatchByBid is
 * called. The text is parsed into a ReturnBean to check its error code, and only a "0000" reply
 * reaches notifyAnalysis. Every failure path calls notifyError with tag "dataAnalysisJcz", code
 * "-1" and issueNo.
 */
package com.briderel.controller.service;

import com.briderel.model.LqOddsDetaileBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.NetworkUtils;

class OddsDetailAnalysisTask implements Runnable {

    final AnalysisService service;
    final boolean forceRefresh;
    final String issueNo;
    final String homeTeam;
    final String guestTeam;
    final String league;

    OddsDetailAnalysisTask(AnalysisService service, boolean forceRefresh, String issueNo, String homeTeam, String guestTeam, String league) {
        this.service = service;
        this.forceRefresh = forceRefresh;
        this.issueNo = issueNo;
        this.homeTeam = homeTeam;
        this.guestTeam = guestTeam;
        this.league = league;
    }

    @Override
    public void run() {
        try
        {
            String result = null;
            // 非强制刷新时先读取本地缓存
            if (!forceRefresh)
                result = service.dbHelper.loadAnalysisData(issueNo + homeTeam + guestTeam);
            if (result == null || "".equals(result.trim())) {
                if (!NetworkUtils.isNetworkAvailable(service.context)) {
                    // Without a connection the task ends here with a fixed message, so a blank
                    // cache with no network never reaches the API.
                    service.notifyError("dataAnalysisJcz", "-1", "\u7F51\u7EDC\u5DF2\u65AD\u5F00\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u8BBE\u7F6E", issueNo);
                    return;
                }
                result = service.mHttpCommonInterface.queryMatchByBid(issueNo, homeTeam, guestTeam);
            }
            // This covers both a blank cached value that was then fetched and an API call that
            // itself returned null or only whitespace.
            if (result == null || "".equals(result.trim()))
            {
                service.notifyError("dataAnalysisJcz", "-1", "\u6682\u65E0\u5206\u6790\u6570\u636E", issueNo);
                return;
            }
            ReturnBean returnbean = JsonUtils.parseObject(result, ReturnBean.class);
            // A body that does not parse is reported as missing data and is neither stored nor
            // handed on.
            if (returnbean == null) {
                service.notifyError("dataAnalysisJcz", "-1", "\u6682\u65E0\u5206\u6790\u6570\u636E", issueNo);
                return;
            }
            if (!"0000".equals(returnbean.getErrorCode())) {
                service.notifyError("dataAnalysisJcz", "-1", returnbean.getMessage(), issueNo);
                return;
            }
            // The same text is parsed a second time, now into LqOddsDetaileBean. It is delivered
            // with league rather than the issueNo that the error paths carry.
            service.notifyAnalysis(JsonUtils.parseObject(result, LqOddsDetaileBean.class), league);
        }
        catch (Exception exception)
        {
            service.notifyError("dataAnalysisJcz", "-1", "\u7F51\u7EDC\u5F02\u5E38", issueNo);
            exception.printStackTrace();
        }
    }
}
