/*
 * Renders one match on the basketball order screen and manages its dan marking and its removal.
 * The constructors bind the order layout, make this view the click listener for the delete and dan
 * icons, and build two index-to-label maps. initView picks a section by lotNo; for 3005 and 3003
 * it builds a detail button whose text lists the chosen options. onClick opens BasketBallBetPopup,
 * deletes the match or toggles dan. setOnClickState applies the limits that isDanCheckTeam and
 * isDanCheck compute over the shared mTeamInfoList, then JcLqOrderActivity is told.
 */
package com.briderel.component.lq;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.basketball.JcLqOrderActivity;
import com.briderel.activity.lottery.basketball.TeamSelector;
import com.briderel.component.BasketBallBetPopup;
import com.briderel.model.LqTeamsInfo;

import app.lottery.adapter.LqBetBaseAdapter;

import app.toast.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 竞彩篮球订单 展示的比赛view
 */
public class JcLqOrderView extends JcLqBaseAgainstView {

	/**
	 * Holds the dan toggle; it is hidden for 3005 and by isShowDan.
	 */
	private LinearLayout danLayout;
	/**
	 * Text of the detail button, bound on the first initOrderHunheView call and null until then;
	 * it is also handed to the popup.
	 */
	private TextView detailTextView;

	/**
	 * Cap on matches marked dan; isDanCheckTeam lowers it to 3 for 3003, and that value then stays
	 * on the field for this view.
	 */
	protected int MAX_DAN = 7;
	/**
	 * Maps a selection index, as a string key, to a win-margin label: keys 0-5 are home wins by
	 * margin band, keys 6-11 away wins.
	 */
	public HashMap<String, String> sfcBetInfoList ;
	/**
	 * Mixed-play labels: keys 0-1 full-time result, 2-3 handicap result, 4-5 over/under, 6-11 home
	 * and 12-17 away win margins.
	 */
	public HashMap<String, String> hunHeBetInfoList ;

