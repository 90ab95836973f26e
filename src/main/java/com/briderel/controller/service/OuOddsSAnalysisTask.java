/*
 * Loads the analysis served by queryDxStartEnd for AnalysisService, reading a local copy first
 * unless forceRefresh is set. The cache key is param + league; when the copy is null or blank,
 * connectivity is checked before the API call. A reply parsed as ReturnBean with error code "0000"
 * is saved back under that key when dbHelper is non-null, then parsed again into LqOuOddsBean for
 * notifyAnalysis. Each failure, including any exception, calls notifyError with tag
 * "dataAnalysisJcz", code "-1" and the league.
 */
package com.briderel.controller.service;

import com.briderel.model.LqOuOddsBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.NetworkUtils;

class OuOddsSAnalysisTask implements Runnable {

    final AnalysisService service;
    final boolean forceRefresh;
    final String param;
    final String league;

    OuOddsSAnalysisTask(AnalysisService service, boolean forceRefresh, String param, String league) {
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
                // Example: param "7" and league "B2" give key "7B2"; forceRefresh true skips this
                // read, so result stays null and the API is always asked.
                result = service.dbHelper.loadAnalysisData(param + league);
            }
            if (result == null || "".equals(result.trim())) {
                if (!NetworkUtils.isNetworkAvailable(service.context)) {
                    service.notifyError("dataAnalysisJcz", "-1", "\u7F51\u7EDC\u5DF2\u65AD\u5F00\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u8BBE\u7F6E", league);
                    return;
                }
                result = service.mHttpCommonInterface.queryDxStartEnd(param);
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
                // The save comes before notifyAnalysis, so a listener that reloads at once finds
                // the new copy in the store.
                service.dbHelper.saveAnalysisData(param + league, result);
            }
            service.notifyAnalysis(JsonUtils.parseObject(result, LqOuOddsBean.class), league);
        }
        catch (Exception exception) {
            service.notifyError("dataAnalysisJcz", "-1", "\u7F51\u7EDC\u5F02\u5E38", league);
            exception.printStackTrace();
        }
    }
}
