/*
 * Collects a user's real name, ID card number, bank and card number, prefilled from the cached
 * user, and submits them to the server. The "isWithdraw" extra sets withdrawMode, which picks the
 * title and where a successful save leads: on to the withdraw screen, or back to the caller with
 * the values as a result. Confirm copies the fields, normalizes the ID number and runs an ordered
 * chain of checks. It then shows a loading dialog and starts SaveUserInfoTask, whose result
 * handler updates and saves the cached account and dismisses the dialog.
 */
package com.briderel.recharge.acitivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.briderel.recharge.component.CommonBankPopup;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.UserUtils;
import com.briderel.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import app.toast.ToastUtil;
import http.LotteryApi;

/**
 * 信息补全(绑定银行信息)
 *
 */
public class BindUserInfoActivity extends QmcBaseActivity implements View.OnClickListener{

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

    @BindView(R.id.container)
    protected LinearLayout container;

    @BindView(R.id.editRealName)
    protected EditText editRealName;

    @BindView(R.id.imgClearRealName)
    protected ImageView imgClearRealName;

    @BindView(R.id.editCertId)
    protected EditText editCertId;

    @BindView(R.id.imgClearCertId)
    protected ImageView imgClearCertId;

    @BindView(R.id.bindBankLayout)
    protected RelativeLayout bindBankLayout;

    @BindView(R.id.bindBankText)
    protected TextView bindBankText;

    @BindView(R.id.editBankNum)
    protected EditText editBankNum;

    @BindView(R.id.imgClearBankNum)
    protected ImageView imgClearBankNum;

    @BindView(R.id.btnConfirm)
    protected TextView btnConfirm;

    @Inject
    private UserUtils userUtils; //用于读取和保存用户信息
    @Inject
    private UserBean userBean; //当前用户信息
    @Inject
    private LotteryApi httpCommonInterfance;
    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    private CommonBankPopup bindBankPopWindow;


