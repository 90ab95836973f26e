/*
 * Builds one match row in an order list. It inflates its layout, shows both team names, and uses
 * the lot code to fill one play area from the base view; for two of those codes it then labels the
 * detail button with the selected keys, looked up in one of two tables. The row shares
 * mTeamInfoList with its host, so flag toggling counts selections and flags across every row, and
 * deleting removes this row's bean from that shared list. Most methods read state that initView
 * stores, so initView has to run first. Changes reach the screen through onRefresh of the host
 * activity, and only when the context is a JCOrdersActivity.
 */
package com.briderel.component.jc;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.jc.JCMatchSelectionHelper;
import com.briderel.activity.lottery.jc.JCOrdersActivity;
import com.briderel.component.DetailDialogHelper;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.util.StatisticsHelper;

import app.toast.ToastUtil;
import jczq.order.adapter.BaseAgainstAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 竞彩中订单对阵信息封装类
 */
public class JcZqOrderAgainstView extends JcZqBaseAgainstView {

	/**
	 * Tapping this area toggles the bean's flag through onClick; isShowDan sets its visibility,
	 * and the hunhe and exy builders hide it.
	 */
	private LinearLayout danLayout;
	private LinearLayout deleteLayout;
	private TextView gameDan;
	/**
	 * Stays null unless the constructing context is a JCOrdersActivity; the detail dialog and the
	 * refresh calls depend on it.
	 */
	protected JCOrdersActivity mOlderActivity = null;
	/**
	 * Read by isShowDan: when false and the row is not isDanGuan, the area is hidden and the flag
	 * is cleared.
	 */
	protected boolean mIsShowDan = true;
	protected BaseAgainstAdapter listAdapter;
	protected List<JCAgainstDataBean> mCancelSelectedTeamList;
	protected JCMatchSelectionHelper.OnRefreshListener mOnRefreshListener;
	/**
	 * Keys are the decimal strings of the integer keys in a bean's selected state map, "0" to
	 * "53"; entries 23 to 53 hold the score labels.
	 */
	public HashMap<String, String> hunHeBetInfoList;
	/**
	 * Holds the same score labels as hunHeBetInfoList entries 23 to 53, shifted down by 23, so key
	 * "0" here equals "23" there and "30" equals "53".
	 */
	public HashMap<String, String> bfBetInfoList;

