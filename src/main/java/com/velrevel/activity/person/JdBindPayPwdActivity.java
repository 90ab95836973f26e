/*
 * Sets a pay password in one of three modes named by the initFlag extra: binding a first one,
 * changing an existing one, or recovering a forgotten one. applyTitleForFlag adapts the title and
 * labels, hides the old-password row in every mode except change, loads the session user and binds
 * the listeners, so it must run after bindViews. checkInput validates the form and starts
 * SubmitPayPwdTask, which sends the user number and the new password. On "0000" the task marks the
 * cached user as having a pay password and closes the screen.
 */
package com.velrevel.activity.person;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrevel.activity.ReBaseActivity;
import com.velrevel.componet.RecommendDialog;
import com.velrevel.model.JdReturnBean;
import com.velrevel.model.JdUserBean;

import app.lottery.api.BetApiClient;
import app.toast.ToastUtil;
import app.util2.ActivityStack;
import com.briderel.util.JsonUtils;
import app.util2.RecommendUtil;
import app.util2.ResourceHelper;
import com.briderel.util.ValidationUtils;
import app.util2.UserSession;

/**
 * 绑定/修改/找回支付密码
 */
public class JdBindPayPwdActivity extends ReBaseActivity implements View.OnClickListener {
	private Button backButton;
	private TextView topLeftText;
	private ImageView topImageUp;
	private Button topSelectBtn;
	private Button confirmBtn;
	private LinearLayout container;
	// 修改密码
	private RelativeLayout oldPayPwdLayout;
	private EditText oldPayPwdEdit;
	private TextView payPwdText;
	private EditText payPwdEdit;
	private TextView payPwdConfirmText;
	private EditText payPwdConfirmEdit;

	private ActivityStack activityStack;
	private BetApiClient apiClient;
	private ProgressDialog progressDialog;

	private RecommendDialog recommendDialog;
	/**
	 * Starts as an empty bean; applyTitleForFlag replaces it with the session user, which may be
	 * null, and each later use checks for that.
	 */
	JdUserBean userBean = new JdUserBean();
	UserSession userManager;

	/**
	 * oldPayPwd is filled only in change mode; payPwd is filled on every confirm and read by the
	 * task on its background thread.
	 */
	private String oldPayPwd;
	private String payPwd;
	private String extraValue;
	private String initFlag;