    /**
     * These four values are copied from the views in submit, then read by SaveUserInfoTask in the
     * background and by its result handler on the UI thread.
     */
    private String realName;//真实姓名
    private String certId;//用户身份证号
    private String bankName;//银行名
    private String bankNum;//用户银行卡号
    private boolean bankPicked;
    /**
     * Set from the "isWithdraw" extra in readIntent; false means plain identity verification.
     */
    private boolean withdrawMode;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.personal_personal_info_userinfo);
        ButterKnife.bind(this);
        // readIntent must run before fillViews, which chooses the title from withdrawMode.
        readIntent();
        fillViews();
        qmcActivityManager.pushActivity(this);
    }

    private void fillViews() {
        topImageViewUp.setVisibility(View.GONE);
        topSelectBtn.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topTitleText.setVisibility(View.GONE);
        if (withdrawMode) {
            topCenterTitle.setText("提现信息");
        }else{
            topCenterTitle.setText("实名认证");
        }
        // The prefill below needs a cached user with an account object, since it reads both
        // directly.
        userBean = userUtils.getUser();
        //如果用户信息里面真实姓名不为空，表示已经填写过用户信息，将原有信息添充，
        //否则，为空
        if (!TextUtils.isEmpty(userBean.getUserAccountBean().getName())) {
            // Name and ID number are filled as a pair, keyed only on the name, and the cursor is
            // moved to the end of the name.
            editRealName.setText(userBean.getUserAccountBean().getName());
            try {
                editRealName.setSelection(userBean.getUserAccountBean().getName().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
            editCertId.setText(userBean.getUserAccountBean().getCertId());
        }
        //如果用户信息里面银行名不为空
        if (!TextUtils.isEmpty(userBean.getUserAccountBean().getBankName())) {
            // Bank name and card number are likewise filled only as a pair, keyed on the bank
            // name.
            bindBankText.setText(userBean.getUserAccountBean().getBankName());
            editBankNum.setText(userBean.getUserAccountBean().getBankNo());
        }
        // The orange background appears only when all four fields are non-empty after prefill; for
        // example, a name and ID with no bank give the unclickable look. Only the background
        // changes: the click listener is attached either way, and validateInput decides what is
        // sent.
        if (!TextUtils.isEmpty(editRealName.getText().toString())
                && !TextUtils.isEmpty(editCertId.getText().toString())
                && !TextUtils.isEmpty(bindBankText.getText().toString())
                && !TextUtils.isEmpty(editBankNum.getText().toString())) {
            btnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.comm_btn_orange));
        } else {
            btnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.comm_btn_orange_unclick));
        }

        bindListeners();
    }

    private void readIntent() {
        withdrawMode = getIntent().getBooleanExtra("isWithdraw", false);
    }


    private void bindListeners() {
        backFinishBtn.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        bindBankLayout.setOnClickListener(this);

        imgClearRealName.setOnClickListener(this);
        imgClearCertId.setOnClickListener(this);
        imgClearBankNum.setOnClickListener(this);

        // Each editable field gets its own text watcher and focus listener built with this
        // activity. The bank text view has no keyboard input and gets AllFieldsTextWatcher
        // instead.
        editRealName.addTextChangedListener(new RealNameTextWatcher(this));
        editRealName.setOnFocusChangeListener(new RealNameFocusListener(this));

        editCertId.addTextChangedListener(new CertIdTextWatcher(this));
        editCertId.setOnFocusChangeListener(new CertIdFocusListener(this));

        editBankNum.addTextChangedListener(new BankNumTextWatcher(this));
        editBankNum.setOnFocusChangeListener(new BankNumFocusListener(this));

        bindBankText.addTextChangedListener(new AllFieldsTextWatcher(this));
    }

    private void back() {
        finish();
    }

    private void submit() {
        realName = editRealName.getText().toString();
        certId = editCertId.getText().toString();
        bankNum = editBankNum.getText().toString();
        bankName = bindBankText.getText().toString();
        // An upper-case X in the ID number becomes lower-case before validation and submission; an
        // 18-character number ending in X is sent ending in x.
        if (certId.contains("X")) {
            certId = certId.replace("X", "x");
        }
        if (validateInput()) {
            progressDialog = CommonUtil.showLoading(this);
            new SaveUserInfoTask().execute("");
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows its own message and returns
     * false. The order is: name empty, name invalid, ID empty, ID not 18 characters, ID rejected,
     * no bank, card number empty, card length outside 14 to 20.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.showToastMessage(BindUserInfoActivity.this, R.string.person_realname_isempty_warning);
        } else if (!ValidationUtils.isValidRealName(realName)) {
            ToastUtil.showToastMessage(BindUserInfoActivity.this, R.string.person_realname_isnoright_warning);
        } else if (TextUtils.isEmpty(certId)) {
            ToastUtil.showToastMessage(BindUserInfoActivity.this, R.string.person_idcard_isempty_warning);
        } else if (certId.length() != 18) {
            ToastUtil.showToastMessage(BindUserInfoActivity.this, R.string.person_idcard_illegal_length);
        } else if (!"YES".equals(ValidationUtils.checkIdCard(certId))) {
            ToastUtil.showToastMessage(BindUserInfoActivity.this, ValidationUtils.checkIdCard(certId));
        } else if (TextUtils.isEmpty(bankName)) {
            ToastUtil.showToastMessage(BindUserInfoActivity.this, "请选择银行");
        } else if (TextUtils.isEmpty(bankNum)) {
            ToastUtil.showToastMessage(BindUserInfoActivity.this, R.string.bank_num_isempty_warning);
        }else if(bankNum.length()<14||bankNum.length()>20){
            ToastUtil.showToastMessage(BindUserInfoActivity.this, "卡号有误");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn:
                CommonUtil.hideKeyboard(v);
                back();
                break;
            case R.id.bindBankLayout:
                // The bank text view's current value seeds the picker, and the same view is handed
                // to the picker's callback.
                showBankPicker(bindBankText, container);
                bankPicked = false;
                break;
            case R.id.btnConfirm:
                CommonUtil.hideKeyboard(v);
                submit();
                break;
            case R.id.imgClearRealName:
                editRealName.setText("");
                break;
            case R.id.imgClearCertId:
                editCertId.setText("");
                break;
            case R.id.imgClearBankNum:
                editBankNum.setText("");
                break;
            default:
                break;
        }
    }

    private void showBankPicker(TextView textView, View container) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard closes whichever field has focus.
        inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        // A click while the popup is already open does nothing, so repeated taps add no second
        // popup or callback. The current bank name is passed to show.
        if (!bindBankPopWindow.isShowing()) {
            String textViewValue = textView.getText().toString();
            bindBankPopWindow.show(container, textViewValue);
            bindBankPopWindow.setCallback(new TextViewResultListener(this, textView));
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
        super.onDestroy();
        // Undoes the pushActivity from onCreate so the tracker drops this screen.
        qmcActivityManager.removeActivity(this);
    }

    class SaveUserInfoTask extends AsyncTask<String, Integer, ReturnBean> {

        @Override
        protected ReturnBean doInBackground(String... params) {
            ReturnBean resultBean;
            // Reads the fields set in submit; with no cached user an empty user number is sent,
            // and the execute argument is ignored.
            String userNo = (userBean != null ? userBean.getUserno() : "");
            String result = httpCommonInterfance.bindBankCard(userNo, bankName, bankNum, realName, certId);
            // A null or empty response becomes a fresh ReturnBean instead of being parsed, and is
            // then checked like any other result.
            if (result == null || "".equals(result)) {
                resultBean = new ReturnBean();
            } else {
                resultBean = JsonUtils.parseObject(result, ReturnBean.class);
            }
            return resultBean;
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            handleSaveResult(result);
        }

        protected void handleSaveResult(ReturnBean result) {
            // "0000" is the only success code. The cached account then gets the ID number, bank
            // name, card number, and the real name as bank user name, and is saved before
            // navigating.
            if ("0000".equals(result.getErrorCode())) {
                ToastUtil.showToast(BindUserInfoActivity.this, result.getMessage());
                if (userBean != null) {
                    userBean.getUserAccountBean().setCertId(certId);
                    userBean.getUserAccountBean().setBankName(bankName);
                    userBean.getUserAccountBean().setBankNo(bankNum);
                    userBean.getUserAccountBean().setBankUserName(realName);
                    userUtils.saveUser(userBean);
                }
                // Withdraw mode moves on to WithdrawMoneyActivity. Otherwise the four values go
                // back to the caller as the extras "bank", "bankNum", "realName" and "certId",
                // with RESULT_OK.
                if (withdrawMode) {
                    Intent intent = new Intent(BindUserInfoActivity.this, WithdrawMoneyActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent data = new Intent();
                    data.putExtra("bank", bankName);
                    data.putExtra("bankNum", bankNum);
                    data.putExtra("realName", realName);
                    data.putExtra("certId", certId);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            } else if (!CommonUtil.handleNativeAction(BindUserInfoActivity.this, result.getErrorCode(), result.getMessage())) {
                ToastUtil.showToastMessage(BindUserInfoActivity.this, result.getMessage());
            }
            // Runs on every path, including after finish, which does not end the activity at once.
            CommonUtil.dismissLoading(progressDialog);
        }
    }

}
