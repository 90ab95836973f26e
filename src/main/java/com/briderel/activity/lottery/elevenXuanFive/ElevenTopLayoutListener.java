/*
 * Reacts to the ElevenSelectFive top bar. Back starts the activity's exit flow and logs two
 * tracking events, and picking a play type from either menu rewrites the activity's play fields,
 * saves them with savePlayCacheWithType and restarts the page through onPageStart.
 */
package com.briderel.activity.lottery.elevenXuanFive;

import com.briderel.component.CommonLotteryTopLayout;
import com.briderel.util.EventTracker;
import com.briderel.util.StatisticsHelper;

class ElevenTopLayoutListener implements CommonLotteryTopLayout.TopViewClickListener {

    final ElevenSelectFive activity;

    ElevenTopLayoutListener(ElevenSelectFive activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClicked() {
        activity.onExitRequest();
        String trackId = "2006".equals(activity.lotNo) ? "JXEF_return" : "SDEF_return";
        EventTracker.trackPageView(activity.mContext, trackId);
        StatisticsHelper.trackEventIfValid(activity.mContext, activity.isValreDex ? "jbpsyxw_fh" : "syxw_fh");
    }

    @Override
    public void onPtItemSelected(int position, String item) {
        try {
            // nums holds strings; a value that fails to parse leaves ballCount at its previous
            // value while the remaining fields are still updated.
            activity.ballCount = Integer.valueOf(activity.nums[position]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.playIndex = position;
        // playMode 1 marks the first menu, with the ball count from nums and the name from
        // ballTexts; onDtItemSelected uses mode 2 with maxCounts and ballTexts2.
        activity.playMode = 1;
        activity.playName = activity.ballTexts[position];
        activity.savedState = activity.playName;
        activity.playTypeName = activity.playName;
        activity.savePlayCacheWithType();
        activity.onPageStart();
    }

    @Override
    public void onDtItemSelected(int position, String item) {
        activity.ballCount = activity.maxCounts[position];
        activity.playIndex = position;
        activity.playMode = 2;
        activity.playName = activity.ballTexts2[position];
        activity.savedStateCopy = activity.playName;
        activity.playTypeName = activity.playName;
        activity.savePlayCacheWithType();
        activity.onPageStart();
    }
}
