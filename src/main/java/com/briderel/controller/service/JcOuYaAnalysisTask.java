/*
 * Loads analysis data keyed by gameCode plus threadId, reading the cache unless skipCache is set
 * and otherwise calling queryById. It sends an error or a JcOuYaBean to the owner, tagged with
 * threadId.
 */
package com.briderel.controller.service;

import com.briderel.model.JcOuYaBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.NetworkUtils;

class JcOuYaAnalysisTask implements Runnable {
    final String gameCode;
    final boolean skipCache;
    final String threadId;
    final String requestUrl;
    final String requestParams;
    final NumberAnalysisService owner;

    JcOuYaAnalysisTask(NumberAnalysisService owner, boolean skipCache, String gameCode, String threadId, String requestUrl, String requestParams) {
        this.owner = owner;
        this.skipCache = skipCache;
        this.gameCode = gameCode;
        this.threadId = threadId;
        this.requestUrl = requestUrl;
        this.requestParams = requestParams;
    }

    @Override
    public void run() {
        try {
            String result = null;
            // With skipCache true the cache is not read, but a successful reply is still saved
            // under the same key, which refreshes the stored entry.
            if (!skipCache) {
                result = owner.dbHelper.loadAnalysisData(gameCode + threadId);
            }
            if (result == null || "".equals(result.trim())) {
                // Without a connection the task stops after one error. A blank reply is reported
                // as missing data rather than as a connection problem.
                if (!NetworkUtils.isNetworkAvailable(owner.context)) {
                    owner.notifyError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", threadId);
                    return;
                }
                result = owner.mHttpCommonInterface.queryById(requestUrl, requestParams, gameCode);
            }

            if (result == null || "".equals(result.trim())) {
                owner.notifyError("dataAnalysisJcz", "-1", "暂无分析数据", threadId);
                return;
            }

            ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
            // A null ReturnBean (unparseable body) is reported as a network error and is neither
            // cached nor handed on as a result.
            if (returnBean == null) {
                owner.notifyError("dataAnalysisJcz", "-1", "网络异常", threadId);
                return;
            }
            if (!"0000".equals(returnBean.getErrorCode())) {
                owner.notifyError("dataAnalysisJcz", "-1", returnBean.getMessage(), threadId);
            } else {
                if (owner.dbHelper != null) {
                    owner.dbHelper.saveAnalysisData(gameCode + threadId, result);
                }
                // The whole body, not its result field, is parsed into JcOuYaBean, so the bean's
                // fields map onto the top-level JSON.
                JcOuYaBean ouYaBean = JsonUtils.parseObject(result, JcOuYaBean.class);
                owner.notifyListeners(ouYaBean, threadId);
            }
        } catch (Exception e) {
            // Any exception on the way, including one from parsing, is reported with the same
            // message used for an unparseable body.
            owner.notifyError("dataAnalysisJcz", "-1", "网络异常", threadId);
            e.printStackTrace();
        }
    }
}
