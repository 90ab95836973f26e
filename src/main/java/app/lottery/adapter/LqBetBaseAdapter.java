/*
 * Backs a basketball order list in which each row is a JcLqOrderView bound to one LqTeamsInfo. The
 * shared selectedTeams list and each team's selectedStateMap carry the user's picks across rows.
 * The constructor picks one bet formatter from the play id. buildTicketText, getOddsList and
 * buildSummaryText later dispatch on a play id argument to that formatter, so the id passed there
 * must be one the constructor built a formatter for. Row selection changes come back through
 * onSelectionChanged and are forwarded to the hosting activity, and validateBetRules checks dan
 * counts against the current picks.
 */
package app.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.basketball.JcLqOrderActivity;
import com.briderel.activity.lottery.basketball.TeamSelector;
import com.briderel.component.AgainstListItems;
import com.briderel.component.lq.JcLqOrderView;
import com.briderel.model.LqTeamsInfo;
import com.briderel.util.LotteryHelper;

import app.toast.ToastUtil;
import app.betting2.BasketballBetFormatter;
import app.betting2.BasketballOddsBetFormatter;
import app.betting2.BasketballWinBetFormatter;
import app.betting2.FootballBetFormatter;

import java.util.ArrayList;
import java.util.List;

public class LqBetBaseAdapter extends BaseAdapter implements TeamSelector.SelectionListener {
	protected Context context;
	protected LayoutInflater inflater;
	protected List<LqTeamsInfo> teams;
	private int[] checkBoxIds = {R.id.jclq_check01, R.id.jclq_check02};

	/**
	 * The constructor creates only the formatter matching playId and leaves the other three null.
	 */
	protected BasketballWinBetFormatter rqspfCalc;
	protected BasketballBetFormatter dxfCalc;
	protected FootballBetFormatter sfCalc;
	protected BasketballOddsBetFormatter sfcCalc;

	protected String playId;
	protected boolean danEnabled;
	/**
	 * Limit used by validateBetRules for play id 3003: a dan count of 4 or more is rejected, so at
	 * most 3 dans pass.
	 */
	protected int minSelect = 4;
	/**
	 * Handed to every row's initView, so all rows work on this one list instance.
	 */
	protected List<LqTeamsInfo> selectedTeams = new ArrayList<>();
	protected boolean showSpread = true;
	protected TeamSelector.SelectionListener listener;

	protected boolean singleMode = false;


	protected boolean compactMode;

	public List<LqTeamsInfo> getTeams() {
		return teams;
	}

	public void setDanEnabled(boolean danEnabled) {
		this.danEnabled = danEnabled;
	}

	public void setTeams(List<LqTeamsInfo> teams) {
		this.teams = teams;
	}

	/**
	 * isOpen becomes showSpread and update becomes compactMode; getView hands both to every row.
	 */
	public LqBetBaseAdapter(Context context, String playId, boolean singleMode, boolean isOpen, boolean update) {
		super();
		this.context = context;
		this.playId = playId;
		this.singleMode = singleMode;
		this.showSpread = isOpen;
		this.compactMode = update;
		this.inflater = LayoutInflater.from(context);
		// Play ids 3001 and 3002 share BasketballWinBetFormatter; an id outside 3001–3005 creates
		// no formatter at all.
		if ("3001".equals(playId)) {
			rqspfCalc = new BasketballWinBetFormatter(context);
		} else if ("3002".equals(playId)) {
			rqspfCalc = new BasketballWinBetFormatter(context);
		} else if ("3003".equals(playId)) {
			sfCalc = new FootballBetFormatter(context);
		} else if ("3004".equals(playId)) {
			dxfCalc = new BasketballBetFormatter(context);
		} else if ("3005".equals(playId)) {
			sfcCalc = new BasketballOddsBetFormatter(context);
		}
		initListener();
	}

	/**
	 * Leaves listener null when the context does not implement TeamSelector.SelectionListener.
	 */
	private void initListener() {
		if (context instanceof TeamSelector.SelectionListener) listener = (TeamSelector.SelectionListener) context;
	}

	public void setOpen(boolean isOpen) {
		this.showSpread = isOpen;
	}

	@Override
	public int getCount() {
		// A null team list reports zero rows instead of failing.
		return teams == null ? 0 : teams.size();
	}

	public int getTeamCount() {
		return teams == null ? 0 : teams.size();
	}

	@Override
	public Object getItem(int position) {
		return teams.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final LqTeamsInfo team = teams.get(position);
		// On reuse the view is reset with setDefaultView before initView, so state from the
		// previously shown team does not carry into this row.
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

		// Passes this adapter into the row together with the shared teams and selectedTeams lists.
		holder.orderView.initView(playId, teams, selectedTeams, team, this, singleMode, showSpread, compactMode);

		holder.orderView.setGameDanShowState();
		holder.orderView.isShowDan();

		return convertView;
	}


