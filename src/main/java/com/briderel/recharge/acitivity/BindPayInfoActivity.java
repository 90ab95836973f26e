/*
 * Lets the signed-in user set a payment password together with a security question and answer.
 * onCreate binds the views, configures the header and field listeners, loads the question list and
 * reads the stored user. Confirming runs submitPayInfo, which copies the inputs into fields and
 * checks them in a fixed order. Only when every check passes does it show a loading dialog and
 * start SetPayPasswordTask, which sends the values off the UI thread and handles the reply. The
 * activity registers itself with ActivityTracker in onCreate and removes itself in onDestroy.
 */
package com.briderel.recharge.acitivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.inject.Inject;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.recharge.R;
import com.briderel.recharge.component.BindMessagePopup;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.UserUtils;
import com.briderel.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import app.toast.ToastUtil;
import http.LotteryApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 绑定支付信息页
 */
public class BindPayInfoActivity extends QmcBaseActivity implements View.OnClickListener {

	@BindView(R.id.backFinishBtn)
	protected Button backFinishBtn;

	@BindView(R.id.topTitleText)
	protected TextView topTitleText;

	@BindView(R.id.topCenterLayout)
	protected RelativeLayout topCenterLayout;

	@BindView(R.id.topCenterTitle)
	protected TextView topCenterTitle;

	@BindView(R.id.topImageViewUp)
	protected ImageView topImageViewUp;

	@BindView(R.id.topSelectBtn)
	protected TextView topSelectBtn;

	@BindView(R.id.editPayPassword)
	protected EditText editPayPassword;

	@BindView(R.id.editPayPasswordConfirm)
	protected EditText editPayPasswordConfirm;

	@BindView(R.id.questionLayout)
	protected RelativeLayout questionLayout;

	@BindView(R.id.personSelecteQuestion)
	protected TextView personSelecteQuestion;

	@BindView(R.id.spinnerImageView)
	protected ImageView spinnerImageView;

	@BindView(R.id.editAnswer)
	protected EditText editAnswer;

	@BindView(R.id.btn_confirm)
	protected Button btn_confirm;

	@BindView(R.id.imgClearAnswer)
	protected ImageView imgClearAnswer;

	@BindView(R.id.imgClearPayPassword)
	protected ImageView imgClearPayPassword;

	@BindView(R.id.imgClearPayPasswordConfirm)
	protected ImageView imgClearPayPasswordConfirm;

	@Inject
	private ActivityTracker qmcActivityManager;

	@Inject
	private BindMessagePopup bindWindow;

	@Inject
	private LotteryApi httpCommonInterfance;

	@Inject
	UserUtils userUtils;

	@Inject
	UserBean userBean;

	/**
	 * Replaced in initViews by the list built from the string array; Arrays.asList returns a
	 * fixed-size list, so it cannot be added to later.
	 */
	List<String> questions = new ArrayList<String>();

	/**
	 * selectedQuestion, answer and payPassword are written by submitPayInfo and read by
	 * SetPayPasswordTask, so they must be set before the task starts.
	 */
	private String selectedQuestion;

	private String answer;

