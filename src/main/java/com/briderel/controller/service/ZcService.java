package com.briderel.controller.service;

import com.google.inject.Inject;
import com.briderel.model.TeamInfo;
import com.briderel.model.ZcBatchCodeBean;

import java.util.List;

import callback.ZcBatchListener;
import http.LotteryApi;

/**
 * 足彩数据服务
 * 
 * 负责足彩期次、倒计时和对阵信息的请求与通知
 * 
 */
public class ZcService extends BaseDataService<ZcBatchListener> {

	@Inject
	LotteryApi httpCommonInterfance;
	/**
	 * This is shared state. startCountdown overwrites it, and ZcCountDownTask decrements this
	 * same field, so a new request changes the value a running loop sees.
	 */
	int countDown = 0;

	public void loadZcBatchCode(String type, String lotno) {
		execute(new ZcBatchCodeTask(this, lotno, type));
	}

	public void startCountdown(int countDown, String type) {
		this.countDown = countDown;
		execute(new ZcCountDownTask(this, type));
	}

	public void loadMatchData(String type, String batchCode, String requestFlag) {
		execute(new ZcTeamInfoTask(this, batchCode, requestFlag, type));
	}

	// 通知倒计时
	public void notifyCountDown(int data2, String type) {
		// Listeners receive the remaining seconds, 0 at the end, or -1 on failure.
		for (ZcBatchListener callBack : listeners) {
			callBack.onCountLoaded(data2, type);
		}
	}

	void notifyBatchCode(List<ZcBatchCodeBean> tempList, String type) {
		for (ZcBatchListener callBack : listeners) {
			callBack.onBatchLoaded(tempList, type);
		}
	}

	void notifyRefreshTeam(List<TeamInfo> tempList, String type) {
		for (ZcBatchListener callBack : listeners) {
			callBack.onTeamsLoaded(tempList, type);
		}

	}
}
