/*
 * Handles a tap on one bet-site row. It calls the adapter's clearSelection, stores the site's id
 * in the adapter's text field, flips the site's selected flag and then redraws the list.
 */
package com.briderel.adapter;

import android.view.View;

import com.briderel.model.LotteryBetSitesBean;

class BetSiteClickListener implements View.OnClickListener {
    final BetSitesAdapter owner;
    final LotteryBetSitesBean site;

    BetSiteClickListener(BetSitesAdapter adapter, LotteryBetSitesBean site) {
        owner = adapter;
        this.site = site;
    }

    @Override
    public void onClick(View view) {
        owner.clearSelection();
        owner.text = site.getId();
        site.setIsSelected(!site.isSelected());
        owner.notifyDataSetChanged();

    }

}
