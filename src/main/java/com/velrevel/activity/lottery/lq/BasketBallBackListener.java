package com.velrevel.activity.lottery.lq;

import com.velrevel.componet.RecommendDialog;

/** Anonymous listener for dialogs — handles back-button confirm and clean-all confirm */
class BasketBallBackListener implements RecommendDialog.DialogActionCallback {

    final JdBasketBallActivity activity;

    BasketBallBackListener(JdBasketBallActivity activity) {
        this.activity = activity;
    }

    /**
     * One callback serves two dialogs. The flag set by the clean button decides between clearing
     * the selection and closing the screen.
     */
    @Override
    public void onConfirm() {
        if (activity.exitPending) {
            activity.clearSelection();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onCancel() {
        // do nothing
    }

    @Override
    public void onExtra() {
        // do nothing
    }
}
