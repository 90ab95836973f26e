/*
 * Switches JdJcLqOrderActivity between its two recommend modes when the radio choice changes. Each
 * mode updates the method label, button text, counter label and value, recommendTag and multiplier
 * field, closes the method chooser, and then logs its own tracking event.
 */
package com.velrevel.activity.lottery.lq;

import android.view.View;
import android.widget.RadioGroup;

import com.briderel.util.EventTracker;
import app.util2.ResourceHelper;

class LqOrderRadioListener implements RadioGroup.OnCheckedChangeListener {
    final JdJcLqOrderActivity activity;

    LqOrderRadioListener(JdJcLqOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both ids are resolved by name on each change, and a checked id matching neither radio
        // changes nothing.
        if (checkedId == ResourceHelper.getInstance(activity.activityContext).getIdResId("postiveRadio")) {
            activity.recommendMethodText.setText("购买并荐单");
            activity.okButton.setText("购买并荐单");
            activity.recommendNumDescribe.setText("今日总次数:");
            activity.recommendNumText.setText(activity.recommendNum);
            // recommendTag is "1" in this mode and "0" in the other, and orderId is cleared in
            // both.
            activity.recommendTag = "1";
            activity.orderId = "";
            // The multiplier field is shown only in this mode, but it is reset to "1" in both
            // modes.
            activity.beishuEditLayout.setVisibility(View.VISIBLE);
            activity.multipleEdit.setText("1");
            activity.hideRecommendMethod();

            // 埋点统计--购买并荐单
            EventTracker.trackEvent(activity.activityContext, "Qmjd_lqgmbjd");
        } else if (checkedId == ResourceHelper.getInstance(activity.activityContext).getIdResId("pourRadio")) {
            // This mode shows remainFreeNum in the counter, while the other mode shows
            // recommendNum.
            activity.recommendMethodText.setText("仅荐单");
            activity.okButton.setText("仅荐单");
            activity.recommendNumDescribe.setText("今日免费次数:");
            activity.recommendNumText.setText(activity.remainFreeNum);
            activity.recommendTag = "0";
            activity.orderId = "";
            activity.beishuEditLayout.setVisibility(View.GONE);
            activity.multipleEdit.setText("1");
            activity.hideRecommendMethod();

            // 埋点统计--仅荐单
            EventTracker.trackEvent(activity.activityContext, "Qmjd_lqjjd");
        }
    }
}
