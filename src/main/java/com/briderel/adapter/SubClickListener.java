/*
 * Click handler for a row's minus button, built on each bind by PrizeOptimizationAdapter2.getView;
 * each click calls adjustBetCount with isAdd false, which lowers the row's count only while it is
 * above 1.
 */
package com.briderel.adapter;

import android.view.View;

import com.briderel.model.JCPrizeOptimizationBean;

class SubClickListener implements View.OnClickListener {
    final PrizeOptimizationAdapter2 adapter;

    final PrizeOptimizationAdapter2.ItemHolder holder;

    final JCPrizeOptimizationBean bean;

    SubClickListener(PrizeOptimizationAdapter2 prizeOptimizationAdapter, PrizeOptimizationAdapter2.ItemHolder itemHolder, JCPrizeOptimizationBean jCPrizeOptimizationBean) {
        this.adapter = prizeOptimizationAdapter;
        this.holder = itemHolder;
        this.bean = jCPrizeOptimizationBean;
    }

    @Override
    public void onClick(View view) {
        adapter.adjustBetCount(holder, bean, false);
    }
}
