/*
 * Posted to the UI thread on each second of the order query countdown: it rewrites the three text
 * lines of the query dialog and keeps its OK button disabled.
 */
package app.pay.flow;

import app.context.ContextHolder;

import com.payeco.android.plugin.util.ResourceUtil;
import com.payeco.android.plugin.view.DialogHelper;

import app.pay.flow.PayApi.PayView;

class ElapsedTextUpdater implements Runnable {
    final PaymentController.QueryThread outer;

    final StringBuffer buffer;
    final int step;

    ElapsedTextUpdater(PaymentController.QueryThread queryThread, StringBuffer dots, int elapsed) {
        outer = queryThread;
        buffer = dots;
        step = elapsed;
    }

    @Override
    public void run() {
        String tips = ResourceUtil.getString(outer.controller.activity,"payeco_tip_orderquery");
        // step runs from 1 to 10, so the waiting text counts down from 9 to 0 after the 10 that
        // showQueryDialog shows first.
        String text = String.format(ResourceUtil.getString(ContextHolder.getContext(),"payeco_tip_wating"), 10 - step);
        String[] tipsList = {tips, buffer.toString(), text};
        DialogHelper.getInstance().updateTexts(PayView.ATTR_LINES, tipsList);
        outer.controller.setOkEnabled(false);
    }
}