	private Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(ResourceHelper.getInstance(this).getLayoutResId("recommend_personal_personal_info_paypw"));
		initServices();
		bindViews();
		readInitFlag();
		applyTitleForFlag();
		activityStack.addActivity(this);
	}

	private void initServices() {
		activityStack = ActivityStack.getInstance();
		apiClient = BetApiClient.getInstance();
		apiClient.setContext(context);
		recommendDialog = RecommendDialog.getInstance();
		recommendDialog.setContext(context);
		userManager = UserSession.getInstance();
		userManager.setContext(context);
	}

	private void bindViews() {
		backButton = (Button) findViewById(ResourceHelper.getInstance(this).getIdResId("backFinishBtn"));
		topLeftText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("topLeftText"));
		topImageUp = (ImageView) findViewById(ResourceHelper.getInstance(this).getIdResId("topImageViewUp"));
		topSelectBtn = (Button) findViewById(ResourceHelper.getInstance(this).getIdResId("topSelectBtn"));
		confirmBtn = (Button) findViewById(ResourceHelper.getInstance(this).getIdResId("btn_confirm"));
		container = (LinearLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("container"));
		oldPayPwdLayout = (RelativeLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("oldPayPasswordLayout"));
		oldPayPwdEdit = (EditText) findViewById(ResourceHelper.getInstance(this).getIdResId("editOldPayPassword"));
		payPwdText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("textPayPassword"));
		payPwdEdit = (EditText) findViewById(ResourceHelper.getInstance(this).getIdResId("editPayPassword"));
		payPwdConfirmText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("textPayPasswordConfirm"));
		payPwdConfirmEdit = (EditText) findViewById(ResourceHelper.getInstance(this).getIdResId("editPayPasswordConfirm"));
	}

	private void readInitFlag() {
		// initFlag 取值说明
		// 绑定支付密码 ==> bindPayPassword / betBindPayPassword
		// 修改支付密码 ==> updatePayPassword
		// 找回支付密码 ==> forgetPayPassword
		initFlag = this.getIntent().getStringExtra("initFlag");
	}

	private void applyTitleForFlag() {
		topImageUp.setVisibility(View.GONE);
		topSelectBtn.setVisibility(View.GONE);
		// The bind title is set up front as the default, so a null or unrecognised flag still gets
		// a title, while the old-password row and the labels stay as the layout defines them.
		topLeftText.setText("绑定支付密码");
		if ("bindPayPassword".equals(initFlag) || "betBindPayPassword".equals(initFlag)) {
			topLeftText.setText("绑定支付密码");
			oldPayPwdLayout.setVisibility(View.GONE);
			payPwdText.setText("支付密码:");
			payPwdConfirmText.setText("确定支付密码:");
		} else if ("updatePayPassword".equals(initFlag)) {
			topLeftText.setText("修改支付密码");
			payPwdText.setText("新密码:");
			payPwdConfirmText.setText("确定密码:");
		} else if ("forgetPayPassword".equals(initFlag)) {
			topLeftText.setText("找回支付密码");
			oldPayPwdLayout.setVisibility(View.GONE);
			payPwdText.setText("新密码:");
			payPwdConfirmText.setText("确定密码:");
		}
		userBean = userManager.getUser();
		bindListeners();
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		confirmBtn.setOnClickListener(this);
	}

	public void back() {
		// Finishes without setting a result, so a caller that started this screen for result gets
		// RESULT_CANCELED.
		finish();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceHelper.getInstance(this).getIdResId("backFinishBtn")) {
			back();
		} else if (v.getId() == ResourceHelper.getInstance(this).getIdResId("btn_confirm")) {
			checkInput();
		}
	}

	public void checkInput() {
		payPwd = payPwdEdit.getText().toString();
		// Only change mode checks the old password, and a bad length returns before the new
		// password is looked at. For example, an old password "12345" with a valid new one shows
		// the pay-password warning and sends nothing.
		if ("updatePayPassword".equals(initFlag)) {
			oldPayPwd = oldPayPwdEdit.getText().toString();
			if (!ValidationUtils.checkLength(oldPayPwd, 6, 16)) {
				ToastUtil.showMessage(this, ResourceHelper.getInstance(this).getStringResId("recommend_pay_password_invalid_warning"));
				return;
			}
		}
		// The remaining checks stop at the first failure: the new password's untrimmed length
		// against 6 and 16 as judged by ValidationUtils, not equal to the login password,
		// confirmation not empty, and both fields equal after trimming. A mismatch here shows a
		// toast and leaves both fields as typed.
		if (!ValidationUtils.checkLength(payPwd, 6, 16)) {
			ToastUtil.showMessage(this, ResourceHelper.getInstance(this).getStringResId("recommend_password_invalid_warning"));
		} else if (userBean != null && payPwd.equals(userBean.getPassword())) {
			ToastUtil.showMessage(this, ResourceHelper.getInstance(this).getStringResId("recommend_pay_password_same_as_password"));
		} else if ("".equals(payPwdConfirmEdit.getText().toString())) {
			ToastUtil.showMessage(this, ResourceHelper.getInstance(this).getStringResId("recommend_confirm_password_null"));
		} else if (passwordsMatch() == false) {
			ToastUtil.showMessage(this, ResourceHelper.getInstance(this).getStringResId("recommend_password_diff_warning"));
		} else {
			// Once validation passes the loading dialog is shown and the request is sent for every
			// flag (bind, update and forget all set the pay password through the same call).
			progressDialog = RecommendUtil.showLoadingDialog(this);
			new SubmitPayPwdTask().execute("");
		}
	}

	/**
	 * Trims both sides before comparing, so "abc123 " and "abc123" match, even though payPwd keeps
	 * the space and is the value that gets sent.
	 */
	private boolean passwordsMatch() {
		String password = payPwdEdit.getText().toString().trim();
		String confirmPassword = payPwdConfirmEdit.getText().toString().trim();
		return password.equals(confirmPassword);
	}

	/**
	 * 绑定成功提示对话框
	 */
	public void showBindSuccess() {
		// Shows a cancelable dialog with only an OK button and the bind-success text, anchored on
		// container; the PayPwdCallback built with this activity is attached after show.
		recommendDialog.setCancelable(true);
		recommendDialog.setShowOnlyOk(true);
		recommendDialog.setTexts("", "绑定成功");
		recommendDialog.show(container);
		recommendDialog.setCallback(new PayPwdCallback(JdBindPayPwdActivity.this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the activity from the shared stack pairs with the add in onCreate.
		activityStack.removeActivity(this);
	}

	// 绑定/修改/找回支付密码
	class SubmitPayPwdTask extends AsyncTask<String, Integer, JdReturnBean> {
		@Override
		protected JdReturnBean doInBackground(String... params) {
			return requestPayPwd(params);
		}

		@Override
		protected void onPostExecute(JdReturnBean data) {
			handleResult(data);
		}

		protected JdReturnBean requestPayPwd(String... params) {
			JdReturnBean jdReturnBean;
			String responseStr;
			// With no cached user the request carries an empty user number; in every mode only the
			// user number and payPwd are sent.
			String userNo = userBean != null ? userBean.getUserno() : "";
			responseStr = apiClient.modifyPayPassword(userNo, payPwd);
			// A null or empty response becomes a fresh bean, so in that case handleResult receives
			// an object instead of null.
			if (responseStr == null || "".equals(responseStr)) {
				jdReturnBean = new JdReturnBean();
			} else {
				jdReturnBean = JsonUtils.fromJson(responseStr, JdReturnBean.class);
			}
			return jdReturnBean;
		}

		protected void handleResult(JdReturnBean jdReturnBean) {
			String errorCode = jdReturnBean.getErrorCode();
			// On "0000" the cached user is marked as having a pay password, the server message is
			// shown and the screen closes. On any other code the message is shown and the user
			// stays on the form.
			if ("0000".equals(errorCode)) {
				if (userBean != null) {
					userBean.getJdUserAccountBean().setHasPayPwd("1");
					userManager.saveUser(userBean);
				}
				// 修改成功 提示
				ToastUtil.showMessage(JdBindPayPwdActivity.this, jdReturnBean.getMessage());
				// No result is set before finishing, so a caller that started this screen for
				// result gets RESULT_CANCELED even after a success.
				finish();
			} else {
				ToastUtil.showMessage(JdBindPayPwdActivity.this, jdReturnBean.getMessage());
			}
			// The dialog is dismissed after the toast on both paths, and on success this happens
			// after finish.
			RecommendUtil.dismissDialog(progressDialog);
		}
	}
}
