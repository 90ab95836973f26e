/*
 * Loads standings analysis from queryStandings for AnalysisService, reading the stored copy under
 * param + league first unless forceRefresh is set. A null or blank copy leads to a connectivity
 * check and then the API call. The text is parsed into a ReturnBean for its error code. A "0000"
 * reply is saved back under the key when dbHelper is non-null, then delivered as LqZhanJiBean
 * through notifyAnalysis. Every failure, including any exception, calls notifyError with tag
 * "dataAnalysisJcz", code "-1" and the league.
 */
package com.briderel.controller.service;

import com.briderel.model.LqZhanJiBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.NetworkUtils;

class ZhanJiAnalysisTask implements Runnable {

    final AnalysisService service;
    final boolean forceRefresh;
    final String param;
    final String league;

    ZhanJiAnalysisTask(AnalysisService service, boolean forceRefresh, String param, String league) {
        this.service = service;
        this.forceRefresh = forceRefresh;
        this.param = param;
        this.league = league;
    }

    @Override
    public void run() {
        try {
            String result = null;
            // 非强制刷新时先读取本地缓存
            if (!forceRefresh) {
                // Example: param "5" and league "C" read key "5C", the same key the save below
                // writes.
                result = service.dbHelper.loadAnalysisData(param + league);
            }
            if (result == null || "".equals(result.trim())) {
                if (!NetworkUtils.isNetworkAvailable(service.context)) {
                    service.notifyError("dataAnalysisJcz", "-1", "\u7F51\u7EDC\u5DF2\u65AD\u5F00\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u8BBE\u7F6E", league);
                    return;
                }
                result = service.mHttpCommonInterface.queryStandings(param);
            }
            if (result == null || "".equals(result.trim())) {
                service.notifyError("dataAnalysisJcz", "-1", "\u6682\u65E0\u5206\u6790\u6570\u636E", league);
                return;
            }
            ReturnBean returnbean = JsonUtils.parseObject(result, ReturnBean.class);
            // A body that does not parse is reported as missing data and is neither stored nor
            // handed on.
            if (returnbean == null) {
                service.notifyError("dataAnalysisJcz", "-1", "\u6682\u65E0\u5206\u6790\u6570\u636E", league);
                return;
            }
            if (!"0000".equals(returnbean.getErrorCode())) {
                service.notifyError("dataAnalysisJcz", "-1", returnbean.getMessage(), league);
                return;
            }
            if (service.dbHelper != null) {
                // Only a "0000" reply gets here, so the store never holds an error reply written
                // by this task.
                service.dbHelper.saveAnalysisData(param + league, result);
            }
            service.notifyAnalysis(JsonUtils.parseObject(result, LqZhanJiBean.class), league);
        }
        catch (Exception exception) {
            service.notifyError("dataAnalysisJcz", "-1", "\u7F51\u7EDC\u5F02\u5E38", league);
            exception.printStackTrace();
        }
    }
}
