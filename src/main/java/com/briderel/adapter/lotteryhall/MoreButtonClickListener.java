/*
 * Toggles the adapter's shared expanded flag when the more button is tapped, updates this holder's
 * label and icon to match, then rebuilds displayList from getVisibleItems and notifies; the flag
 * must flip first because getVisibleItems runs after it.
 */
package com.briderel.adapter.lotteryhall;

import android.view.View;

import com.briderel.R;

class MoreButtonClickListener implements View.OnClickListener {

    final LotteryRecyclerAdapter adapter;
    final LotteryRecyclerAdapter.LotteryListViewHolder holder;

    MoreButtonClickListener(LotteryRecyclerAdapter adapter, LotteryRecyclerAdapter.LotteryListViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.expanded = !adapter.expanded;
        holder.moreBtnText.setText(adapter.expanded ? "点击收起" : "展开更多");
        holder.moreBtnImage.setBackgroundResource(adapter.expanded ? R.drawable.lottery_hall_more_icon_off : R.drawable.lottery_hall_more_icon_on);
        adapter.displayList = adapter.getVisibleItems();
        adapter.notifyDataSetChanged();
    }
}
