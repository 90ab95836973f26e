/*
 * Loads analysis data for gameCode and threadId, reading the local cache unless skipCache is set
 * and otherwise going over the network. It reports either an error or a parsed JcBiFaDataBean to
 * the owner, each tagged with threadId.
 */
package com.briderel.controller.service;

import com.briderel.model.JcBiFaDataBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.NetworkUtils;

class JcBiFaAnalysisTask implements Runnable {
    final boolean skipCache;
    final String gameCode;
    final String threadId;
    final String requestUrl;
    final String requestParams;
    final NumberAnalysisService owner;

    JcBiFaAnalysisTask(NumberAnalysisService owner, boolean skipCache, String gameCode, String threadId, String requestUrl, String requestParams) {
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
            if (!skipCache) {
                // The cache key is gameCode followed by threadId, so "G" and "7" give "G7". The
                // save below uses the same key.
                result = owner.dbHelper.loadAnalysisData(gameCode + threadId);
            }
            if (result == null || "".equals(result.trim())) {
                // Connectivity is checked only when the cache had nothing, so cached data is still
                // served offline.
                if (!NetworkUtils.isNetworkAvailable(owner.context)) {
                    owner.notifyError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", threadId);
                    return;
                }
                result = owner.mHttpCommonInterface.queryByEvent(requestUrl, requestParams, gameCode);
            }

            if (result == null || "".equals(result.trim())) {
                owner.notifyError("dataAnalysisJcz", "-1", "暂无分析数据", threadId);
                return;
            }

            ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
            if (returnBean != null && !"0000".equals(returnBean.getErrorCode())) {
                owner.notifyError("dataAnalysisJcz", "-1", returnBean.getMessage(), threadId);
            } else {
                // Only a body whose code is "0000" is cached. Listeners get the bean parsed from
                // its result field, not from the whole body.
                if (owner.dbHelper != null && returnBean != null) {
                    owner.dbHelper.saveAnalysisData(gameCode + threadId, result);
                }
                JcBiFaDataBean bean = JsonUtils.parseObject(returnBean.getResult(), JcBiFaDataBean.class);
                owner.notifyPartialResult(bean, threadId);
            }
        } catch (Exception e) {
            owner.notifyError("dataAnalysisJcz", "-1", "网络异常", threadId);
            e.printStackTrace();
        }
    }
}
