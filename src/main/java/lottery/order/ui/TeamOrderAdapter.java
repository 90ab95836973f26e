/*
 * Order-list adapter for picked matches. Each row shows both teams, three odds cells for home win,
 * draw and guest win, and a dan marker. Binding attaches fresh click listeners that flip TeamInfo
 * flags and call back into applyResultColors, countSelected, adjustClickCount and toggleDan, while
 * onClickNum tracks how many results each match has picked. Bet counting, validity and codes use
 * ParlayBetCalculator for lottery id "4001" and MixedBetCalculator for "4002". The context must be
 * a ZcOrderActivity, which recomputes the amount after changes.
 */
package lottery.order.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.zc.ZcOrderActivity;
import com.briderel.model.TeamInfo;

import ticket.calc.MixedBetCalculator;
import ticket.calc.ParlayBetCalculator;

public class TeamOrderAdapter extends OrderDataSource {

	public TeamOrderAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TeamOrderHolder holder;
		// New rows are inflated once with their views cached in a tag holder; recycled rows reuse
		// it.
		if(convertView == null){
			holder = new TeamOrderHolder();
			convertView = inflater.inflate(R.layout.buy_zc_order_list_item, null);
			holder.superHomeLayout = (LinearLayout) convertView.findViewById(R.id.superHomeLayout);
			holder.homeLayout = (TextView) convertView.findViewById(R.id.homeLayout);
			holder.superVsLayout = (LinearLayout) convertView.findViewById(R.id.superVsLayout);
			holder.vsLayout = (TextView) convertView.findViewById(R.id.vsLayout);
			holder.superGuestLayout = (LinearLayout) convertView.findViewById(R.id.superGuestLayout);
			holder.guestLayout = (TextView) convertView.findViewById(R.id.guestLayout);
			
			holder.homeTeamName = (TextView) convertView.findViewById(R.id.homeTeamName);
			holder.guestTeamName = (TextView) convertView.findViewById(R.id.guestTeamName);
			holder.homeWinOddsView = (TextView) convertView.findViewById(R.id.homeWinOdds);
			holder.standoffOddsView = (TextView) convertView.findViewById(R.id.standoffOdds);
			holder.guestWinOddsView = (TextView) convertView.findViewById(R.id.guestWinOdds);
			holder.deleteIcon = (ImageView) convertView.findViewById(R.id.zcOlderDeleteIcon);
			holder.danIcon = (TextView) convertView.findViewById(R.id.zcOrderDanIcon);
			holder.danIconLayout = (LinearLayout) convertView.findViewById(R.id.zcOrderDanIconLayout);
			holder.lineImage = (ImageView) convertView.findViewById(R.id.zcOrderListItemLine);
			holder.waveImage = (ImageView) convertView.findViewById(R.id.zcOrderListItemWave);
			
			holder.homeLayout.setId(0);
			holder.vsLayout.setId(1);
			holder.guestLayout.setId(2);
			convertView.setTag(holder);
		} else {
			holder = (TeamOrderHolder) convertView.getTag();
		}
		// The last row shows the wave image in place of the separator line. Both are set on every
		// bind because rows are recycled.
		if (orders != null && position == orders.size() - 1) {
			holder.waveImage.setVisibility(View.VISIBLE);
			holder.lineImage.setVisibility(View.GONE);
		}else{
			holder.waveImage.setVisibility(View.GONE);
			holder.lineImage.setVisibility(View.VISIBLE);
		}
		if (orders != null && orders.size() != 0) {
			final TeamInfo teamInfo = orders.get(position);
			holder.homeTeamName.setText(teamInfo.getHomeTeam());
			holder.guestTeamName.setText(teamInfo.getGuestTeam());
			// Null or blank (after trim) odds show "- -", so a recycled row never keeps another
			// match's odds.
			String homeOdds = teamInfo.getHomeWinAvgOuPei();
			String standoffOdds = teamInfo.getStandoffAvgOuPei();
			String guestOdds = teamInfo.getGuestWinAvgOuPei();
			// 获取赔率
			if (homeOdds == null || "".equals(homeOdds.trim())) {
				holder.homeWinOddsView.setText("- -");
			} else {
				holder.homeWinOddsView.setText(homeOdds);
			}
			if (standoffOdds == null || "".equals(standoffOdds.trim())) {
				holder.standoffOddsView.setText("- -");
			} else {
				holder.standoffOddsView.setText(standoffOdds);
			}
			if (guestOdds == null || "".equals(guestOdds.trim())) {
				holder.guestWinOddsView.setText("- -");
			} else {
				holder.guestWinOddsView.setText(guestOdds);
			}
			

			// ----------------------------------apply status for
			// homeLayout------------------------------
			applyResultColors(holder.superHomeLayout, holder.homeWinOddsView,
					holder.homeLayout, teamInfo.isWin(), teamInfo);

			// ----------------------------------apply status for
			// standoffLayout------------------------------
			applyResultColors(holder.superVsLayout, holder.standoffOddsView,
					holder.vsLayout, teamInfo.isLevel(), teamInfo);

			// ----------------------------------apply status for
			// guestLayout------------------------------
			applyResultColors(holder.superGuestLayout, holder.guestWinOddsView,
					holder.guestLayout, teamInfo.isFail(), teamInfo);
			
			// Restyled from the current selected count before any listener is attached.
			updateDanIcon(teamInfo, holder.danIcon);
			
			// Listeners are created on every bind so they hold this position's TeamInfo even when
			// the holder is reused.
			holder.superHomeLayout.setOnClickListener(new HomeWinClickListener(this, teamInfo, holder));
			
			holder.superGuestLayout.setOnClickListener(new FailClickListener(this, teamInfo, holder));

			holder.superVsLayout.setOnClickListener(new LevelClickListener(this, teamInfo, holder));

			holder.danIconLayout.setOnClickListener(new DanClickListener(this,  holder, teamInfo));
		}
		return convertView;
	}

	/**
	 * Counts dan flags across all orders; DanClickListener caps this at eight.
	 */
	final int countDan() {
		int danCount = 0;
		for (int i = 0; i < orders.size(); i++) {
			if (orders.get(i).isDan()) {
				danCount++;
			}
		}
		return danCount;
	}

	private void updateDanIcon(TeamInfo teamInfo, TextView danIcon) {
		// Lottery "4001" hides the marker. Otherwise it shows selected only with at least ten
		// matches selected and isDan set; for example, 9 selected with isDan true still draws the
		// normal icon.
		if (("4001").equals(lotteryId)) {
			danIcon.setVisibility(View.GONE);
		} else if (countSelected(orders) <= 9) {
			danIcon.setBackgroundResource(com.briderel.R.drawable.jc_older_dan_normal);
		} else if (teamInfo.isDan()) {
			danIcon.setBackgroundResource(com.briderel.R.drawable.jc_older_dan_click);
		} else {
			danIcon.setBackgroundResource(com.briderel.R.drawable.jc_older_dan_normal);
		}
	}

	@Override
	protected void adjustClickCount(boolean selected, TeamInfo teamInfo, int totalCount) {
		// Example: picking win and draw makes onClickNum 2, and then unpicking draw makes it 1.
		if (selected) {
			teamInfo.onClickNum++;
		} else {
			teamInfo.onClickNum--;
		}
	}

	void toggleDan(TeamInfo teamInfo, TextView danIcon, int totalCount) {
		// For "4001" dans are not managed; only the amount is refreshed.
		if (("4001").equals(lotteryId)) {
			((ZcOrderActivity) context).onAmountChanged();
			return;
		}
		// Acts only when the match has lost its last pick. With more than nine still selected,
		// only this match's dan is cleared and restyled; with nine or fewer, every dan is cleared
		// and all rows redraw. Example: with 10 selected, removing a match's only pick leaves 9,
		// so all dans go.
		if (teamInfo.onClickNum == 0) {
			if (totalCount > 9) {
				if (teamInfo.isDan()) {
					teamInfo.setDan(false);
					danIcon.setTextColor(context.getResources().getColor(com.briderel.R.color.r9or_r14_order_dan_text_color));
					danIcon.setBackgroundResource(R.drawable.dan_text_bg);
				}
			} else {
				for (int i = 0; i < orders.size(); i++) {
					TeamInfo ti = orders.get(i);
					if (ti.isDan()) {
						ti.setDan(false);
					}
				}
				notifyDataSetChanged();
			}
		}
		((ZcOrderActivity) context).onAmountChanged();
	}

	@Override
	public int getMatchCount() {
		// Other lottery ids, and any calculator exception (printed, not rethrown), yield 0.
		// isValid and getItemText fall back the same way to false and an empty string.
		try {
			if (("4001").equals(lotteryId)) {
				return ParlayBetCalculator.countParlayBets(orders);
			} else if (("4002").equals(lotteryId)) {
				return MixedBetCalculator.countBetNumbers(orders);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public boolean isValid() {
		try {
			if (("4001").equals(lotteryId)) {
				return ParlayBetCalculator.hasAnyNoBet(orders);
			} else if (("4002").equals(lotteryId)) {
				return MixedBetCalculator.hasNoBets(orders);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public String getItemText(int groupPosition) {
		try {
			if (("4001").equals(lotteryId)) {
				return ParlayBetCalculator
						.buildParlayCode(orders, groupPosition);
			} else if (("4002").equals(lotteryId)) {
				return MixedBetCalculator.buildSelectionCode(orders, groupPosition);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Cached in each row's tag. The super* layouts receive the taps, while the inner labels and
	 * odds views are restyled through applyResultColors.
	 */
	class TeamOrderHolder {
		LinearLayout superHomeLayout;
		TextView homeLayout;

		LinearLayout superVsLayout;
		TextView vsLayout;

		LinearLayout superGuestLayout;
		TextView guestLayout;

		TextView homeTeamName;
		TextView guestTeamName;
		ImageView deleteIcon;
		TextView danIcon;
		TextView homeWinOddsView;
		TextView guestWinOddsView;
		TextView standoffOddsView;
		
		ImageView waveImage;
		ImageView lineImage;

		LinearLayout danIconLayout;
	}
	
}