	public JcLqOrderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.jclq_order_custom_view_layout, this);
		jcLqSfLayout = (ViewStub) findViewById(R.id.jcLqSfLayout);
		jcLqSfcLayout = (ViewStub) findViewById(R.id.jcLqSfcLayout);
		orderHunHeStub = (ViewStub) findViewById(R.id.orderHunHeStub);
		homeTeamName = (TextView) findViewById(R.id.homeTeamName);
		guestTeamName = (TextView) findViewById(R.id.guestTeamName);
		selectCheckBoxLayout = (LinearLayout) findViewById(R.id.selectCheckBoxLayout);
		lqOlderDeleteIcon = (ImageView) findViewById(R.id.lqOlderDeleteIcon);
		lqOrderDanIcon = (TextView) findViewById(R.id.lqOrderDanIcon);
		danLayout = (LinearLayout)findViewById(R.id.danLayout);
		lqOlderDeleteIcon.setOnClickListener(this);
		lqOrderDanIcon.setOnClickListener(this);

		// Double-brace initialization creates an anonymous HashMap subclass per instance that
		// keeps a reference to this view.
		sfcBetInfoList = new HashMap<String,String>() {
			{
				put("0","主胜 1-5");
				put("1","主胜 6-10");
				put("2","主胜 11-15");
				put("3","主胜 16-20");
				put("4","主胜 21-25");
				put("5","主胜 26+");

				put("6","客胜 1-5");
				put("7","客胜 6-10");
				put("8","客胜 11-15");
				put("9","客胜 16-20");
				put("10","客胜 21-25");
				put("11","客胜 26+");
			}
		};

		hunHeBetInfoList = new HashMap<String,String>() {
			{
				//主客的全场玩法
				put("0","客胜");
				put("1","主胜");
				//让球玩法
				put("2","客胜");
				put("3","主胜");
				//大小分玩法
				put("4","大分");
				put("5","小分");

				//胜分差玩法
				put("6","主胜 1-5");
				put("7","主胜 6-10");
				put("8","主胜 11-15");
				put("9","主胜 16-20");
				put("10","主胜 21-25");
				put("11","主胜 26+");

				put("12","客胜 1-5");
				put("13","客胜 6-10");
				put("14","客胜 11-15");
				put("15","客胜 16-20");
				put("16","客胜 21-25");
				put("17","客胜 26+");
			}
		};

		mContext = context;
	}

	/**
	 * Same inflation, listeners and maps as the two-argument constructor; edits must be mirrored.
	 */
	public JcLqOrderView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.jclq_order_custom_view_layout, this);
		jcLqSfLayout = (ViewStub) findViewById(R.id.jcLqSfLayout);
		jcLqSfcLayout = (ViewStub) findViewById(R.id.jcLqSfcLayout);
		orderHunHeStub = (ViewStub) findViewById(R.id.orderHunHeStub);
		homeTeamName = (TextView) findViewById(R.id.homeTeamName);
		guestTeamName = (TextView) findViewById(R.id.guestTeamName);
		selectCheckBoxLayout = (LinearLayout) findViewById(R.id.selectCheckBoxLayout);
		lqOlderDeleteIcon = (ImageView) findViewById(R.id.lqOlderDeleteIcon);
		lqOrderDanIcon = (TextView) findViewById(R.id.lqOrderDanIcon);
		danLayout = (LinearLayout)findViewById(R.id.danLayout);

		lqOlderDeleteIcon.setOnClickListener(this);
		lqOrderDanIcon.setOnClickListener(this);

		sfcBetInfoList = new HashMap<String,String>() {
			{
				put("0","主胜 1-5");
				put("1","主胜 6-10");
				put("2","主胜 11-15");
				put("3","主胜 16-20");
				put("4","主胜 21-25");
				put("5","主胜 26+");

				put("6","客胜 1-5");
				put("7","客胜 6-10");
				put("8","客胜 11-15");
				put("9","客胜 16-20");
				put("10","客胜 21-25");
				put("11","客胜 26+");
			}
		};

		hunHeBetInfoList = new HashMap<String,String>() {
			{
				//主客的全场玩法
				put("0","客胜");
				put("1","主胜");
				//让球玩法
				put("2","客胜");
				put("3","主胜");
				//大小分玩法
				put("4","大分");
				put("5","小分");

				//胜分差玩法
				put("6","主胜 1-5");
				put("7","主胜 6-10");
				put("8","主胜 11-15");
				put("9","主胜 16-20");
				put("10","主胜 21-25");
				put("11","主胜 26+");

				put("12","客胜 1-5");
				put("13","客胜 6-10");
				put("14","客胜 11-15");
				put("15","客胜 16-20");
				put("16","客胜 21-25");
				put("17","客胜 26+");
			}
		};

		mContext = context;
	}

	@Override
	public void initView(String lotNo, List<LqTeamsInfo> teamInfoList, List<LqTeamsInfo> cancelTeamList, LqTeamsInfo teamsInfo, LqBetBaseAdapter lqBetBaseAdapter, boolean selectLoseBall, boolean singleCondition, boolean isShowDan) {
		try {
			super.initView(lotNo, teamInfoList, cancelTeamList, teamsInfo, lqBetBaseAdapter, selectLoseBall, singleCondition, isShowDan);
			isOrder = true;
			//混合过关去掉胆的模块
			if ("3005".equals(lotNo)) {
				// For mixed play the dan module is hidden, and the detail text is built from the
				// mixed-play labels.
				danLayout.setVisibility(GONE);
				initOrderHunheView(teamsInfo);
				initHunheDetailBtnText(hunHeBetInfoList);
			} else if ("3001".equals(lotNo)) {
				initSfView(teamsInfo);
			} else if ("3002".equals(lotNo)) {
				initRfSfView(teamsInfo);
			} else if ("3003".equals(lotNo)) {
				// 3003 reuses the same detail-button section but labels the selections with the
				// win-margin map.
				initOrderHunheView(teamsInfo);
				initHunheDetailBtnText(sfcBetInfoList);
			} else if ("3004".equals(lotNo)) {
				initDxfView(teamsInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Inflates the stub only once. After inflate, a ViewStub is detached from its parent, so a
	 * null getParent() means it was already inflated and a second inflate would throw. The detail
	 * button is then bound and routed to onClick.
	 */
	protected void initOrderHunheView(LqTeamsInfo teamsInfo)	{
		try {
			if (orderHunHeView == null) {
				if (orderHunHeStub.getParent() != null) {
					orderHunHeView = orderHunHeStub.inflate();
				}
				jclqHunHeDetailBtn = (RelativeLayout) findViewById(R.id.jclqHunHeDetailBtn);
				detailTextView = (TextView) findViewById(R.id.jclqHunHeDetailTextView);
				jclqHunHeDetailBtn.setOnClickListener(this);
			}
			// After inflation, setVisibility on the stub is forwarded to the inflated view, so
			// this also re-shows a section hidden earlier.
			orderHunHeStub.setVisibility(VISIBLE);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public void initHunheDetailBtnText(HashMap<String, String> hunHeBetInfoList) {

		try {
			StringBuffer stringBuffer = new StringBuffer();
			// Reads the inherited teamsInfo and lotNo fields, not parameters; each key of the
			// selected-state map is an option index looked up in the given map.
			Set<Map.Entry<Integer, Boolean>> set = teamsInfo.getSelectedStateMap().entrySet();
			for(Map.Entry<Integer, Boolean> entry : set) {
				int fendaRia = entry.getKey();
				if ("3005".equals(lotNo)) {
					// In mixed play the handicap options 2 and 3 also show the let point. For
					// example, keys 1 and 2 with let point -3.5 give 主胜 and 客胜(-3.5), each
					// followed by two spaces, in the map's iteration order.
					if(fendaRia==2 || fendaRia==3) {
						stringBuffer.append(hunHeBetInfoList.get(fendaRia+"")).append("("+teamsInfo.getLetPoint()+")").append("  ");
					} else {
						stringBuffer.append(hunHeBetInfoList.get(fendaRia+"")).append("  ");
					}
				} else {
					stringBuffer.append(hunHeBetInfoList.get(fendaRia+"")).append("  ");
				}
			}
			// The text is stored on the match first; an empty result, meaning nothing selected,
			// shows the prompt string in a different color instead.
			teamsInfo.setDetailBtnText(stringBuffer.toString());
			if (TextUtils.isEmpty(teamsInfo.getDetailBtnText())) {
				detailTextView.setText(mContext.getResources().getString(com.briderel.R.string.buy_jc_click_select_text));
				detailTextView.setTextColor(mContext.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
			} else {
				detailTextView.setText(teamsInfo.getDetailBtnText());
				detailTextView.setTextColor(mContext.getResources().getColor(com.briderel.R.color.jc_against_selected_color));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Hides the three play sections; an exception from one call skips the rest and is only
	 * printed.
	 */
	public void setDefaultView() {
		try {
			jcLqSfLayout.setVisibility(View.GONE);
			jcLqSfcLayout.setVisibility(View.GONE);
			jcLqHunheLayout.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only for codes other than 3005. Single-match mode hides the dan module and mIsShowDan shows
	 * it; otherwise the match's dan flag is cleared and the icon is reset before hiding.
	 */
	public void isShowDan() {
		if (!"3005".equals(lotNo)) {
			if(isDanGuan) {
				danLayout.setVisibility(View.GONE);
			} else if (mIsShowDan) {
				danLayout.setVisibility(View.VISIBLE);
			} else {
				this.teamsInfo.setDan(false);
				lqOrderDanIcon.setBackgroundResource(com.briderel.R.drawable.jc_older_dan_normal);
				danLayout.setVisibility(View.GONE);
			}
			// Two or fewer matches in the list hide the module regardless, in line with
			// isDanCheck's minimum of three; the dan flag is not cleared on this path.
			if (mTeamInfoList.size() <= 2) {
				danLayout.setVisibility(View.GONE);
			}
		}
	}

	public void setGameDanShowState() {
		if (this.teamsInfo.isDan()) {
			lqOrderDanIcon.setBackgroundResource(com.briderel.R.drawable.jc_older_dan_click);
		} else {
			lqOrderDanIcon.setBackgroundResource(com.briderel.R.drawable.jc_older_dan_normal);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.showDetailButton:
		case R.id.showAllPaly:
		case R.id.jclqHunHeDetailBtn:
			if (null != mContext) {
				// All three ids open the same popup; the cast assumes mContext is a
				// JcLqOrderActivity and throws ClassCastException otherwise.
				BasketBallBetPopup popup = BasketBallBetPopup.obtain(mContext, teamsInfo, new TeamSelector(teamsInfo, lotNo, mCancelSelectedTeamList, orderAdapter, true), detailTextView, mTeamInfoList, true);
				popup.setDanGuan(isDanGuan);
				popup.show(((JcLqOrderActivity) mContext).mainLayout, lotNo, isSupportDanFromGuo);
			}
			break;
		case R.id.lqOlderDeleteIcon:
			// Deleting a match clears dan on every match in the list, not only on this one.
			clearDan();
			deleteTeam(teamsInfo);
			break;
		case R.id.lqOrderDanIcon:
			// The activity is notified only when the toggle actually changed state.
			if (mContext instanceof JcLqOrderActivity && setOnClickState(teamsInfo, lqOrderDanIcon)) {
				((JcLqOrderActivity) mContext).onSelectionChanged();
			}
			break;
		}
	}


	public void clearDan() {
		for (LqTeamsInfo teamsInfo : mTeamInfoList) {
			teamsInfo.setDan(false);
		}
	}

	/**
	 * The parameter shadows the teamsInfo field. Nothing happens if the match is not in the list;
	 * otherwise its selections are cleared, it is removed, and the activity is notified.
	 */
	public void deleteTeam(LqTeamsInfo teamsInfo) {
		if (mTeamInfoList.contains(teamsInfo)) {
			teamsInfo.clearSelectedState();
			mTeamInfoList.remove(teamsInfo);
			((JcLqOrderActivity) mContext).onSelectionChanged();
		}
	}

	/**
	 * Turning dan off always succeeds. Turning it on needs a selection on this match, then
	 * isDanCheckTeam and isDanCheck in that order, so when the cap fails only its toast shows.
	 * Returns whether the state changed.
	 */
	public boolean setOnClickState(LqTeamsInfo teamsInfo, TextView tempTextView) {
        if (teamsInfo.isDan()) {
            teamsInfo.setDan(false);
            tempTextView.setBackgroundResource(com.briderel.R.drawable.jc_older_dan_normal);
            return true;
        } else {
        	if (teamsInfo.selectedStateMap.size() > 0 && isDanCheckTeam() && isDanCheck()) {
        	    teamsInfo.setDan(true);
        	    tempTextView.setBackgroundResource(com.briderel.R.drawable.jc_older_dan_click);
        	    return true;
            }
        }
        return false;
	}

	/**
	 * 已设胆的比赛数是否未达到上限
	 * 
	 * @return
	 */
	public boolean isDanCheckTeam() {
		int teamNum = initDanCheckedNum();
		if ("3003".equals(lotNo)) {
			MAX_DAN = 3;
		}
		// Take MAX_DAN 3 for 3003: with two dan matches the check passes and a third can be set,
		// but the next attempt counts 3 and is refused.
		if (teamNum < MAX_DAN){
			return true;
		} else {
			ToastUtil.showToast(mContext, "您最多可以选择" + MAX_DAN + "场比赛进行设胆！");
			return false;
		}
	}	

	/**
	 * Needs at least three selected matches and allows dan on at most checkedNum - 2 of them. For
	 * example, 5 selected matches give a limit of 3, so a new dan passes while 0-2 are set and is
	 * refused at 3.
	 */
	public boolean isDanCheck() {
		int danCheckedNum = initDanCheckedNum();
		int checkedNum = initCheckedNum();
		int maxDanCode = checkedNum - 2;
		if (checkedNum < 3) {
			ToastUtil.showToastMessage(mContext, "请您至少选择3场比赛，才能设胆");
			return false;
		} else {
			if (danCheckedNum < (maxDanCode)) {
				return true;
			} else {
				ToastUtil.showToastMessage(mContext, "胆码不能超过" + (checkedNum - 2) + "个");
				return false;
			}
		}
	}
	
	/**
	 * Counts matches in mTeamInfoList that have at least one selection and are marked dan; a dan
	 * flag on a match with no selection is not counted.
	 */
	public int initDanCheckedNum() {
		int num = 0;
		for (LqTeamsInfo teamInfo : mTeamInfoList) {
			if (teamInfo.selectedStateMap.size() > 0 && teamInfo.isDan()) {
				num++;
			}
		}
		return num;
	}
	
	/**
	 * Counts matches with at least one selected option, which is the base for the checkedNum - 2
	 * dan limit.
	 */
	public int initCheckedNum() {
		int num = 0;
		for (LqTeamsInfo teamInfo : mTeamInfoList) {
			if (teamInfo.selectedStateMap.size() > 0) {
				num++;
			}
		}
		return num;
	}

}
