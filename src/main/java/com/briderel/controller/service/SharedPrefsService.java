package com.briderel.controller.service;

import android.content.Context;

import com.google.inject.Inject;
import http.LotteryApi;
import storage.PreferenceStore;

/**
 * Raw BaseDataService; its two requests go to NewsCategoryRefreshTask and UploadDataTask.
 */
public class SharedPrefsService extends BaseDataService {

	@Inject
	LotteryApi httpCommonInterfance;

	@Inject
	Context mContext;

	@Inject
	PreferenceStore rwSharedPreferences;

	public void requestUserInfo(final String arg1){
		execute(new NewsCategoryRefreshTask(this, arg1));
	}

	public void requestGameDetail(final String arg1, final String arg2){
		// arg1 and arg2 are passed to UploadDataTask unchanged.
		execute(new UploadDataTask(this, arg1, arg2));
	}
}
