/*
 * Collects a phone number after registration and posts it, with the stored user's number, through
 * requestWithCode. onCreate sets the layout, loads the saved user, binds the buttons, and hides
 * the later button when the bindPhoneType extra is "1"; it also requests marketing content when
 * the advert switch is off. Confirm validates the trimmed number and runs BindPhoneTask behind a
 * loading dialog. A "0000" reply opens BindPhoneVerifyCodeActivity with the number and finishes
 * this page; any other code shows the server's message. The hardware back key is swallowed, so the
 * page is left through its buttons.
 */
package com.briderel.activity.common.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.controller.service.MarketService;
import com.briderel.model.BaseBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;
import com.briderel.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import callback.ErrorCallback;
import callback.MarketListener;
import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import http.LotteryApi;
import roboguice.inject.InjectView;
import app.toast.ToastUtil;

/**
 * 绑定手机
 */
public class RegisterSuccessActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, MarketListener, ErrorCallback {

    @InjectView(R.id.editPhone)
    private EditText editPhone;
    @InjectView(R.id.btn_confirm)
    private Button btnConfirm;
    @InjectView(R.id.btn_later)
    private Button btnLater;
    @InjectView(R.id.marketText)
    private TextView marketText;
    @InjectView(R.id.marketImage)
    private ImageView marketImage;
    @Inject
    protected FeedbackHandler qmcErrorHandler;
    @Inject
    private MarketService marketingService;
    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    private UserBean userBean;
    @Inject
    private UserUtils userUtils;
    @Inject
    private LotteryApi httpCommonInterfance;
    @Inject
    private Context context;
    @Inject
    private LotteryHelper publicMethod;
    private ProgressDialog progressDialog = null;
    protected SuccessHandler marketCallback = new SuccessHandler(this);

    /**
     * Set by isPhoneValid, then read by BindPhoneTask and forwarded to the verify-code page.
     */
    private String phoneNumber = "";

    /**
     * Used both to request market content and to filter the lists that arrive in onMarketsLoaded.
     */
    private String pageTag = "RegisterSuccessActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_register_success);
        initViews();
        //加载运营消息
        if (!publicMethod.getAdvertSwitch()) {
            marketingService.addListener((MarketListener) this);
            marketingService.loadMarkets(pageTag, "8");
        }
        qmcActivityManager.pushActivity(this);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // The injected bean is replaced with the stored user, whose number BindPhoneTask sends.
        userBean = userUtils.getUserBean();
        // 绑定监听器
        bindClickListeners();
        String successFlag = getIntent().getStringExtra("bindPhoneType");
        // With "1" the later button is hidden; any other value, including a missing extra, shows
        // it.
        if ("1".equals(successFlag)) {
            btnLater.setVisibility(View.GONE);
        } else {
            btnLater.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定监听器
     */
    private void bindClickListeners() {
        btnConfirm.setOnClickListener(this);
        btnLater.setOnClickListener(this);
    }

    /**
     * 提交手机号码
     */
    public void submitPhone() {
        // An invalid number shows a toast and starts no request.
        if (!isPhoneValid()) {
            ToastUtil.showToastMessage(this, com.briderel.R.string.phone_number_invalid_warning);
        } else {
            progressDialog = CommonUtil.showLoading(context);
            new BindPhoneTask().execute(new String[]{""});
        }
    }

    /**
     * 返回
     */
    public void back() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                submitPhone();
                break;
            case R.id.btn_back:
                back();
                break;
            case R.id.btn_later:
                back();
                break;
        }
    }

    /**
     * Also stores the trimmed number in phoneNumber as a side effect, which BindPhoneTask then
     * uses.
     */
    private boolean isPhoneValid() {
        phoneNumber = editPhone.getText().toString().trim();
        return ValidationUtils.isPhoneNumber(phoneNumber);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning false without calling super keeps the back key from closing the page.
            case KeyEvent.KEYCODE_BACK:
                // 屏蔽返回键
                return false;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    class BindPhoneTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object... params) {
            return doCommit((String[]) params);
        }

        protected ReturnBean doCommit(String... params) {

            ReturnBean returnBean = null;
            String userno = "";
            // Without a user bean, an empty user number is sent.
            if (null != userBean) {
                userno = userBean.getUserno();
            }
            String retString = httpCommonInterfance.requestWithCode(phoneNumber,
                    userno, "securityCode", "", "");
            // An empty or null reply becomes a blank ReturnBean.
            if (null == retString || "".equals(retString)) {
                returnBean = new ReturnBean();
                return returnBean;
            }
            returnBean = JsonUtils.parseObject(retString, ReturnBean.class);

            return returnBean;
        }

        @Override
        protected void onPostExecute(Object result) {
            callback((ReturnBean) result);
        }

        /**
         * Runs on the UI thread. The loading dialog is dismissed after either branch, even when
         * the page has already started finishing.
         */
        protected void callback(ReturnBean result) {
            if ("0000".equals(result.getErrorCode())) {
                Intent intent = new Intent(context, BindPhoneVerifyCodeActivity.class);
                intent.putExtra("phoneNumber", phoneNumber);
                startActivity(intent);
                finish();
            } else {
                ToastUtil.showToastMessage(RegisterSuccessActivity.this, result.getMessage());
            }
            CommonUtil.dismissLoading(progressDialog);
        }
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String tag) {

    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String tag) {
        //顶部广告位
        CommonUtil.showMarketContent(this, (List<MarketBean>) (List) list, marketText, marketImage);
    }

    @Override
    public void errorCode_ERROR(String frameFlag, String methodFlag, String errorCode,
                                String message) {

    }

    @Override
    public void errorCallBack(String frameFlag, String methodFlag, String errorCode, String message) {
        // Passes this page's dialog and context to the shared error handler before dispatching.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setContext((Context) this);
        qmcErrorHandler.sendCommand(frameFlag, methodFlag, errorCode, message);
    }

    @Override
    public Context getContext() {
        return this;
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
        // 释放资源，退出时一定要调用release
        marketingService.removeListener(this);
        marketingService.clearErrorListener();
        qmcActivityManager.removeActivity(this);
    }

    @Override
    public void onMarketsLoaded(List<MarketBean> marketBeanList, String tag) {
        // Only lists requested under this page's tag are forwarded to marketCallback.
        if (pageTag.equals(tag)) {
            marketCallback.sendList(marketBeanList, "", "list");
        }
    }

    @Override
    public void onMarketError(ReturnBean returnBean, String tag) {

    }
}
