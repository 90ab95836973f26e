/*
 * Handles a tap on the advert slider. With no advert list it falls back to the flipper's default
 * action. Otherwise it reads the index stored as the shown view's tag, opens that advert's target
 * through LotteryHelper, and logs a statistics event describing the tap.
 */
package com.briderel.component;

import android.text.TextUtils;
import android.view.View;

import com.briderel.model.ImageUrl;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;

import java.net.URLEncoder;

class AdvertClickListener implements View.OnClickListener {
    final SliderViewFlipper flipper;

    AdvertClickListener(SliderViewFlipper flipper) {

        this.flipper = flipper;

    }

    @Override
    public void onClick(View v) {
        try {
            if (flipper.advertImageUrl == null || flipper.advertImageUrl.size() == 0) {
                flipper.toDefaultAction();
            } else {
                // Each flipper child's tag must be an Integer index into advertImageUrl; a missing
                // or out-of-range tag throws and is only printed by the catch below.
                int currentPageIndex = (Integer) flipper.viewFlipper.getCurrentView().getTag();
                ImageUrl imageUrl = flipper.advertImageUrl.get(currentPageIndex);
                String gotoUrl = imageUrl.getGotoValue();
                String forward;
                if (!TextUtils.isEmpty(gotoUrl)) {
                    LotteryHelper.getTabIndexOrOpen(flipper.mContext, "pageurl", gotoUrl);
                    // A non-empty goto value is opened as a "pageurl" target, and it is
                    // URL-encoded in the logged value so its own commas cannot split the
                    // comma-separated record.
                    forward = currentPageIndex + "," + imageUrl.getUrl() + "," + URLEncoder.encode(gotoUrl, "UTF-8");
                } else {
                    LotteryHelper.getTabIndexOrOpen(flipper.mContext, imageUrl.getGotoPage(), imageUrl.getGotoValue());
                    // Without a goto value the goto page picks the destination, and the record
                    // ends with that page instead, e.g. "1,<image url>,<page>".
                    forward = currentPageIndex + "," + imageUrl.getUrl() + "," + imageUrl.getGotoPage();
                }
                StatisticsHelper.trackEventWithValue(flipper.mContext, "sygc_yxt", forward);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
