/*
 * Fetches one page of the joint-purchase hall list for HeMaiService. Unless handleResultWithTag
 * takes the parsed ReturnBean, the bean's result string is parsed as a HeMaiInfoBean array and
 * sent with the bean to notifyHeMaiList.
 */
package com.briderel.controller.service;

import com.briderel.model.HeMaiInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

import java.util.List;

/**
 * 请求合买列表
 */
class HeMaiListTask implements Runnable {
	final HeMaiService owner;
	final String pageIndex, maxResult, lotNo, orderBy, orderDir, tag;

	HeMaiListTask(HeMaiService owner, String pageIndex, String maxResult, String lotNo,
			String orderBy, String orderDir, String tag) {
		this.owner = owner;
		this.pageIndex = pageIndex; this.maxResult = maxResult; this.lotNo = lotNo;
		this.orderBy = orderBy; this.orderDir = orderDir; this.tag = tag;
	}

	@Override
	public void run() {
		try {
			// Only pageIndex to orderDir go to the request; tag is only for handleResultWithTag.
			String result = owner.httpCommonInterfance.queryHallList(pageIndex, maxResult, lotNo, orderBy, orderDir);
			ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
			boolean isSessionOut = owner.handleResultWithTag(returnBean, tag);
			if (!isSessionOut) {
				// Any bean that handleResultWithTag lets through is parsed here whatever its error
				// code, and if getResult or the parse throws, the catch turns it into
				// notifyNetworkError.
				List<HeMaiInfoBean> list = JsonUtils.parseArray(returnBean.getResult(), HeMaiInfoBean.class);
				owner.notifyHeMaiList(list, returnBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
			owner.notifyNetworkError();
		}
	}
}
