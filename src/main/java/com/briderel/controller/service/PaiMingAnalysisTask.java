/*
 * Loads ranking analysis from queryRankingList for AnalysisService, preferring the locally stored
 * text unless forceRefresh is set. The key is param + league; a null or blank copy leads to a
 * connectivity check and then the API call. After the error-code check on a ReturnBean parse, a
 * "0000" reply is written back under the key when dbHelper is non-null and delivered as
 * LqPaiMingBean through notifyAnalysis. Every failure path, including exceptions, calls
 * notifyError with tag "dataAnalysisJcz", code "-1" and the league.
 */
package com.briderel.controller.service;

import com.briderel.model.LqPaiMingBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.NetworkUtils;

class PaiMingAnalysisTask implements Runnable {

    final AnalysisService service;
    final boolean forceRefresh;
    final String param;
    final String league;

    PaiMingAnalysisTask(AnalysisService service, boolean forceRefresh, String param, String league) {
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
                // Example: param "9" with league "X" reads key "9X"; a blank stored string counts
                // the same as no entry.
                result = service.dbHelper.loadAnalysisData(param + league);
            }
            if (result == null || "".equals(result.trim())) {
                if (!NetworkUtils.isNetworkAvailable(service.context)) {
                    service.notifyError("dataAnalysisJcz", "-1", "\u7F51\u7EDC\u5DF2\u65AD\u5F00\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u8BBE\u7F6E", league);
                    return;
                }
                result = service.mHttpCommonInterface.queryRankingList(param);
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
                // A reply read from the store is saved again here unchanged, because this step
                // does not depend on where result came from.
                service.dbHelper.saveAnalysisData(param + league, result);
            }
            service.notifyAnalysis(JsonUtils.parseObject(result, LqPaiMingBean.class), league);
        }
        catch (Exception exception) {
            service.notifyError("dataAnalysisJcz", "-1", "\u7F51\u7EDC\u5F02\u5E38", league);
            exception.printStackTrace();
        }
    }
}
