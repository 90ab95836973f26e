/*
 * Renders each match in a grouped list with a JcSingleBqcAgainstView in place of the default row,
 * and recounts the selections whenever they change.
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
 * 使用半全场对阵视图的单关适配器。
 */
public class BqcSixSelectAdapter extends FootBallSingleBaseAdapter implements SelectionTracker.SelectionListener {

	public BqcSixSelectAdapter(Context context, List<List<FootBallSingleInfoBean>> groupInfos, String playKey) {
		super(context, groupInfos, playKey);
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		// The match is found by group first and then by child index, so both positions must be in
		// range.
		FootBallSingleInfoBean jclqSingleBean = groups.get(groupPosition).get(childPosition);

		AgainstListItems.SingleItemHolder holder;
		if (convertView == null) {
			holder = new AgainstListItems.SingleItemHolder();
			convertView = inflater.inflate(R.layout.buy_jcsingle__bqc_listview_item, null);
			// The layout root is cast to JcSingleBqcAgainstView, so the root of this layout must
			// be that view type.
			holder.bqcView = (JcSingleBqcAgainstView) convertView;
			convertView.setTag(holder);
		} else {
			holder = (AgainstListItems.SingleItemHolder) convertView.getTag();
			holder.bqcView.setDefaultView();
		}
		holder.bqcView.initView(lotteryType, singleInfos, jclqSingleBean, this, this.playKey);
		holder.bqcView.setAnalyseLayoutStatus();
		return convertView;
	}

	@Override
	public void onSelectionChanged() {
		// Recounts the selections through the inherited getSingleCount and passes the count on to
		// updateSelectionCount.
		updateSelectionCount(getSingleCount());
	}

	@Override
	public int getLayoutType() {
		// Returns 6, the same layout type that SixSelectAdapter reports.
		return 6;
	}
}
