/*
 * Front end for bet, track and account queries. Each public method wraps its arguments in a task
 * and schedules it with the inherited execute; the task later calls one of the package-private
 * dispatch methods, which forwards to a single BetTrackListener callback on every registered
 * listener. As a Guice singleton, one listeners collection is shared by all callers. BetQueryTask,
 * for example, hands the caller's tag unchanged to dispatchBets.
 */
package com.briderel.controller.service;

import callback.BetTrackListener;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.briderel.model.AccountDetailQureyBean;
import com.briderel.model.BetQueryBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.TrackListDetailBean;
import com.briderel.model.TrackQueryBean;
import http.LotteryApi;

import java.util.List;

@Singleton
public class TrackBetService extends BaseDataService<BetTrackListener> {

	@Inject
	LotteryApi httpCommonInterfance;

	/**
	 * 获取投注记录信息
	 * 
	 * @param lotteryId
	 *            彩种编码
	 * @param issueNumber
	 *            期号
	 * @param startPageNo
	 *            开始页码
	 * @param endPageNo
	 *            结束页码
	 * @param queryType
	 *            查询方式
	 * @param betType
	 *            投注方式
	 * */
	public void queryBets(String lotteryId, String issueNumber,
			String startPageNo, String endPageNo, String queryType,
			String betType, final String callbackTag, boolean whiteListCtrol) {
		// BetQueryTask takes whiteListCtrol before callbackTag, the reverse of this method's
		// parameter order, so both must stay aligned when either signature changes.
		execute(new BetQueryTask(TrackBetService.this, lotteryId, issueNumber,
				startPageNo, endPageNo, queryType, betType, whiteListCtrol,
				callbackTag));
	}

	/**
	 * 获取追号记录信息
	 * 
	 * @param lotteryId
	 *            彩种编码
	 * @param issueNumber
	 *            期号
	 * @param startPageNo
	 *            页码
	 * @param endPageNo
	 *            结束页码
	 * */
	public void queryTracks(String lotteryId, String issueNumber,
			String startPageNo, String endPageNo, String status,
			final String callbackTag, boolean whiteListCtrol) {
		// TrackQueryTask sends these values to queryOrderList and reports through dispatchTracks
		// under this tag.
		execute(new TrackQueryTask(TrackBetService.this, lotteryId,
				issueNumber, startPageNo, endPageNo, status, whiteListCtrol,
				callbackTag));
	}

	/**
	 * 获取账户明细信息
	 * 
	 * @param startPageNo
	 *            页码
	 * @param endPageNo
	 *            结束页码
	 * @param endDateTime
	 *            结束日期
	 * @param startDateTime
	 *            开始日期
	 * @param detailTypes
	 *            查询方式
	 * */
	public void queryAccountDetail(String detailTypes, String startDateTime,
			String endDateTime, String startPageNo, String endPageNo,
			final String callbackTag, boolean whiteListCtrol) {
		// AccountDetailQueryTask also takes whiteListCtrol before callbackTag; results come back
		// via dispatchAccountDetails.
		execute(new AccountDetailQueryTask(TrackBetService.this, detailTypes,
				startDateTime, endDateTime, startPageNo, endPageNo,
				whiteListCtrol, callbackTag));
	}

	/**
	 * 查询订单列表
	 * */
	public void loadWithFlag(String userNo, boolean whiteListCtrol) {
		// No callback tag is taken, and the result is checked with the untagged handleResult
		// before dispatchResult runs.
		execute(new BuyDetailTask(TrackBetService.this, userNo, whiteListCtrol));
	}

	/**
	 * 查询追号信息
	 * 
	 * @param page
	 *            页码
	 * @param userNo
	 *            用户id
	 * @param trackId
	 *            追号id
	 * */
	public void queryTrackList(final String userNo, final String trackId,
			String page, boolean whiteListCtrol, final String callbackTag) {
		// TrackListDetailTask uses the untagged handleResult, so callbackTag is used only when
		// dispatchTrackList runs.
		execute(new TrackListDetailTask(TrackBetService.this, userNo, trackId,
				page, whiteListCtrol, callbackTag));
	}

