/*
 * Lets the user either bind a security question and answer or, when started with the "isforgetpwd"
 * extra, answer the already bound question to begin resetting the pay password. onCreate reads
 * that mode in initTitleBar, and setupViews then fills the question text and wires the clicks to
 * match it. Confirm copies the question and answer into fields and checks that the answer is not
 * empty. It then shows a loading dialog and starts one of two AsyncTasks. That task's result
 * handler updates the cached user, moves to the next screen or shows the server message, and
 * dismisses the dialog.
 */
package com.briderel.recharge.acitivity;

import android.app.Activity;
import android.app.ProgressDialog;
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
import com.briderel.util.UserUtils;
import com.briderel.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import app.toast.ToastUtil;
import http.LotteryApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 绑定安全问题，或在找回支付密码时验证安全问题
 */
public class BindQuestionActivity extends QmcBaseActivity implements View.OnClickListener{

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

    @BindView(R.id.questionLayout)
    protected RelativeLayout questionLayout;

    @BindView(R.id.personSelecteQuestion)
    protected TextView personSelecteQuestion;

    @BindView(R.id.editAnswer)
    protected EditText editAnswer;

    @BindView(R.id.btnConfirm)
    protected TextView btnConfirm;

    @BindView(R.id.safePrompt)
    protected TextView safePrompt;

    @BindView(R.id.imgClearAnswer)
    protected ImageView imgClearAnswer;

    @Inject
    private UserUtils userUtils;
    @Inject
    private UserBean userBean;
    @Inject
    private LotteryApi httpCommonInterfance;
    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    private BindMessagePopup bindWindow;


    /**
     * Created by a submit method just before its task starts, and dismissed at the end of that
     * task's result handler on both success and failure.
     */
    private ProgressDialog progressDialog;
    /**
     * Read from the "isforgetpwd" intent extra in initTitleBar; false means bind mode. The title,
     * setupViews and onClick all branch on it.
     */
    private boolean forgetPwd = false;
    /**
     * question and answer are copied from the views on the UI thread before a task runs, so
     * doInBackground reads these fields instead of touching views.
     */
    private String question;
    private String answer;