	/**
	 * Used when inflated from XML. Both constructors repeat the same setup, so a change to one
	 * must be copied to the other.
	 */
	public JcZqOrderAgainstView(Context mContext, AttributeSet attrs) {
		super(mContext, attrs);

		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this view as root attaches the layout's children here, which is why the
		// findViewById calls below can find them.
		inflater.inflate(R.layout.jczq_against_order_custom_view_layout, this);
		spfStub = (ViewStub) findViewById(R.id.jczqSpfLayout);
		bqcStub = (ViewStub) findViewById(R.id.jczqBqcLayout);
		jqsStub = (ViewStub) findViewById(R.id.jczqJqsLayout);
		orderHunHeStub = (ViewStub) findViewById(R.id.jczqHunheLayout);
		jczqBfStub = (ViewStub) findViewById(R.id.jczqBfLayout);
		jczqExyStub = (ViewStub)findViewById(R.id.jczqExyLayout);

		home_team_name = (TextView) findViewById(R.id.home_team_name);
		guest_team_name = (TextView) findViewById(R.id.guest_team_name);
		danLayout = (LinearLayout) findViewById(R.id.danLayout);
		deleteLayout = (LinearLayout) findViewById(R.id.jc_older_delete_layout);
		gameDan = (TextView) findViewById(R.id.jc_older_dan_btn);

		// Both areas send clicks to onClick, which tells them apart by view id.
		deleteLayout.setOnClickListener(this);
		danLayout.setOnClickListener(this);

		hunHeBetInfoList = new HashMap<String, String>() {{
			put("0", "胜");
			put("1", "平");
			put("2", "负");
			put("3", "让胜");
			put("4", "让平");
			put("5", "让负");
			put("6", "胜胜");
			put("7", "胜平");
			put("8", "胜负");
			put("9", "平胜");
			put("10", "平平");
			put("11", "平负");
			put("12", "负胜");
			put("13", "负平");
			put("14", "负负");
			put("15", "0");
			put("16", "1");
			put("17", "2");
			put("18", "3");
			put("19", "4");
			put("20", "5");
			put("21", "6");
			put("22", "7+");
			put("23", "1:0");
			put("24", "2:0");
			put("25", "2:1");
			put("26", "3:0");
			put("27", "3:1");
			put("28", "3:2");
			put("29", "4:0");
			put("30", "4:1");
			put("31", "4:2");
			put("32", "5:0");
			put("33", "5:1");
			put("34", "5:2");
			put("35", "胜其它");
			put("36", "0:0");
			put("37", "1:1");
			put("38", "2:2");
			put("39", "3:3");
			put("40", "平其它");
			put("41", "0:1");
			put("42", "0:2");
			put("43", "1:2");
			put("44", "0:3");
			put("45", "1:3");
			put("46", "2:3");
			put("47", "0:4");
			put("48", "1:4");
			put("49", "2:4");
			put("50", "0:5");
			put("51", "1:5");
			put("52", "2:5");
			put("53", "负其它");
		}};

		bfBetInfoList = new HashMap<String, String>() {{
			put("0", "1:0");
			put("1", "2:0");
			put("2", "2:1");
			put("3", "3:0");
			put("4", "3:1");
			put("5", "3:2");
			put("6", "4:0");
			put("7", "4:1");
			put("8", "4:2");
			put("9", "5:0");
			put("10", "5:1");
			put("11", "5:2");
			put("12", "胜其它");
			put("13", "0:0");
			put("14", "1:1");
			put("15", "2:2");
			put("16", "3:3");
			put("17", "平其它");
			put("18", "0:1");
			put("19", "0:2");
			put("20", "1:2");
			put("21", "0:3");
			put("22", "1:3");
			put("23", "2:3");
			put("24", "0:4");
			put("25", "1:4");
			put("26", "2:4");
			put("27", "0:5");
			put("28", "1:5");
			put("29", "2:5");
			put("30", "负其它");
		}};

		// mContext must be assigned before the two init calls, because both test its type.
		this.mContext = mContext;
		initActivity();
		initOnRefreshListener();

	}

	/**
	 * Used when the view is created in code; the setup matches the XML constructor line for line.
	 */
	public JcZqOrderAgainstView(Context mContext) {
		super(mContext);

		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.jczq_against_order_custom_view_layout, this);
		spfStub = (ViewStub) findViewById(R.id.jczqSpfLayout);
		bqcStub = (ViewStub) findViewById(R.id.jczqBqcLayout);
		jqsStub = (ViewStub) findViewById(R.id.jczqJqsLayout);
		orderHunHeStub = (ViewStub) findViewById(R.id.jczqHunheLayout);
		jczqBfStub = (ViewStub) findViewById(R.id.jczqBfLayout);
		jczqExyStub = (ViewStub)findViewById(R.id.jczqExyLayout);

		home_team_name = (TextView) findViewById(R.id.home_team_name);
		guest_team_name = (TextView) findViewById(R.id.guest_team_name);
		danLayout = (LinearLayout) findViewById(R.id.danLayout);
		deleteLayout = (LinearLayout) findViewById(R.id.jc_older_delete_layout);
		gameDan = (TextView) findViewById(R.id.jc_older_dan_btn);

		deleteLayout.setOnClickListener(this);
		danLayout.setOnClickListener(this);

