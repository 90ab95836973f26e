/*
 * Checks a single bet before smart chase tracking and, if it passes, opens
 * IntelligentTrackingNumber with the bet's data. startChase splits the bet text into "!"-separated
 * segments. For each segment, parseFendaRia sets playCode and fendaRia and then fills playName,
 * odds, unitCount and chaseType. calculateAmount and isProfitable then decide whether that segment
 * can profit. Every segment's play code is collected so checkSamePlayChase can compare neighbours.
 * Results pass between steps only through instance fields, so the call order matters.
 */
package com.briderel.activity.buy.zixuan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.google.inject.Inject;
import com.briderel.R;
import com.briderel.activity.buy.high.IntelligentTrackingNumber;
import com.briderel.component.ConfirmPopup;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryTypeUtil;

import app.lottery.bet.BetCalculator;
import app.lottery.format.FendaRiaEncoder;
import lottery.betformat.BetFormatter;
import app.betting.BetTextFormatter;
import fendaria.BonusCalcDs;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能追号前的校验：检查投注是否可盈利、是否为同种玩法，通过后打开智能追号页面
 */
public class SmartChaseController {
	// 玩法名称
	private String playName;

	// 赔率
	private String odds;

	// 追号方式
	private String chaseType = "zhixuan";

	// 单位注数
	private int unitCount;

	/**
	 * Bet content taken from the part after the first "-", with its last character dropped; every
	 * calculator below reads it.
	 */
	private String fendaRia;
	/**
	 * Text after the first occurrence of lotteryId in the part before the first "-"; it picks the
	 * play in each resolve method.
	 */
	private String playCode;

	/**
	 * Play codes of every segment parsed in one startChase call, in order; cleared at the start of
	 * each call.
	 */
	private List<String> playCodes = new ArrayList<String>();

	// 投注的原始Code
	private String touZhuCode;

	/**
	 * Must be an Activity, because openTrackingActivity casts it to start the next page.
	 */
	private Context context;

	// 父容器的布局对象
	private RelativeLayout popParentLayout;

	/**
	 * Chooses which calculator branch every resolve and calculate method takes; an id matching no
	 * branch leaves the fields unchanged and the amount empty.
	 */
	private String lotteryId;

	/**
	 * Bet count of the last CodeInfo read, sent to the tracking page as a string.
	 */
	private int zhuShuCount;

	/**
	 * Passed through unchanged as the isContinueBuy extra.
	 */
	private boolean isContinueBuy;

	/**
	 * Both arrays hold the split result of the most recent isProfitable call, so they describe the
	 * last segment checked.
	 */
	private String[] prixArray, profitArray;

	/**
	 * Forwarded as the valreDex extra; it keeps its value between calls until the setter changes
	 * it.
	 */
	private boolean valreDex = false;

	/**
	 * Takes effect only if called before startChase reaches openTrackingActivity.
	 */
	public void setValreDex(boolean valreDex) {
		this.valreDex = valreDex;
	}

	/**
	 * Injected popup shared by every error dialog of this controller.
	 */
	private @Inject ConfirmPopup commonPopWindow;

	/***
	 * 开始智能追号
	 **/
	public void startChase(String lotteryId, List<AddView.CodeInfo> codeInfoList,
						   Context context, RelativeLayout popParentLayout, boolean isContinueBuy) {
		// Any exception ends the check here, including a bad bet count, a missing lotteryId, a
		// malformed amount string or a non-Activity context. It only prints a stack trace and
		// opens nothing.
		try {
			this.lotteryId = lotteryId;
			this.context = context;
			this.popParentLayout = popParentLayout;
			this.isContinueBuy = isContinueBuy;

			//判断注数,只有在一笔投注的情况下才可进行智能追号
			if (codeInfoList.size() <= 1) {

				// Clears codes left from an earlier call so the same-play check sees only this
				// bet. An empty list skips the loop and passes this step as well.
				playCodes.clear();
				for (int i = 0; i < codeInfoList.size(); i++) {
					// Integer.valueOf throws on non-numeric text, and the outer catch ends the
					// check.
					zhuShuCount = Integer.valueOf(codeInfoList.get(i).getZhuShu());
					touZhuCode = codeInfoList.get(i).getTouZhuCode();
					// Segments are separated by "!"; the first segment that cannot profit has
					// already shown its dialog, so this just stops.
					if (!checkProfit(touZhuCode.split("!"))) {
						return;
					}
				}

				// Runs only after every segment passed the profit check, because playCodes is
				// filled during that check.
				if (checkSamePlayChase()) {
					openTrackingActivity();
				}

			} else {
				//当多笔投注的时候提示不可进行智能追号
				showErrorDialog("暂支持单笔追号",
						"您的选号包含多笔投注，暂无法进行智能追号。");
			}

		} catch (Exception e) {
			// No dialog is shown for these failures, so the user sees nothing happen.
			e.printStackTrace();
		}
	}