    /**
     * Replaced in setupViews by the fixed-size list backed by the string array resource. That
     * array needs at least one entry, because its first item is shown as the default question.
     */
    List<String> questionOptions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.personal_personal_info_question);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout. initTitleBar must come before setupViews because it sets forgetPwd, which
        // setupViews reads.
        ButterKnife.bind(this);
        initTitleBar();

        setupViews();
        // 把这个activity加入到activitymanager中统一进行管理
        qmcActivityManager.pushActivity(this);
    }

    private void initTitleBar() {
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topTitleText.setVisibility(View.GONE);

        forgetPwd = getIntent().getBooleanExtra("isforgetpwd", false);
        if (forgetPwd) {
            // setupViews, which runs next, sets "安全问题" only in bind mode, so this title stays
            // visible.
            topCenterTitle.setText("找回支付密码");
        }
    }

    private void setupViews() {
        // Only the look is set here; an empty answer is still stopped by validateAnswer on submit.
        btnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
        editAnswer.addTextChangedListener(new AnswerTextWatcher(this));

        // Replaces the injected user with the cached copy; the forget-mode branch below and both
        // tasks read this value.
        userBean = userUtils.getUser();
        topImageViewUp.setVisibility(View.GONE);
        topSelectBtn.setVisibility(View.GONE);
        if (!forgetPwd) {
            topCenterTitle.setText("安全问题");
        }
        backFinishBtn.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        imgClearAnswer.setOnClickListener(this);

        questionOptions = Arrays.asList(getResources().getStringArray(R.array.person_center_bind_question));
        personSelecteQuestion.setText(questionOptions.get(0));
        personSelecteQuestion.setSelected(true);
        // In bind mode the question row opens the picker and a warning says a binding cannot be
        // changed. In forget mode the row gets no click listener, so the displayed question cannot
        // be changed there.
        if (!forgetPwd) {
            questionLayout.setOnClickListener(this);
            safePrompt.setVisibility(View.VISIBLE);
            safePrompt.setText("注意：安全问题一经绑定，不可修改！");
        } else {
            // If there is no user or no account, the first option from the array stays displayed.
            // An empty stored question shows a not-bound notice; otherwise the stored question is
            // shown, and submitForgetAnswer later sends that text.
            if (userBean != null && userBean.getUserAccountBean() != null) {
                if (TextUtils.isEmpty(userBean.getUserAccountBean().getSafeQuestion())) {
                    personSelecteQuestion.setText("您还没有绑定安全问题");
                    safePrompt.setText("您还没有绑定安全问题，请先到个人资料绑定安全问题。");
                    safePrompt.setTextColor(getResources().getColor(R.color.person_center_text_color));
                    safePrompt.setVisibility(View.VISIBLE);
                    safePrompt.setVisibility(View.VISIBLE);
                } else {
                    personSelecteQuestion.setText(userBean.getUserAccountBean().getSafeQuestion());
                }
            }
        }
    }

    private void showQuestionPicker() {
        // The callback is set after the popup is shown, with a new listener on each click of the
        // row.
        bindWindow.show(questionLayout, questionOptions);
        bindWindow.setCallback(new QuestionPickListener(this));
    }

    private void back() {
        finish();
    }

    private void submitBind() {
        question = personSelecteQuestion.getText().toString();
        answer = editAnswer.getText().toString();
        // When the answer is empty nothing is sent and no dialog appears; the toast from
        // validateAnswer is the only feedback.
        if (validateAnswer()) {
            progressDialog = CommonUtil.showLoading(this);
            new SaveQuestionTask().execute("");
        }
    }

    private void submitForgetAnswer() {
        question = personSelecteQuestion.getText().toString();
        answer = editAnswer.getText().toString();
        if (validateAnswer()) {
            progressDialog = CommonUtil.showLoading(this);
            new VerifyAnswerTask().execute("");
        }
    }

    private boolean validateAnswer() {
        // Only emptiness is checked: TextUtils.isEmpty is true just for null or zero length, so an
        // answer of spaces passes.
        if (TextUtils.isEmpty(answer)) {
            ToastUtil.showToastMessage(BindQuestionActivity.this, R.string.bind_question_answer_isempty_warning);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn:
                CommonUtil.hideKeyboard(v);
                back();
                break;
            case R.id.questionLayout:
                showQuestionPicker();
                break;
            case R.id.btnConfirm:
                // One confirm button serves both modes: it verifies the stored question when
                // resetting the pay password and binds a new one otherwise.
                if (forgetPwd) {
                    submitForgetAnswer();
                } else {
                    submitBind();
                }
                break;
            case R.id.imgClearAnswer:
                editAnswer.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics library can time this screen.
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
        // 把这个activity从activitymanager管理中移除
        qmcActivityManager.removeActivity(this);
    }

    class SaveQuestionTask extends AsyncTask<String, Integer, ReturnBean> {

        @Override
        protected ReturnBean doInBackground(String... params) {
            ReturnBean resultBean;
            // Falls back to an empty user number when there is no cached user; the argument passed
            // to execute is not read.
            String userNo = (userBean != null ? userBean.getUserno() : "");
            String result = httpCommonInterfance.bindSafeQuestion(userNo, question, answer);
            // A null or empty response becomes a fresh ReturnBean instead of being parsed, and
            // then goes through the same error-code check in handleBindResult.
            if (result == null || "".equals(result)) {
                resultBean = new ReturnBean();
            } else {
                resultBean = JsonUtils.parseObject(result, ReturnBean.class);
            }
            return resultBean;
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            handleBindResult(result);
        }

        protected void handleBindResult(ReturnBean result) {
            // "0000" is the only code treated as success. The bound question is then written into
            // the cached account and saved, and returned as the "question" extra with RESULT_OK
            // before the screen finishes.
            if ("0000".equals(result.getErrorCode())) {
                ToastUtil.showToast(BindQuestionActivity.this, result.getMessage());
                if (userBean != null) {
                    userBean.getUserAccountBean().setSafeQuestion(question);
                    userUtils.saveUser(userBean);
                }
                Intent data = new Intent();
                data.putExtra("question", question);
                setResult(Activity.RESULT_OK, data);
                finish();
            } else if (!CommonUtil.handleNativeAction(BindQuestionActivity.this, result.getErrorCode(), result.getMessage())) {
                ToastUtil.showToast(BindQuestionActivity.this, result.getMessage());
            }
            // Runs on both paths; finish above does not destroy the activity at once, so the
            // dialog is still dismissed here.
            CommonUtil.dismissLoading(progressDialog);
        }
    }

    class VerifyAnswerTask extends AsyncTask<String, Integer, ReturnBean> {

        @Override
        protected ReturnBean doInBackground(String... params) {
            ReturnBean resultBean;
            String userNo = (userBean != null ? userBean.getUserno() : "");
            String result = httpCommonInterfance.checkSafeQuestion(userNo, question, answer);
            if (result == null || "".equals(result)) {
                resultBean = new ReturnBean();
            } else {
                resultBean = JsonUtils.parseObject(result, ReturnBean.class);
            }
            return resultBean;
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            handleVerifyResult(result);
        }

        protected void handleVerifyResult(ReturnBean result) {
            // On success the pay-password screen starts with initFlag "forgetPayPassword" and this
            // screen finishes. Any other code just toasts the message, with no handleNativeAction
            // step, and leaves the user on this screen to retry.
            if ("0000".equals(result.getErrorCode())) {
                ToastUtil.showToast(BindQuestionActivity.this, result.getMessage());

                Intent it = new Intent();
                it.setClass(BindQuestionActivity.this, BindPayPwdActivity.class);
                it.putExtra("initFlag", "forgetPayPassword");
                startActivity(it);
                finish();
            }else {
                ToastUtil.showToastMessage(BindQuestionActivity.this, result.getMessage());
            }
            CommonUtil.dismissLoading(progressDialog);
        }
    }
}
