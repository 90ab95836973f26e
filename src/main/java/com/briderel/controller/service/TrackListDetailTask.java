/*
 * Loads one page of track details for a user and track id through queryBuyListGold and parses the
 * reply into a ReturnBean. Unless the untagged handleResult stops it, the result field is parsed
 * into TrackListDetailBean items for dispatchTrackList with the callback tag. Exceptions are
 * printed and reported through notifyNetworkError.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.model.TrackListDetailBean;
import com.briderel.util.JsonUtils;

import java.util.List;

class TrackListDetailTask implements Runnable {
	final TrackBetService service;
	final String userNo;
	final String trackId;
	final String page;
	final String callbackTag;
	final boolean whiteListCtrol;

	TrackListDetailTask(TrackBetService service, String userNo, String trackId,
                        String page, boolean whiteListCtrol, String callbackTag) {
		this.service = service;
		this.userNo = userNo;
		this.trackId = trackId;
		this.page = page;
		this.whiteListCtrol = whiteListCtrol;
		this.callbackTag = callbackTag;
	}

	@Override
	public void run() {
		try {
			String result = service.httpCommonInterfance.queryBuyListGold(userNo,
					trackId, page,whiteListCtrol);
			ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);

			// The stop check does not receive callbackTag, unlike the tagged check the bet,
			// track-query and account tasks use.
			if (service.handleResult(returnBean))
				return;
			List<TrackListDetailBean> response = JsonUtils.parseArray(returnBean.getResult(), TrackListDetailBean.class);
			service.dispatchTrackList(response, returnBean,callbackTag);
		} catch (Exception e) {
			e.printStackTrace();
			service.notifyNetworkError();
		}
	}
}
