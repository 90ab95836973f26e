/*
 * Shows a help screen with two tabs managed by SlidingView: an expandable list of buying
 * instructions and a list of lottery kinds, both filled from string-array resources. onCreate has
 * to load the arrays before building views, because the adapters read the list fields. It also has
 * to build the kind list before binding listeners, because that is where lotteryKindListView is
 * assigned. Tapping a kind opens PlayDescriptionActivity with an asset HTML file name and a title,
 * both chosen by the tapped position.
 */
package com.briderel.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.BuyLotteryAdapter;
import com.briderel.adapter.LotteryKindAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.component.SlidingView;
import com.briderel.constants.LotteryManager;
import com.briderel.util.EventTracker;
import com.briderel.util.LotteryHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 帮助中心
 * 
 */
public class HelpCenterActivity extends QmcBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	@InjectView(R.id.backFinishBtn)
	private Button backButton;
	
	@InjectView(R.id.topImageViewUp)
	private ImageView topImageView;
	
	@InjectView(R.id.topTitleText)
	private TextView titleText;
	
	@InjectView(R.id.topSelectBtn)
	private TextView selectText;

	@InjectView(R.id.settingHelpCenterMainLayout)
	private LinearLayout mainLayout;
	
	/**
	 * Created in onCreate before initViews, which hands it the tab pages and the layout to draw
	 * into.
	 */
	private SlidingView slidingView;
	private ListView lotteryKindListView;

	/**
	 * Kept as an array as well as the list so onItemClick can look up the title of the tapped row
	 * by position.
	 */
	private String[] lotteryKindNames;
	private List<String> buyLotteryTitles;
	private List<String> buyLotteryContents;
	private List<String> lotteryKinds;
	
	@Inject
	private LotteryManager lotteryManager;
	@Inject
	private LotteryHelper lotteryHelper;
	@Inject
 	private ActivityTracker qmcActivityManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_help_center);
		slidingView = new SlidingView(this);

		// Must run before initViews: the setup methods pass buyLotteryTitles, buyLotteryContents
		// and lotteryKinds to their adapters, which would otherwise receive null.
		loadLotteryData();
		initViews();

		// Registers with the tracker; paired with removeActivity in onDestroy.
		qmcActivityManager.pushActivity(this);
	}

	private void loadLotteryData() {
		buyLotteryTitles = Arrays.asList(getResources().getStringArray(com.briderel.R.array.setting_help_center_buy_lottery_title));
		buyLotteryContents = Arrays.asList(getResources().getStringArray(com.briderel.R.array.setting_help_center_buy_lottery_content));
		lotteryKindNames = getResources().getStringArray(com.briderel.R.array.setting_help_center_lottery_kind);
		lotteryKinds = Arrays.asList(lotteryKindNames);
	}

	private void initViews() {
		topImageView.setVisibility(View.GONE);
		titleText.setText("帮助中心");

		selectText.setText("客服");
		selectText.setVisibility(View.GONE);
		
		// Tabs and pages are matched by index: titles[0] goes with buyLotteryView (buying instructions),
		// titles[1] with lotteryKindView (lottery kinds).
		List<View> views = new ArrayList<View>();
		LayoutInflater factory = getLayoutInflater();
		final LayoutInflater inflater = LayoutInflater.from(this);
		View buyLotteryView = inflater.inflate(R.layout.setting_help_center_buy_lottery, null);
		View lotteryKindView = inflater.inflate(R.layout.setting_help_center_lottery_kind, null);

		setupBuyLotteryList(buyLotteryView);
		setupLotteryKindList(lotteryKindView);

		views.add(buyLotteryView);
		views.add(lotteryKindView);

		String[] titles = { "购彩说明", "彩种说明" };
		// Binds the tab titles and the pages, matched by order, into mainLayout; the header text
		// colour comes from the sliding_title_color resource.
		slidingView.initTabs(titles, views, mainLayout, 16, getResources().getColor(com.briderel.R.color.sliding_title_color));
		slidingView.setTitleHeight(40f);
		slidingView.setTitleBackground(com.briderel.R.drawable.slidingview_title_bg);
		// The first argument is half the value from LotteryHelper.getScreenWidth, e.g. a width of
		// 1080 gives 540.
		slidingView.setCursor(lotteryHelper.getScreenWidth() / 2, 0, com.briderel.R.drawable.comm_corsor);
		slidingView.setDividerColor(com.jdpaysdk.author.R.color.gray);
		// Page 0 is the buying-instructions tab, so the screen opens on it.
		slidingView.setCurrentPage(0);

		// Runs last because it uses lotteryKindListView, which is only assigned in
		// setupLotteryKindList.
		bindListeners();
	}

	/**
	 * 设置购彩说明
	 * 
	 * @param view
	 */
	private void setupBuyLotteryList(View view) {
		ExpandableListView buyLotteryList = (ExpandableListView) view.findViewById(R.id.buyLotteryList);

		BuyLotteryAdapter buyLotteryAdapter = new BuyLotteryAdapter(this, buyLotteryTitles, buyLotteryContents);
		buyLotteryList.setAdapter(buyLotteryAdapter);
	}

	/**
	 * 设置彩种说明
	 * 
	 * @param view
	 */
	private void setupLotteryKindList(View view) {
		lotteryKindListView = (ListView) view.findViewById(R.id.lotteryKindList);
		LotteryKindAdapter lotteryKindAdapter = new LotteryKindAdapter(this,lotteryKinds);
		lotteryKindListView.setAdapter(lotteryKindAdapter);
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		lotteryKindListView.setOnItemClickListener(this);
	}

	/**
	 * 返回按钮
	 */
	public void back() {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backFinishBtn:
			// Logs the return tap to analytics, then closes; any other view id is ignored.
			EventTracker.onEvent(this, "help_center_return");
			back();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, PlayDescriptionActivity.class);
		// The position indexes both lotteryManager.lotnoCategoryCodes and lotteryKindNames, so the
		// kind array must list kinds in the same order as the code array and be no longer than it,
		// or this throws ArrayIndexOutOfBoundsException. For position 2 the extra is
		// "setting_help_center_lottery_kind_" + lotnoCategoryCodes[2] + ".html".
		// PlayDescriptionActivity appends that name to its asset URL prefix, because no isfullfile
		// flag is sent.
		intent.putExtra("fileName", "setting_help_center_lottery_kind_" + lotteryManager.lotnoCategoryCodes[position] + ".html");
		intent.putExtra("title", lotteryKindNames[position]);
		startActivity(intent);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Umeng session tracking; matched by MobclickAgent.onPause in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		qmcActivityManager.removeActivity(this);
	}

}
