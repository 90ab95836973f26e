/*
 * Calls queryUserLastInfo, parses the reply and, if FavoriteService.handleResult returns false,
 * dispatches it with the stored tag. Unlike the tag-aware tasks it uses handleResult, which
 * receives no tag.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class FavoritesTask implements Runnable {
	
	final FavoriteService service;
	final String tag;

	FavoritesTask(FavoriteService service, String tag) {
		this.service = service;
		this.tag = tag;
	}
	
	@Override
	public void run() {
		try {
			String json = service.httpCommonInterfance.queryUserLastInfo();
			ReturnBean returnBean = JsonUtils.parseObject(json, ReturnBean.class);
            if (!service.handleResult(returnBean)) {
            	service.dispatchFavorites(returnBean, tag);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
