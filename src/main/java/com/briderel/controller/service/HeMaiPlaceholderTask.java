/*
 * Builds a fixed list of five default-constructed HeMaiInfoBean items and passes it to
 * HeMaiListService.notifyHeMaiList with a ReturnBean parsed from an empty string. No network call
 * is made, and any exception goes to notifyNetworkError.
 */
package com.briderel.controller.service;

import com.briderel.model.HeMaiInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

class HeMaiPlaceholderTask implements Runnable {
	final HeMaiListService owner;

	HeMaiPlaceholderTask(HeMaiListService owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			ReturnBean bean = JsonUtils.parseObject("", ReturnBean.class);

			List<HeMaiInfoBean> heMaiInfoList = new ArrayList<HeMaiInfoBean>();
			for (int i = 0; i < 5; i++) {
				heMaiInfoList.add(new HeMaiInfoBean());
			}

			owner.notifyHeMaiList(heMaiInfoList, bean);
		} catch (Exception e) {
			e.printStackTrace();
			owner.notifyNetworkError();
		}
	}
}