	/***
	 * 处理投注号码
	 ***/
	private void processCodeList(List<AddView.CodeInfo> codeInfoList) {
		// Repeats the parsing and profit checks of startChase but opens no page; a failed check
		// has already shown its dialog.
		playCodes.clear();
		for (int i = 0; i < codeInfoList.size(); i++) {
			zhuShuCount = Integer.valueOf(codeInfoList.get(i).getZhuShu());
			touZhuCode = codeInfoList.get(i).getTouZhuCode();
			if (!checkProfit(touZhuCode.split("!"))) {
				return;
			}
		}

		if (!checkSamePlayChase()) {
		}
	}

	/**
	 * 检查玩法是否可以盈利
	 **/
	private boolean checkProfit(String[] codeList) {
		// For each segment, parsing sets the fields that calculateAmount reads, so the two calls
		// must stay in this order.
		for (int i = 0; i < codeList.length; i++) {
			// Overwrites the field on every pass, so after the loop it holds the last segment.
			// That segment is what goes out as originalFendaRia.
			touZhuCode = codeList[i];
			parseFendaRia(codeList[i]);
			if (!isProfitable(calculateAmount())) {
				showErrorDialog("无法盈利", context.getResources().getString(R.string.can_not_be_profitable));
				return false;
			}
		}
		return true;
	}

	/*** 检查是否是同种玩法的追号 ***/
	private boolean checkSamePlayChase() {
		// An empty or one-element list has no neighbour to compare, so it stays true.
		boolean samePlayChase = true;

		/****
		 * 该条件用于判断输入的号码是否是同种玩法的追号
		 */
		for (int i = 0; i < playCodes.size(); i++) {
			// The last element has no next one; stopping here keeps get(i + 1) in range.
			if (i == playCodes.size() - 1) {
				break;
			} else if (!playCodes.get(i).endsWith(playCodes.get(i + 1))) {
				showErrorDialog("多种玩法追号", context.getResources()
						.getString(R.string.multiple_play_chase_number));
				samePlayChase = false;
				break;
			}
		}
		return samePlayChase;
	}

	/**
	 * 解析投注号码
	 **/
	private void parseFendaRia(String originalFendaRia) {

		try {
			// An empty segment adds no play code and leaves the fields from the previous segment,
			// which the caller then checks again.
			if (TextUtils.isEmpty(originalFendaRia)) {
				return;
			}

			// Example: lotteryId "1804" and input "180446-1,2-3,4x" split into
			// ["180446","1,2","3,4x"], giving playCode "46".
			String temp[] = originalFendaRia.split("-");

			if (temp != null && temp.length != 0) {
				// Takes the text after the first occurrence of lotteryId; if lotteryId is absent
				// this throws, and the error ends the check in startChase.
				playCode = temp[0].split(lotteryId)[1];
				// Drops the last character: in the example, "1,2" becomes "1,". An input with no
				// "-" has no temp[1], and the exception is rethrown below.
				fendaRia = temp[1].substring(0, temp[1].length() - 1);

				if (("1804".equals(lotteryId) || "1805".equals(lotteryId)
						|| "1806".equals(lotteryId) || "1807".equals(lotteryId))
						&& "46".equals(playCode) && temp.length == 3) {
					// For these ids with play 46 the content holds its own "-", so both parts are
					// joined: "1,2" + "-" + "3,4" gives "1,2-3,4".
					fendaRia = temp[1] + "-" + temp[2].substring(0, temp[2].length() - 1);
				}
				LogUtils.logInvocation("FENDARIA", "originalFendaRia=" + originalFendaRia + "playCode=" + playCode + ";temp=" + temp[1]);

				// Added before the values are computed, so the code is recorded even if a later
				// step throws.
				playCodes.add(playCode);
				// Called only after playCode and fendaRia are set, since every resolver reads
				// them.
				computeAllValues();
			}

		} catch (Exception e) {
			// Wraps the error so it reaches the catch in startChase.
			throw new RuntimeException(e);
		}
	}

