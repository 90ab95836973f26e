/*
 * Queues FavoritesTask through execute and fans its result out to FavoritesListener.onSimpleData.
 */
package com.briderel.controller.service;

import callback.FavoritesListener;
import com.google.inject.Inject;
import com.briderel.model.ReturnBean;
import http.LotteryApi;

public class FavoriteService extends BaseDataService<FavoritesListener> {
	
	@Inject
	LotteryApi httpCommonInterfance;
	
	public void requestFavorites(String params) {
		// The params string is stored as the task's tag and echoed back to listeners; it does not
		// reach the request.
		execute(new FavoritesTask(this, params));
	}
	
	final void dispatchFavorites(ReturnBean result, String tag) {
		for (FavoritesListener listener : listeners) {
			if (listener != null) {
				listener.onSimpleData(result, tag);
			}
		}
	}
  
}
