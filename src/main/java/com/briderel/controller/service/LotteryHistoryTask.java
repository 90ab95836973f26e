/*
 * Loads recent draw results for a lottery. It serves them from the database when the previous
 * issue already has a winning code and enough rows are stored. Otherwise it fetches from the
 * server, saves the list, then notifies listeners.
 */
package com.briderel.controller.service;

import android.text.TextUtils;

import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

import java.util.List;

class LotteryHistoryTask implements Runnable {
    /** 外部类引用 */
    final BetService service;
    final String batchcode;
    final String lotno;
    final String batchCodeCount;
    final String lotteryId;
    final String type;

    LotteryHistoryTask(BetService service, String batchcode, String lotno, String batchCodeCount, String lotteryId, String type) {
        this.service = service;
        this.batchcode = batchcode;
        this.lotno = lotno;
        this.batchCodeCount = batchCodeCount;
        this.lotteryId = lotteryId;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            String batchCode = batchcode;
            // When batchcode is null or empty, nothing is loaded and no listener is told.
            if (!"".equals(batchCode) && batchCode != null) {
                // 上一期的期号
                long newBatchcode = Long.valueOf(batchCode.trim()) - 1;
                List<PrizeInfoBean> tempBeans = service.dbHelper.loadLotteryHistory(lotno, batchCodeCount);
                List<PrizeInfoBean> tempList = service.dbHelper.loadLotteryHistoryForIssue("" + newBatchcode, lotno);
                // batchCodeCount must also be numeric. It is the minimum number of stored rows for
                // the database path.
                long batchCode2 = Long.valueOf(batchCodeCount);
                /*上一期已有开奖号码且本地条数足够时直接使用数据库数据*/
                if (tempList.size() != 0 && !TextUtils.isEmpty(tempList.get(0).getWinCode()) && tempBeans.size() >= batchCode2) {
                    /*有数据，直接展现出来*/
                    service.notifyPrizeInfo(tempBeans, lotteryId, type);
                } else {
                    /*数据库没有完整数据，访问网络并存入数据库*/
                    String jsonDatas = service.httpCommonInterfance.queryLatestList(lotteryId, lotno, batchCodeCount);
                    ReturnBean q = JsonUtils.parseObject(jsonDatas, ReturnBean.class);
                    boolean isSpecialFlag = service.handleResult(q);
                    if (!isSpecialFlag) {
                        // If handleResult returns true, nothing is saved and listeners get no
                        // history.
                        List<PrizeInfoBean> tempbeansList = JsonUtils.parseArray(q.getResult(), PrizeInfoBean.class);
                        service.dbHelper.saveLotteryHistory(tempbeansList, lotno);
                        // Listeners receive lotteryId as notifyPrizeInfo's second argument, on
                        // both this path and the database path.
                        service.notifyPrizeInfo(tempbeansList, lotteryId, type);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