	@Override
	public void onSelectionChanged() {
		try {
			// The check is against the listener interface, but the call goes through a
			// JcLqOrderActivity cast. Any exception raised here, including a failed cast, is
			// printed and swallowed rather than propagated.
			if (context instanceof TeamSelector.SelectionListener) ((JcLqOrderActivity) context).onSelectionChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Counts teams that have at least one pick and are marked dan; a dan team with no picks is not
	 * counted.
	 */
	public int countDanSelected() {
		int count = 0;
		for (LqTeamsInfo team : teams) {
			if (team.selectedStateMap.size() > 0 && team.isDan()) count++;
		}
		return count;
	}

	/**
	 * Counts teams with a non-empty selectedStateMap, whatever their dan state.
	 */
	public int countSelectedTeams() {
		int count = 0;
		for (LqTeamsInfo team : teams) {
			if (team.selectedStateMap.size() > 0) count++;
		}
		return count;
	}

	/**
	 * Dispatches on the playId argument, not the field, and returns an empty string for an id
	 * outside 3001–3005. The id must be one whose formatter the constructor created.
	 */
	public String buildTicketText(String orderId, List<LqTeamsInfo> teams, String playId) {
		String ticket = "";
		if ("3001".equals(playId)) {
			ticket = rqspfCalc.formatBet(orderId, teams, playId);
		} else if ("3002".equals(playId)) {
			ticket = rqspfCalc.formatBet(orderId, teams, playId);
		} else if ("3003".equals(playId)) {
			ticket = sfCalc.formatBet(orderId, teams, playId);
		} else if ("3004".equals(playId)) {
			ticket = dxfCalc.formatBet(orderId, teams, playId);
		} else if ("3005".equals(playId)) {
			ticket = sfcCalc.formatBet(orderId, teams, playId);
		}
		return ticket;
	}

	/**
	 * Same dispatch as buildTicketText, except that play id 3005 uses collectMaxOddsByGroup
	 * instead of collectOdds. An unmatched id returns null rather than an empty list.
	 */
	public List<double[]> getOddsList(List<LqTeamsInfo> teams, String playId) {
		List<double[]> oddsList = null;
		if ("3001".equals(playId)) {
			oddsList = rqspfCalc.collectOdds(teams, playId);
		} else if ("3002".equals(playId)) {
			oddsList = rqspfCalc.collectOdds(teams, playId);
		} else if ("3003".equals(playId)) {
			oddsList = sfCalc.collectOdds(teams);
		} else if ("3004".equals(playId)) {
			oddsList = dxfCalc.collectOdds(teams);
		} else if ("3005".equals(playId)) {
			oddsList = sfcCalc.collectMaxOddsByGroup(teams);
		}
		return oddsList;
	}

	/**
	 * Mirrors buildTicketText but calls formatBetWithOdds, returning an empty string for an
	 * unmatched id.
	 */
	public String buildSummaryText(String orderId, List<LqTeamsInfo> teams, String playId) {
		String detail = "";
		if ("3001".equals(playId)) {
			detail = rqspfCalc.formatBetWithOdds(orderId, teams, playId);
		} else if ("3002".equals(playId)) {
			detail = rqspfCalc.formatBetWithOdds(orderId, teams, playId);
		} else if ("3003".equals(playId)) {
			detail = sfCalc.formatBetWithOdds(orderId, teams, playId);
		} else if ("3004".equals(playId)) {
			detail = dxfCalc.formatBetWithOdds(orderId, teams, playId);
		} else if ("3005".equals(playId)) {
			detail = sfcCalc.formatBetWithOdds(orderId, teams, playId);
		}
		return detail;
	}

	/**
	 * Returns per-option odds from the 3005 formatter, as opposed to the grouped maxima that
	 * getOddsList returns for that id. sfcCalc exists only when the adapter was built with play id
	 * 3005.
	 */
	public List<double[]> getSfcOddsList(List<LqTeamsInfo> teams) {
		return sfcCalc.collectOdds(teams);
	}

	/**
	 * For play id 3003 only the dan count is capped, at minSelect - 1. Every other id allows at
	 * most the selected-team count minus 2 dans, and rejects any dan when fewer than 3 teams are
	 * picked. With 5 picked teams maxDan is 3, so 4 dans fail; with 2 picked teams a single dan
	 * fails on the first check. Each failure shows a message and returns false.
	 */
	public boolean validateBetRules() {
		boolean valid = true;
		if ("3003".equals(playId)) {
			if (countDanSelected() >= minSelect) {
				valid = false;
				ToastUtil.showToastMessage(context, "您最多可以选择" + (minSelect - 1) + "场比赛进行设胆！");
			}
		} else {
			int danCount = countDanSelected();
			int teamCount = countSelectedTeams();
			int maxDan = teamCount - 2;
			if (teamCount < 3 && danCount > 0) {
				valid = false;
				LotteryHelper.showSimpleDialog(context, "不符合设胆条件", "错误");
			} else if (danCount > maxDan && maxDan > 0) {
				valid = false;
				LotteryHelper.showSimpleDialog(context, "胆码不能超过" + maxDan + "个", "错误");
			}
		}
		return valid;
	}

	/**
	 * Unlike getCount, this assumes teams has been set.
	 */
	public int getTotalTeams() {
		return teams.size();
	}

	public List<LqTeamsInfo> getSelectedTeams() {
		return selectedTeams;
	}

	/**
	 * Returns at the first team that has a pick.
	 */
	public boolean hasAnySelection() {
		for (LqTeamsInfo team : teams) {
			if (team.selectedStateMap.size() > 0) {
				return true;
			}
		}
		return false;
	}
}