		hunHeBetInfoList = new HashMap<String, String>() {{
			put("0", "胜");
			put("1", "平");
			put("2", "负");
			put("3", "让胜");
			put("4", "让平");
			put("5", "让负");
			put("6", "胜胜");
			put("7", "胜平");
			put("8", "胜负");
			put("9", "平胜");
			put("10", "平平");
			put("11", "平负");
			put("12", "负胜");
			put("13", "负平");
			put("14", "负负");
			put("15", "0");
			put("16", "1");
			put("17", "2");
			put("18", "3");
			put("19", "4");
			put("20", "5");
			put("21", "6");
			put("22", "7+");
			put("23", "1:0");
			put("24", "2:0");
			put("25", "2:1");
			put("26", "3:0");
			put("27", "3:1");
			put("28", "3:2");
			put("29", "4:0");
			put("30", "4:1");
			put("31", "4:2");
			put("32", "5:0");
			put("33", "5:1");
			put("34", "5:2");
			put("35", "胜其它");
			put("36", "0:0");
			put("37", "1:1");
			put("38", "2:2");
			put("39", "3:3");
			put("40", "平其它");
			put("41", "0:1");
			put("42", "0:2");
			put("43", "1:2");
			put("44", "0:3");
			put("45", "1:3");
			put("46", "2:3");
			put("47", "0:4");
			put("48", "1:4");
			put("49", "2:4");
			put("50", "0:5");
			put("51", "1:5");
			put("52", "2:5");
			put("53", "负其它");
		}};

		bfBetInfoList = new HashMap<String, String>() {{
			put("0", "1:0");
			put("1", "2:0");
			put("2", "2:1");
			put("3", "3:0");
			put("4", "3:1");
			put("5", "3:2");
			put("6", "4:0");
			put("7", "4:1");
			put("8", "4:2");
			put("9", "5:0");
			put("10", "5:1");
			put("11", "5:2");
			put("12", "胜其它");
			put("13", "0:0");
			put("14", "1:1");
			put("15", "2:2");
			put("16", "3:3");
			put("17", "平其它");
			put("18", "0:1");
			put("19", "0:2");
			put("20", "1:2");
			put("21", "0:3");
			put("22", "1:3");
			put("23", "2:3");
			put("24", "0:4");
			put("25", "1:4");
			put("26", "2:4");
			put("27", "0:5");
			put("28", "1:5");
			put("29", "2:5");
			put("30", "负其它");
		}};

