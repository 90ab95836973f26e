/*
 * Lets the user choose which lotteries are shown: a grid lists every enabled lottery through the
 * injected LotteryAddDelAdapter, whose status map holds the choices. Confirming writes that map to
 * the "caizhongSettingNew" preference group and returns RESULT_OK to the caller. Going back closes
 * the screen without saving or setting a result.
 */
package com.briderel.activity.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.LotteryAddDelAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.constants.LotteryManager;
import com.briderel.util.EventTracker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import roboguice.inject.InjectView;
import storage.PreferenceStore;

public class LotterySettingActivity extends QmcBaseActivity implements
		View.OnClickListener {

	@InjectView(R.id.lotteryOk)
	private Button okButton;

	@InjectView(R.id.backFinishBtn)
	private Button backButton;

	@InjectView(R.id.lotteryGridView)
	private GridView lotteryGridView;

	@Inject
	private LotteryManager lotteryManager;
	@Inject
	private LotteryAddDelAdapter lotterySettingAdapter;
	@Inject
	private ActivityTracker qmcActivityManager;
	@Inject
	private PreferenceStore preferenceStore;
	
	private List<Map<String, String>> lotterySettings = new ArrayList<Map<String, String>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lottery_settings);
		initViews();
		qmcActivityManager.pushActivity(this);
	}

	private void initViews() {
		// Replaces the empty list the field starts with by the manager's enabled lotteries, before
		// the adapter is bound to the grid.
		lotterySettings = lotteryManager.getAllEnabledLotteries();
		lotterySettingAdapter.setRows(lotterySettings);
		lotteryGridView.setAdapter(lotterySettingAdapter);

		okButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// If saving throws, the stack trace is printed and setResult and finish are skipped, so
		// the screen stays open.
		try {
			switch (v.getId()) {
			case R.id.backFinishBtn:
				EventTracker.onEvent(this, "add_cancel");
				finish();
				break;
			case R.id.lotteryOk:
				saveSelectedLotteries();
				setResult(Activity.RESULT_OK);
				EventTracker.onEvent(this, "add_confirm");
				finish();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 保存已选取的彩种
	 */
	private void saveSelectedLotteries() {
		Map<String, String> map = lotterySettingAdapter.getStatusMap();
		for (String key : map.keySet()) {
			// Writes one preference entry per map key. Keys absent from the map keep whatever
			// value they had, and an empty map writes nothing yet still reports RESULT_OK.
			preferenceStore.putString("caizhongSettingNew", key, map.get(key));
		}
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (lotterySettingAdapter != null) {
			// Clears the adapter's selection when this screen goes away; the null check covers an
			// adapter that was never injected.
			lotterySettingAdapter.clearSelection();
		}
		qmcActivityManager.removeActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
