/*
 * Relays title-bar events to FuCai3D. Back asks it to exit, and choosing a normal play item stores
 * the index and its play code, saves the cache and rebuilds the pages through marketKey.
 */
package com.briderel.activity.lottery.fc3d;

import com.briderel.component.CommonLotteryTopLayout;

class TopLayoutClickListener implements CommonLotteryTopLayout.TopViewClickListener {

    final FuCai3D owner;

    TopLayoutClickListener(FuCai3D owner) {
        this.owner = owner;
    }

    @Override
    public void onBackClicked() {
        owner.onExitRequest();
    }

    @Override
    public void onPtItemSelected(int position, String value) {
        owner.playIndex = position;
        owner.playName = owner.selectedValues[position];
        owner.savePlayCache();
        owner.marketKey();
    }

    @Override
    public void onDtItemSelected(int position, String value) {
    }
}