	private String payPassword;

	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_personal_info_payinfo);

		// Binding has to follow setContentView because the views are looked up in the inflated
		// layout, and initViews must come after it because it dereferences the bound fields.
		ButterKnife.bind(BindPayInfoActivity.this);

		initViews();

		qmcActivityManager.pushActivity(this);
	}

	private void initViews() {
		personSelecteQuestion.setSelected(true);
		btn_confirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.comm_btn_orange_unclick));

		editAnswer.addTextChangedListener(new BindPayAnswerWatcher(this));
		editAnswer.setOnFocusChangeListener(new BindPayAnswerFocusListener(this));
		editPayPassword.addTextChangedListener(new BindPayPasswordWatcher(this));
		editPayPassword.setOnFocusChangeListener(new BindPayPasswordFocusListener(this));
		editPayPasswordConfirm.addTextChangedListener(new BindPayPasswordConfirmWatcher(this));
		editPayPasswordConfirm.setOnFocusChangeListener(new BindPayPasswordConfirmFocusListener(this));


		topImageViewUp.setVisibility(View.GONE);
		topSelectBtn.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setVisibility(View.VISIBLE);
		topTitleText.setVisibility(View.GONE);
		topCenterTitle.setText("安全设置");

		// questions.get(0) below assumes the string array has at least one entry; an empty array
		// would throw IndexOutOfBoundsException.
		questions = Arrays.asList(getResources().getStringArray(R.array.person_center_bind_question));

		personSelecteQuestion.setText(questions.get(0));

		// Overwrites the injected bean with the stored user, which may be null; the password
		// comparison and the request both guard against that.
		userBean = userUtils.getUser();
		bindClickListeners();
	}

	private void bindClickListeners() {
		// 注册返回按钮事件
		backFinishBtn.setOnClickListener(this);

		// 注册确认按钮点击事件
		btn_confirm.setOnClickListener(this);

		// 注册安全问题下拉框事件
		questionLayout.setOnClickListener(this);

		// 清除回答内容
		imgClearAnswer.setOnClickListener(this);

		//清除密码
		imgClearPayPassword.setOnClickListener(this);

		//清除确认密码
		imgClearPayPasswordConfirm.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.backFinishBtn) {
			CommonUtil.hideKeyboard(view);
			finish();
		} else if (id == R.id.questionLayout) {
			CommonUtil.hideKeyboard(view);
			showQuestionPicker();
		} else if (id == R.id.btn_confirm) {
			CommonUtil.hideKeyboard(view);
			submitPayInfo();
		}
		//清除回答内容
		else if (id == R.id.imgClearAnswer) {
			editAnswer.setText("");
		}
		//清除密码
		else if (id == R.id.imgClearPayPassword) {
			editPayPassword.setText("");
		}
		//清除确认密码
		else if (id == R.id.imgClearPayPasswordConfirm) {
			editPayPasswordConfirm.setText("");
		}
	}

	private void showQuestionPicker() {
		bindWindow.show(questionLayout, questions);
		// Switches the arrow drawable while the question list is open.
		spinnerImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.personal_bind_safequestion_on));

		bindWindow.setCallback(new BindPayQuestionCallback(this));
	}

	private void submitPayInfo() {
		// Captured at submit time, so the background request sends exactly these values even if
		// the fields change afterwards.
		selectedQuestion = personSelecteQuestion.getText().toString();
		answer = editAnswer.getText().toString();
		payPassword = editPayPassword.getText().toString();

		//判断交易密码是否为6-16位
		if (!ValidationUtils.isLengthInRange(payPassword, 6, 16)) {
			ToastUtil.showToastMessage(BindPayInfoActivity.this, R.string.password_mix_invalid_warning);
		} else if (userBean != null && payPassword.equals(userBean.getPassword())) {
			ToastUtil.showToastMessage(BindPayInfoActivity.this, R.string.pay_password_same_as_password);
		}
		//判断确认密码是否为空
		else if ("".equals(editPayPasswordConfirm.getText().toString())) {
			ToastUtil.showToastMessage(BindPayInfoActivity.this, R.string.confirm_password_null);
		}
		//判断密码确认密码是否一致
		else if (!checkPasswordsMatch()) {
			editPayPassword.setText("");
			editPayPasswordConfirm.setText("");
			editPayPasswordConfirm.setHintTextColor(Color.RED);
			editPayPasswordConfirm.setHint(R.string.password_diff_warning);
		} else if (checkAnswerNotEmpty()) {
			progressDialog = CommonUtil.showLoading(this);
			new SetPayPasswordTask().execute("");
		}
	}

	private boolean checkAnswerNotEmpty() {
		boolean bRet = false;
		if (TextUtils.isEmpty(answer)) {
			ToastUtil.showToastMessage(BindPayInfoActivity.this, R.string.bind_question_answer_isempty_warning);
		} else {
			bRet = true;
		}

		return bRet;
	}

	private boolean checkPasswordsMatch() {
		boolean bRet = true;
		// Both values are trimmed before comparing, so "abc123 " and "abc123" count as matching.
		if (!editPayPassword.getText().toString().trim().equals(editPayPasswordConfirm.getText().toString().trim())) {
			bRet = false;
		}

		return bRet;
	}


	@Override
	protected void onResume() {
		super.onResume();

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

	/**
	 * doInBackground runs the network call off the UI thread, and onPostExecute hands the result
	 * to handleResult on the UI thread.
	 */
	class SetPayPasswordTask extends AsyncTask<String, Integer, ReturnBean> {

		@Override
		protected ReturnBean doInBackground(String... params) {
			ReturnBean returnBean = requestPayInfo(params);
			return returnBean;
		}

		@Override
		protected void onPostExecute(ReturnBean result) {
			handleResult(result);
		}

		protected ReturnBean requestPayInfo(String... params) {
			ReturnBean returnBean = null;
			// Stays empty when no user is stored, and the request is still sent.
			String userno = "";

			if (userBean != null) {
				userno = userBean.getUserno();
			}

			String response = httpCommonInterfance.setPayPassword(userno, payPassword, selectedQuestion, answer);

			// A null or empty response becomes a new ReturnBean instead of being parsed, so
			// handleResult receives an object.
			if (response != null && !"".equals(response)) {
				returnBean = JsonUtils.parseObject(response, ReturnBean.class);
			} else {
				returnBean = new ReturnBean();
			}

			return returnBean;

		}

		protected void handleResult(ReturnBean returnBean) {
			// The "0000" branch marks the cached account as having a payment password, saves the
			// chosen question and persists the user. It then returns the same two values to the
			// caller with RESULT_OK.
			if ("0000".equals(returnBean.getErrorCode())) {
				userBean.getUserAccountBean().setHasPayPwd("1");
				userBean.getUserAccountBean().setSafeQuestion(selectedQuestion);

				userUtils.saveUser(userBean);

				Intent intent = new Intent();
				intent.putExtra("hasPayPwd", "1");
				intent.putExtra("question", selectedQuestion);
				BindPayInfoActivity.this.setResult(Activity.RESULT_OK, intent);

				finish();
			} else {
				ToastUtil.showToastMessage(BindPayInfoActivity.this, returnBean.getMessage());
			}
			// Runs on both branches, including after finish(), so the loading dialog is dismissed
			// whatever the reply was.
			CommonUtil.dismissLoading(progressDialog);
		}

	}

}
