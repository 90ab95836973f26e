/*
 * Loads JC analysis for one event and lot off the calling thread. It reads the stored body first
 * and, only if that is blank, sends a query built from RequestCommands constants. The envelope is
 * checked for "0000" and the body is saved under the same key. The body is then parsed again as a
 * JCAnalysisBean and passed to updateJcAnalysisView.
 */
package com.briderel.controller.service;

import android.widget.LinearLayout;

import com.briderel.model.BaseBean;
import com.briderel.model.JCAnalysisBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.NetworkUtils;
import http.RequestCommands;

class JcAnalysisLoadTask implements Runnable {
    final NumberAnalysisService service;
    final String eventId;
    final String lotNo;
    final String requestTag;
    final BaseBean baseBean;
    final LinearLayout container;

    JcAnalysisLoadTask(NumberAnalysisService numberService, String eventId, String lotNo, String requestTag, BaseBean baseBean, LinearLayout container) {
        this.service = numberService;
        this.eventId = eventId;
        this.lotNo = lotNo;
        this.requestTag = requestTag;
        this.baseBean = baseBean;
        this.container = container;
    }

    @Override
    public void run() {
        try {
            // The key is just eventId plus lotNo, for example "E1" and "L2" giving "E1L2". Tasks
            // with different request tags therefore share one entry.
            String content = service.dbHelper.loadAnalysisData(eventId + lotNo);

            if ((content == null) || "".equals(content.trim())) {
                if (!NetworkUtils.isNetworkAvailable(service.context)) {
                    service.notifyError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", requestTag);
                    return;
                }
                // The query passes the two RequestCommands constants and an empty last argument.
                // lotNo is not sent and only shapes the key and the log line.
                content = service.mHttpCommonInterface.queryWithKind(eventId, RequestCommands.analysisJzCmd, RequestCommands.analysisCmd, "");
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
            // Only "0000" passes. Any other code, or null, reports the server's message.
            if (!"0000".equals(returnBean.getErrorCode())) {
                service.notifyError("dataAnalysisJcz", "-1", returnBean.getMessage(), requestTag);
                return;
            }

            if (service.dbHelper != null) {
                service.dbHelper.saveAnalysisData(eventId + lotNo, content);
            }

            LogUtils.logInvocation("yyy", "==event=" + eventId + "==lotNo=" + lotNo);
            // The second parse turns the same body into the type updateJcAnalysisView takes.
            JCAnalysisBean jcAnalysisBean = JsonUtils.parseObject(content, JCAnalysisBean.class);
            service.updateJcAnalysisView(baseBean, jcAnalysisBean, container, requestTag);
        } catch (Exception e) {
            // Failures from storage, the network, parsing or the view update all report the
            // generic network error.
            service.notifyError("dataAnalysisJcz", "-1", "网络异常", requestTag);
            e.printStackTrace();
        }
    }
}
