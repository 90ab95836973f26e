/*
 * Loads JC OuYa data for one event off the calling thread. It reads a stored body keyed by event
 * and request tag when useCache is false, or fetches with fetchJcOuYa when that body is blank or
 * was not read. It then checks for "0000", saves the body, and passes the parsed JcOuYaBean to
 * notifyListeners. Each failure ends in one notifyError call.
 */
package com.briderel.controller.service;

import com.briderel.model.JcOuYaBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.NetworkUtils;

class JcOuYaFetchTask implements Runnable {
    final NumberAnalysisService service;
    final boolean useCache;
    final String eventId;
    final String requestTag;
    final String gameType;
    final String matchNo;
    final String playType;

    JcOuYaFetchTask(NumberAnalysisService numberService, boolean useCache, String eventId, String requestTag, String gameType, String matchNo, String playType) {
        this.service = numberService;
        this.useCache = useCache;
        this.eventId = eventId;
        this.requestTag = requestTag;
        this.gameType = gameType;
        this.matchNo = matchNo;
        this.playType = playType;
    }

    @Override
    public void run() {
        try {
            String content = null;
            // Storage is read only when useCache is false. When useCache is true, content stays
            // null and the network is used.
            if (!useCache) {
                // The key is eventId followed by requestTag, for example "E1" and "t" giving
                // "E1t". The same event under a different tag gets its own entry.
                content = service.dbHelper.loadAnalysisData(eventId + requestTag);
            }

            if ((content == null) || "".equals(content.trim())) {
                if (!NetworkUtils.isNetworkAvailable(service.context)) {
                    service.notifyError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", requestTag);
                    return;
                }
                // Sends gameType, matchNo, eventId and playType. The key uses none of these except
                // eventId.
                content = service.mHttpCommonInterface.fetchJcOuYa(gameType, this.matchNo, eventId, playType);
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
            // Only "0000" passes. Any other or null code reports the server's message.
            if (!"0000".equals(returnBean.getErrorCode())) {
                service.notifyError("dataAnalysisJcz", "-1", returnBean.getMessage(), requestTag);
                return;
            }

            // Saved only after a successful code check, under the read key.
            if (service.dbHelper != null) {
                service.dbHelper.saveAnalysisData(eventId + requestTag, content);
            }

            // Parsed a second time into the bean type handed to listeners.
            JcOuYaBean jcOuYaBean = JsonUtils.parseObject(content, JcOuYaBean.class);
            service.notifyListeners(jcOuYaBean, requestTag);
        } catch (Exception e) {
            // Any exception, including one from the listener call, is reported as the generic
            // network error.
            service.notifyError("dataAnalysisJcz", "-1", "网络异常", requestTag);
            e.printStackTrace();
        }
    }
}
