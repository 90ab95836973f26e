/*
 * Manages push-notification preferences for three kinds of alert through rows that each toggle a
 * checkbox. Each toggle writes its flag to the "addInfo" preference group at once, under ssqPush,
 * lottoPush or activityPush. restoreCheckedStates reads those keys back on create, with false as
 * the default. The save button runs PushSaveTask, which shows a loading dialog and calls
 * LotteryApi off the UI thread; on error code "0000" it closes the screen, and otherwise it
 * reports the server message.
 */
package com.briderel.activity.setting;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.EventTracker;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.umeng.analytics.MobclickAgent;

import http.LotteryApi;
import roboguice.inject.InjectView;
import storage.PreferenceStore;
import app.toast.ToastUtil;

/**
 * 帮助中心--推送消息
 * 
 */
public class PushActivity extends QmcBaseActivity implements View.OnClickListener {

	@InjectView(R.id.backFinishBtn)
	private Button backButton;

	@InjectView(R.id.topSelectBtn)
	private TextView selectText;

	@InjectView(R.id.topImageViewUp)
	private ImageView topImageView;

	@InjectView(R.id.topTitleText)
	private TextView titleText;

	@InjectView(R.id.SsqCheckBox)
	private CheckBox ssqCheckBox;

	@InjectView(R.id.lottoCheckBox)
	private CheckBox lottoCheckBox;
	
	@InjectView(R.id.activityCheckBox)
	private CheckBox activityCheckBox;

	@InjectView(R.id.ssqLayout)
	private RelativeLayout ssqLayout;

	@Inject
	private LotteryApi lotteryApi;

	@InjectView(R.id.lottoLayout)
	private RelativeLayout lottoLayout;
	
	@InjectView(R.id.activityLayout)
	private RelativeLayout activityLayout;

	@InjectView(R.id.saveSettings)
	private Button saveButton;

	/**
	 * Shared by both AsyncTasks: each onPreExecute overwrites it, and each result handler
	 * dismisses whatever it holds at that moment.
	 */
	private ProgressDialog progressDialog;

	@Inject
	private LotteryHelper lotteryHelper;
	
