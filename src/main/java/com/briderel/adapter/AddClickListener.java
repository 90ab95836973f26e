/*
 * Click handler for a row's plus button: it holds the adapter, the row's view holder and the bean
 * shown in that row, and forwards each click to adjustBetCount with isAdd set to true.
 */
package com.briderel.adapter;

import android.view.View;

import com.briderel.model.JCPrizeOptimizationBean;

class AddClickListener implements View.OnClickListener {
    final PrizeOptimizationAdapter2 adapter;

    final PrizeOptimizationAdapter2.ItemHolder holder;

    final JCPrizeOptimizationBean bean;

    AddClickListener(PrizeOptimizationAdapter2 prizeOptimizationAdapter, PrizeOptimizationAdapter2.ItemHolder itemHolder, JCPrizeOptimizationBean jCPrizeOptimizationBean) {
        this.adapter = prizeOptimizationAdapter;
        this.holder = itemHolder;
        this.bean = jCPrizeOptimizationBean;
    }

    @Override
    public void onClick(View view) {
        adapter.adjustBetCount(holder, bean, true);
    }
}
