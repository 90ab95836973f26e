/*
 * Loads the analysis JSON for one match issue, preferring the locally saved copy and falling back
 * to the network. It then hands the result, with the caller's bean and layout, to listeners
 * through notifyAnalysisLayout. Every failure path reports through notifyError with the tag
 * dataAnalysisJcz, code -1 and a user-facing message.
 */
package com.briderel.controller.service;

import android.widget.LinearLayout;

import com.briderel.model.BaseBean;
import com.briderel.model.LqJCAnalysisBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.NetworkUtils;

class JczAnalysisDisplayTask implements Runnable {
    /** 外部类引用 */
    final AnalysisService service;
    final String issue;
    final String method;
    final BaseBean analysisBean;
    final LinearLayout layoutLayout;

    JczAnalysisDisplayTask(AnalysisService service, String issue, String method, BaseBean analysisBean, LinearLayout layoutLayout) {
        this.service = service;
        this.issue = issue;
        this.method = method;
        this.analysisBean = analysisBean;
        this.layoutLayout = layoutLayout;
    }

    @Override
    public void run() {
        try {
            LogUtils.logInvocation("bbbb", "event = " + issue);
            // There is no refresh flag, unlike JczAnalysisTask. A saved copy is always used when
            // present, and the network is tried only when the copy is null or blank.
            String tempStr = service.dbHelper.loadAnalysisData(issue);
            if (null == tempStr || "".equals(tempStr.trim())) {
                // Connectivity is checked only on a cache miss, so stored data can still be shown
                // offline.
                if (!NetworkUtils.isNetworkAvailable(service.context)) {
                    service.notifyError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", method);
                    return;
                }
                tempStr = service.mHttpCommonInterface.queryAnalysis(issue);
            }
            if (null != tempStr && !"".equals(tempStr.trim())) {
                ReturnBean result = JsonUtils.parseObject(tempStr, ReturnBean.class);
                // Success is decided by the envelope's error code. On failure, the server's own
                // message is passed to the user.
                if (null != result && !"0000".equals(result.getErrorCode())) {
                    service.notifyError("dataAnalysisJcz", "-1", result.getMessage(), method);
                } else {
                    // 将获取到的数据存入数据库
                    if (service.dbHelper != null) {
                        // This runs for cache hits too, so a string read from the database is
                        // written back unchanged before it is parsed.
                        service.dbHelper.saveAnalysisData(issue, tempStr);
                    }
                    LqJCAnalysisBean b = JsonUtils.parseObject(tempStr,  LqJCAnalysisBean.class);
                    service.notifyAnalysisLayout(analysisBean, b, layoutLayout, method);
                }
            } else {
                service.notifyError("dataAnalysisJcz", "-1", "暂无分析数据", method);
            }
        } catch (Exception e) {
            service.notifyError("dataAnalysisJcz", "-1", "网络异常", method);
            e.printStackTrace();
        }
    }
}
