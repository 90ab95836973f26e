/*
 * Keeps the base child rows unchanged and only adds sending each selection change to the
 * activity's count, with layout type 3.
 */
package betting.football.ticket;

import android.content.Context;

import com.briderel.activity.lottery.single.SelectionTracker;
import com.briderel.model.single.FootBallSingleInfoBean;

import java.util.List;

public class JcSingleSpfAdapter extends FootBallSingleBaseAdapter implements SelectionTracker.SelectionListener {


    public JcSingleSpfAdapter(Context context, List<List<FootBallSingleInfoBean>> groups, String lotteryType) {
        super(context, groups, lotteryType);
    }

    @Override
    public void onSelectionChanged() {
        // Sends the current number of picks to the activity each time any row changes its
        // selection.
        updateSelectionCount(getSingleCount());
    }

    @Override
    public int getLayoutType() {
        return 3;
    }
}
