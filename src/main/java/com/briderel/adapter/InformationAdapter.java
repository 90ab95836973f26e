/*
 * Serves a pager in which each page is a QmcBrowser built for one category's URL. createBrowser
 * wires every new browser with the shared helpers and services held here. setPrimaryItem tracks
 * the page the pager treats as primary in currentBrowser: it pauses the previously primary browser
 * and resumes the new one, and getCurrentBrowser exposes that page. Because getItemPosition
 * returns POSITION_NONE, notifyDataSetChanged makes the pager destroy and rebuild all pages.
 */
package com.briderel.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import app.image.PopWindowImageCache;
import com.briderel.component.QmcBrowser;
import com.briderel.constants.RechargeTypeManager;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.model.NewsCategoryBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;
import http.LotteryApi;
import storage.PreferenceStore;

import java.util.List;

public class InformationAdapter extends PagerAdapter {

	private Context context;
	private List<NewsCategoryBean> newsCategories;
	/**
	 * Null until the first setPrimaryItem call; afterwards it is the browser that was last
	 * resumed.
	 */
	private QmcBrowser currentBrowser;
	private LotteryHelper browserUtils;
	private UserUtils userUtils;
	private PreferenceStore preferenceStore;
	private LotteryApi httpCommonInterface;
	private PersonalInfoService userCenterService;
	private PopWindowImageCache popWindowImgManager;
	private RechargeTypeManager rechargeTypeManager;
	
	public InformationAdapter(Context context, List<NewsCategoryBean> newsCategories,  LotteryHelper browserUtils, UserUtils userUtils,PreferenceStore preferenceStore,
			LotteryApi httpCommonInterface,PersonalInfoService userCenterService,RechargeTypeManager rechargeTypeManager,PopWindowImageCache popWindowImgManager) {
		this.context = context;
		this.newsCategories = newsCategories;
		this.browserUtils = browserUtils;
		this.userUtils = userUtils;
		this.preferenceStore = preferenceStore;
		this.httpCommonInterface = httpCommonInterface;
		this.rechargeTypeManager = rechargeTypeManager;
		this.popWindowImgManager = popWindowImgManager;
		this.userCenterService = userCenterService;
	}

	public int getCount() {
		// A null category list yields zero pages.
		return newsCategories == null ? 0 : newsCategories.size();
	}

	public QmcBrowser getCurrentBrowser() {
		return currentBrowser;
	}

	public boolean isViewFromObject(View arg0, Object object) {
		// This works because instantiateItem returns the page view itself as the page key.
		return object == arg0;
	}

	public Object instantiateItem(ViewGroup container, int position) {
		View rootView = createBrowser(position);
		container.addView(rootView);
		return rootView;
	}

	public void setPrimaryItem(ViewGroup container, int position, Object object) {

		// createBrowser returns a QmcBrowser, so the cast holds; a subclass override of
		// createBrowser that returns another kind of View would throw ClassCastException here.
		QmcBrowser primaryBrowser = (QmcBrowser) object;
		// The pager calls this repeatedly for the same page, so the identity checks make pause and
		// resume fire only when the primary page changes. Example: swiping from page 0 to page 1
		// pauses browser 0 and then resumes browser 1. On the very first call currentBrowser is
		// null, so only onResume runs.
		if (currentBrowser != null && currentBrowser != primaryBrowser) {
			currentBrowser.onPause();
		}
		if (currentBrowser != primaryBrowser) {
			currentBrowser = primaryBrowser;
			currentBrowser.onResume();
		}
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only detaches the view; currentBrowser is not cleared or paused here.
		container.removeView((View) object);
	}

	public CharSequence getPageTitle(int position) {
		// Unlike getCount there is no null guard, so this needs a non-null list and an in-range
		// position.
		return newsCategories.get(position).getTitle();
	}


	protected View createBrowser(int position) {
		// The browser is built from the category URL at this position, and its services are set
		// before instantiateItem attaches it to the container.
		QmcBrowser browser = QmcBrowser.newInstance(context, newsCategories.get(position).getUrl(), browserUtils, preferenceStore);
		browser.setUserCenterService(this.userCenterService);
		browser.setRechargeTypeManger(rechargeTypeManager);
		browser.setPopWindowImgManager(this.popWindowImgManager);
		browser.setHttpCommonInterface(this.httpCommonInterface);
		browser.setUserUtils(this.userUtils);
		return browser;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

}
