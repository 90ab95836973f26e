/*
 * Runs a form for binding, changing or recovering a payment password, with the mode chosen by the
 * "initFlag" intent extra. onCreate binds the views and reads the flag. initViews then relabels
 * the form and hides the old-password row for every listed mode except update. The confirm button
 * runs submit(), which validates the fields in a fixed order, shows a progress dialog and starts
 * one of three AsyncTasks. Each task reads the newPassword/oldPassword fields that submit() stored
 * and calls the matching LotteryApi method off the UI thread. Back on the UI thread it either
 * finishes the screen or toasts the server message, then dismisses the dialog.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.toast.ToastUtil;
import com.google.inject.Inject;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.component.ConfirmPopup;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.recharge.R;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.UserUtils;
import com.briderel.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;
import http.LotteryApi;

/**
 * The activity is its own click listener, so one onClick handles the back, confirm and three clear
 * buttons by checking the view id.
 */
public class BindPayPwdActivity extends QmcBaseActivity implements View.OnClickListener {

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
    @BindView(R.id.btn_confirm)
    protected TextView btn_confirm;
    @BindView(R.id.container)
    protected LinearLayout container;
    @BindView(R.id.oldPayPasswordLayout)
    protected RelativeLayout oldPayPasswordLayout;
    @BindView(R.id.oldPayPasswordLine)
    protected View oldPayPasswordLine;
    @BindView(R.id.editOldPayPassword)
    protected EditText editOldPayPassword;
    @BindView(R.id.textPayPassword)
    protected TextView textPayPassword;
    @BindView(R.id.editPayPassword)
    protected EditText editPayPassword;
    @BindView(R.id.textPayPasswordConfirm)
    protected TextView textPayPasswordConfirm;
    @BindView(R.id.editPayPasswordConfirm)
    protected EditText editPayPasswordConfirm;
    @BindView(R.id.imgClearOldPayPassWord)
    protected ImageView imgClearOldPayPassWord;
    @BindView(R.id.imgClearPayPassWord)
    protected ImageView imgClearPayPassWord;
    @BindView(R.id.imgClearPayPasswordConfirm)
    protected ImageView imgClearPayPasswordConfirm;

