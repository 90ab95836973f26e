/*
 * Loads JC analysis for one event, lot, issue and game type off the calling thread. It always
 * reads the stored body first and fetches with queryWithKind only when that body is blank. The
 * body is parsed as a ReturnBean to check for the "0000" code, then saved. It is parsed a second
 * time as a JCAnalysisBean, which goes to updateJcAnalysisView with the given BaseBean, container
 * and request tag. Each failure ends in one notifyError call.
 */
package com.briderel.controller.service;

import android.widget.LinearLayout;

import com.briderel.model.BaseBean;
import com.briderel.model.JCAnalysisBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.NetworkUtils;

class JcAnalysisCachedTask implements Runnable {
    final NumberAnalysisService service;
    final String eventId;
    final String lotNo;
    final String requestTag;
    final String issue;
    final String gameType;
    final BaseBean baseBean;
    /**
     * The view this task hands to updateJcAnalysisView. The task never changes it itself.
     */
    final LinearLayout container;

    JcAnalysisCachedTask(NumberAnalysisService numberService, String eventId, String lotNo, String requestTag, String issue, String gameType, BaseBean baseBean, LinearLayout container) {
        this.service = numberService;
        this.eventId = eventId;
        this.lotNo = lotNo;
        this.requestTag = requestTag;
        this.issue = issue;
        this.gameType = gameType;
        this.baseBean = baseBean;
        this.container = container;
    }

    @Override
    public void run() {
        // This task has no useCache flag, so the stored entry is checked on every run.
        try {
            // The key is eventId + lotNo + issue + gameType, so each issue and game type has its
            // own entry.
            String content = service.dbHelper.loadAnalysisData(eventId + lotNo + issue + gameType);

            if ((content == null) || "".equals(content.trim())) {
                if (!NetworkUtils.isNetworkAvailable(service.context)) {
                    service.notifyError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", requestTag);
                    return;
                }
                // The argument order is eventId, issue, gameType, lotNo, which differs from the
                // order used in the key.
                content = service.mHttpCommonInterface.queryWithKind(eventId, issue, this.gameType, lotNo);
            }

            if ((content == null) || "".equals(content.trim())) {
                service.notifyError("dataAnalysisJcz", "-1", "暂无分析数据", requestTag);
                return;
            }

            ReturnBean returnBean = JsonUtils.parseObject(content, ReturnBean.class);

            // A null ReturnBean is reported as missing data and is not stored.
            if (returnBean == null) {
                service.notifyError("dataAnalysisJcz", "-1", "暂无分析数据", requestTag);
                return;
            }
            // Any code other than "0000", including null, ends the run with the server's message.
            if (!"0000".equals(returnBean.getErrorCode())) {
                service.notifyError("dataAnalysisJcz", "-1", returnBean.getMessage(), requestTag);
                return;
            }

            // Stored before the UI update, under the same four-part key.
            if (service.dbHelper != null) {
                service.dbHelper.saveAnalysisData(eventId + lotNo + issue + gameType, content);
            }

            // Logs the event and lot with tag "yyy" just before the view update.
            LogUtils.logInvocation("yyy", "==event=" + eventId + "==lotNo=" + lotNo);
            // The same body is parsed a second time into the type the view update expects.
            JCAnalysisBean jcAnalysisBean = JsonUtils.parseObject(content, JCAnalysisBean.class);
            service.updateJcAnalysisView(baseBean, jcAnalysisBean, container, requestTag);
        } catch (Exception e) {
            // Exceptions from storage, the fetch, either parse or the view update all report the
            // generic network error.
            service.notifyError("dataAnalysisJcz", "-1", "网络异常", requestTag);
            e.printStackTrace();
        }
    }
}
