/*
 * Lets the user set a pay password together with a security question and answer, checks the input
 * on the device, and then sends it to the server on a background task. submit copies the current
 * question, answer and password into fields that the AsyncTask reads on its worker thread, so
 * those fields must be set before execute is called. onCreate wires up services before setupViews
 * because setupViews reads the user from userManager and loads the question list that the picker
 * shows. On success the cached user is updated and the caller receives RESULT_OK with the new
 * state as extras.
 */
package com.velrevel.activity.person;

import android.app.ProgressDialog;
import android.content.Context;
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

import com.velrevel.activity.ReBaseActivity;
import com.velrevel.componet.QuestionPicker;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 设置支付密码及密保问题
 */
public class JdBindPayInfoActivity extends ReBaseActivity implements View.OnClickListener {
	private Button backButton;
	private TextView topLeftText;
	private ImageView topImageUp;
	private Button topSelectBtn;
	private EditText payPasswordEdit;
	private EditText payPasswordConfirmEdit;
	private RelativeLayout questionLayout;
	TextView questionText;
	EditText answerEdit;
	private Button confirmBtn;
	private QuestionPicker questionPicker;
	private ActivityStack activityStack;
	private BetApiClient apiClient;
	private ProgressDialog progressDialog;
	/**
	 * userBean starts as an empty bean, but setupViews replaces it with the session user, which
	 * may be null; each later use checks for null.
	 */
	JdUserBean userBean = new JdUserBean();

	/**
	 * These three are filled by submit from the form and read afterwards by SubmitPayInfoTask,
	 * both on its background thread and in handleResult.
	 */
	private String selectedQuestion;
	private String answerText;
	private String payPassword;

