/*
 * Fetches ranking data for one event and lot from the network off the calling thread, without
 * storage. A result with the "0000" code is passed as a ReturnBean to dispatchBiFaRanking. Each
 * failure sends one notifyError call with the request tag and stops the run.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.NetworkUtils;

class RankingFetchTask implements Runnable {
    final ZqAnalysisService service;
    final String requestTag;
    final String eventId;
    final String lotNo;

    RankingFetchTask(ZqAnalysisService analysisService, String requestTag, String eventId, String lotNo) {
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

            String result = service.mHttpCommonInterface.fetchRanking(eventId, lotNo);

            // An empty or whitespace-only reply gets the ranking-specific no-data message.
            if ((result == null) || "".equals(result.trim())) {
                service.notifyError("dataAnalysisJcz", "-1", "暂无排名数据", requestTag);
                return;
            }

            ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);

            // Only "0000" passes. Otherwise the server's message, which may be null, is reported.
            if (!"0000".equals(returnBean.getErrorCode())) {
                service.notifyError("dataAnalysisJcz", "-1", returnBean.getMessage(), requestTag);
                return;
            }

            service.dispatchBiFaRanking(returnBean, requestTag);
        } catch (Exception e) {
            // Any exception from the fetch or from parsing ends as the generic network error.
            service.notifyError("dataAnalysisJcz", "-1", "网络异常", requestTag);
            e.printStackTrace();
        }
    }
}
