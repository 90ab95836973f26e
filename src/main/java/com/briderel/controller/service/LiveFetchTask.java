/*
 * Fetches live data for one event and lot from the network off the calling thread. Nothing is read
 * from or saved to storage. A body with the "0000" code goes to dispatchZqLiveData as a
 * ReturnBean, and every other outcome ends in one notifyError call with the request tag.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.NetworkUtils;

class LiveFetchTask implements Runnable {
    final ZqAnalysisService service;
    final String requestTag;
    final String eventId;
    final String lotNo;

    LiveFetchTask(ZqAnalysisService analysisService, String requestTag, String eventId, String lotNo) {
        this.service = analysisService;
        this.requestTag = requestTag;
        this.eventId = eventId;
        this.lotNo = lotNo;
    }

    @Override
    public void run() {
        try {
            if (!NetworkUtils.isNetworkAvailable(service.context)) {
                service.notifyError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", requestTag);
                return;
            }

            String result = service.mHttpCommonInterface.fetchLiveData(eventId, lotNo);

            // Null or blank text gets its own no-live-data message instead of the analysis one.
            if ((result == null) || "".equals(result.trim())) {
                service.notifyError("dataAnalysisJcz", "-1", "暂无直播数据", requestTag);
                return;
            }

            ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);

            // Any other or null code reports the server's message.
            if (!"0000".equals(returnBean.getErrorCode())) {
                service.notifyError("dataAnalysisJcz", "-1", returnBean.getMessage(), requestTag);
                return;
            }

            service.dispatchZqLiveData(returnBean, requestTag);
        } catch (Exception e) {
            // Network and parse exceptions alike report the generic network error.
            service.notifyError("dataAnalysisJcz", "-1", "网络异常", requestTag);
            e.printStackTrace();
        }
    }
}