	@Inject
	private ActivityTracker qmcActivityManager;
	@Inject
	private PreferenceStore preferenceStore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_push);

		initViews();

		qmcActivityManager.pushActivity(this);
	}

	private void initViews() {
		selectText.setVisibility(View.GONE);
		topImageView.setVisibility(View.GONE);
		titleText.setText("推送提醒");

		bindListeners();
		// Reads the stored flags so the checkboxes match what earlier toggles saved; a key that
		// was never written shows unchecked.
		restoreCheckedStates();
	}


	private void bindListeners() {
		backButton.setOnClickListener(this);
		ssqLayout.setOnClickListener(this);
		lottoLayout.setOnClickListener(this);
		activityLayout.setOnClickListener(this);
		saveButton.setOnClickListener(this);
	}

	/**
	 * 返回按钮
	 */
	public void back() {
		finish();
	}

	/**
	 * 点击了双色球推送
	 */
	public void toggleSsqPush() {
		// Flips the checkbox and persists the new value right away, so the choice is kept even if
		// the user leaves without pressing save.
		if (ssqCheckBox.isChecked()) {
			ssqCheckBox.setChecked(false);
			preferenceStore.putBoolean("addInfo", "ssqPush",false);
		}else{
			ssqCheckBox.setChecked(true);
			preferenceStore.putBoolean("addInfo", "ssqPush",true);
		}
	}

	/**
	 * 点击了乐透型推送
	 */
	public void toggleLottoPush() {
		// Same flip-and-persist pattern as toggleSsqPush, for the lottoPush key.
		if (lottoCheckBox.isChecked()) {
			lottoCheckBox.setChecked(false);
			preferenceStore.putBoolean("addInfo", "lottoPush",false);
		}else{
			lottoCheckBox.setChecked(true);
			preferenceStore.putBoolean("addInfo", "lottoPush",true);
		}
	}
	
	/**
	 * 点击了活动推送
	 */
	public void toggleActivityPush() {
		// Same pattern again, for the activityPush key.
		if (activityCheckBox.isChecked()) {
			activityCheckBox.setChecked(false);
			preferenceStore.putBoolean("addInfo", "activityPush",false);
		}else{
			activityCheckBox.setChecked(true);
			preferenceStore.putBoolean("addInfo", "activityPush",true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backFinishBtn:
			EventTracker.onEvent(this, "push_return");
			back();
			break;
		// Clicks come from the whole row layouts, not the checkboxes, and each toggle is followed
		// by its own analytics event.
		case R.id.ssqLayout:
			toggleSsqPush();
			EventTracker.onEvent(this, "push_DC");
			break;
		case R.id.lottoLayout:
			toggleLottoPush();
			EventTracker.onEvent(this, "push_BL");
			break;
		case R.id.activityLayout:
			toggleActivityPush();
			EventTracker.onEvent(this, "push_activity");
			break;
		case R.id.saveSettings:
			submitSettings();
			EventTracker.onEvent(this, "push_return");
			break;
		}
	}

	/**
	 * 保存推送设置
	 */
	private void submitSettings() {
		// The single argument is passed to doInBackground, which forwards it to
		// requestSaveSettings.
		new PushSaveTask().execute("");
	}

	/**
	 * 向服务器发起查询
	 */
	private void loadSettingsFromServer() {
		new PushQueryTask().execute("");
	}

	/**
	 * 恢复选中的CheckBox
	 */
	private void restoreCheckedStates() {
		ssqCheckBox.setChecked(preferenceStore.getBoolean("addInfo", "ssqPush",false));
		lottoCheckBox.setChecked(preferenceStore.getBoolean("addInfo", "lottoPush",false));
		activityCheckBox.setChecked(preferenceStore.getBoolean("addInfo", "activityPush",false));
	}

	/**
	 * 提交修改后的信息到服务器
	 * 
	 */
	private class PushSaveTask extends AsyncTask<String, Object, String> {

		@Override
		protected String doInBackground(String... params) {
			return requestSaveSettings(params);
		}

		@Override
		protected void onPostExecute(String result) {
			handleSaveResult(result);
		}

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before doInBackground, so the dialog is showing during the
			// network call.
			progressDialog = CommonUtil.showLoading(PushActivity.this);
		}

		/**
		 * 处理保存结果
		 * 
		 * @param result
		 */
		protected void handleSaveResult(String result) {
			// An empty result, as returned after a failed request, skips parsing and only
			// dismisses the dialog.
			if (!TextUtils.isEmpty(result)) {
				try {
					ReturnBean fbReturn = JsonUtils.parseObject(result,
							ReturnBean.class);
					if (fbReturn != null) {
						// "0000" closes the screen. Any other code is first offered to
						// CommonUtil.handleNativeAction, and only if that returns false is the
						// server message shown as a toast.
						if ("0000".equals(fbReturn.getErrorCode())) {
							finish();
						} else {
							if (!CommonUtil.handleNativeAction(
									PushActivity.this,
									fbReturn.getErrorCode(),
									fbReturn.getMessage())) {
								ToastUtil.showToast(PushActivity.this,
										fbReturn.getMessage());
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					// A parse failure shows a generic save-failed toast instead of the server
					// message.
					ToastUtil.showToast(PushActivity.this, "保存失败");
				}
			}
			// Reached after success, error and empty results alike, so the loading dialog does not
			// stay up.
			CommonUtil.dismissLoading(progressDialog);
		}

		/**
		 * 向服务器提交修改后的信息
		 * 
		 * @param params
		 */
		protected String requestSaveSettings(String... params) {
			// Starts empty so that a request that throws leaves "" for onPostExecute to skip.
			String result = "";
			try {
				result = lotteryApi.queryAccountSummary("");
			} catch (Exception e) {
				e.printStackTrace();
				CommonUtil.dismissLoading(progressDialog);
			}
			return result;
		}
	}

	/**
	 * 向服务器发起查询
	 * 
	 */
	private class PushQueryTask extends AsyncTask<String, Object, String> {

		@Override
		protected String doInBackground(String... params) {
			return requestPushSettings(params);
		}

		@Override
		protected void onPostExecute(String result) {
			handleQueryResult(result);
		}

		@Override
		protected void onPreExecute() {
			progressDialog = CommonUtil.showLoading(PushActivity.this);
		}

		/**
		 * 处理查询结果
		 * 
		 * @param result
		 */
		protected void handleQueryResult(String result) {
			if (!TextUtils.isEmpty(result)) {
			}
			CommonUtil.dismissLoading(progressDialog);
		}

		/**
		 * 向服务器发起查询
		 * 
		 * @param params
		 */
		protected String requestPushSettings(String... params) {
			String result = "";
			try {
				// Like requestSaveSettings, this returns "" when the call throws.
				result = lotteryApi.queryAccountInfo("");
			} catch (Exception e) {
				e.printStackTrace();
				CommonUtil.dismissLoading(progressDialog);
			}
			return result;
		}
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
	
	@Override
	protected void onDestroy() {
		// Unregisters from the tracker before the base onDestroy runs.
		qmcActivityManager.removeActivity(this);
		super.onDestroy();
	}

}