		this.mContext = mContext;
		initActivity();
		initOnRefreshListener();

	}

	/**
	 * Keeps a typed reference only when the context is the orders activity; in any other context
	 * mOlderActivity stays null.
	 */
	private void initActivity() {
		if (mContext instanceof JCOrdersActivity) {
			mOlderActivity = (JCOrdersActivity) mContext;
		}
	}

	/**
	 * The listener is passed to each JCMatchSelectionHelper built for the detail dialog; it stays
	 * null if the context does not implement it.
	 */
	private void initOnRefreshListener(){
		if(mContext instanceof JCMatchSelectionHelper.OnRefreshListener){
			mOnRefreshListener = (JCMatchSelectionHelper.OnRefreshListener)mContext;
		}
	}

	/**
	 * Stores the row's bean, the shared list and the adapter, then fills the title and one play
	 * area. A failure anywhere is printed and leaves the row partly filled.
	 */
	public void initView(String lotNo, JCAgainstDataBean jcAgainstDataBean, List<JCAgainstDataBean> jcAgainstDataList
			, boolean isDanGuan, BaseAgainstAdapter listAdapter, boolean isDanFromGuo, boolean isOrder) {
		try {
			this.jcAgainstDataBean = jcAgainstDataBean;
			this.lotNo = lotNo;
			this.isDanGuan = isDanGuan;
			isSupportDanFromGuo = isDanFromGuo;
			// Has to come after isDanGuan and isSupportDanFromGuo are assigned, because
			// getPlayIndex reads both.
			this.playIndex = getPlayIndex();
			this.mTeamInfoList = jcAgainstDataList;
			this.listAdapter = listAdapter;
			this.isOrder = isOrder;

			initCommonTitleLayout();
			// Each known lot code picks one builder. An unknown code fills no play area, but the
			// team names are still shown.
			if ("3010".equals(lotNo)) {
				initSpfView(jcAgainstDataBean);
			} else if ("3009".equals(lotNo)) {
				initBqcView(jcAgainstDataBean);
			} else if ("3008".equals(lotNo)) {
				initJqsView(jcAgainstDataBean);
			} else if ("3011".equals(lotNo)) {
				initHunheView(jcAgainstDataBean);
			} else if("3007".equals(lotNo)){
				initBfView(jcAgainstDataBean);
			} else if("3014".equals(lotNo)){
				initExyView(jcAgainstDataBean);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns 4 only when isSupportDanFromGuo is false and isDanGuan is true. For example, false
	 * and true gives 4, while true and anything gives 0.
	 */
	private int getPlayIndex() {
		if (!isSupportDanFromGuo) {
			if (isDanGuan) {
				return 4;
			} else {
				return 0;
			}
		} else {
			return 0;
		}
	}

	@Override
	protected void initExyView(JCAgainstDataBean jcAgainstDataBean){
		super.initExyView(jcAgainstDataBean);
		danLayout.setVisibility(View.GONE);
	}

	@Override
	protected void initBfView(JCAgainstDataBean jcAgainstDataBean) {
		super.initOrderHunheView(jcAgainstDataBean);
		initHunheDetailBtnText();
	}

	@Override
	protected void initHunheView(JCAgainstDataBean jcAgainstDataBean) {
		setDanGuan(isDanGuan);
		super.initOrderHunheView(jcAgainstDataBean);
		initHunheDetailBtnText();
		danLayout.setVisibility(View.GONE);
	}

	@Override
	protected void initCommonTitleLayout() {
		home_team_name.setText(jcAgainstDataBean.getHomeTeam());
		guest_team_name.setText(jcAgainstDataBean.getGuestTeam());
	}

	/**
	 * Shows the stored detail text in the selected colour, or the placeholder string in the plain
	 * colour when the text is empty.
	 */
	public void setDetailBtnText() {
		if (TextUtils.isEmpty(jcAgainstDataBean.detailBtnText)) {
			detailBtn.setText(mContext.getResources().getString(com.briderel.R.string.buy_jc_click_select_text));
			detailBtn.setTextColor(mContext.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
		} else {
			detailBtn.setText(jcAgainstDataBean.detailBtnText);
			detailBtn.setTextColor(mContext.getResources().getColor(
					com.briderel.R.color.jc_against_selected_color));
		}
	}

	/**
	 * Rebuilds the label from the selected keys, stores it on the bean, then styles the button as
	 * setDetailBtnText does. Each label is followed by two spaces. An empty map gives an empty
	 * string and so the placeholder.
	 */
	public void initHunheDetailBtnText(){
		try {
			StringBuffer stringBuffer = new StringBuffer();
			Iterator it = jcAgainstDataBean.getSelectedStateMap().entrySet().iterator();

			// For lot "3007" a key of 2 reads "2:1" from the bf table; for other lots, key 25
			// reads the same "2:1" from the hunhe table.
			HashMap<String, String> betInfoList = "3007".equals(lotNo) ? bfBetInfoList : hunHeBetInfoList;

			while (it.hasNext()) {
				Map.Entry m = (Map.Entry) it.next();
				// Keys must be Integer objects; any other type throws here, the exception is
				// printed, and the button keeps its previous text.
				int key = (Integer) m.getKey();
				// Appending a missing map value adds the text null, because StringBuffer.append
				// writes null as that word.
				stringBuffer.append(betInfoList.get("" + key)).append("  ");
			}
			jcAgainstDataBean.setDetailBtnText(stringBuffer.toString());

			if (TextUtils.isEmpty(jcAgainstDataBean.getDetailBtnText())) {
				detailBtn.setText(mContext.getResources().getString(com.briderel.R.string.buy_jc_click_select_text));
				detailBtn.setTextColor(mContext.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
			} else {
				detailBtn.setText(jcAgainstDataBean.getDetailBtnText());
				detailBtn.setTextColor(mContext.getResources().getColor(
						com.briderel.R.color.jc_against_selected_color));
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Returns true only when the flag actually changed. Clearing always succeeds. Setting needs at
	 * least one selection on this bean and both limit checks passing.
	 */
	public boolean setOnClickState() {
		boolean isFresh = false;
		if (jcAgainstDataBean.isDan()) {
			jcAgainstDataBean.setDan(false);
			gameDan.setBackgroundResource(com.briderel.R.drawable.jc_older_dan_normal);
		} else {
			if (jcAgainstDataBean.selectedStateMap.size() > 0) {
				// The && stops after the first failing check, so at most one toast is shown.
				if (isDanCheckTeam() && isDanCheck()) {
					jcAgainstDataBean.setDan(true);
					gameDan.setBackgroundResource(com.briderel.R.drawable.jc_older_dan_click);
				} else {
					return isFresh;
				}
			} else {
				return isFresh;
			}
		}
		isFresh = true;
		return isFresh;
	}

	/**
	 * Only redraws the background from the bean's current flag; no state changes.
	 */
	public void setGameDanShowState() {
        if (jcAgainstDataBean.isDan()) {
            gameDan.setBackgroundResource(com.briderel.R.drawable.jc_older_dan_click);
        } else {
            gameDan.setBackgroundResource(com.briderel.R.drawable.jc_older_dan_normal);
        }
    }

	/**
	 * Decides visibility in three steps. isDanGuan hides the area. Otherwise mIsShowDan shows it,
	 * or hides it and clears the flag. Finally the list-size check can still hide it.
	 */
	public void isShowDan() {
		danLayout.setGravity(Gravity.CENTER);
		if (isDanGuan) {
			danLayout.setVisibility(View.GONE);
		} else {
			if (mIsShowDan) {
				danLayout.setGravity(Gravity.CENTER);
				danLayout.setVisibility(View.VISIBLE);
			} else {
				jcAgainstDataBean.setDan(false);
				gameDan.setBackgroundResource(com.briderel.R.drawable.jc_older_dan_normal);
				danLayout.setVisibility(View.GONE);
			}
		}

		// With two or fewer entries in the shared list the area is hidden even if the earlier
		// steps made it visible.
		if(mTeamInfoList.size() <= 2){
			danLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 是否可以设胆
	 */
	public boolean isDanCheckTeam() {
		// The initial value is always overwritten by the branch below.
		boolean isDan = true;
		int danNum = initDanCheckedNum();
		int teamSize = listAdapter.getMaxSelect();
		// Allows a new flag while the flagged count is below the adapter maximum minus one. With
		// getMaxSelect of 4, 2 flagged passes; 3 flagged fails and the toast shows 3.
		if (danNum < teamSize - 1) {
			isDan = true;
		} else {
			isDan = false;
			ToastUtil.showToastMessage(mContext, "您最多可以选择" + (teamSize - 1) + "场比赛进行设胆！");
		}
		return isDan;
	}

	/**
	 * 判断赛事单选数量是否可以设胆
	 */
	public boolean isDanCheck() {
		boolean isDan;
		int danNum = initDanCheckedNum();
		int teamNum = initCheckedNum();
		// The toast limit is the selected count minus two. With 5 selected, 2 flagged passes and 3
		// flagged fails with a limit of 3; fewer than 3 selected always fails.
		int danParam = teamNum - 2;

		if (teamNum < 3) {
			isDan = false;
			ToastUtil.showToastMessage(mContext, "请您至少选择3场比赛，才能设胆");
		} else {
			if (danNum < (teamNum - 2)) {
				isDan = true;
			} else {
				isDan = false;
				ToastUtil.showToastMessage(mContext, "胆码不能超过" + danParam + "个");
			}
		}

		return isDan;
	}

    /**
     * 初始化选择赛事数量
     */
    public int initCheckedNum() {
        // Counts entries in the shared list with at least one selection, so the result changes as
        // other rows change.
        int teamNum = 0;
        for (JCAgainstDataBean list : mTeamInfoList) {
			if (list.selectedStateMap.size() > 0) {
                teamNum = teamNum + 1;
            }
        }
        return teamNum;
    }

	/**
	 * 初始化设胆赛事数量
	 */
	public int initDanCheckedNum() {
		// Counts only entries that are both flagged and have a selection; a flagged entry with an
		// empty map is not counted.
		int danNum = 0;
		for (JCAgainstDataBean list : mTeamInfoList) {
			if (list.selectedStateMap.size() > 0 && list.isDan()) {
				danNum = danNum + 1;
			}

		}
		return danNum;
	}

	/**
	 * 删除赛事
	 */
	protected void deleteTeam() {
		// Does nothing if the bean is no longer in the shared list, so a second delete is a no-op.
		// Selections are cleared before removal, so the bean leaves the list with an empty state
		// map.
		if (mTeamInfoList.contains(jcAgainstDataBean)) {
			jcAgainstDataBean.clearSelectedState();
			mTeamInfoList.remove(jcAgainstDataBean);
			// The type check matches initActivity, so mOlderActivity is non-null whenever
			// onRefresh is called here.
			if(mContext instanceof JCOrdersActivity){
				mOlderActivity.onRefresh();
			}
		}
	}

    private void clearDan() {
        // Resets the flag on every entry in the shared list, not only this row's.
        for (JCAgainstDataBean list : mTeamInfoList) {
            list.setDan(false);
        }
    }

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
				// Clears every flag and then removes this row. The tracking event id depends on
				// the inherited valreDex field.
				case R.id.jc_older_delete_layout:
					clearDan();
					deleteTeam();
					if (valreDex)
						StatisticsHelper.trackEventIfValid(mContext,
								"jbpjzgwc_sc");
					else
						StatisticsHelper.trackEventIfValid(mContext,
								"jzgwc_sc");
					break;
				case R.id.showAllPaly:
				case R.id.detailBtn:
				case R.id.jczqHunHeDetailBtn:
				case R.id.jc_main_show_detail_button:
					// The dialog opens only inside the orders activity and is shown in its
					// mainLayout; the tracking event below fires even when no dialog opens.
					if (mOlderActivity != null) {
						DetailDialogHelper.create(mContext,
								jcAgainstDataBean, new JCMatchSelectionHelper(jcAgainstDataBean, lotNo, mCancelSelectedTeamList, mOnRefreshListener, true),
								detailBtn, mTeamInfoList, true)
								.show(mOlderActivity.mainLayout, lotNo, isDanGuan, isSupportDanFromGuo);
					}

					if (valreDex)
						StatisticsHelper.trackEventIfValid(mContext,
								"jbpjzgwc_qbwf");
					else
						StatisticsHelper.trackEventIfValid(mContext, "jzgwc_qbwf");
					break;
				case R.id.danLayout:
					// Refreshes the host only when setOnClickState reports a change; a rejected
					// toggle has already shown its toast and triggers no refresh.
					if(setOnClickState()){
						if(mContext instanceof JCOrdersActivity){
							mOlderActivity.onRefresh();
						}
					}
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes effect only when isShowDan next runs.
	 */
	public void setShowDan(boolean mIsShowDan) {
		this.mIsShowDan = mIsShowDan;
	}

	public List<JCAgainstDataBean> getmCancelSelectedTeamList() {
		return mCancelSelectedTeamList;
	}

	/**
	 * Stored list passed to each JCMatchSelectionHelper built in onClick; it stays null until set.
	 */
	public void setmCancelSelectedTeamList(
			List<JCAgainstDataBean> mCancelSelectedTeamList) {
		this.mCancelSelectedTeamList = mCancelSelectedTeamList;
	}
}
