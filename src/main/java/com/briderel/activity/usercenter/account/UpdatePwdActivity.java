/*
 * Changes the login password. The user types the old password, the new one and the new one again.
 * confirm checks these in turn against the cached user bean before calling the reset API on a
 * background thread. hasEmptyFields captures the old and new passwords into fields that the later
 * checks and UpdatePasswordTask read, and the task delivers its result on the UI thread. On
 * success the cached password is replaced and saved, and the new password is returned to the
 * caller; otherwise the server message is shown. The screen is registered with the activity
 * tracker on create and removed on destroy.
 */
package com.briderel.activity.usercenter.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;
import com.briderel.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import app.toast.ToastUtil;
import http.LotteryApi;
import storage.PreferenceStore;

import roboguice.inject.InjectView;

/**
 * 修改密码界面 
 *
 */
public class UpdatePwdActivity extends QmcBaseActivity implements View.OnClickListener {
	@InjectView(R.id.backFinishBtn)
	private Button backButton;// 返回按钮
	@InjectView(R.id.topTitleText)
	private TextView titleText;// 中间文本内容
	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;
	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;//设置的修改密码标题
	@InjectView(R.id.topImageViewUp)
	private ImageView topImageView;
	@InjectView(R.id.topSelectBtn)
	private TextView topSelectButton;
	@InjectView(R.id.btn_confirm)
	TextView confirmButton;// 确定按钮
	@InjectView(R.id.edit_former_password)
	EditText formerPasswordEdit;// 设置原密码文本框
	@Inject
	private LotteryApi httpCommonInterfance;
	@InjectView(R.id.edit_new_password)
	EditText newPasswordEdit;// 设置新密码文本框
	@InjectView(R.id.edit_new_password_confirm)
	EditText confirmPasswordEdit;// 确认新密码的文本框
	/**
	 * Filled by hasEmptyFields and read by the later checks and by the background task.
	 */
	private String oldPassword;
	private String newPassword;
	private String confirmPassword;
	private ProgressDialog progressDialog;
	@InjectView(R.id.imgClearOldPassWord)
	ImageView clearOldPasswordImage;// 清除原密码的图标按钮
	@InjectView(R.id.imgClearNewPassWord)
	ImageView clearNewPasswordImage;// 清除新密码的图标按钮
	@Inject
	private LotteryHelper publicMethod;
	@InjectView(R.id.imgClearNewPassWordAgain)
	ImageView clearConfirmPasswordImage;// 清除确认密码的图标按钮
	@Inject
	private ActivityTracker qmcActivityManager;
	@Inject
	private PreferenceStore shellRW;
	@Inject
	private UserBean userBean;

