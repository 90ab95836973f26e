/*
 * Callback for the profit-loss layout's dialog in which confirm, cancel and dismissal all trigger
 * no action.
 */
package com.velrevel.componet;

class ProfitLossDialogCallback implements RecommendDialog.DialogActionCallback {
    final JdJcAnalysisProfitLossLayout layout;

    ProfitLossDialogCallback(JdJcAnalysisProfitLossLayout layout) {
        this.layout = layout;
    }

    public void onConfirm() {
    }

    public void onCancel() {
    }

    public void onExtra() {
    }
}