    /**
     * Injected, but initViews overwrites it with the bean from userUtils. The tasks read its user
     * number from here, and submit() compares the new password against its login password.
     */
    @Inject
    UserBean userBean;
    @Inject
    private LotteryApi httpCommonInterfance;
    @Inject
    private ConfirmPopup commonPopWindow;
    @Inject
    UserUtils userUtils;
    @Inject
    private ActivityTracker qmcActivityManager;
    private ProgressDialog progressDialog;
    /**
     * The mode from the launching intent. A null or unlisted value matches none of the branches in
     * initViews or submit().
     */
    private String initFlag;
    /**
     * Set by submit() on the UI thread and read by the tasks in doInBackground. oldPassword is
     * assigned only in update mode, so in the other modes it stays null.
     */
    private String newPassword;
    private String oldPassword;
    private String confirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_personal_info_paypw);
        ButterKnife.bind(this);
        // Must run before initViews, which picks the labels and row visibility from initFlag.
        readInitFlag();
        initViews();
        // Paired with removeActivity in onDestroy.
        qmcActivityManager.pushActivity(this);
    }

    private void readInitFlag() {
        initFlag = getIntent().getStringExtra("initFlag");
    }

    private void initViews() {

        topImageViewUp.setVisibility(View.GONE);
        topSelectBtn.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topTitleText.setVisibility(View.GONE);
        // Default title, which stays when initFlag matches none of the branches below.
        topCenterTitle.setText("绑定支付密码");

        // Bind and bet-bind share one layout, with no old-password row.
        if ("bindPayPassword".equals(initFlag) || "betBindPayPassword".equals(initFlag)) {
            topCenterTitle.setText("绑定支付密码");
            oldPayPasswordLayout.setVisibility(View.GONE);
            oldPayPasswordLine.setVisibility(View.GONE);
            textPayPassword.setText("支付密码");
            textPayPasswordConfirm.setText("确定支付密码");
        } else if ("updatePayPassword".equals(initFlag)) {
            topCenterTitle.setText("修改支付密码");
            textPayPassword.setText("新密码");
            textPayPasswordConfirm.setText("确定密码");
        } else if ("forgetPayPassword".equals(initFlag)) {
            topCenterTitle.setText("找回支付密码");
            oldPayPasswordLayout.setVisibility(View.GONE);
            oldPayPasswordLine.setVisibility(View.GONE);
            textPayPassword.setText("新密码");
            textPayPasswordConfirm.setText("确定密码");
        }

        // May yield null; the tasks then send an empty user number and submit() skips the
        // login-password comparison.
        userBean = userUtils.getUserBean();
        // Sets the initial greyed background, since the fields start empty.
        updateConfirmButtonState();
        bindListeners();

    }

    /**
     * Only swaps the background between the greyed and active drawables. The button stays
     * clickable either way, and submit() does the real checks. The old-password field is tested
     * only while its row is shown, since some flows hide it.
     */
    private void updateConfirmButtonState() {
        if (TextUtils.isEmpty(editPayPassword.getText().toString())
                || TextUtils.isEmpty(editPayPasswordConfirm.getText().toString())
                || (oldPayPasswordLayout.getVisibility() == View.VISIBLE
                        && TextUtils.isEmpty(editOldPayPassword.getText().toString()))) {
            btn_confirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
        } else {
            btn_confirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.comm_btn_orange));
        }
    }

    private void bindListeners() {
        backFinishBtn.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        imgClearOldPayPassWord.setOnClickListener(this);
        imgClearPayPassWord.setOnClickListener(this);
        imgClearPayPasswordConfirm.setOnClickListener(this);

        // Each of the three fields gets a text watcher and a focus listener, both built with this
        // activity.
        editOldPayPassword.addTextChangedListener(new ChangePayOldPasswordWatcher(this));
        editOldPayPassword.setOnFocusChangeListener(new ChangePayOldPasswordFocusListener(this));
        editPayPassword.addTextChangedListener(new ChangePayPasswordWatcher(this));
        editPayPassword.setOnFocusChangeListener(new ChangePayPasswordFocusListener(this));
        editPayPasswordConfirm.addTextChangedListener(new ChangePayPasswordConfirmWatcher(this));
        editPayPasswordConfirm.setOnFocusChangeListener(new PayPwdConfirmFocusListener(this));
    }

    public void back() {
        finish();
    }

    /**
     * Each check toasts its message and returns on failure, so a request starts only after all
     * pass. The order is: old password (update mode only), new password format, new differs from
     * the login password, confirmation non-empty, confirmation matches, new differs from old.
     */
    public void submit() {

        // Stored in a field rather than a local because the background task reads it later.
        newPassword = editPayPassword.getText().toString();
        if ("updatePayPassword".equals(initFlag)) {
            oldPassword = editOldPayPassword.getText().toString();
            if (!ValidationUtils.isValidPayPassword(oldPassword, 6, 16)) {
                ToastUtil.showToastMessage(this,R.string.pay_password_invalid_warning);
                return;
            }
        }

        if(!ValidationUtils.isValidMixedPassword(newPassword, 6, 16)) {
            ToastUtil.showToastMessage(this,R.string.password_mix_invalid_warning);
            return;
        }
        
        // Skipped when no user bean was loaded.
        if (userBean != null && newPassword.equals(userBean.getPassword())) {
            ToastUtil.showToastMessage(this,R.string.pay_password_same_as_password);
            return;
        }
        if ("".equals(editPayPasswordConfirm.getText().toString())) {
            ToastUtil.showToastMessage(this,R.string.confirm_password_null);
            return;
        } else if (!isNewPasswordConfirmed()) {
            ToastUtil.showToastMessage(this,R.string.password_diff_warning);
            return;
        } else if (isNewPasswordConfirmed() && newPassword.equals(oldPassword)) {
            ToastUtil.showToastMessage(this,R.string.password_same_as_oldPassword);
            return;
        }
        // Shown before the task starts; each task's result handler dismisses it on success and on
        // failure alike.
        progressDialog = CommonUtil.showProgressDialog(BindPayPwdActivity.this);
        // The tasks are raw AsyncTasks, so a String[] is passed for doInBackground's cast
        if ("bindPayPassword".equals(initFlag) || "betBindPayPassword".equals(initFlag)) {
            new BindPayPwdTask().execute(new String[]{""});
        } else if ("updatePayPassword".equals(initFlag)) {
            new UpdatePayPwdTask().execute(new String[]{""});
        } else if ("forgetPayPassword".equals(initFlag)) {
            new ForgetPayPwdTask().execute(new String[]{""});
        }
    }

    /**
     * Both fields are trimmed before comparing, so "abc123 " and "abc123" count as equal.
     */
    private boolean isNewPasswordConfirmed() {
        return editPayPassword.getText().toString().trim().equals(editPayPasswordConfirm.getText().toString().trim()) ? true : false;
    }

    /**
     * The back and confirm buttons hide the soft keyboard first; the clear icons only empty their
     * own field.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backFinishBtn) {
            CommonUtil.hideSoftInput(v);
            back();
        } else if (id == R.id.btn_confirm) {
            CommonUtil.hideSoftInput(v);
            submit();
        } else if (id == R.id.imgClearOldPayPassWord) {
            editOldPayPassword.setText("");
        } else if (id == R.id.imgClearPayPassWord) {
            editPayPassword.setText("");
        } else if (id == R.id.imgClearPayPasswordConfirm) {
            editPayPasswordConfirm.setText("");
        }
    }

    /**
     * Sets up a single-button popup, anchored on the container view, with the callback attached
     * after show().
     */
    public void showBindSuccessDialog() {
        commonPopWindow.setTwoButtonMode(false);
        commonPopWindow.setDismissed(true);
        commonPopWindow.setTopAndPromptString("", "绑定成功");
        commonPopWindow.show(container);
        commonPopWindow.setCallback(new PayPwdDialogListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics page tracking, paired with the onPause call.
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
        // Undoes the pushActivity from onCreate.
        qmcActivityManager.removeActivity(this);
    }

    /**
     * A raw AsyncTask: doInBackground receives the String[] from submit(), and its Object result
     * is cast back to ReturnBean in onPostExecute.
     */
    class BindPayPwdTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return requestBindPayPwd((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            handleBindResult((ReturnBean) result);
        }

        /**
         * Runs on the worker thread. A null or empty response is not parsed, and a new ReturnBean
         * is returned in its place.
         */
        protected ReturnBean requestBindPayPwd(String... params) {
            String userNo = "";
            if (userBean != null) {
                userNo = userBean.getUserno();
            }
            String res = httpCommonInterfance.bindPayPassword(userNo, newPassword);
            ReturnBean returnBean = new ReturnBean();
            if (null != res && !"".equals(res)) {
                returnBean = JsonUtils.parseObject(res, ReturnBean.class);
            }
            return returnBean;
        }

        /**
         * On "0000" it marks the account as having a pay password and saves the user. It then
         * returns RESULT_OK with hasPayPwd="1" to the caller and finishes; any other code toasts
         * the server message.
         */
        protected void handleBindResult(ReturnBean result) {
            if ("0000".equals(result.getErrorCode())) {
                userBean.getUserAccountBean().setHasPayPwd("1");
                userUtils.saveUserBean(userBean);

                Intent intent = new Intent();
                intent.putExtra("hasPayPwd", "1");
                setResult(Activity.RESULT_OK, intent);
                finish();

            } else {
                ToastUtil.showToastMessage(BindPayPwdActivity.this, result.getMessage());
            }
            CommonUtil.dismissProgressDialog(progressDialog);
        }
    }

    /**
     * Same flow as the bind task, but it sends oldPassword as well and sets no activity result.
     */
    class UpdatePayPwdTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return requestUpdatePayPwd((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            handleUpdateResult((ReturnBean) result);
        }

        protected ReturnBean requestUpdatePayPwd(String... params) {
            String userNo = "";
            if (userBean != null) {
                userNo = userBean.getUserno();
            }
            String res = httpCommonInterfance.resetPayPassword(userNo, oldPassword, newPassword);
            ReturnBean returnBean = new ReturnBean();
            if (null != res && !"".equals(res)) {
                returnBean = JsonUtils.parseObject(res, ReturnBean.class);
            }
            return returnBean;
        }

        /**
         * Success toasts the server message and finishes without setting a result.
         */
        protected void handleUpdateResult(ReturnBean result) {
            if ("0000".equals(result.getErrorCode())) {
                ToastUtil.showToast(BindPayPwdActivity.this, result.getMessage());
                finish();
            } else {
                ToastUtil.showToastMessage(BindPayPwdActivity.this, result.getMessage());
            }
            CommonUtil.dismissProgressDialog(progressDialog);
        }
    }

    /**
     * Recovery flow, which sends only the user number and the new password.
     */
    class ForgetPayPwdTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return requestForgetPayPwd((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            handleForgetResult((ReturnBean) result);
        }

        protected ReturnBean requestForgetPayPwd(String... params) {
            String userNo = "";
            if (userBean != null) {
                userNo = userBean.getUserno();
            }
            String res = httpCommonInterfance.modifyPayPassword(userNo, newPassword);
            ReturnBean returnBean = new ReturnBean();
            if (null != res && !"".equals(res)) {
                returnBean = JsonUtils.parseObject(res, ReturnBean.class);
            }
            return returnBean;
        }

        /**
         * Success shows the server message as a short toast, then finishes.
         */
        protected void handleForgetResult(ReturnBean result) {
            if ("0000".equals(result.getErrorCode())) {
                ToastUtil.displayToast(BindPayPwdActivity.this, result.getMessage(), Toast.LENGTH_SHORT);
                finish();
            } else {
                ToastUtil.showToastMessage(BindPayPwdActivity.this, result.getMessage());
            }
            CommonUtil.dismissProgressDialog(progressDialog);
        }
    }
}