	/**
	 * 计算所有的数值
	 **/
	private void computeAllValues() {
		// Order matters: the bonus-calc and 2009 chase types read unitCount and playName through
		// computeZhuShu, or read unitCount directly, so they must be resolved first.
		resolvePlayName();
		resolveOdds();
		resolveUnitCount();
		resolveChaseType();
	}

	/*** 计算投注金额 **/
	private String calculateAmount() {
		// Stays empty for an id matching no branch; isProfitable then returns false and the
		// "cannot profit" dialog appears.
		String amount = "";
		if ("2006".equals(lotteryId)
				|| "2007".equals(lotteryId)
				|| "2801".equals(lotteryId)
				|| "2802".equals(lotteryId)
				|| "2803".equals(lotteryId)
				|| "2804".equals(lotteryId)
				|| "2806".equals(lotteryId)
				|| "2805".equals(lotteryId)) {
			// The bet count is recomputed from fendaRia, unitCount and playName for each call
			// instead of reusing zhuShuCount.
			amount = BetCalculator.buildStakeText(context, computeZhuShu(), unitCount, playName, fendaRia);
		} else if (LotteryTypeUtil.isBonusCalcLottery(lotteryId)) {
			amount = BonusCalcDs.calculateBonus(context, computeZhuShu(), unitCount, playName, fendaRia, playCode);
		} else if ("2009".equals(lotteryId)) {
			amount = FendaRiaEncoder.buildFendaRia(context, computeZhuShu(), unitCount, playName, fendaRia, playCode);
		} else if ("1007".equals(lotteryId)
				|| "1013".equals(lotteryId)
				|| "1014".equals(lotteryId)) {
			amount = BetFormatter.buildPrizeText(computeZhuShu(), playName, fendaRia);
		} else if ("1804".equals(lotteryId) || "1805".equals(lotteryId)
				|| "1806".equals(lotteryId) || "1807".equals(lotteryId)) {
			amount = BetTextFormatter.buildMoneyText(context, computeZhuShu(), unitCount, playName, fendaRia);
			LogUtils.logInvocation("BONUS", "Amount = " + amount);
		}
		return amount;
	}

	/*** 解析玩法名称 **/
	private void resolvePlayName() {
		if ("2006".equals(lotteryId)
				|| "2007".equals(lotteryId)
				|| "2801".equals(lotteryId)
				|| "2802".equals(lotteryId)
				|| "2803".equals(lotteryId)
				|| "2804".equals(lotteryId)
				|| "2806".equals(lotteryId)
				|| "2805".equals(lotteryId)) {
			playName = BetCalculator.resolveOptionCode(playCode);
		} else if (LotteryTypeUtil.isBonusCalcLottery(lotteryId)) {
			playName = BonusCalcDs.getStakeMultiplier(playCode);
		} else if ("2009".equals(lotteryId)) {
			// The 2009 name and odds depend on fendaRia as well as playCode, so fendaRia must be set
			// before this runs.
			playName = FendaRiaEncoder.normalizeCode(playCode, fendaRia);
		} else if ("1007".equals(lotteryId)
				|| "1013".equals(lotteryId)
				|| "1014".equals(lotteryId)) {
			playName = BetFormatter.decodePlayType(playCode);
		} else if ("1804".equals(lotteryId) || "1805".equals(lotteryId)
				|| "1806".equals(lotteryId) || "1807".equals(lotteryId)) {
			playName = BetTextFormatter.getPlayLabel(playCode);
		}
	}

