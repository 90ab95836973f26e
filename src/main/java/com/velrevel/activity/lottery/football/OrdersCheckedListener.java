/*
 * Switches the orders screen between two modes when one of two radio buttons is checked, updating
 * the labels, the count shown, recommendTag, the multiple field and an analytics event.
 */
package com.velrevel.activity.lottery.football;

import android.view.View;
import android.widget.RadioGroup;

import com.briderel.util.EventTracker;
import app.util2.ResourceHelper;

class OrdersCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    final JdJCOrdersActivity activity;

    OrdersCheckedListener(JdJCOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Button ids are looked up by resource name on each change; a checked id that matches
        // neither button leaves the screen unchanged.
        if (i == ResourceHelper.getInstance(activity.context).getIdResId("postiveRadio")) {
            activity.recommendMethodText.setText("\u8D2D\u4E70\u5E76\u8350\u5355");
            activity.okButton.setText("\u8D2D\u4E70\u5E76\u8350\u5355");
            activity.recommendNumDescribe.setText("\u4ECA\u65E5\u603B\u6B21\u6570:");
            activity.recommendNumText.setText(activity.recommendNum);
            // OrdersRecommendResponseTask reads recommendTag and treats "0" as the recommend-only
            // mode when it reports a recommendation error.
            activity.recommendTag = "1";
            // Both modes clear orderId and reset the multiple to 1 before hiding the
            // recommend-method panel.
            activity.orderId = "";
            activity.beishuEditTextLayout.setVisibility(View.VISIBLE);
            activity.beishuEdit.setText("1");
            activity.hideRecommendMethod();
            EventTracker.onEvent(activity.context, "Qmjd_zqgmbjd");
        } else if (i == ResourceHelper.getInstance(activity.context).getIdResId("pourRadio")) {
            activity.recommendMethodText.setText("\u4EC5\u8350\u5355");
            activity.okButton.setText("\u4EC5\u8350\u5355");
            activity.recommendNumDescribe.setText("\u4ECA\u65E5\u514D\u8D39\u6B21\u6570:");
            activity.recommendNumText.setText(activity.remainFreeNum);
            activity.recommendTag = "0";
            activity.orderId = "";
            // In this mode the multiple field is hidden, yet it is still reset to 1.
            activity.beishuEditTextLayout.setVisibility(View.GONE);
            activity.beishuEdit.setText("1");
            activity.hideRecommendMethod();
            EventTracker.onEvent(activity.context, "Qmjd_zqjjd");
        }
    }
}
