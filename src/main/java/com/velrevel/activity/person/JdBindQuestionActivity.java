/*
 * Shows the security-question screen and, when started with the boolean extra "isforgetpwd" set,
 * checks the user's answer in order to recover the pay password. onCreate sets up services, views,
 * the mode flag and the page in that order, and registers the activity with ActivityStack until
 * onDestroy. Confirm copies the question text and the answer into fields, checks that the answer
 * is not empty, shows a loading dialog and runs SubmitAnswerTask, which calls
 * BetApiClient.verifySafeQuestion off the main thread. On error code "0000" it opens
 * JdBindPayPwdActivity and closes itself; on any other code it only shows the returned message.
 */
package com.velrevel.activity.person;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.velrevel.model.JdReturnBean;
import com.velrevel.model.JdUserBean;

import app.lottery.api.BetApiClient;
import app.toast.ToastUtil;
import app.util2.ActivityStack;
import com.briderel.util.JsonUtils;
import app.util2.RecommendUtil;
import app.util2.ResourceHelper;
import app.util2.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JdBindQuestionActivity extends ReBaseActivity implements
		View.OnClickListener {
	/**
	 * Package-private so that QuestionTextWatcher can rewrite its text and move its cursor.
	 */
	EditText answerEdit; // 答案
	private Button backButton;// 返回按钮
	private TextView titleText;// 标题
	private ImageView topArrowImage;
	private Button topSelectButton;
	private RelativeLayout questionLayout;// 问题布局
	private TextView questionText;// 问题
	private Button confirmButton;// 确定按钮
	private TextView safePromptText;// 安全提示

	/**
	 * Shared singleton; initServices gives it this activity as context before any request is made.
	 */
	private BetApiClient questionService; // 问题接口方法

	private UserSession userManager;

	private ProgressDialog progressDialog;

	private ActivityStack eventManager;

	/**
	 * Written on the main thread in submitAnswer just before the task starts, and read by
	 * requestBind on the worker thread; it holds whatever questionText shows at that moment.
	 */
	private String selectedQuestion;

	private String answer;
	/**
	 * Replaced in initQuestionPage by the session user, which may be null; later code checks for
	 * null before using it.
	 */
	private JdUserBean userBean = new JdUserBean();

	private Context context = this;
	/**
	 * Set from the intent in readForgetFlag; it decides the title, how the question is shown and
	 * whether confirm does anything.
	 */
	private boolean isForgetPwd = false;

	List<String> questionOptions = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceHelper.getInstance(JdBindQuestionActivity.this)
				.getLayoutResId("recommend_personal_personal_info_question"));
		// Runs first because initQuestionPage reads userManager; initViews must come before
		// readForgetFlag, which writes to titleText.
		initServices();
		initViews();
		readForgetFlag();
		// Runs after readForgetFlag because it branches on isForgetPwd. It keeps the title set
		// there in the forgot-password flow.
		initQuestionPage();
		// Paired with removeActivity in onDestroy.
		eventManager.addActivity(this);
	}

	/**
	 * 初始化服务
	 */
	private void initServices() {
		eventManager = ActivityStack.getInstance();
		questionService = BetApiClient.getInstance();
		questionService.setContext(context);
		userManager = UserSession.getInstance();
		userManager.setContext(context);

	}

	/**
	 * 实例化视图控件
	 */
	private void initViews() {
		backButton = (Button) findViewById(ResourceHelper.getInstance(
				JdBindQuestionActivity.this).getIdResId("backFinishBtn"));

		titleText = (TextView) findViewById(ResourceHelper.getInstance(
				JdBindQuestionActivity.this).getIdResId("topLeftText"));
		topArrowImage = (ImageView) findViewById(ResourceHelper.getInstance(
				JdBindQuestionActivity.this).getIdResId("topImageViewUp"));
		topSelectButton = (Button) findViewById(ResourceHelper.getInstance(
				JdBindQuestionActivity.this).getIdResId("topSelectBtn"));

		questionLayout = (RelativeLayout) findViewById(ResourceHelper
				.getInstance(JdBindQuestionActivity.this).getIdResId(
						"questionLayout"));
		questionText = (TextView) findViewById(ResourceHelper.getInstance(
				JdBindQuestionActivity.this).getIdResId(
				"personSelecteQuestion"));

		answerEdit = (EditText) findViewById(ResourceHelper.getInstance(
				JdBindQuestionActivity.this).getIdResId("editAnswer"));

		confirmButton = (Button) findViewById(ResourceHelper.getInstance(
				JdBindQuestionActivity.this).getIdResId("btnConfirm"));

		safePromptText = (TextView) findViewById(ResourceHelper.getInstance(
				JdBindQuestionActivity.this).getIdResId("safePrompt"));

		titleText.setVisibility(View.VISIBLE);

	}

	/** 读取是否是忘记密码 */
	private void readForgetFlag() {
		// Defaults to false when the extra is missing, which selects the plain security-question
		// mode.
		isForgetPwd = getIntent().getBooleanExtra("isforgetpwd",
				false);
		if (isForgetPwd) {
			titleText.setText("找回支付密码");
		}
	}

	/**
	 * 初始化问题页面
	 */
	private void initQuestionPage() {
		// 文本内容变化时监听事件
		answerEdit.addTextChangedListener(new QuestionTextWatcher(this));
		// 获取当前用户
		userBean = userManager.getUser();
		/** 隐藏上部分 */
		topArrowImage.setVisibility(View.GONE);
		topSelectButton.setVisibility(View.GONE);
		// Only set outside the forgot-password flow, so the "找回支付密码" title is kept.
		if (!isForgetPwd) {
			titleText.setText("安全问题");
		}
		/** 返回事件 */
		backButton.setOnClickListener(this);
		/** 确定事件 */
		confirmButton.setOnClickListener(this);
		// 安全问题值
		questionOptions = Arrays.asList(getResources().getStringArray(
				ResourceHelper.getInstance(JdBindQuestionActivity.this)
						.getArrayResId("recommend_person_center_bind_question")));

		// The first array entry is the default question, so the array must hold at least one item
		// or get(0) throws.
		questionText.setText(questionOptions.get(0));
		/** 设置为选中状态 */
		questionText.setSelected(true);

		// Outside forgot-password mode the question row is clickable and the bind warning is
		// shown.
		if (!isForgetPwd) {
			// 安全问题选择事件
			questionLayout.setOnClickListener(this);
			safePromptText.setVisibility(View.VISIBLE);
			safePromptText.setText("注意：安全问题一经绑定，不可修改！");

		} else {
			// If the user or the account bean is missing, the question keeps the first array entry
			// set above.
			if (userBean != null
					&& userBean.getJdUserAccountBean() != null) {
				if (TextUtils.isEmpty(userBean.getJdUserAccountBean()
						.getSafeQuestion())) {
					questionText.setText("您还没有绑定安全问题");
					safePromptText.setVisibility(View.VISIBLE);
				} else {
					questionText.setText(userBean.getJdUserAccountBean()
							.getSafeQuestion());
				}
			}
		}
	}

	/**
	 * 返回事件
	 */
	private void back() {
		finish();
	}

	/**
	 * 确定事件
	 */
	private void submitAnswer() {
		// The question is read back from the TextView, so in forgot-password mode it is the bound
		// question, or whatever text the branches above left there.
		selectedQuestion = questionText.getText().toString();
		answer = answerEdit.getText().toString();
		// The dialog is created only when validation passes, and handleResult dismisses it.
		if (checkAnswer()) {
			progressDialog = RecommendUtil.showLoadingDialog(this);
			new SubmitAnswerTask().execute("");
		}
	}

	/**
	 * 检查答案是否为空
	 */
	private boolean checkAnswer() {
		boolean valid = false;
		// TextUtils.isEmpty treats null and "" alike; the watcher strips leading spaces, so an
		// answer typed as only spaces ends up empty here.
		if (TextUtils.isEmpty(answer)) {
			ToastUtil
					.showMessage(
							JdBindQuestionActivity.this,
							ResourceHelper
									.getInstance(JdBindQuestionActivity.this)
									.getStringResId(
											"recommend_bind_question_answer_isempty_warning"));
		} else {
			valid = true;
		}
		return valid;
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceHelper.getInstance(
				JdBindQuestionActivity.this).getIdResId("backFinishBtn")) {
			back();
		} else if (v.getId() == ResourceHelper.getInstance(
				JdBindQuestionActivity.this).getIdResId("btnConfirm")) {
			// Confirm only submits in forgot-password mode; in binding mode the click does nothing
			// here.
			if (isForgetPwd) {
				submitAnswer();
			}
		}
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
		eventManager.removeActivity(this);
	}

	/**
	 * 提交安全问题答案
	 */
	class SubmitAnswerTask extends AsyncTask<String, Integer, JdReturnBean> {
		/**
		 * 后台方法
		 */
		@Override
		protected JdReturnBean doInBackground(String... params) {
			// Runs on a worker thread and reads the selectedQuestion and answer values that
			// submitAnswer set before execute.
			return requestBind(params);
		}

		/**
		 * 异步任务完成
		 */
		@Override
		protected void onPostExecute(JdReturnBean result) {
			handleResult(result);
		}

		/**
		 * 发送验证请求
		 */
		protected JdReturnBean requestBind(String... params) {
			java.lang.String result = "";
			JdReturnBean parseObject = null;
			// Falls back to an empty user number when no session user was loaded.
			String currentUserNo = JdBindQuestionActivity.this.userBean != null ? JdBindQuestionActivity.this.userBean
					.getUserno() : "";
			result = questionService.verifySafeQuestion(currentUserNo,
					selectedQuestion, answer);
			// A null or empty response yields a new JdReturnBean instead of being parsed, so in
			// that branch handleResult still gets a bean object.
			if (result != null && !"".equals(result)) {
				parseObject = JsonUtils.fromJson(result, JdReturnBean.class);
			} else {
				parseObject = new JdReturnBean();
			}
			return parseObject;
		}

		/**
		 * 处理验证结果
		 * 
		 * @param bean
		 */
		protected void handleResult(JdReturnBean bean) {
			// Runs on the main thread after requestBind; "0000" is the only code treated as
			// success, and the message is shown in both branches.
			java.lang.String stateCode = bean.getErrorCode();
			if ("0000".equals(stateCode)) {
				ToastUtil.showMessage(JdBindQuestionActivity.this,
						bean.getMessage());
				Intent intent = new Intent();
				intent.setClass(JdBindQuestionActivity.this,
						JdBindPayPwdActivity.class);
				intent.putExtra("initFlag", "forgetPayPassword");
				JdBindQuestionActivity.this.startActivity(intent);
				// Finishing here keeps the back button from returning to the answered question.
				JdBindQuestionActivity.this.finish();
			} else {
				ToastUtil.showMessage(JdBindQuestionActivity.this,
						bean.getMessage());
			}
			// Dismisses the dialog opened in submitAnswer whether or not verification succeeded.
			RecommendUtil.dismissDialog(progressDialog);
		}

	}

}
