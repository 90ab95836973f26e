/*
 * Singleton front for betting, draw history and issue countdowns. Each public request method
 * builds a task that reads the injected LotteryApi and DatabaseManager fields directly, then hands
 * it to the inherited execute. Results come back through the public notify methods, which pass
 * them to every BettingUpdateListener in listeners. The countdown works differently from the other
 * requests: BatchCodeCountDownTask posts CountDownTick onto this class's handler and keeps the
 * current tick in pendingTask. A new countdown therefore replaces the pending one, and stopHandler
 * ends it.
 */
package com.briderel.controller.service;

import android.os.Handler;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;

import java.util.List;

import callback.BettingUpdateListener;
import app.database.DatabaseManager;
import http.LotteryApi;

/**
 * 投注和开奖数据控制器
 * 
 * 负责彩票投注、开奖历史记录、期次倒计时等和彩票购买相关的业务逻辑
 * 
 */
@Singleton
public class BetService extends BaseDataService<BettingUpdateListener> {

	@Inject
	LotteryApi httpCommonInterfance;
	@Inject
	DatabaseManager dbHelper;

	/**
	 * android.os.Handler() binds to the looper of the thread that constructs this singleton, and
	 * every countdown tick runs on that thread.
	 */
	Handler handler = new Handler();
	/**
	 * The current CountDownTick. BatchCodeCountDownTask writes it from the executor, and
	 * stopHandler and the tick's own re-post read it.
	 */
	Runnable pendingTask;

	/**
	 * 获取开奖历史记录数据
	 * @param lotteryId 彩种id
	 * @param batchcode 期次
	 * @param type 标识符
	 * @param reserved 未使用
	 * @param batchCodeCount 获取期次
	 * @param lotno 彩种id
	 */
	public void loadLotteryHistory(String lotteryId, String batchcode, String type, String reserved, String batchCodeCount, String lotno) {
		// The reserved argument is not passed on. The task constructor takes batchcode before
		// lotno, the reverse of this method's parameter order.
		execute(new LotteryHistoryTask(this, batchcode, lotno, batchCodeCount, lotteryId, type));
	}

	/**
	 * 获取当前期次数据（包含倒计时）
	 * @param lotno 彩种id
	 * @param countDown 倒计时时长
	 * @param thradId 线程id
	 */
	public void startCountDown(String lotno, String countDown, String thradId) {
		// The thread id doubles as the listener key. BatchCodeCountDownTask passes it as the lotno
		// argument of notifyCountDown.
		Thread workThread = new Thread(new BatchCodeCountDownTask(this, thradId, lotno, countDown));
		workThread.setName(thradId);
		execute(workThread);
	}

	public void stopHandler() {
		try {
			if (pendingTask != null) {
				handler.removeCallbacks(pendingTask);
			}
			// Clearing the handler drops every pending message on this handler, not only the
			// countdown. The handler can still run tasks posted after this call.
			handler.removeCallbacksAndMessages(null);
			// Cleared so that the next BatchCodeCountDownTask finds no stale tick to remove.
			pendingTask = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void requestBetting(BetAndGiftPojo pojo, boolean flag, String method) {
		// The flag is passed unchanged to LotteryApi.placeBet by BettingRequestTask.
		execute(new BettingRequestTask(this, pojo, flag, method));
	}

	public void requestBetResult(BetAndGiftPojo pojo, String randomString, String method) {
		execute(new BetResultRequestTask(this, pojo, randomString, method));
	}

	public void requestBatchCode(String lotteryId, String executeFlag) {
		execute(new BatchCodeRequestTask(this, lotteryId, executeFlag));
	}

	public void requestBetDetail(String lotno,boolean isDialogClose,boolean isFirstTime , String type) {
		execute(new BetDetailRequestTask(this, lotno, isDialogClose, isFirstTime, type));
	}

	// 通知投注详情数据
	public void notifyAwardTicketResult(ReturnBean q, String type) {
		for (BettingUpdateListener callBack : listeners) {
			callBack.updateBetDetail(q, type);
		}
	}

	// 通知彩票数据处理类返回的开奖数据
	public void notifyPrizeInfo(List<PrizeInfoBean> tempbeansList, String batchCodeCount, String type) {
		for (BettingUpdateListener callBack : listeners) {
			callBack.updateLotteryHistory(tempbeansList, batchCodeCount, type);
		}
	}

	// 通知彩票数据处理类返回的期次数据
	public void notifyCurrentBatchCode(CurrentBatchCodeBean batch, String lotno) {
		for (BettingUpdateListener callBack : listeners) {
			callBack.updateBatchCode(batch, lotno);
		}
	}

	// 通知彩种的倒计时
	public void notifyCountDown(CurrentBatchCodeBean beans, int times, String lotno) {
		for (BettingUpdateListener callBack : listeners) {
			callBack.updateLotteryCountDown(beans, times, lotno);
		}
	}

	// 通知投注返回的数据
	public void notifyBettingData(String lotno, ReturnBean beans, String type) {
		for (BettingUpdateListener callBack : listeners) {
			callBack.updateBettingData(lotno, beans, type);
		}
	}


}
