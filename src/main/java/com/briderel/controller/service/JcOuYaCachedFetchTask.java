/*
 * Loads JC OuYa data for one event off the calling thread. It reads the stored body keyed by
 * event, lot, issue and play type, and on a blank result calls queryLeagueMatches. It checks for
 * the "0000" code, saves the body under that key, then parses it as a JcOuYaBean for
 * notifyListeners. Every failure ends in one notifyError call with the request tag.
 */
package com.briderel.controller.service;

import com.briderel.model.JcOuYaBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.NetworkUtils;

class JcOuYaCachedFetchTask implements Runnable {
    final NumberAnalysisService service;
    final String eventId;
    final String lotNo;
    final String issue;
    final String playType;
    final String requestTag;
    final String gameType;
    final String matchNo;
    final String betType;
    final String pool;

    JcOuYaCachedFetchTask(NumberAnalysisService numberService, String eventId, String lotNo, String issue, String playType, String requestTag, String gameType, String matchNo, String betType, String pool) {
        this.service = numberService;
        this.eventId = eventId;
        this.lotNo = lotNo;
        this.issue = issue;
        this.playType = playType;
        this.requestTag = requestTag;
        this.gameType = gameType;
        this.matchNo = matchNo;
        this.betType = betType;
        this.pool = pool;
    }

    @Override
    public void run() {
        try {
            // For example, "E1", "L2", issue "3" and playType "p" give "E1L23p". gameType,
            // matchNo, betType, pool and requestTag are not part of the key, so tasks differing
            // only in those share an entry.
            String content = service.dbHelper.loadAnalysisData(eventId + lotNo + issue + playType);

            if ((content == null) || "".equals(content.trim())) {
                if (!NetworkUtils.isNetworkAvailable(service.context)) {
                    service.notifyError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", requestTag);
                    return;
                }
                // The issue field is not sent. It only affects the storage key.
                content = service.mHttpCommonInterface.queryLeagueMatches(gameType, matchNo, eventId, lotNo, playType, betType, pool);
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
            // Any code other than "0000", including null, passes the server's message on.
            if (!"0000".equals(returnBean.getErrorCode())) {
                service.notifyError("dataAnalysisJcz", "-1", returnBean.getMessage(), requestTag);
                return;
            }

            if (service.dbHelper != null) {
                service.dbHelper.saveAnalysisData(eventId + lotNo + issue + playType, content);
            }

            // The body is parsed a second time into the type the listeners receive.
            JcOuYaBean jcOuYaBean = JsonUtils.parseObject(content, JcOuYaBean.class);
            service.notifyListeners(jcOuYaBean, requestTag);
        } catch (Exception e) {
            // Every exception, including ones thrown from the listener call, ends as the generic
            // network error.
            service.notifyError("dataAnalysisJcz", "-1", "网络异常", requestTag);
            e.printStackTrace();
        }
    }
}
