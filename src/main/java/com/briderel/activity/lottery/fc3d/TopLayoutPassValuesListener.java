/*
 * When the title bar signals that its values are ready, hands it the screen's history pass-values
 * bean.
 */
package com.briderel.activity.lottery.fc3d;

import com.briderel.component.CommonLotteryTopLayout;

class TopLayoutPassValuesListener implements CommonLotteryTopLayout.PassValuesListener {

    final FuCai3D owner;

    TopLayoutPassValuesListener(FuCai3D owner) {
        this.owner = owner;
    }

    @Override
    public void onPassValuesReady() {
        owner.commonTopLayout.setHistoryPassValuesBean(owner.getHistoryPassValues());
    }
}