	/*** 解析基本注数 **/
	private void resolveUnitCount() {
		if ("2006".equals(lotteryId)
				|| "2007".equals(lotteryId)
				|| "2801".equals(lotteryId)
				|| "2802".equals(lotteryId)
				|| "2803".equals(lotteryId)
				|| "2804".equals(lotteryId)
				|| "2806".equals(lotteryId)
				|| "2805".equals(lotteryId)) {
			unitCount = BetCalculator.getStakeMultiplier(playCode);
		} else if (LotteryTypeUtil.isBonusCalcLottery(lotteryId)) {
			unitCount = BonusCalcDs.getBonusLimit(playCode);
		} else if ("2009".equals(lotteryId)) {
			unitCount = FendaRiaEncoder.countSegments(playCode);
		} else if ("1007".equals(lotteryId)
				|| "1013".equals(lotteryId)
				|| "1014".equals(lotteryId)) {
			unitCount = BetFormatter.getDefaultUnit();
		} else if ("1804".equals(lotteryId) || "1805".equals(lotteryId)
				|| "1806".equals(lotteryId) || "1807".equals(lotteryId)) {
			unitCount = BetTextFormatter.getMinCount(playCode);
		}
	}

	/*** 解析赔率 **/
	private void resolveOdds() {
		if ("2006".equals(lotteryId)
				|| "2007".equals(lotteryId)
				|| "2801".equals(lotteryId)
				|| "2802".equals(lotteryId)
				|| "2803".equals(lotteryId)
				|| "2804".equals(lotteryId)
				|| "2806".equals(lotteryId)
				|| "2805".equals(lotteryId)) {
			odds = BetCalculator.resolveGroupCode(playCode);
		} else if (LotteryTypeUtil.isBonusCalcLottery(lotteryId)) {
			odds = BonusCalcDs.getDisplayLabel(playCode);
		} else if ("2009".equals(lotteryId)) {
			odds = FendaRiaEncoder.cleanCode(playCode, fendaRia);
		} else if ("1007".equals(lotteryId)
				|| "1013".equals(lotteryId)
				|| "1014".equals(lotteryId)) {
			odds = BetFormatter.getPlayTypeLabel(playCode);
		} else if ("1804".equals(lotteryId) || "1805".equals(lotteryId)
				|| "1806".equals(lotteryId) || "1807".equals(lotteryId)) {
			odds = BetTextFormatter.describeSpecial(playCode);
		}
	}

	/*** 解析追号类型 **/
	private void resolveChaseType() {
		if ("2006".equals(lotteryId)
				|| "2007".equals(lotteryId)
				|| "2801".equals(lotteryId)
				|| "2802".equals(lotteryId)
				|| "2803".equals(lotteryId)
				|| "2804".equals(lotteryId)
				|| "2806".equals(lotteryId)
				|| "2805".equals(lotteryId)) {
			chaseType = BetCalculator.getDisplayLabel(playCode);
		} else if (LotteryTypeUtil.isBonusCalcLottery(lotteryId)) {
			chaseType = BonusCalcDs.computeBonusUnits(playCode, computeZhuShu());
		} else if ("2009".equals(lotteryId)) {
			chaseType = FendaRiaEncoder.pickLabel(playCode, unitCount, fendaRia);
		} else if ("1007".equals(lotteryId)
				|| "1013".equals(lotteryId)
				|| "1014".equals(lotteryId)) {
			chaseType = BetFormatter.mapCodeToType(playCode);
		} else if ("1804".equals(lotteryId) || "1805".equals(lotteryId)
				|| "1806".equals(lotteryId) || "1807".equals(lotteryId)) {
			chaseType = BetTextFormatter.getAlternateLabel(playCode);
		}
	}

