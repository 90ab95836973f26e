/*
 * Confirm-popup callback for a ZixuanAndJiXuan. OK clears the code infos in numberBasket and
 * finishes the screen, but only when exitConfirmShown is set. The other buttons do nothing.
 */
package com.briderel.activity.buy.high;

import com.briderel.component.ConfirmPopup;

/**
 * 确认离开的回调
 *
 */
class ZixuanConfirmListener implements ConfirmPopup.ConfirmCallback {
    final ZixuanAndJiXuan owner;

    ZixuanConfirmListener(ZixuanAndJiXuan context) {
        this.owner = context;
    }

    @Override
    public void OnOkClick() {
        if (owner.exitConfirmShown) {
            owner.numberBasket.getAddView().clearCodeInfos();
            owner.finish();
        }
    }

    @Override
    public void OnCancleClick() {
    }

    @Override
    public void OnDismiss() {
    }
}
