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

	public void requestNewsCategories(final String userNo){
		execute(new NewsCategoryRefreshTask(this, userNo));
	}

	public void requestUploadData(final String data, final String userNo){
		// data and userNo are passed to UploadDataTask unchanged.
		execute(new UploadDataTask(this, data, userNo));
	}
}
