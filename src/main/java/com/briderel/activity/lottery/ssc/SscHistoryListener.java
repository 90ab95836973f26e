/*
 * When the top layout reports that history pass values are ready, fetches them from Ssc and sets
 * them on the top layout.
 */
package com.briderel.activity.lottery.ssc;

import com.briderel.component.CommonLotteryTopLayout;

/**
 * 历史记录值传递监听器
 */
class SscHistoryListener implements CommonLotteryTopLayout.PassValuesListener {

    private final Ssc ssc;

    SscHistoryListener(Ssc outerInstance) {
        this.ssc = outerInstance;
    }

    @Override
    public void onPassValuesReady() {
        ssc.topLayout.setHistoryPassValuesBean(ssc.getHistoryPassValues());
    }
}
