/*
 * Hosts three tabs in a TabHost, each running PassActionDetailActivity on a different URL taken
 * from AppConfig. initTabs builds the three tabs from the matching entries of tabIcons and
 * tabTags. It then installs H5TabChangeListener, which uses the tag of the selected tab to call
 * the refresher that a tab has registered through one of the setters and to mark that tab as
 * loaded. The refresher fields stay null until a setter is called.
 */
package com.briderel.activity.pass.h5;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;

import com.briderel.R;
import com.briderel.constants.AppConfig;

import callback.RefreshCallback;

public class H5PassActivity extends TabActivity implements RefreshCallback {

	/**
	 * Icons in tab order; index i sets the indicator image of tab i.
	 */
	public static int[] tabIcons = { R.drawable.yzcp_pass_center_tab_bar_one, R.drawable.yzcp_pass_center_tab_bar_two,
			R.drawable.yzcp_pass_center_tab_bar_three };

	/**
	 * Tab tags in order; H5TabChangeListener compares against these same literals, so renaming one
	 * here stops its refresh.
	 */
	public static String[] tabTags = { "first", "second", "third" };

	/**
	 * 集成TabHost
	 */
	private TabHost tabHost;


	private LayoutInflater inflater;

	/**
	 * Callbacks that H5TabChangeListener calls when their tab is selected; each is null until its
	 * setter runs.
	 */
	RefreshCallback firstTabRefresher;

	RefreshCallback secondTabRefresher;

	RefreshCallback thirdTabRefresher;

	/**
	 * Set by H5TabChangeListener the first time its tab is selected with a refresher registered.
	 */
	boolean firstTabLoaded = false;

	boolean secondTabLoaded = false;

	boolean thirdTabLoaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain the TabHost that getTabHost looks up.
		setContentView(com.velrevel.R.layout.recommend_buy_lq_analysis_layout);
		initTabs();
	}

	/**
	 * 创建三个标签页
	 */
	private void initTabs() {
		tabHost = getTabHost();
		inflater = LayoutInflater.from(this);
		try {
			// The count 3 must match the lengths of tabIcons and tabTags and the cases in
			// createTabIntent.
			for (int i = 0; i < 3; i++) {
				TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTags[i]).setIndicator(createTabIndicator(i)).setContent(createTabIntent(i));
				tabHost.addTab(tabSpec);
			}

			tabHost.setOnTabChangedListener(new H5TabChangeListener(this));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 实现TabWidget的button样式并获得 view对象
	 */
	private View createTabIndicator(int index) {
		// Inflated with no parent, because the TabHost attaches it as the tab indicator.
		View tabView = inflater.inflate(com.nibbana.classroom.R.layout.yzcp_pass_center_tab_host_layout_item, null);
		ImageView tabImage = (ImageView) tabView.findViewById(com.nibbana.classroom.R.id.image_icon);

		// If the layout has no icon view, the tab simply shows no image.
		if (tabImage != null) {
			tabImage.setImageResource(tabIcons[index]);
		}
		return tabView;
	}

	/**
	 * Builds the intent for tab index with its tab index, link URL and title extras; any index
	 * other than 0 to 2 gets only isMainAutoTurn.
	 */
	private Intent createTabIntent(int index) {
		Intent intent = new Intent(H5PassActivity.this, PassActionDetailActivity.class);
		if (index == 0) {
			intent.putExtra("shenheTabIndex", 0);
			intent.putExtra("linkUrl", AppConfig.euroUrl);
			intent.putExtra("actionTitle", "新闻");
		} else if (index == 1) {
			intent.putExtra("shenheTabIndex", 1);
			intent.putExtra("linkUrl", AppConfig.zqzbUrl);
			intent.putExtra("actionTitle", "专题");
		} else if (index == 2) {
			intent.putExtra("shenheTabIndex", 2);
			intent.putExtra("linkUrl", AppConfig.userCenterUrl);
			intent.putExtra("actionTitle", "资料库");
		}
		intent.putExtra("isMainAutoTurn", true);
		return intent;
	}

	/**
	 * The activity refreshes nothing itself; refreshing is done through the per-tab callbacks.
	 */
	@Override
	public void onRefresh() {

	}

	/**
	 * Lets the first tab register the callback that runs when the "first" tag is selected.
	 */
	public void setFirstTabRefresher(RefreshCallback r) {
		firstTabRefresher = r;
	}

	public void setSecondTabRefresher(RefreshCallback r) {
		this.secondTabRefresher = r;
	}

	public void setThirdTabRefresher(RefreshCallback r) {
		this.thirdTabRefresher = r;
	}

}
