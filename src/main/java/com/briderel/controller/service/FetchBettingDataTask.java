/*
 * Requests queryAfterDetail for a league, match and kind, then parses the reply's result field as
 * a list of CurrentBatchCodeBean. The list goes to BettingDataService.dispatchCurrentBatchCodes
 * when handleResult returns false.
 */
package com.briderel.controller.service;

import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

import java.util.List;

class FetchBettingDataTask implements Runnable {

	final String leagueId;
	final String matchId;
	final String kind;
	final String lotNo;
	final BettingDataService service;

	FetchBettingDataTask(BettingDataService service, String leagueId,
			String matchId, String kind, String lotNo) {
		this.service = service;
		this.leagueId = leagueId;
		this.matchId = matchId;
		this.kind = kind;
		this.lotNo = lotNo;
	}

	@Override
	public void run() {
		try {
			String json = service.httpCommonInterfance.queryAfterDetail(leagueId, matchId, kind);
            ReturnBean returnBean = JsonUtils.parseObject(json, ReturnBean.class);//json数据从string类型转换成java对象
            if (!service.handleResult(returnBean)) {
            	List<CurrentBatchCodeBean> bean = JsonUtils.parseArray(returnBean.getResult(), CurrentBatchCodeBean.class);
            	// Arguments go in as (list, leagueId, lotNo), so listeners receive leagueId in the
            	// lotNo parameter of onBatchesLoaded and lotNo as its tag.
            	service.dispatchCurrentBatchCodes(bean, leagueId, lotNo);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
