/*
 * Fetches JC OuYa data from the network for one event off the calling thread, without reading or
 * writing storage. It checks the envelope for the "0000" code, parses the body as a JcOuYaBean and
 * passes it to notifyListenersWithIndex with the request tag and the index given at construction.
 * Each failure calls notifyError once and returns.
 */
package com.briderel.controller.service;

import com.briderel.model.JcOuYaBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.NetworkUtils;

class JcOuYaIndexedFetchTask implements Runnable {
    final NumberAnalysisService service;
    final String requestTag;
    final String eventId;
    final String lotNo;
    final String gameType;
    final String matchNo;
    final String playType;
    final int index;

    JcOuYaIndexedFetchTask(NumberAnalysisService numberService, String requestTag, String eventId, String lotNo, String gameType, String matchNo, String playType, int index) {
        this.service = numberService;
        this.requestTag = requestTag;
        this.eventId = eventId;
        this.lotNo = lotNo;
        this.gameType = gameType;
        this.matchNo = matchNo;
        this.playType = playType;
        this.index = index;
    }

    @Override
    public void run() {
        try {
            // content starts null, so the check below is always true and every run goes to the
            // network.
            String content = null;

            if ((content == null) || "".equals(content.trim())) {
                if (!NetworkUtils.isNetworkAvailable(service.context)) {
                    service.notifyError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", requestTag);
                    return;
                }
                // Sends eventId, lotNo, gameType, matchNo and playType. The index is not sent.
                content = service.mHttpCommonInterface.fetchJcOuYaIndexed(eventId, lotNo, gameType, matchNo, playType);
            }

            if ((content == null) || "".equals(content.trim())) {
                service.notifyError("dataAnalysisJcz", "-1", "暂无分析数据", requestTag);
                return;
            }

            ReturnBean returnBean = JsonUtils.parseObject(content, ReturnBean.class);

            // A body that does not parse is reported as missing data and is neither stored nor
            // handed on.
            if (returnBean == null) {
                service.notifyError("dataAnalysisJcz", "-1", "暂无分析数据", requestTag);
                return;
            }
            // Any code other than "0000", including null, sends the server's message to
            // notifyError.
            if (!"0000".equals(returnBean.getErrorCode())) {
                service.notifyError("dataAnalysisJcz", "-1", returnBean.getMessage(), requestTag);
                return;
            }

            JcOuYaBean jcOuYaBean = JsonUtils.parseObject(content, JcOuYaBean.class);
            // The index reaches the service unchanged from the constructor.
            service.notifyListenersWithIndex(jcOuYaBean, requestTag, index);
        } catch (Exception e) {
            service.notifyError("dataAnalysisJcz", "-1", "网络异常", requestTag);
            e.printStackTrace();
        }
    }
}
