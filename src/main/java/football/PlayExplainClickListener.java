/*
 * Opens the help tip for one lot number, using the owning adapter's title and play name, and then
 * reports the adapter's explain key through StatisticsHelper. The activity cast relies on the
 * adapter attaching this listener only inside InstantQuessAllPlayActivity.
 */
package football;

import android.view.View;

import com.briderel.activity.gold.gunqiu.InstantQuessAllPlayActivity;
import com.briderel.util.StatisticsHelper;

class PlayExplainClickListener implements View.OnClickListener {
    final InstantQuessPlayExpandableAdapter adapter;
    final String lotNo;

    PlayExplainClickListener(InstantQuessPlayExpandableAdapter adapter, String lotNo) {
        this.adapter = adapter;
        this.lotNo = lotNo;
    }

    @Override
    public void onClick(View v) {
        ((InstantQuessAllPlayActivity) adapter.context).showTip(adapter.lookupTitle(lotNo), adapter.getPlayName(lotNo));
        StatisticsHelper.trackEventIfValid(adapter.context, adapter.getExplainKey(lotNo));
    }
}
