/*
 * Shows the same order rows as LqBetBaseAdapter, but binds them with the spread hidden and without
 * the base adapter's dan display calls. Formatter dispatch, counting and validation are inherited
 * unchanged.
 */
package app.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nibbana.classroom.R;
import com.briderel.component.AgainstListItems;
import com.briderel.component.lq.JcLqOrderView;
import com.briderel.model.LqTeamsInfo;
import com.briderel.util.UiUtils;

/**
 * 篮球填单列表适配器
 */
public class LqBetOrderAdapter extends LqBetBaseAdapter {
	private int[] checkBoxIds = {R.id.jclq_check01, R.id.jclq_check02, R.id.jclq_check03, R.id.jclq_check04, R.id.jclq_check05, R.id.jclq_check06};
	private int padding;
	private int smallPadding;

	public LqBetOrderAdapter(Context context, String playId, boolean singleMode, boolean isOpen, boolean update) {
		super(context, playId, singleMode, isOpen, update);
		// Converts 15dp and 5dp to pixels once, at construction.
		padding = UiUtils.dpToPx(15f, context);
		smallPadding = UiUtils.dpToPx(5f, context);
		// Dan is enabled exactly when single mode is off, which overrides the setter default.
		danEnabled = !singleMode;

	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LqTeamsInfo team = teams.get(position);
		if (convertView == null) {
			AgainstListItems.ChildHolder holder = new AgainstListItems.ChildHolder();
			convertView = inflater.inflate(R.layout.buy_lq_order_list_item, null);
			holder.orderView = (JcLqOrderView) convertView;
			convertView.setTag(holder);
		} else {
			AgainstListItems.ChildHolder holder = (AgainstListItems.ChildHolder) convertView.getTag();
			holder.orderView.setDefaultView();
		}
		AgainstListItems.ChildHolder holder = (AgainstListItems.ChildHolder) convertView.getTag();
		// Passes false for showSpread, so setOpen has no effect on these rows, and skips
		// setGameDanShowState and isShowDan.
		holder.orderView.initView(playId, teams, selectedTeams, team, this, singleMode, false, compactMode);
		return convertView;
	}

	/**
	 * Uses the HD check when hd is true and the plain one otherwise.
	 */
	private boolean hasOnlySfc(boolean hd, LqTeamsInfo rv) {
		return hd ? rv.isHDOnlyHasSfcPlay() : rv.isOnlyHasSfcPlay();
	}

}
