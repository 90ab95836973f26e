/*
 * Loads match analysis with the same database-then-network order as JczAnalysisDisplayTask.
 * Setting isFresh skips the saved copy. The parsed bean goes to listeners through notifyAnalysis,
 * with no layout attached.
 */
package com.briderel.controller.service;

import com.briderel.model.LqJCAnalysisBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.NetworkUtils;

class JczAnalysisTask implements Runnable {
    /** 外部类引用 */
    final AnalysisService service;
    final String issue;
    final boolean isFresh;
    final String method;

    JczAnalysisTask(AnalysisService service, String issue, boolean isFresh, String method) {
        this.service = service;
        this.issue = issue;
        this.isFresh = isFresh;
        this.method = method;
    }

    @Override
    public void run() {
        try {
            LogUtils.logInvocation("aaa", "event=" + issue);
            String jsonString = null;
            // When isFresh is true, jsonString stays null and a network request is forced. When it
            // is false, the database is tried first.
            if (!isFresh) {
                jsonString = service.dbHelper.loadAnalysisData(issue);
            }
            if (null == jsonString || "".equals(jsonString.trim())) {
                // Checked only on a miss, so an offline device can still show a stored analysis.
                if (!NetworkUtils.isNetworkAvailable(service.context)) {
                    service.notifyError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", method);
                    return;
                }
                jsonString = service.mHttpCommonInterface.queryAnalysis(issue);
            }
            if (null != jsonString && !"".equals(jsonString.trim())) {
                LqJCAnalysisBean tempBean = JsonUtils.parseObject(jsonString, LqJCAnalysisBean.class);
                // The string is parsed once here to read the error code and again below for the
                // listener. A non-0000 code is reported with the fixed network message, not the
                // server's.
                if (!"0000".equals(tempBean.getErrorCode())) {
                    service.notifyError("dataAnalysisJcz", "-1", "网络异常", method);
                } else {
                    // 将获取到的数据存入数据库
                    if (service.dbHelper != null) {
                        // Saving comes before notifying, so a later non-fresh load for this issue
                        // can be served locally.
                        service.dbHelper.saveAnalysisData(issue, jsonString);
                    }
                    LqJCAnalysisBean b = JsonUtils.parseObject(jsonString, LqJCAnalysisBean.class);
                    service.notifyAnalysis(b, method);
                }
            } else {
                service.notifyError("dataAnalysisJcz", "-1", "暂无分析数据", method);
            }
        } catch (Exception e) {
            service.notifyError("dataAnalysisJcz", "-1", "网络异常", method);
            e.printStackTrace();
        }
    }
}
