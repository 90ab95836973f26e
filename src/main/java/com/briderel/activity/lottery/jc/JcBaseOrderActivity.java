/*
 * Base activity for JC order screens. On creation it takes the bet-and-gift object from the
 * injected bet slip state and, when one exists, loads the user number from preferences and copies
 * the play options from the intent into fields.
 */
package com.briderel.activity.lottery.jc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.inject.Inject;
import com.briderel.application.BetSlipState;
import com.briderel.component.ConfirmPopup;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;

import storage.PreferenceStore;

import roboguice.activity.RoboActivity;

/**
 * 竞彩投注订单界面基类
 */
public class JcBaseOrderActivity extends RoboActivity {

	@Inject
	private PreferenceStore shellRW;
	@Inject
	private BetSlipState numberBasket;
	@Inject
	private ConfirmPopup commonPopWindow;
	@Inject
	private PersonalInfoService userCenterService;


	public BetAndGiftPojo betAndGift;

	private String userNo = "";

	private String userInfoKey = "JCOrdersActivityUserInfo";
	private View placeholderView = null;

	private boolean showDan = true;
	private int maxTeamFlag = 0;
	private int playIndex = 0;
	private String lotNoCopy = "";
	private boolean isDanGuan = false;

	private String lotNo = "";

	private String moneyUnit = "\u5143";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		try {
			betAndGift = numberBasket.getBetAndGift();

			if (betAndGift == null) {
				// With no bet-and-gift object, the user number and intent extras are not read, so
				// every field keeps its default.
				return;
			}

			loadUserNo();
			readIntentExtras();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadUserNo() {
		userNo = shellRW.getString("addInfo", "userno", "");
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		showDan = intent.getBooleanExtra("jc_play_is_show_dan", true);
		maxTeamFlag = intent.getIntExtra("jc_play_max_team_flag", 0);
		playIndex = intent.getIntExtra("jc_play_index", 0);
		// lotNo is null when the extra is missing, and lotNoCopy then holds null too.
		lotNo = intent.getStringExtra("jc_play_lotno");
		lotNoCopy = lotNo;
		// 判断 是否是竞彩单关
		isDanGuan = intent.getBooleanExtra("jc_play_is_dan_guan", true);
		// 是否使用彩金购买
		boolean isLotteryMoneyBuy = intent.getBooleanExtra("isLotteryMoneyBuy", false);
		// The lottery-money flag is kept on the shared bet-and-gift object, not in a field of this
		// activity.
		betAndGift.setLotteryMoneyBuy(isLotteryMoneyBuy);
	}
}
