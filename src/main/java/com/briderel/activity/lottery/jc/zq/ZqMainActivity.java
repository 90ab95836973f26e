/*
 * Runs the football match list screen. It reads launch extras, sets playIndex and the isDanGuan
 * flag, chooses the request path, and keeps one adapter per play index in tabAdapters, bound to
 * the current tab's expandable list. onCreate and onNewIntent both rebuild the title texts,
 * request path and replay state from the incoming intent. loadPlayList then filters the cached
 * match groups for the chosen index and creates or refreshes that index's adapter. Indices 4 to 7
 * and 9 read hotDataMap with isDanGuan true, and the others read allDataMap. Replies reach
 * errorCode_SUCCESS, which routes the message list to the bottom bar and award data into the
 * current adapter's matches.
 */
package com.briderel.activity.lottery.jc.zq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.toast.ToastUtil;

import com.briderel.activity.lottery.jc.JCBaseActivity;
import com.briderel.component.FloatingFrameLayout;
import com.briderel.component.guide.NoviceGuidanceView;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.model.BaseBean;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.model.MarketBean;
import com.briderel.model.MsgBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.jc.ZqAwardBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.lottery.JcMatchUtils;

import jczq.order.adapter.GroupedOrderAdapter;
import jczq.order.adapter.JcBfAgainstAdapter;
import jczq.order.adapter.JcHalfFullAgainstAdapter;
import jczq.order.adapter.JcHandicapAgainstAdapter;
import jczq.order.adapter.JcTotalGoalsAgainstAdapter;
import lottery.order.ui.ExpandableMatchAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZqMainActivity extends JCBaseActivity {

	/**
	 * Handed to lotNos by hasPopupShowing. Some entries repeat, so an index into this array is not
	 * unique per code.
	 */
	private String[] gameIds = {"3010", "3008", "3007", "3009", "3010", "3008",
			"3007", "3009", "3011", "3011", "3014"};
	/**
	 * Assigned to titleTexts by reference, so each write to titleTexts[0] changes this array's
	 * first entry for later calls too.
	 */
	private String[] tabTitles2 = {"混合过关", "全部合买"};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// lotNo, playIndex and isDanGuan are all set before super.onCreate runs.
		lotNo = "jczq";
		readIntentExtras(getIntent());
		super.onCreate(savedInstanceState);
		setContentView(com.nibbana.classroom.R.layout.buy_jczq_main_layout);

		// showGuide and handleShuJuJdIntent may start a replay and change playIndex before initAll
		// runs. getMarketingCode binds the layout views and picks the request path.
		showGuide();
		handleShuJuJdIntent(getIntent());
		getMarketingCode();
		initAll();
	}

	private void showGuide() {
		// When the isFromJd extra is true, isReloadNeeded stays true. bindSpecialAdapter uses it
		// to restore the copied selections once.
		String fendaRia = getIntent().getStringExtra("JdFendaRia");
		isReloadNeeded = getIntent().getBooleanExtra("isFromJd", false);
		String playMethod = getIntent().getStringExtra("playMethod");
		if (isReloadNeeded) {
			betGiftPojo.setIsFromJd(isReloadNeeded);
			LogUtils.logInvocation("TGA", "JdFendaRia:" + fendaRia + " ;isFromJd =" + isReloadNeeded);
			showExitDialog(playMethod, fendaRia);
		}
	}

	private void handleShuJuJdIntent(Intent intent) {
		try {
			// isSlidingReady is reset to false here, so bindSpecialAdapter restores the copied
			// selections once for each incoming intent that carries this extra.
			isDataReady = intent.getBooleanExtra("isFromShuJuJd", false);
			if (isDataReady) {
				isSlidingReady = false;
				String matches = intent.getStringExtra("ShuJuJdFendaRia");
				String playMethod = intent.getStringExtra("playMethod");
				String channel = intent.getStringExtra("channel");
				betGiftPojo.setChannelStr(channel);
				gameBetCopy.clearReplayState();
				showExitDialog(playMethod, matches);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showExitDialog(String playMethod, String fendaRia) {
		// Play method "1" selects index 8 with isDanGuan false, and "0" selects index 9 with
		// isDanGuan true. Any other value keeps the current index but still starts the replay.
		titleTexts = tabTitles2;
		if ("1".equals(playMethod)) {
			playIndex = 8;
			isDanGuan = false;
			titleTexts[0] = "混合过关";
		} else if ("0".equals(playMethod)) {
			playIndex = 9;
			isDanGuan = true;
			titleTexts[0] = "混合单关";
		}
		gameBetCopy.startReplay(fendaRia, this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The old selections are cleared before the new intent's coupon and buy flags are read.
		// hasPopupShowing then runs after isValreDex is updated, so issueNo matches the new flag.
		clearSelectedList();
		publicMethod.parseCouponFromUrl(betGiftPojo, intent);
		couponMessage = publicMethod.getCouponMessage(intent);
		isLotteryMoneyBuy = publicMethod.hasLotteryMoneyBuy(intent);
		isValreDex = intent.getBooleanExtra("valreDex", false);
		hasPendingLoad = intent.getBooleanExtra("isGoldForCash", false);
		betGiftPojo.setValreDex(isValreDex);
		hasPopupShowing();
		handleShuJuJdIntent(intent);
		loadBetAddAwardInfo();
		initMarketing();
		initTopLayout();
		// The top layout is rebuilt before initTabIndex, which writes the title and flags into it
		// when hasPendingLoad is set.
		topLayout.setFirst(true);
		updateGoldIcon();
		initTabIndex();
	}

	private void initTabIndex() {
		try {
			// When the isGoldForCash extra is set, the screen returns to index 8 with isDanGuan
			// false. Every tab is marked for refetch before switching to tab 1, so none keeps
			// stale data.
			if (hasPendingLoad) {
				playIndex = 8;
				isDanGuan = false;
				titleTexts[0] = "混合过关";
				topLayout.setTitle(titleTexts[0]);
				topLayout.setValreDex(isValreDex, playIndex);
				topLayout.setDanGuan(isDanGuan);
				for (int i = 0; i < tabNeedsFetch.length; i++) {
					tabNeedsFetch[i] = true;
				}
				switchTab(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void readIntentExtras(Intent intent) {
		urlParams = intent.getStringExtra("url");
		// isDanGuan true forces index 9. Otherwise playIndex keeps whatever value it already had.
		isDanGuan = intent.getBooleanExtra("isDanGuan", false);
		isDanSupported = intent.getBooleanExtra("isTurnInApp", false);
		if (isDanGuan) {
			playIndex = 9;
		}
	}

	private void getMarketingCode() {
		// The views must be bound before hasPopupShowing and initAll run.
		initBottomLayout();
		hasPopupShowing();
	}

	private void hasPopupShowing() {
		titleTexts = tabTitles2;
		if (isDanGuan) {
			titleTexts[0] = "混合单关";
		}
		if (isValreDex) {
			// The request path depends on the gold flag, so this method must run again whenever
			// isValreDex changes.
			issueNo = "jczq/gold/against3?";
		} else {
			issueNo = "jczq/against?";
		}
		lotNos = gameIds;
	}

	private void initBottomLayout() {
		rootLayout = (RelativeLayout) findViewById(com.nibbana.classroom.R.id.buy_jc_main_framelayout);
		parentLayout = (LinearLayout) findViewById(com.nibbana.classroom.R.id.buy_jc_main_layout);
		floatingLayout = (FloatingFrameLayout) findViewById(com.nibbana.classroom.R.id.floatingFrameLayout);
		guidanceView = (NoviceGuidanceView) findViewById(com.nibbana.classroom.R.id.noviceGuidanceView);
	}

	/**
	 * Builds or refreshes the adapter for the given play type and binds it to the current tab's list.
	 */
	@Override
	public void loadPlayList(int mplayIndex, boolean dropdownUpdate, boolean b) {
		// playIndex is stored first, so onCheckBoxChecked, initTabMaps and applyAwardData act on
		// the adapter this call binds. Any exception is printed and leaves the list as it was.
		try {
			playIndex = mplayIndex;

			switch (mplayIndex) {
				case 0:
					isDanGuan = false;
					// When reloadIfEmpty or updateEmptyState returns true, the method returns before any
					// adapter is built or bound.
					if (reloadIfEmpty()) return;
					List<List<JCAgainstDataBean>> mtchGroupBeans = filterMatches(allDataMap.get(currentTab), mplayIndex, dropdownUpdate);
					if (updateEmptyState(mtchGroupBeans)) return;
					showOneMatchTip(mtchGroupBeans, getResources().getString(com.briderel.R.string.jc_onlyonematch_tishi));
					if (tabAdapters[mplayIndex] == null) {
						tabAdapters[mplayIndex] = new JcHalfFullAgainstAdapter(
								context, mtchGroupBeans, "3010",
								mplayIndex, isDanGuan);
					} else {
						tabAdapters[mplayIndex].setGroupedMatches(mtchGroupBeans);
					}
					break;
				case 1:
					isDanGuan = false;
					if (!reloadIfEmpty()) {
						List<List<JCAgainstDataBean>> mtchGroupBeans2 = filterMatches(allDataMap.get(currentTab), mplayIndex, dropdownUpdate);
						if (updateEmptyState(mtchGroupBeans2)) return;
						showOneMatchTip(mtchGroupBeans2, getResources().getString(com.briderel.R.string.jc_onlyonematch_tishi));
						if (tabAdapters[mplayIndex] == null) {
							tabAdapters[mplayIndex] = new JcTotalGoalsAgainstAdapter(
									context, mtchGroupBeans2, "3008",
									mplayIndex, isDanGuan);
						} else {
							tabAdapters[mplayIndex].setGroupedMatches(mtchGroupBeans2);
						}
					} else {
						return;
					}
					break;
				case 2:
					isDanGuan = false;
					if (!reloadIfEmpty()) {
						List<List<JCAgainstDataBean>> mtchGroupBeans3 = filterMatches(allDataMap.get(currentTab), mplayIndex, dropdownUpdate);
						if (updateEmptyState(mtchGroupBeans3)) return;
						showOneMatchTip(mtchGroupBeans3, getResources().getString(com.briderel.R.string.jc_onlyonematch_tishi));
						if (tabAdapters[mplayIndex] == null) {
							tabAdapters[mplayIndex] = new JcBfAgainstAdapter(
									context, mtchGroupBeans3, "3007",
									mplayIndex, isDanGuan);
						} else {
							tabAdapters[mplayIndex].setGroupedMatches(mtchGroupBeans3);
						}
					} else {
						return;
					}
					break;
				case 3:
					isDanGuan = false;
					if (!reloadIfEmpty()) {
						List<List<JCAgainstDataBean>> mtchGroupBeans4 = filterMatches(allDataMap.get(currentTab), mplayIndex, dropdownUpdate);
						if (updateEmptyState(mtchGroupBeans4)) return;
						showOneMatchTip(mtchGroupBeans4, getResources().getString(com.briderel.R.string.jc_onlyonematch_tishi));
						if (tabAdapters[mplayIndex] == null) {
							tabAdapters[mplayIndex] = new GroupedOrderAdapter(
									context, mtchGroupBeans4, "3009",
									mplayIndex, isDanGuan);
						} else {
							tabAdapters[mplayIndex].setGroupedMatches(mtchGroupBeans4);
						}
					} else {
						return;
					}
					break;
				case 4:
					isDanGuan = true;
					if (!reloadIfEmpty()) {
						// Indices 4 to 7 use the same adapter types as 0 to 3 but read hotDataMap,
						// set isDanGuan true and skip the one-match tip.
						List<List<JCAgainstDataBean>> mtchGroupBeans1 = filterMatches(hotDataMap.get(currentTab), mplayIndex, dropdownUpdate);
						if (updateEmptyState(mtchGroupBeans1)) return;
						if (tabAdapters[mplayIndex] == null) {
							tabAdapters[mplayIndex] = new JcHalfFullAgainstAdapter(
									context, mtchGroupBeans1, "3010",
									mplayIndex, isDanGuan);
						} else {
							tabAdapters[mplayIndex].setGroupedMatches(mtchGroupBeans1);
						}
					} else {
						return;
					}
					break;
				case 5:
					isDanGuan = true;
					if (!reloadIfEmpty()) {
						List<List<JCAgainstDataBean>> mtchGroupBeans1 = filterMatches(hotDataMap.get(currentTab), mplayIndex, dropdownUpdate);
						if (updateEmptyState(mtchGroupBeans1)) return;
						if (tabAdapters[mplayIndex] == null) {
							tabAdapters[mplayIndex] = new JcTotalGoalsAgainstAdapter(
									context, mtchGroupBeans1, "3008",
									mplayIndex, isDanGuan);
						} else {
							tabAdapters[mplayIndex].setGroupedMatches(mtchGroupBeans1);
						}
					} else {
						return;
					}
					break;
				case 6:
					isDanGuan = true;
					if (!reloadIfEmpty()) {
						List<List<JCAgainstDataBean>> mtchGroupBeans1 = filterMatches(hotDataMap.get(currentTab), mplayIndex, dropdownUpdate);
						if (updateEmptyState(mtchGroupBeans1)) return;
						if (tabAdapters[mplayIndex] == null) {
							tabAdapters[mplayIndex] = new JcBfAgainstAdapter(
									context, mtchGroupBeans1, "3007",
									mplayIndex, isDanGuan);
						} else {
							tabAdapters[mplayIndex].setGroupedMatches(mtchGroupBeans1);
						}
					} else {
						return;
					}
					break;
				case 7:
					isDanGuan = true;
					if (!reloadIfEmpty()) {
						List<List<JCAgainstDataBean>> mtchGroupBeans1 = filterMatches(hotDataMap.get(currentTab), mplayIndex, dropdownUpdate);
						if (updateEmptyState(mtchGroupBeans1)) return;
						if (tabAdapters[mplayIndex] == null) {
							tabAdapters[mplayIndex] = new GroupedOrderAdapter(
									context, mtchGroupBeans1, "3009",
									mplayIndex, isDanGuan);
						} else {
							tabAdapters[mplayIndex].setGroupedMatches(mtchGroupBeans1);
						}
					} else {
						return;
					}
					break;
				case 8:
					isDanGuan = false;
					if (reloadIfEmpty()) return;
					List<List<JCAgainstDataBean>> mtchGroupBeans5 = filterMatches(allDataMap.get(currentTab), mplayIndex, dropdownUpdate);
					if (updateEmptyState(mtchGroupBeans5)) return;
					showOneMatchTip(mtchGroupBeans5, getResources().getString(com.briderel.R.string.jc_onlyonematch_tishi));
					bindSpecialAdapter(mplayIndex, mtchGroupBeans5);
					break;
				case 9:
					isDanGuan = true;
					if (reloadIfEmpty()) return;
					List<List<JCAgainstDataBean>> mtchGroupBeans6 = filterMatches(hotDataMap.get(currentTab), mplayIndex, dropdownUpdate);
					if (updateEmptyState(mtchGroupBeans6)) return;
					bindSpecialAdapter(mplayIndex, mtchGroupBeans6);
					break;
			case 10:
					isDanGuan = false;
					if (reloadIfEmpty()) return;
					List<List<JCAgainstDataBean>> mtchGroupBe1 = filterMatches(allDataMap.get(currentTab), mplayIndex, dropdownUpdate);
					if (updateEmptyState(mtchGroupBe1)) return;
					// Index 10 shows its own tip string instead of the one used by indices 0 to 3
					// and 8.
					showOneMatchTip(mtchGroupBe1, getResources().getString(com.briderel.R.string.twoselected_onematch_tishi));
					if (tabAdapters[mplayIndex] == null) {
						tabAdapters[mplayIndex] = new JcHandicapAgainstAdapter(
								context, mtchGroupBe1, "3014",
								mplayIndex, isDanGuan);
					} else {
						tabAdapters[mplayIndex].setGroupedMatches(mtchGroupBe1);
					}
					break;
				default:
					break;
			}
			// The buy modes are pushed on every call, so a changed isValreDex or isLotteryMoneyBuy
			// reaches an adapter that was reused.
			tabAdapters[mplayIndex].setBuyModes(isValreDex, isLotteryMoneyBuy);
			boolean dataChanged = false;
			// The list is rebound when b is true or when the list currently shows a different
			// adapter, for example after switching from index 0 to index 2. Otherwise only a
			// refresh is needed.
			if (b ||
					expandableListViews[currentTab].getExpandableListAdapter() != tabAdapters[mplayIndex]) {
				expandableListViews[currentTab].setAdapter(tabAdapters[mplayIndex]);
				tabAdapters[mplayIndex].notifyDataSetChanged();
				dataChanged = true;
			} else {
				tabAdapters[mplayIndex].notifyDataSetChanged();
			}
			// JcMatchUtils.removeMissingBeans is called with the adapter's grouped matches and its
			// match list, after the adapter has been refreshed with the newly filtered groups.
			JcMatchUtils.removeMissingBeans(tabAdapters[mplayIndex].getGroupedMatches(),
					tabAdapters[mplayIndex].getMatchList());
			// Groups are expanded only after a rebind or when b forces it. A plain refresh keeps
			// the user's collapsed groups as they were.
			if (dataChanged || b) {
				for (int i = 0; i < tabAdapters[mplayIndex].getGroupCount(); i++) {
					expandableListViews[currentTab].expandGroup(i);
				}
			}
			expandableListViews[currentTab].setOnHeaderUpdateListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void bindSpecialAdapter(int mplayIndex, List<List<JCAgainstDataBean>> mtchGroupBeans5) {
		// Indices 8 and 9 share this path and the ExpandableMatchAdapter. Index 9 is built with
		// isDanGuan true.
		if (tabAdapters[mplayIndex] == null) {
			tabAdapters[mplayIndex] = new ExpandableMatchAdapter(this.context,
					mtchGroupBeans5, "3011", mplayIndex, isDanGuan);
		} else {
			tabAdapters[mplayIndex].setGroupedMatches(mtchGroupBeans5);
		}

		// Restore copied bet selections only once per incoming bet code
		if ((isReloadNeeded && (!isSlidingReady))
				|| (isDataReady && (!isSlidingReady))) {
			// Setting isSlidingReady first means later reloads skip the restore until
			// handleShuJuJdIntent resets the flag. The collected beans replace the adapter's match
			// list.
			isSlidingReady = true;
			ArrayList<JCAgainstDataBean> matchBeans5 = new ArrayList<JCAgainstDataBean>();
			gameBetCopy.collectSelectedAgainst(mtchGroupBeans5, matchBeans5);
			tabAdapters[mplayIndex].setMatchList(matchBeans5);
		}
	}

	/**
	 * Only refreshes the adapter for the current playIndex. It does nothing when that adapter has
	 * not been built yet.
	 */
	public void initTabMaps() {
		if (tabAdapters[playIndex] != null) {
			tabAdapters[playIndex].notifyDataSetChanged();
		}
	}

	public void onCheckBoxChecked(QmcCheckBox cb, JCAgainstDataBean againstBean,
								  String lotno) {
		try {
			// Only codes "3007" and "3011" are forwarded, and only when the current adapter is the
			// matching type. Any other code or adapter is ignored.
			if ("3007".equals(lotno)) {
				if (tabAdapters[playIndex] instanceof JcBfAgainstAdapter) {
					((JcBfAgainstAdapter) tabAdapters[playIndex]).onCheckChanged(cb,
							againstBean);
				}
			} else if ("3011".equals(lotno)) {
				if (tabAdapters[playIndex] instanceof ExpandableMatchAdapter) {
					((ExpandableMatchAdapter) tabAdapters[playIndex])
							.onCheckChanged(cb, againstBean);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void applyAwardData(ReturnBean cwinResultBean) {
		// Each parsed award bean is compared with every match in every group, so the cost is
		// awards times matches.
		List<ZqAwardBean> awardDataList = JsonUtils.parseArray(
				cwinResultBean.getResult(), ZqAwardBean.class);
		if (awardDataList == null) return;
		List<List<JCAgainstDataBean>> matchGroups = tabAdapters[playIndex].getGroupedMatches();
		if (matchGroups == null) return;
		for (int i = 0; i < awardDataList.size(); i++) {
			ZqAwardBean awardBean = awardDataList.get(i);
			if (awardBean == null) continue;
			for (int j = 0; j < matchGroups.size(); j++) {
				List<JCAgainstDataBean> dataBeanList = matchGroups.get(j);
				if (dataBeanList == null) continue;
				for (int m = 0; m < dataBeanList.size(); m++) {
					JCAgainstDataBean bean = dataBeanList.get(m);
					// A match is keyed by its day string followed by its team id. For example, day
					// "D" and teamId "T" match an eventId of "DT".
					if (awardBean.getEventId().equals(bean.getDay() + bean.getTeamId())) {
						bean.setSupportAwards(awardBean.getShowLocation());
					}
				}
			}
		}
		// The refresh runs once after all matches are updated, not once for each match.
		tabAdapters[playIndex].notifyDataSetChanged();
	}

	@Override
	public void onMarketsLoaded(List<MarketBean> marketList, String tag) {}

	@Override
	public void onMarketError(ReturnBean returnBean, final String lotno) {
		if ("jczq".equals(lotno)) {
			eventHelper.sendSingle(returnBean, lotno, "single");
		}
	}
	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, final String lotno) {
		try {
			// The lotno tag tells the two replies apart. "jczq" carries the message list for the
			// bottom bar, and userConfigKey carries award data. Any other tag is ignored.
			if ("jczq".equals(lotno)) {
				List<MsgBean> msgBeans = publicMethod.parseMsgList(baseBean);
				bottomLayout.showBottomTishiLayout();
				bottomLayout.setPublicMethod(publicMethod);
				bottomLayout.setMutilTextLayout(msgBeans);
			} else if (userConfigKey.equals(lotno)) {
				ReturnBean cwinResultBean = (ReturnBean) baseBean;
				applyAwardData(cwinResultBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void errorCode_ERROR(String errorCode, String errorMessage,
								String lotno, String flightCommand) {
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> baseBeans, String lotno) {}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void onUpdateZqAnalysisData(ReturnBean cwinResultBean, String analysisKey) {
	}

	@Override
	public void onUpdateOddsDetail(ReturnBean cwinResultBean, String dettailKey, int position) {
	}

	@Override
	public void onUpdateZqLiveData(ReturnBean cwinResultBean, String liveDataKey) {
	}

	@Override
	public void onUpdateBiFaRanking(ReturnBean cwinResultBean, String biFaRankingKey) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The statistics session starts and ends in step with the activity being visible.
		StatisticsHelper.startSession(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatisticsHelper.endSession(this);
	}

	public void showOneMatchTip(List<List<JCAgainstDataBean>> mtchGroupBeans,
								String showString) {
		// The tip shows only on tab 1, and only when there is exactly one group holding exactly
		// one match.
		if (currentTab == 1 && mtchGroupBeans != null
				&& mtchGroupBeans.size() == 1 && mtchGroupBeans.get(0) != null
				&& mtchGroupBeans.get(0).size() == 1) {
			ToastUtil.showToast(context, showString, Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onJcUserConfigLoaded(ReturnBean cwinResultBean, String analyzeKey) {
		// Passes the config result to eventHelper.sendSingle with analyzeKey as its tag.
		eventHelper.sendSingle(cwinResultBean, analyzeKey, "single");
	}
}
