/*
 * Runnable that requests one page of bets for a state code and bet type. When handleResult returns
 * false, it parses the reply's result field as a list of BetQueryBean and sends the list, with the
 * raw ReturnBean, to the owner's range listeners. Any exception is printed and reported as a
 * network error.
 */
package com.briderel.controller.service;

import com.briderel.model.BetQueryBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

import java.util.List;

class BetQueryRangeTask implements Runnable {

    final BetQueryService owner;
    final String pageNo;
    final String pageSize;
    final String stateCode;
    final String betType;

    BetQueryRangeTask(BetQueryService owner, String pageNo, String pageSize, String stateCode, String betType) {
        this.owner = owner;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.stateCode = stateCode;
        this.betType = betType;
    }

    @Override
    public void run() {
        try {
            // The page number and page size stay strings, exactly as the caller gave them, and no
            // range check is done here.
            String response = owner.httpCommonInterfance.betMySsq(pageNo, pageSize, stateCode, betType);
            ReturnBean returnBean = JsonUtils.parseObject(response, ReturnBean.class);
            if (!owner.handleResult(returnBean)) {
                // This is a second parse: the result string inside the already parsed envelope is
                // read as a JSON array.
                List<BetQueryBean> list = JsonUtils.parseArray(returnBean.getResult(), BetQueryBean.class);
                owner.notifyBetQueryRangeListeners(list, returnBean);
                if (owner.handleResult(returnBean)) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
