/*
 * Starts the animated live view for a match through LotteryHelper, using the lottery code name and
 * the bean's event and radar ids, then records an "animation_live" tracking event. Any exception
 * is printed, and tracking is skipped when opening fails.
 */
package app.livescore;

import android.view.View;

import com.briderel.model.score.JCCurrentScoreDataBean;
import com.briderel.util.EventTracker;
import com.briderel.util.LotteryHelper;

class LiveAnimationClickListener implements View.OnClickListener {
    final LiveScoreAdapter adapter;
    final String lotNo;
    final JCCurrentScoreDataBean bean;

    LiveAnimationClickListener(LiveScoreAdapter adapter, String lotNo, JCCurrentScoreDataBean bean) {
        this.adapter = adapter;
        this.lotNo = lotNo;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        try {
            LotteryHelper.openAnimationLive(adapter.context, lotNo, bean.getEvent(),bean.getRadarId()) ;
            EventTracker.trackEvent(adapter.context, "animation_live");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
