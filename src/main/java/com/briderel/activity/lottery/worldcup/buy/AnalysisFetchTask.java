/*
 * Worker task that requests analysis data for one match, parses the JSON into a ReturnBean and
 * hands it back through the service. The service's handleResultWithTag decides first; only when it
 * returns false are listeners told the data loaded. The original bean, layout and arrow view are
 * passed through so the receiver can update those views.
 */
package com.briderel.activity.lottery.worldcup.buy;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * 加载分析数据任务（子线程，网络请求后通知监听者）
 */
class AnalysisFetchTask implements Runnable {

    final WorldCupOrderService service;
    final String matchId;
    final String period;
    final String lotNo;
    final String tag;
    final BaseBean bean;
    final LinearLayout layout;
    final ImageView arrowView;

    AnalysisFetchTask(WorldCupOrderService service, String matchId, String period, String lotNo, String tag,
                      BaseBean bean, LinearLayout layout, ImageView arrowView) {
        this.service = service;
        this.matchId = matchId;
        this.period = period;
        this.lotNo = lotNo;
        this.tag = tag;
        this.bean = bean;
        this.layout = layout;
        this.arrowView = arrowView;
    }

    @Override
    public void run() {
        try {
            String json = service.httpCommonInterfance.queryAnalyse(matchId, period, lotNo);
            ReturnBean returnBean = JsonUtils.parseObject(json, ReturnBean.class);

            // A true result means the service already dealt with the response, so listeners are
            // not notified.
            if (!service.handleResultWithTag(returnBean, tag)) {
                service.notifyAnalysisLoaded(bean, returnBean, layout, arrowView, tag);
            }
        } catch (Exception e) {
            // Request failures and JSON parse failures alike are reported as a network error.
            e.printStackTrace();
            service.notifyNetworkError();
        }
    }
}