	/***** 计算注数 *****/
	private int computeZhuShu() {
		// Returns 0 for an id matching no branch.
		int zhuShu = 0;
		if ("2006".equals(lotteryId)
				|| "2007".equals(lotteryId)
				|| "2801".equals(lotteryId)
				|| "2802".equals(lotteryId)
				|| "2803".equals(lotteryId)
				|| "2804".equals(lotteryId)
				|| "2806".equals(lotteryId)
				|| "2805".equals(lotteryId)) {
			zhuShu = BetCalculator.countBetUnits(fendaRia, unitCount, lotteryId, playName);
		} else if (LotteryTypeUtil.isBonusCalcLottery(lotteryId)) {
			zhuShu = BonusCalcDs.countBonusUnits(fendaRia, unitCount, lotteryId, playName, playCode);
		} else if ("2009".equals(lotteryId)) {
			zhuShu = FendaRiaEncoder.computeCount(fendaRia, unitCount, lotteryId, playName, playCode);
		} else if ("1007".equals(lotteryId)
				|| "1013".equals(lotteryId)
				|| "1014".equals(lotteryId)) {
			zhuShu = BetFormatter.countBets(fendaRia, playName);
		} else if ("1804".equals(lotteryId) || "1805".equals(lotteryId)
				|| "1806".equals(lotteryId) || "1807".equals(lotteryId)) {
			zhuShu = BetTextFormatter.computeBetCount(fendaRia, unitCount, lotteryId, playName);
			LogUtils.logInvocation("calculationZhuShu", "zhuShu = " + zhuShu);
		}
		return zhuShu;
	}

	/*** 判断是否可盈利 ***/
	private boolean isProfitable(String result) {
		boolean profitable = false;
		if (!TextUtils.isEmpty(result)) {
			// Expects "prizes;profits". Text without ";" has no index 1, and the exception reaches
			// startChase's catch.
			prixArray = result.split(";")[0].split(",");
			profitArray = result.split(";")[1].split(",");
			// With two profit values either one may qualify; otherwise only the first is read.
			if (profitArray.length == 2) {
				// A value counts only if it is above zero. For "a,b;5,-2" the first value 5 gives
				// true; for "a;0" the result is false.
				if ((Integer.valueOf(profitArray[0]) >= 0 && Integer.valueOf(profitArray[0]) != 0)
						|| (Integer.valueOf(profitArray[1]) >= 0 && Integer.valueOf(profitArray[1]) != 0)) {
					profitable = true;
				} else {
					profitable = false;
				}
			} else {
				if (Integer.valueOf(profitArray[0]) >= 0 && Integer.valueOf(profitArray[0]) != 0) {
					profitable = true;
				} else {
					profitable = false;
				}
			}
		}
		return profitable;
	}

	/*** 显示错误提示框 **/
	private void showErrorDialog(String title, String errorMessage) {
		// Single-button mode, so the dialog only informs the user.
		commonPopWindow.setTwoButtonMode(false);
		commonPopWindow.setTopAndPromptString(title, errorMessage);
		commonPopWindow.show(popParentLayout);
		// The listener does nothing, so closing the dialog leaves the chase stopped.
		commonPopWindow.setCallback(new ChasePopWindowListener());
	}

	private void openTrackingActivity() {
		Intent intent = new Intent(context, IntelligentTrackingNumber.class);
		// Concatenated with "" so the extra is sent as a String, not an int.
		intent.putExtra("zhuShu", "" + zhuShuCount);
		intent.putExtra("prix", prixArray);
		intent.putExtra("profitArray", profitArray);
		intent.putExtra("originalFendaRia", touZhuCode);
		intent.putExtra("isContinueBuy", isContinueBuy);
		intent.putExtra("valreDex", valreDex);
		((Activity) context).startActivityForResult(intent, 1000);
	}


	/**
	 * 提示框按钮回调，不做任何处理
	 */
	class ChasePopWindowListener implements ConfirmPopup.ConfirmCallback {

		/**
		 * All three callbacks are empty; the dialog offers no follow-up action.
		 */
		@Override
		public void OnOkClick() {
		}

		@Override
		public void OnCancleClick() {

		}

		@Override
		public void OnDismiss() {

		}
	}

}