	private Context context = this;
	UserSession userManager;
	/**
	 * setupViews replaces this with a fixed-size list over the string array resource, and the
	 * picker is shown this list.
	 */
	List<String> questions = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceHelper.getInstance(this).getLayoutResId("recommend_personal_personal_info_payinfo"));
		initServices();
		initViews();
		setupViews();
		activityStack.addActivity(this);
	}

	private void initServices() {
		// 选择问题
		questionPicker = QuestionPicker.getInstance();
		userManager = UserSession.getInstance();
		userManager.setContext(context);

		activityStack = ActivityStack.getInstance();
		apiClient = BetApiClient.getInstance();
		apiClient.setContext(context);
	}

	private void initViews() {
		backButton = (Button) findViewById(ResourceHelper.getInstance(this).getIdResId("backFinishBtn"));
		topLeftText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("topLeftText"));
		topImageUp = (ImageView) findViewById(ResourceHelper.getInstance(this).getIdResId("topImageViewUp"));
		topSelectBtn = (Button) findViewById(ResourceHelper.getInstance(this).getIdResId("topSelectBtn"));
		payPasswordEdit = (EditText) findViewById(ResourceHelper.getInstance(this).getIdResId("editPayPassword"));
		payPasswordConfirmEdit = (EditText) findViewById(ResourceHelper.getInstance(this).getIdResId("editPayPasswordConfirm"));
		questionLayout = (RelativeLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("questionLayout"));
		questionText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("personSelecteQuestion"));
		answerEdit = (EditText) findViewById(ResourceHelper.getInstance(this).getIdResId("editAnswer"));
		confirmBtn = (Button) findViewById(ResourceHelper.getInstance(this).getIdResId("btn_confirm"));
	}

	private void setupViews() {
		questionText.setSelected(true);
		answerEdit.addTextChangedListener(new PayInfoTextWatcher(this));
		topImageUp.setVisibility(View.GONE);
		topSelectBtn.setVisibility(View.GONE);
		topLeftText.setText("安全设置");
		int arrayId = ResourceHelper.getInstance(this).getArrayResId("recommend_person_center_bind_question");
		// questions.get(0) seeds the default question, so the array resource must hold at least
		// one entry or get throws an IndexOutOfBoundsException.
		questions = Arrays.asList(this.getResources().getStringArray(arrayId));
		questionText.setText(questions.get(0));
		userBean = userManager.getUser();
		bindListeners();
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		confirmBtn.setOnClickListener(this);
		questionLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceHelper.getInstance(this).getIdResId("backFinishBtn")) {
			// Back finishes without setResult, so a caller that started this screen for result
			// receives RESULT_CANCELED and no extras.
			finish();
		} else if (v.getId() == ResourceHelper.getInstance(this).getIdResId("questionLayout")) {
			showQuestionPicker();
		} else if (v.getId() == ResourceHelper.getInstance(this).getIdResId("btn_confirm")) {
			submit();
		}
	}

	private void showQuestionPicker() {
		// 选择问题
		questionPicker.show(questionLayout, questions);
		// The callback is set after show and receives this activity; submit later reads the
		// question back from questionText, not from the picker.
		questionPicker.setCallback(new PayInfoTextListener(this));
	}

	// 提交支付密码
	private void submit() {
		// The question is taken from the TextView text, so it is the first array entry unless
		// something has changed questionText since setupViews.
		selectedQuestion = questionText.getText().toString();
		answerText = answerEdit.getText().toString();
		payPassword = payPasswordEdit.getText().toString();
		// Checks run in a fixed order and stop at the first failure: the untrimmed password's
		// length against 6 and 16 as judged by ValidationUtils, not equal to the login password,
		// confirmation not empty, both fields equal after trimming, and answer not empty. The
		// loading dialog and the task start only when all of them pass.
		if (!ValidationUtils.checkLength(payPassword, 6, 16)) {
			ToastUtil.showMessage(this, ResourceHelper.getInstance(this).getStringResId("recommend_password_invalid_warning"));
		} else if (userBean != null && payPassword.equals(userBean.getPassword())) {
			ToastUtil.showMessage(this, ResourceHelper.getInstance(this).getStringResId("recommend_pay_password_same_as_password"));
		} else if ("".equals(payPasswordConfirmEdit.getText().toString())) {
			ToastUtil.showMessage(this, ResourceHelper.getInstance(this).getStringResId("recommend_confirm_password_null"));
		} else if (passwordsMatch() == false) {
			payPasswordEdit.setText("");
			payPasswordConfirmEdit.setText("");
			payPasswordConfirmEdit.setHintTextColor(Color.RED);
			payPasswordConfirmEdit.setHint(ResourceHelper.getInstance(this).getStringResId("recommend_password_diff_warning"));
		} else if (checkAnswer()) {
			progressDialog = RecommendUtil.showLoadingDialog(this);
			new SubmitPayInfoTask().execute("");
		}
	}

	/**
	 * Reads the answerText field, so it only sees what submit stored just before; an empty or null
	 * answer shows a warning toast and returns false.
	 */
	private boolean checkAnswer() {
		boolean result = false;
		if (TextUtils.isEmpty(answerText)) {
			ToastUtil.showMessage(this, ResourceHelper.getInstance(this).getStringResId("recommend_bind_question_answer_isempty_warning"));
		} else {
			result = true;
		}
		return result;
	}

	private boolean passwordsMatch() {
		String password = payPasswordEdit.getText().toString().trim();
		String confirmPassword = payPasswordConfirmEdit.getText().toString().trim();
		return password.equals(confirmPassword);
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
		activityStack.removeActivity(this);
	}

	class SubmitPayInfoTask extends AsyncTask<String, Integer, JdReturnBean> {
		@Override
		protected JdReturnBean doInBackground(String... params) {
			return requestPayInfo(params);
		}

		@Override
		protected void onPostExecute(JdReturnBean data) {
			handleResult(data);
		}

		protected JdReturnBean requestPayInfo(String... params) {
			JdReturnBean jdReturnBean;
			String responseStr;
			// With no cached user, the request goes out with an empty user number.
			String userNo = userBean != null ? userBean.getUserno() : "";
			responseStr = apiClient.setPayPassword(userNo, payPassword, selectedQuestion, answerText);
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
			// "0000" means success. The cached user gets hasPayPwd "1" and the new question, so
			// later screens see the pay password as set. With no user, there is nothing cached to update.
			if ("0000".equals(errorCode)) {
				// 修改用户信息
				if (userBean != null) {
					userBean.getJdUserAccountBean().setHasPayPwd("1");
					userBean.getJdUserAccountBean().setSafeQuestion(selectedQuestion);
					userManager.saveUser(userBean);
				}
				Intent intent = new Intent();
				intent.putExtra("hasPayPwd", "1");
				intent.putExtra("question", selectedQuestion);
				JdBindPayInfoActivity.this.setResult(RESULT_OK, intent);
				finish();
			} else {
				ToastUtil.showMessage(JdBindPayInfoActivity.this, jdReturnBean.getMessage());
			}
			// The loading dialog is dismissed on both paths, after finish on success; on failure
			// the form keeps its input for another try.
			RecommendUtil.dismissDialog(progressDialog);
		}
	}
}
