/*
 * Pull-to-refresh listener that reloads the order data whenever a refresh begins, ignoring the
 * refreshAvailable flag.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.refreshlayout.SimpleRefreshCompleteListener;

class MoneyDetailCommonRefreshListener extends SimpleRefreshCompleteListener {
    final MoneyDetailCommonActivity activity;

    MoneyDetailCommonRefreshListener(MoneyDetailCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(boolean refreshAvailable) {
        activity.requestOrderData();
    }

}
