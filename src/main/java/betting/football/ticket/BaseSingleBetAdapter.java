/*
 * Backs a ListView of football matches on a single-bet order screen. Each row is a
 * JcSingleOrderView, which is handed the shared match list, the shared dan list, this adapter and
 * the display flags. Selection state lives on each FootBallSingleInfoBean, in its selectedStateMap
 * and its dan flag. The counting and dan-rule methods rebuild their answers by scanning matches
 * each time they are called. Selection changes reach the host through onSelectionChanged, which
 * forwards to the Context when the Context implements SelectionTracker.SelectionListener.
 * Subclasses supply the ticket code, the odds and the play id for each kind of play.
 */
package betting.football.ticket;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.code.jc.zq.FootballMixBetBuilder;
import com.briderel.activity.lottery.single.SelectionTracker;
import com.briderel.activity.lottery.single.SingleOrderActivity;
import com.briderel.component.AgainstListItems;
import com.briderel.component.single.JcSingleOrderView;
import com.briderel.model.single.FootBallSingleInfoBean;
import com.briderel.util.LotteryHelper;

import app.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 单关投注列表适配器基类
 */
public abstract class BaseSingleBetAdapter extends BaseAdapter implements SelectionTracker.SelectionListener {

	protected Context context;
	protected List<FootBallSingleInfoBean> matches;
	protected LayoutInflater inflater;
	/**
	 * 10 unless a subclass sets its own cap; never read in this class.
	 */
	protected int maxBetCount = 10;
	/** 当前彩种类型 */
	protected String gameCode;
	/** 是否显示胆码 */
	protected boolean danEnabled = true;


	/**
	 * Created empty in the constructor. getView hands this same instance to every row, and
	 * getDanMatches returns it.
	 */
	protected List<FootBallSingleInfoBean> danList;

	/**
	 * Set only when the Context implements SelectionListener. Otherwise it stays null and
	 * onSelectionChanged does nothing.
	 */
	protected SelectionTracker.SelectionListener listener;


	/**
	 * Zero until loadColors fills both values from color resources during construction.
	 */
	protected int oddColor = 0, titleColor = 0;

	protected FootballMixBetBuilder jcZqHost;

	/**
	 * Non-null only when the Context is a SingleOrderActivity. removeMatch repeats the same
	 * instanceof check before it uses this field.
	 */
	protected SingleOrderActivity orderActivity = null;

	/**
	 * Replaced in the constructor by a string resource. bindDetailButton shows it when a match has
	 * no detail text of its own.
	 */
	protected String emptyHint = "";

	/**
	 * When true, rows are built in read-only mode and updateDanVisibility hides the dan text.
	 */
	protected boolean readOnly = false;

	/** 最多可设胆的场次数 */
	protected int maxSelectionLimit = 4;

	/** 具有场次编码的布局的复选框ID集合 */
	protected int[] checkBoxIds = {
			R.id.jclq_check01,
			R.id.jclq_check02,
			R.id.jclq_check03,
			R.id.jclq_check04,
			R.id.jclq_check05,
			R.id.jclq_check06,
			R.id.jclq_check07,
			R.id.jclq_check08,
			R.id.jclq_check09
	};

	/**
	 * The Context must be assigned before the inflater, the colors, the two instanceof bindings
	 * and the hint string are set up, because each of them reads it. The match list is kept by
	 * reference, so later changes to the caller's list show up in this adapter.
	 */
	public BaseSingleBetAdapter(
			Context context,
			List<FootBallSingleInfoBean> matches,
			boolean danEnabled,
			String gameCode
	) {
		danList = new ArrayList<>();
		this.context = context;
		this.matches = matches;
		this.gameCode = gameCode;
		this.danEnabled = danEnabled;
		this.inflater = LayoutInflater.from(this.context);
		loadColors();
		bindOrderActivity();
		bindListener();
		emptyHint = this.context.getResources().getString(com.briderel.R.string.buy_jc_click_select_text);
	}

	private void bindListener() {
		if (context instanceof SelectionTracker.SelectionListener) {
			listener = (SelectionTracker.SelectionListener) context;
		}
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows. getItem and most helpers below assume the list is
		// non-null.
		return matches == null ? 0 : matches.size();
	}

