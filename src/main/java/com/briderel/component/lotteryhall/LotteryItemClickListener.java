/*
 * Click handler that lets LoteryListCustomView update its state for one lottery entry, then
 * refreshes its recycler list when an adapter is present.
 */
package com.briderel.component.lotteryhall;

import android.view.View;

import com.briderel.model.LotteryHallInfo;

class LotteryItemClickListener implements View.OnClickListener {

    final String lotteryCode;
    final LoteryListCustomView listView;
    final LotteryHallInfo lotteryInfo;

    LotteryItemClickListener(LoteryListCustomView listView, LotteryHallInfo lotteryInfo, String lotteryCode) {
        this.listView = listView;
        this.lotteryInfo = lotteryInfo;
        this.lotteryCode = lotteryCode;
    }

    @Override
    public void onClick(View v) {
        // pulldownLayout and position are read from the list view at click time, not when this
        // listener is built.
        listView.setLotState(lotteryInfo, listView.pulldownLayout,lotteryCode,listView.position);
        if(listView.recyclerAdapter != null)
            listView.recyclerAdapter.notifyDataSetChanged();
    }

}
