/*
 * Runs one analysis request for an event and lot off the calling thread. The body comes from
 * storage or from fetchAnalysis, its code is checked, and it is stored under the read key before
 * dispatchZqAnalysis receives the parsed ReturnBean. Each failure path calls notifyError once with
 * the request tag and returns.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.NetworkUtils;

class CachedAnalysisLoadTask implements Runnable {
    final ZqAnalysisService service;
    final boolean useCache;
    final String eventId;
    final String lotNo;
    final String requestTag;

    CachedAnalysisLoadTask(ZqAnalysisService analysisService, boolean useCache, String eventId, String lotNo, String requestTag) {
        this.service = analysisService;
        this.useCache = useCache;
        this.eventId = eventId;
        this.lotNo = lotNo;
        this.requestTag = requestTag;
    }

    @Override
    public void run() {
        try {
            String content = null;
            // Storage is read only when useCache is false. When useCache is true, content stays
            // null and the network fetch below is used.
            if (!useCache) {
                content = service.dbHelper.loadAnalysisData(eventId + lotNo + requestTag);
            }

            // Whitespace-only text counts as empty, so a blank stored entry still leads to a
            // network fetch.
            if ((content == null) || "".equals(content.trim())) {
                if (!NetworkUtils.isNetworkAvailable(service.context)) {
                    service.notifyError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", requestTag);
                    return;
                }
                content = service.mHttpCommonInterface.fetchAnalysis(eventId, lotNo);
            }

            if ((content == null) || "".equals(content.trim())) {
                service.notifyError("dataAnalysisJcz", "-1", "暂无分析数据", requestTag);
                return;
            }

            ReturnBean returnBean = JsonUtils.parseObject(content, ReturnBean.class);

            // A code other than "0000", or a null code, ends the run with the server's message.
            if (!"0000".equals(returnBean.getErrorCode())) {
                service.notifyError("dataAnalysisJcz", "-1", returnBean.getMessage(), requestTag);
                return;
            }

            if (service.dbHelper != null) {
                service.dbHelper.saveAnalysisData(eventId + lotNo + requestTag, content);
            }

            service.dispatchZqAnalysis(returnBean, requestTag);
        } catch (Exception e) {
            service.notifyError("dataAnalysisJcz", "-1", "网络异常", requestTag);
            e.printStackTrace();
        }
    }
}
