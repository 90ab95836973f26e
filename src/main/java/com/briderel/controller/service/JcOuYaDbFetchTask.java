/*
 * Loads JC OuYa data keyed by event, lot and issue off the calling thread. It uses the stored body
 * when one is present and otherwise calls fetchJcOuYaDb. It accepts only the "0000" code and saves
 * the body back under the same key. It then parses the body as a JcOuYaBean and passes it to
 * notifyListeners with the request tag. Each failure calls notifyError once and returns.
 */
package com.briderel.controller.service;

import com.briderel.model.JcOuYaBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.NetworkUtils;

class JcOuYaDbFetchTask implements Runnable {
    final NumberAnalysisService service;
    final String eventId;
    final String lotNo;
    final String issue;
    final String requestTag;
    final String gameType;
    final String playType;

    JcOuYaDbFetchTask(NumberAnalysisService numberService, String eventId, String lotNo, String issue, String requestTag, String gameType, String playType) {
        this.service = numberService;
        this.eventId = eventId;
        this.lotNo = lotNo;
        this.issue = issue;
        this.requestTag = requestTag;
        this.gameType = gameType;
        this.playType = playType;
    }

    @Override
    public void run() {
        try {
            // "E1", "L2" and issue "3" give "E1L23". gameType, playType and requestTag do not
            // affect the key, so tasks differing only in those read the same entry.
            String content = service.dbHelper.loadAnalysisData(eventId + lotNo + issue);

            if ((content == null) || "".equals(content.trim())) {
                if (!NetworkUtils.isNetworkAvailable(service.context)) {
                    service.notifyError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", requestTag);
                    return;
                }
                // Sends gameType, playType, eventId, lotNo and issue, in that order.
                content = service.mHttpCommonInterface.fetchJcOuYaDb(this.gameType, playType, eventId, lotNo, issue);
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
            // A non-"0000" or null code ends the run with the server's message.
            if (!"0000".equals(returnBean.getErrorCode())) {
                service.notifyError("dataAnalysisJcz", "-1", returnBean.getMessage(), requestTag);
                return;
            }

            if (service.dbHelper != null) {
                service.dbHelper.saveAnalysisData(eventId + lotNo + issue, content);
            }

            // Parsed again so that listeners get the typed bean rather than the envelope.
            JcOuYaBean jcOuYaBean = JsonUtils.parseObject(content, JcOuYaBean.class);
            service.notifyListeners(jcOuYaBean, requestTag);
        } catch (Exception e) {
            // Storage, network, parse and listener failures all report the generic network error.
            service.notifyError("dataAnalysisJcz", "-1", "网络异常", requestTag);
            e.printStackTrace();
        }
    }
}
