/*
 * Half/full-time variant of the single-match adapter. Child rows use their own layout whose root
 * is a JcSingleBqcAgainstView; it is bound like the base rows with the shared selection list and
 * playKey. Each selection change sends the picked count to the activity.
 */
package betting.football.ticket;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.single.SelectionTracker;
import com.briderel.component.AgainstListItems;
import com.briderel.component.single.JcSingleBqcAgainstView;
import com.briderel.model.single.FootBallSingleInfoBean;

import java.util.List;

/**
 * 半全场单关对阵列表适配器
 */
public class JcSingleBqcAdapter extends FootBallSingleBaseAdapter implements SelectionTracker.SelectionListener {

    public JcSingleBqcAdapter(Context context, List<List<FootBallSingleInfoBean>> groups, String lotteryType) {
        super(context, groups, lotteryType);
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        FootBallSingleInfoBean bean = groups.get(groupPosition).get(childPosition);

        AgainstListItems.SingleItemHolder holder;
        if(convertView == null) {
            holder = new AgainstListItems.SingleItemHolder();
            // The layout root is cast to JcSingleBqcAgainstView, so this layout must use that view
            // as its root.
            convertView = inflater.inflate(R.layout.buy_jcsingle__bqc_listview_item, null);
            holder.bqcView =(JcSingleBqcAgainstView) convertView;
            convertView.setTag(holder);
        }else {
            holder = (AgainstListItems.SingleItemHolder)convertView.getTag();
            // A recycled row is reset before initView binds the new match.
            holder.bqcView.setDefaultView();
        }
        holder.bqcView.initView(lotteryType,singleInfos,bean,this,playKey);
        // Runs after initView so the analysis section matches the newly bound match.
        holder.bqcView.setAnalyseLayoutStatus();


        return convertView;
    }

    @Override
    public void onSelectionChanged() {
        // Sends the size of the shared selection list to the activity through the base helper.
        updateSelectionCount(getSingleCount());
    }

    @Override
    public int getLayoutType() {
        // Differs from the value 3 used by the Spf adapter.
        return 6;
    }
}
