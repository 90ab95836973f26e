/*
 * Fetches indexed odds for one event straight from the network, with no stored copy read or
 * written. It checks the result code and passes a successful ReturnBean to dispatchOddsDetail
 * along with the position it was built with. Each failure calls notifyError with the request tag
 * and returns.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.NetworkUtils;

class IndexedOddsTask implements Runnable {
    final ZqAnalysisService service;
    final String requestTag;
    final String eventId;
    final String lotNo;
    final String betType;
    final String issue;
    final String pool;
    final int position;

    IndexedOddsTask(ZqAnalysisService analysisService, String requestTag, String eventId, String lotNo, String betType, String issue, String pool, int position) {
        this.service = analysisService;
        this.requestTag = requestTag;
        this.eventId = eventId;
        this.lotNo = lotNo;
        this.betType = betType;
        this.issue = issue;
        this.pool = pool;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            // With no storage lookup, connectivity is the first check on every run.
            if (!NetworkUtils.isNetworkAvailable(service.context)) {
                service.notifyError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", requestTag);
                return;
            }

            // The request sends eventId, lotNo, betType, issue and pool. The position field is not
            // sent.
            String result = service.mHttpCommonInterface.fetchIndexedOdds(eventId, lotNo, betType, this.issue, pool);

            if ((result == null) || "".equals(result.trim())) {
                service.notifyError("dataAnalysisJcz", "-1", "暂无分析数据", requestTag);
                return;
            }

            ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);

            // Any code other than "0000", including null, sends the server's message to
            // notifyError.
            if (!"0000".equals(returnBean.getErrorCode())) {
                service.notifyError("dataAnalysisJcz", "-1", returnBean.getMessage(), requestTag);
                return;
            }

            // The position value reaches the service unchanged from the constructor.
            service.dispatchOddsDetail(returnBean, requestTag, position);
        } catch (Exception e) {
            service.notifyError("dataAnalysisJcz", "-1", "网络异常", requestTag);
            e.printStackTrace();
        }
    }
}