	@Inject
	private UserUtils userUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_personal_info_password);
		qmcActivityManager.pushActivity(this);// 界面进行统一管理
		initViews();// 初始化控件
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		topImageView.setVisibility(View.GONE);
		topSelectButton.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.GONE);
		topCenterTitle.setText("修改登录密码");
		bindListeners();// 绑定监听事件
	}

	/**
	 * 绑定监听事件
	 */
	private void bindListeners() {
		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		clearOldPasswordImage.setOnClickListener(this);
		clearNewPasswordImage.setOnClickListener(this);
		clearConfirmPasswordImage.setOnClickListener(this);
		// The confirm button starts with the inactive orange drawable; the watchers and focus
		// listeners below each receive this activity.
		confirmButton.setBackgroundDrawable(getResources().getDrawable(com.briderel.R.drawable.comm_btn_orange_unclick));
		formerPasswordEdit.addTextChangedListener(new UpdatePwdFirstTextWatcher(this));
		formerPasswordEdit.setOnFocusChangeListener(new UpdatePwdFocusListener(this));
		newPasswordEdit.addTextChangedListener(new UpdatePwdSecondTextWatcher(this));
		newPasswordEdit.setOnFocusChangeListener(new UpdatePwdInputFocusListener(this));
		confirmPasswordEdit.addTextChangedListener(new UpdatePwdTextWatcher(this));
		confirmPasswordEdit.setOnFocusChangeListener(new UpdatePwdConfirmFocusListener(this));
	}

	/**
	 * 顶部标题模块返回点击事件
	 */
	public void back() {
		finish();
	}

	/**
	 * 确认按钮点击事件
	 */
	public void confirm(View view) {
		// Reloads the cached user so the old-password check compares against the latest stored
		// password.
		userBean = userUtils.getUserBean();
		// The checks run in order and stop at the first failure; hasEmptyFields must come first
		// because it sets oldPassword and newPassword for the checks after it.
		if (hasEmptyFields()) {
			ToastUtil.showToastMessage(this, com.briderel.R.string.update_password_null_invalid_warning);
		} else if (!userBean.getPassword().equals(formerPasswordEdit.getText().toString())) {
			ToastUtil.showToastMessage(this, com.briderel.R.string.password_wrong);
		} else if (!newPasswordsMatch()) {
			ToastUtil.showToastMessage(this, com.briderel.R.string.password_diff_warning);
		} else if (!ValidationUtils.isPasswordValid(newPassword, 6, 16)) {
			ToastUtil.showToastMessage(this, com.briderel.R.string.password_mix_invalid_warning);
		} else if (newPasswordsMatch() && userBean.getPassword().equals(newPasswordEdit.getText().toString())) {
			ToastUtil.showToastMessage(this, com.briderel.R.string.password_same_as_oldPassword);
		} else {// 重置密码
			progressDialog = CommonUtil.showLoading(this);
			// The string argument is unused by the task, which reads the fields captured above.
			new UpdatePasswordTask().execute("");
			CommonUtil.hideKeyboard(view);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.backFinishBtn:
				CommonUtil.hideKeyboard(v);
				back();
				break;
			case R.id.btn_confirm:
				confirm(v);
				break;
			case R.id.imgClearOldPassWord:
				formerPasswordEdit.setText("");
				break;
			case R.id.imgClearNewPassWord:
				newPasswordEdit.setText("");
				break;
			case R.id.imgClearNewPassWordAgain:
				confirmPasswordEdit.setText("");
				break;
			default:
				break;
		}
	}

	/**
	 * 判断 密码信息是否为空
	 */
	private boolean hasEmptyFields() {
		// Also stores the old and new passwords into fields for confirm and the task; the confirm
		// field is read fresh on each call.
		oldPassword = formerPasswordEdit.getText().toString();
		newPassword = newPasswordEdit.getText().toString();
		return confirmPasswordEdit.getText().toString() == null || "".equals(confirmPasswordEdit.getText().toString()) || oldPassword == null || "".equals(oldPassword) || newPassword == null || "".equals(newPassword);
	}

	/**
	 * 比较新密码 和 新密码框的密码是否一致
	 */
	private boolean newPasswordsMatch() {
		// Precondition: hasEmptyFields has run, since newPassword is the field it sets.
		return newPassword.equals(confirmPasswordEdit.getText().toString());
	}

	/**
	 * 更新密码异步任务
	 * 
	 *
	 */
	class UpdatePasswordTask extends AsyncTask<String, Void, ReturnBean> {
		@Override
		protected ReturnBean doInBackground(String... params) {
			// Runs off the UI thread, so the network call does not block the screen.
			return doUpdate(params);

		}

		@Override
		protected void onPostExecute(ReturnBean result) {
			// Runs on the UI thread, where views, toasts and finish may be used.
			showResult(result);
		}

		/**
		 * 更新密码
		 */
		protected ReturnBean doUpdate(String... params) {
			// Uses the user number from the bean reloaded in confirm and the passwords captured
			// when confirm ran.
			String resetPwdData = httpCommonInterfance.resetPassword(userBean.getUserno(), oldPassword, newPassword);
			return JsonUtils.parseObject(resetPwdData, ReturnBean.class);
		}

		/**
		 * 显示密码重置结果
		 */
		protected void showResult(ReturnBean bean) {
			// "0000" is the code treated as success; any other code shows the server's message
			// instead.
			if ("0000".equals(bean.getErrorCode())) {
				// The cached password is updated and saved so later old-password checks in confirm
				// use the new one.
				userBean.setPassword(newPassword);

				userUtils.saveUserBean(userBean);

				Intent intent = new Intent();
				// The caller receives the new password under "password" together with RESULT_OK.
				intent.putExtra("password", newPassword);
				setResult(Activity.RESULT_OK, intent);
				finish();
				ToastUtil.showToastRes(UpdatePwdActivity.this, com.briderel.R.string.password_modifySuccess);
			} else {
				ToastUtil.showToastText(UpdatePwdActivity.this, bean.getMessage());
			}
			// The loading dialog is closed on both paths.
			CommonUtil.dismissLoading(progressDialog);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with onPause to report this screen's sessions to Umeng analytics.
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
		// Pairs with pushActivity in onCreate.
		qmcActivityManager.removeActivity(this);// 移除Activity
	}
}
