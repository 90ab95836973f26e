/*
 * Runs one schedule request for an event and lot off the calling thread. The body comes from
 * storage or from fetchSchedule. It is checked for the "0000" code, saved back under the same key,
 * and then handed to dispatchZqAnalysis as a ReturnBean. Each failure ends in one notifyError call
 * carrying the request tag.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.NetworkUtils;

class CachedAnalysisRefreshTask implements Runnable {
    final ZqAnalysisService service;
    final boolean useCache;
    final String eventId;
    final String lotNo;
    final String requestTag;

    CachedAnalysisRefreshTask(ZqAnalysisService analysisService, boolean useCache, String eventId, String lotNo, String requestTag) {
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
            // null so the fetch below always runs.
            if (!useCache) {
                // The key concatenates eventId, lotNo and requestTag with no separator. "E1", "L2"
                // and "t" give "E1L2t".
                content = service.dbHelper.loadAnalysisData(eventId + lotNo + requestTag);
            }

            if ((content == null) || "".equals(content.trim())) {
                if (!NetworkUtils.isNetworkAvailable(service.context)) {
                    service.notifyError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", requestTag);
                    return;
                }
                content = service.mHttpCommonInterface.fetchSchedule(eventId, lotNo);
            }

            // After the fetch, null or blank text is reported as missing analysis data rather than
            // parsed.
            if ((content == null) || "".equals(content.trim())) {
                service.notifyError("dataAnalysisJcz", "-1", "暂无分析数据", requestTag);
                return;
            }

            ReturnBean returnBean = JsonUtils.parseObject(content, ReturnBean.class);

            // Only "0000" proceeds. Any other or null code reports the server's message.
            if (!"0000".equals(returnBean.getErrorCode())) {
                service.notifyError("dataAnalysisJcz", "-1", returnBean.getMessage(), requestTag);
                return;
            }

            if (service.dbHelper != null) {
                service.dbHelper.saveAnalysisData(eventId + lotNo + requestTag, content);
            }

            service.dispatchZqAnalysis(returnBean, requestTag);
        } catch (Exception e) {
            // Exceptions from the fetch or from parsing all end as the generic network error.
            service.notifyError("dataAnalysisJcz", "-1", "网络异常", requestTag);
            e.printStackTrace();
        }
    }
}
