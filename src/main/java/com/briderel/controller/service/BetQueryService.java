package com.briderel.controller.service;

import com.google.inject.Inject;
import callback.BetListListener;
import http.LotteryApi;
import com.briderel.model.BetQueryBean;
import com.briderel.model.ReturnBean;

import java.util.List;

/**
 * 投注查询服务
 */
public class BetQueryService extends BaseDataService<BetListListener> {

    /**
     * Read directly by the three bet query tasks in this package.
     */
    @Inject
    LotteryApi httpCommonInterfance;

    /**
     * 获取投注查询数据
     *
     * @param userId  用户id
     * @param reqCode 请求编码
     */
    public void loadBetQuery(String userId, String reqCode) {
        // Queues MySsqQueryTask; the result arrives through onListLoaded.
        execute(new MySsqQueryTask(this, userId, reqCode));
    }

    /**
     * 获取投注查询列表
     *
     * @param pageNo    页码
     * @param pageSize  每页数量
     * @param stateCode 状态
     * @param betType   投注类型
     */
    public void loadBetQueryRange(String pageNo, String pageSize, String stateCode, String betType) {
        // Paging values are passed through as strings; no range check happens here.
        execute(new BetQueryRangeTask(this, pageNo, pageSize, stateCode, betType));
    }

    /**
     * @param stateCode 状态
     * @param betType   投注类型
     * @param reqCode   请求编码
     */
    public void loadBetQueryPage(String stateCode, String betType, String reqCode) {
        // The reply to this call reaches listeners through onListFailed, despite the method name
        // notifyBetQuerySuccess.
        execute(new BetQueryPageTask(this, stateCode, betType, reqCode));
    }

    void notifyBetQueryListeners(ReturnBean mySsqBean, String reqCode) {
        for (BetListListener listener : listeners) {
            listener.onListLoaded(mySsqBean, reqCode);
        }
    }

    /**
     * Delivers the parsed list together with the raw reply so listeners can read both.
     */
    void notifyBetQueryRangeListeners(List<BetQueryBean> list, ReturnBean mySsqBean) {
        for (BetListListener listener : listeners) {
            listener.onItemsLoaded(list, mySsqBean);
        }
    }

    /**
     * Calls onListFailed on every listener; BetQueryPageTask uses it for replies that
     * handleResultWithTag did not consume.
     */
    final void notifyBetQuerySuccess(ReturnBean mySsqBean, String reqCode) {
        for (BetListListener listener : listeners) {
            listener.onListFailed(mySsqBean, reqCode);
        }
    }
}