	/**
	 * 查询投注列表信息
	 * 
	 * @param batchCode
	 *            批次号
	 * @param ticketDateTime
	 *            出票日期
	 * @param lotteryCode
	 *            彩种编码
	 * @param serialNumber
	 *            流水号
	 * @param betType
	 *            投注类型
	 * */
	public void queryBetList(String batchCode, String ticketDateTime, String lotteryCode, String serialNumber, String betType,
			final String callbackTag) {
		// BetListTask reports through dispatchBetHistory rather than dispatchBets, so listeners
		// receive this in onBetDetailsLoaded, not onBetRecordsLoaded.
		execute(new BetListTask(TrackBetService.this, batchCode,
				ticketDateTime, lotteryCode, serialNumber, betType, callbackTag));
	}

	/**
	 * 查询代出票列表-->详情
	 * 
	 * @param ticketDateTime
	 *            出票时间
	 * @param serialNumber
	 *            流水号
	 * */
	public void deleteOrders(String ticketDateTime, String serialNumber,
			final String callbackTag) {
		execute(new DeleteOrderTask(TrackBetService.this, ticketDateTime,
				serialNumber, callbackTag));
	}

	/**
	 * 获得竞彩篮球投注列表
	 * 
	 * @param matchId
	 *            投注id
	 * */
	public void queryBetDetail(String commissionTicketTime,
			String serialNumber, String matchId, final String callbackTag) {
		execute(new UserBetTypeTask(TrackBetService.this,
				commissionTicketTime, serialNumber, matchId, callbackTag));
	}

	// 按照标识，通知监听者
	void dispatchMessage(ReturnBean returnBean, final String callbackTag) {
		// Every dispatch method below passes its arguments unchanged to one callback, visiting the
		// registered listeners in the collection's iteration order.
		for (BetTrackListener listener : listeners) {
			listener.onAccountLoaded(returnBean, callbackTag);
		}
	}

	// 获取追号信息后，通知监听者
	void dispatchTrackList(List<TrackListDetailBean> trackBeans,
			ReturnBean returnBean, final String callbackTag) {
		for (BetTrackListener listener : listeners) {
			// Fed by TrackListDetailTask with whatever JsonUtils.parseArray produced for the
			// result field.
			listener.onTrackDetailsLoaded(trackBeans, returnBean, callbackTag);
		}
	}

	// 查询订单列表后，通知监听者
	final void dispatchResult(ReturnBean returnBean, String callbackTag) {
		// BuyDetailTask calls this with userNo as the tag.
		for (BetTrackListener listener : listeners) {
			listener.onBetListLoaded(returnBean, callbackTag);
		}
	}

	// 获取账户明细信息后，通知监听者
	final void dispatchAccountDetails(List<AccountDetailQureyBean> betBeans,
			ReturnBean returnBean, String callbackTag) {
		for (BetTrackListener listener : listeners) {
			// Fed by AccountDetailQueryTask after handleResultWithTag returned false.
			listener.onAccountDetailsLoaded(betBeans, returnBean, callbackTag);
		}
	}

	// 获取追号信息后，通知监听者
	void dispatchTracks(List<TrackQueryBean> trackBets, ReturnBean returnBean,
			String callbackTag) {
		for (BetTrackListener listener : listeners) {
			listener.onTrackRecordsLoaded(trackBets, returnBean, callbackTag);
		}
	}

	// 获取投注信息后，通知监听者
	final void dispatchBets(List<BetQueryBean> betBeans, ReturnBean returnBean,
			String callbackTag) {
		for (BetTrackListener listener : listeners) {
			// Fed by BetQueryTask; BetListTask also builds BetQueryBean lists but reaches a
			// different callback.
			listener.onBetRecordsLoaded(betBeans, returnBean, callbackTag);
		}
	}

	// 查询投注列表信息后，通知监听者
	final void dispatchBetHistory(List<BetQueryBean> betBeans,
			ReturnBean returnBean, String callbackTag) {
		for (BetTrackListener listener : listeners) {
			listener.onBetDetailsLoaded(betBeans, returnBean, callbackTag);
		}
	}

	// 将查询结果通知监听者
	final void dispatchFailure(ReturnBean returnBean, String callbackTag) {
		for (BetTrackListener listener : listeners) {
			listener.onTrackLoaded(returnBean, callbackTag);
		}
	}

}
