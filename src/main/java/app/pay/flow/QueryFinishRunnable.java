/*
 * Posted to the UI thread when the ten-second countdown ends without a cancel. It turns the query
 * dialog into a prompt to keep querying and enables the OK button again.
 */
package app.pay.flow;

import app.context.ContextHolder;

import com.payeco.android.plugin.util.ResourceUtil;
import com.payeco.android.plugin.view.DialogHelper;

import app.pay.flow.PayApi.PayView;

class QueryFinishRunnable implements Runnable {
    final PaymentController.QueryThread thread;

    QueryFinishRunnable(PaymentController.QueryThread queryThread) {
        thread = queryThread;
    }

    @Override
    public void run() {
        String tips = ResourceUtil.getString(thread.controller.activity,"payeco_tip_orderquery");
        String s1 = ResourceUtil.getString(ContextHolder.getContext(),"payeco_tip_isquerycontinue");
        String priButt = ResourceUtil.getString(ContextHolder.getContext(),"payeco_tip_canclenopwd_yes1");
        String secButt = ResourceUtil.getString(ContextHolder.getContext(),"payeco_tip_cancel");
        // Four texts, a header, the continue question and two button labels, replace the three
        // lines that ElapsedTextUpdater wrote.
        DialogHelper.getInstance().updateTexts(PayView.ATTR_LINES, tips, s1, priButt, secButt);
        thread.controller.setOkEnabled(true);
    }
}