	@Override
	public Object getItem(int position) {
		return matches.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	protected void loadColors() {
		titleColor = context.getResources().getColor(com.briderel.R.color.jczq_against_check_title_color);
		oddColor = context.getResources().getColor(com.briderel.R.color.jczq_against_check_odd_color);
	}

	protected void bindOrderActivity() {
		if (context instanceof SingleOrderActivity) {
			orderActivity = (SingleOrderActivity) context;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FootBallSingleInfoBean match = matches.get(position);
		AgainstListItems.SingleItemHolder holder;
		// A recycled row keeps its holder in the view tag, and setDefaultView runs before initView
		// rebinds the row to the new match.
		if (convertView == null) {
			holder = new AgainstListItems.SingleItemHolder();
			// The inflated root is cast straight to JcSingleOrderView, so the root of this layout
			// must be that view type.
			convertView = inflater.inflate(R.layout.buy_jcsingle_order_listview_item, null);
			holder.orderView = (JcSingleOrderView) convertView;
			convertView.setTag(holder);
		} else {
			holder = (AgainstListItems.SingleItemHolder) convertView.getTag();
			holder.orderView.setDefaultView();
		}
		holder.orderView.initView(gameCode, matches, danList, match, this, readOnly, danEnabled, true, maxSelectionLimit);
		holder.orderView.setGameDanShowState(match);
		holder.orderView.isShowDan(match);
		return convertView;
	}

	/**
	 * 设胆
	 */
	public boolean toggleDan(FootBallSingleInfoBean match, AgainstListItems.SingleItemHolder holder) {
		// Returns true when the dan flag changed. Clearing a dan flag is always allowed. Setting
		// one needs at least one entry in the match's selectedStateMap, and it also needs
		// canSelectMoreDan and canSetDan to pass; each of those shows its own toast when it
		// refuses. Because && short-circuits, canSetDan runs only after canSelectMoreDan passes,
		// so a refusal shows at most one toast.
		boolean flag;
		if (match.isDan()) {
			match.setDan(false);
			holder.danText.setTextColor(context.getResources().getColor(com.briderel.R.color.gray2));
			flag = true;
		} else if (match.selectedStateMap.size() > 0 && canSelectMoreDan() && canSetDan()) {
			// 设胆
			match.setDan(true);
			holder.danText.setTextColor(context.getResources().getColor(com.briderel.R.color.orange4));
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}

	/**
	 * 改变字体颜色
	 */
	public void updateDanTextColor(FootBallSingleInfoBean match, AgainstListItems.SingleItemHolder holder) {
		if (match.isDan()) {
			holder.danText.setTextColor(context.getResources().getColor(com.briderel.R.color.orange4));
		} else {
			holder.danText.setTextColor(context.getResources().getColor(com.briderel.R.color.gray2));
		}
	}

	/**
	 * Runs two independent passes. The first pass applies readOnly, then danEnabled; when dan is
	 * disabled it also clears the match's dan flag. The second pass hides the text for game code
	 * 5006, or when there are two or fewer matches, and this overrides whatever the first pass
	 * set.
	 */
	public void updateDanVisibility(AgainstListItems.SingleItemHolder holder, FootBallSingleInfoBean match) {
		if (readOnly) {
			holder.danText.setVisibility(View.GONE);
		} else if (danEnabled) {
			holder.danText.setVisibility(View.VISIBLE);
		} else {
			match.setDan(false);
			holder.danText.setVisibility(View.GONE);
			holder.danText.setTextColor(context.getResources().getColor(com.briderel.R.color.orange4));
		}
		if ("5006".equals(gameCode)) {
			holder.danText.setVisibility(View.GONE);
		} else if (matches.size() <= 2) {
			holder.danText.setVisibility(View.GONE);
		}
	}

	/**
	 * 校验设胆数量，不符合要求时弹出错误提示。
	 */
	public boolean validateDanCount() {

		// Example: with 5 selected matches, maxDanCount is 4, so 4 or more dan matches are
		// rejected. With 2 selected matches and 1 dan, the first branch rejects the set-up. With 1
		// selected match, maxDanCount is 0, so the last two branches are skipped and the result
		// depends only on the first branch.
		int danCount = countDanMatches();
		int selectedCount = countSelectedMatches();
		// 胆码数不能超过选择对阵的场次减1
		int maxDanCount = selectedCount - 1;
		if (selectedCount < 3 && danCount > 0) {
			LotteryHelper.showSimpleDialog(context, "不符合设胆条件", "错误");
			return false;
		} else if (danCount > maxDanCount && maxDanCount > 0) {
			LotteryHelper.showSimpleDialog(context, "胆码不能超过" + (maxDanCount - 1) + "个", "错误");
			return false;
		} else if (danCount == maxDanCount && maxDanCount > 0) {
			LotteryHelper.showSimpleDialog(context, "胆码不能超过" + (maxDanCount - 1) + "个", "错误");
			return false;
		}
		return true;
	}

	/**
	 * Only dan flags on selected matches count toward the limit. Example: CorrectScoreBetAdapter
	 * sets maxSelectionLimit to 2, so with 2 dan matches already set, a third is refused and a
	 * toast appears.
	 */
	public boolean canSelectMoreDan() {
		int danCount = countDanMatches();
		if (danCount < maxSelectionLimit) {
			return true;
		}
		ToastUtil.showToastMessage(context, "您最多可以选择" + maxSelectionLimit + "场比赛进行设胆！");
		return false;
	}

	/**
	 * This check is stricter than validateDanCount. With 5 selected matches, maxDanCount is 3, so
	 * a new dan is allowed only while fewer than 3 are set. That leaves at least two selected
	 * matches without the dan flag.
	 */
	public boolean canSetDan() {
		int danCount = countDanMatches();
		int selectedCount = countSelectedMatches();
		int maxDanCount = selectedCount - 2;
		if (selectedCount < 3) {
			ToastUtil.showToastMessage(context, "请您至少选择3场比赛，才能设胆");
		} else if (danCount < maxDanCount) {
			return true;
		} else {
			ToastUtil.showToastMessage(context, "胆码不能超过" + maxDanCount + "个");
		}
		return false;
	}


	/**
	 * A match counts as selected when its selectedStateMap has any entry at all, even one mapped
	 * to false. The subclasses' encoders instead look for a true value.
	 */
	public int countSelectedMatches() {
		int selectedCount = 0;
		for (FootBallSingleInfoBean match : matches) {
			if (match.selectedStateMap.size() > 0) {
				selectedCount++;
			}
		}
		return selectedCount;
	}

	public boolean hasSelectedMatch() {
		// Unlike the counting methods, this tolerates a null list and returns false.
		if (matches != null) {
			for (FootBallSingleInfoBean match : matches) {
				if (match.selectedStateMap.size() > 0) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The dan flag counts only on a match that has a selection, so a flag left on a match whose
	 * selections were cleared is ignored.
	 */
	public int countDanMatches() {
		int danCount = 0;
		for (FootBallSingleInfoBean match : matches) {
			if (match.selectedStateMap.size() > 0 && match.isDan()) {
				danCount++;
			}
		}
		return danCount;
	}

	public int getMatchTotal() {
		return matches.size();
	}

	public List<FootBallSingleInfoBean> getDanMatches() {
		return danList;
	}

	protected void bindTeams(AgainstListItems.SingleItemHolder holder, FootBallSingleInfoBean match) {
		holder.homeTeamText.setText(match.getHomeTeam());
		holder.guestTeamText.setText(match.getGuestTeam());
	}

	/**
	 * Does nothing if the match is not in the list. Otherwise it clears the match's selection
	 * before removing it, then notifies the order activity.
	 */
	protected void removeMatch(FootBallSingleInfoBean match) {
		if (matches.contains(match)) {
			match.clearSelectedState();
			matches.remove(match);
			if (context instanceof SingleOrderActivity) {
				orderActivity.onSelectionChanged();
			}
		}
	}

	/** 取消所有比赛的胆码标签 */
	private void clearDanFlags() {
		for (FootBallSingleInfoBean match : matches) {
			match.setDan(false);
		}
	}

	protected void bindDetailButton(AgainstListItems.SingleItemHolder holder, FootBallSingleInfoBean match) {
		// TextUtils.isEmpty treats both null and "" as empty, so either value falls back to
		// emptyHint.
		if (TextUtils.isEmpty(match.detailBtnText)) {
			holder.detailBtnText.setText(emptyHint);
		} else {
			holder.detailBtnText.setText(match.detailBtnText);
		}
	}

	public int getMatchSize() {
		return matches == null ? 0 : matches.size();
	}

	public void setDanEnabled(boolean danEnabled) {
		this.danEnabled = danEnabled;
	}

	@Override
	public void onSelectionChanged() {
		// Forwards the change to the host Context, if it is a listener.
		if (listener != null) {
			listener.onSelectionChanged();
		}
	}

	/** 获取当前场次 */
	public List<FootBallSingleInfoBean> getMatches() {
		return matches;
	}

	/**
	 * Replaces the reference only; this method does not call notifyDataSetChanged.
	 */
	public void setMatches(List<FootBallSingleInfoBean> matches) {
		this.matches = matches;
	}

	/** 构造投注号码 */
	public abstract String buildCode(String term, List<FootBallSingleInfoBean> matches);

	/** 构造带有赔率的投注号码 */
	public abstract String buildCodeWithOdds(String term, List<FootBallSingleInfoBean> matches);

	/** 获得投注的赔率 */
	public abstract List<double[]> buildOdds(List<FootBallSingleInfoBean> matches);

	/** 竞彩足彩属于那种玩法 */
	public abstract int getPlayTypeId();

}
