/*
 * Fetches analysis data through queryLeagueMatches for a lottery, issue and date, trying the cache
 * first and the network second. It hands the parsed ReturnBean, or an error, to the owner, tagged
 * with threadId.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.NetworkUtils;
import com.briderel.util.JsonUtils;

class JcDataAnalysisTask implements Runnable {
    final String lotteryId;
    final String issue;
    final String date;
    final String threadId;
    final String type;
    final String playType;
    final String extra1;
    final String extra2;
    final NumberAnalysisService owner;

    JcDataAnalysisTask(NumberAnalysisService owner, String lotteryId, String issue, String date, String threadId, String type, String playType, String memo, String addition) {
        this.owner = owner;
        this.lotteryId = lotteryId;
        this.issue = issue;
        this.date = date;
        this.threadId = threadId;
        this.type = type;
        this.playType = playType;
        this.extra1 = memo;
        this.extra2 = addition;
    }

    @Override
    public void run() {
        try {
            // There is no way to skip the cache here. The key is lotteryId, issue and date joined,
            // so "L", "5" and "20" give "L520", and any non-blank stored body is used as it is.
            String result = owner.dbHelper.loadAnalysisData(lotteryId + issue + date);

            if (result == null || "".equals(result.trim())) {
                // The network is tried only when the cache is empty or blank. With no connection
                // the task reports an error and stops.
                if (!NetworkUtils.isNetworkAvailable(owner.context)) {
                    owner.notifyError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", threadId);
                    return;
                }
                result = owner.mHttpCommonInterface.queryLeagueMatches(type, playType, lotteryId, issue, date, extra1, extra2);
            }

            if (result == null || "".equals(result.trim())) {
                owner.notifyError("dataAnalysisJcz", "-1", "暂无分析数据", threadId);
                return;
            }

            ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
            // A body that does not parse is reported as an error and is not cached.
            if (returnBean == null) {
                owner.notifyError("dataAnalysisJcz", "-1", "暂无分析数据", threadId);
                return;
            }
            // Only a body with code "0000" is saved, so a failure reply is fetched again next time
            // instead of being served from the cache.
            if (!"0000".equals(returnBean.getErrorCode())) {
                owner.notifyError("dataAnalysisJcz", "-1", returnBean.getMessage(), threadId);
            } else {
                if (owner.dbHelper != null) {
                    owner.dbHelper.saveAnalysisData(lotteryId + issue + date, result);
                }
                owner.notifyListeners(returnBean, threadId);
            }
        } catch (Exception e) {
            owner.notifyError("dataAnalysisJcz", "-1", "网络异常", threadId);
            e.printStackTrace();
        }
    }
}
