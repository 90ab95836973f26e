/*
 * Runs the shared steps of the login screens. handleLoginResult parses the server reply into the
 * user bean, stores the access token and the login-type flags under the "addInfo" preference
 * group, saves the user and then starts the follow-up requests. The phone-code flow runs in order:
 * requestPhoneCodeLogin checks the network and the phoneNumber field and opens a progress dialog,
 * onCheckCodeLoaded shows the captcha image and stores its key, and requestPhoneLogin sends that
 * key back. The fields phoneNumber, sessionToken, checkCodeKey, loadingDialog and checkCodeDialog
 * carry state between these calls. Around that flow sit helpers for pre-filling the account field,
 * marketing banners, protocol pages and background error uploads.
 */
package com.briderel.activity.common.newlogin;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.component.CustomerServicePopup;
import com.briderel.component.CaptchaDialog;
import com.briderel.component.ConfirmPopup;
import com.briderel.constants.AppConfig;
import com.briderel.constants.RechargeTypeManager;
import com.briderel.constants.SettingKeys;
import com.briderel.controller.service.ArenaFunctionService;
import com.briderel.controller.service.StatusListenerService;
import com.briderel.controller.service.BetSitesService;
import com.briderel.controller.service.MarketService;
import com.briderel.controller.service.QmcSystemService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.controller.service.OrderService;
import com.briderel.controller.service.HistoryService;
import com.briderel.controller.service.SubmitService;
import com.briderel.model.ErrorInfoCollectBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.NetworkUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UserUtils;
import com.briderel.util.JsonUtils;
import com.briderel.util.ValidationUtils;
import com.squareup.picasso.Picasso;

import http.LotteryApi;

import app.toast.ToastUtil;

import callback.MarketListener;
import callback.PersonalInfoListener;
import callback.FollowItemListener;
import callback.SimpleDataListener;
import callback.TripleResultListener;
import callback.ErrorCallback;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;

import payment.PaymentRequestBuilder;

import app.image.PopWindowImageCache;

import storage.PreferenceStore;

import java.util.List;

/**
 * Abstract base for the login screens. Because it implements the listener interfaces, the instance
 * itself is handed to helpers such as SuccessHandler and LoginCallback.
 */
public abstract class BaseCommonUserLoginActivity extends QmcBaseActivity implements View.OnClickListener,ResultCallback, MarketListener, PersonalInfoListener, FollowItemListener, SimpleDataListener, TripleResultListener, ErrorCallback {

    @Inject
    protected UserUtils userUtils;
    @Inject
    protected com.briderel.controller.service.CountdownTimerService commonService;
    @Inject
    protected PersonalInfoService userCenterService;
    @Inject
    protected HistoryService userPopMsgInfoService;
    @Inject
    protected BetSitesService lotteryBetSitesService;
    @Inject
    protected StatusListenerService formatSettingService;
    @Inject
    protected QmcSystemService qmcSystemService;
    @Inject
    protected SubmitService userThirdLoginService;
    /**
     * Used for two steps of the phone flow: requesting the code (requestOrderStatus) and
     * submitting the phone login (requestOrderDetail).
     */
    @Inject
    protected OrderService uerLoginByPhoneCodeService;
    @Inject
    protected LotteryHelper publicMethod;
    @Inject
    protected ConfirmPopup commonPopWindow;
    @Inject
    protected PopWindowImageCache popWindowImgManager;
    @Inject
    protected MarketService marketingService;
    @Inject
    protected Context context;
    /**
     * Starts as the injected bean and is replaced by the parsed server result in
     * handleLoginResult; later calls such as saveUserAccount and clearLastUserCache work on that
     * replacement.
     */
    @Inject
    protected UserBean userBean;
    /**
     * Every read and write in this class uses the "addInfo" group, so all login flags and cached
     * account values share one namespace.
     */
    @Inject
    protected PreferenceStore shellRW;
    @Inject
    protected FeedbackHandler qmcErrorHandler;
    @Inject
    protected com.briderel.contansts.FormatSettingManager formatSettingManager;
    @Inject
    protected ActivityTracker qmcActivityManager;
    @Inject
    protected RechargeTypeManager rechargeTypeManger;
    /**
     * Used only inside LoadRechargeTypeTask to build the recharge-type request.
     */
    @Inject
    private PaymentRequestBuilder rechargeHttpInterface;
    @Inject
    private ArenaFunctionService dynamicFunctionService;
    @Inject
    protected LotteryApi httpCommonInterfance;
    @Inject
    protected CustomerServicePopup helpDropWindow;

    /**
     * Created with this activity as its callback target when the activity object is constructed.
     */
    protected SuccessHandler loginHandler = new SuccessHandler(this);
    /**
     * Opened by requestPhoneCodeLogin and closed by onCheckCodeLoaded on both its success and
     * exception paths.
     */
    protected ProgressDialog loadingDialog;
    /**
     * Created lazily on first use in showCheckCodeDialog and reused afterwards.
     */
    protected CaptchaDialog checkCodeDialog;
    /**
     * 校验码显示标识
     */
    protected boolean checkCodeShowing = false;
    public boolean autoLoginEnabled = false;
    /**
     * When false, turnToMainPage does nothing.
     */
    protected boolean turnToMainByHtml = false;
    protected boolean checkCodeEnabled = true;
    /**
     * checkCodeKey is written by onCheckCodeLoaded and sent by requestPhoneLogin. phoneNumber is
     * what isPhoneNumberValid checks and what login type "1" saves as the account. sessionToken,
     * thirdLoginType and thirdLoginOpenId start as null, not "".
     */
    protected String checkCode = "", checkCodeKey = "", password = "", phoneNumber = "", deviceCode = "",sessionToken, thirdLoginType, thirdLoginOpenId,pendingUsername = "", pendingPassword = "", pendingAvatarUrl = "";
    /**
     * Request keys and type tags passed to the services; they stay null unless a subclass assigns
     * them.
     */
    protected String phoneCodeKey, popMsgKey, formatSettingKey, marketingKey, userCenterType, lastLoginType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Login types: "1" stores the phoneNumber field as "Account" and clears the third-party flag.
     * "2" blanks the password and sets the third-party flag. "3" keeps the given password and
     * marks a manual login. Any other value changes no flags but still saves the user.
     */
    public void handleLoginResult(ReturnBean returnBean, String password, String loginType) {
        userBean = JsonUtils.parseObject(returnBean.getResult(), UserBean.class);
        // The global client id is set from the new access token before any of the follow-up
        // requests below are issued.
        AppConfig.clientId = userBean.getAccessToken();
        // 更新第三方标识,密码等
        if ("1".equals(loginType)) {
            shellRW.putBoolean("addInfo", "fromThirdTodin", false);
            shellRW.putString("addInfo", "Account", phoneNumber);
        } else if ("2".equals(loginType)) {
            userBean.setPassword("");
            shellRW.putBoolean("addInfo", "fromThirdTodin", true);
        } else if ("3".equals(loginType)) {
            userBean.setPassword(password);
            shellRW.putBoolean("addInfo", "fromHandLogin", true);
            shellRW.putBoolean("addInfo", "fromThirdTodin", false);
        }
        userUtils.saveUserBean(userBean);
        // Runs after the new bean is saved and compares its user number with "lastuserNo" to
        // decide whether the previous user's cached images and nickname are cleared.
        clearLastUserCache();
        userCenterService.requestPersonalInfo(userBean.getUserno(), userCenterType);
        userPopMsgInfoService.requestHistory(popMsgKey, userBean.getUserno());

        // The bet-sites list is requested only when the test-mode flag is on.
        if (AppConfig.testModeFlag) {
            lotteryBetSitesService.requestBetSites("lotteryBetSitesList", "1", "", true);
        }
        formatSettingService.requestSummary(formatSettingKey);
        qmcSystemService.startDeviceToken(context);
        dynamicFunctionService.fetchFunctions(userBean.getUserno(), "5");
        // Fetches recharge types off the main thread; the "" argument is ignored by the task.
        new LoadRechargeTypeTask().execute(new String[]{""});
        if (!TextUtils.isEmpty(userBean.getUserno())) {
            StatisticsHelper.reportUserInfo(context, userBean.getUserno());
        }
        // auto_login is set to true just below, so this branch runs only on logins after the
        // first. Example: on the first login auto_login is false and isHandLogin is left as it is;
        // on the next login it is true and isHandLogin is reset to false.
        if (shellRW.getBoolean("addInfo", "auto_login", false)) {
            shellRW.putBoolean("addInfo", "isHandLogin", false);
        }
        shellRW.putBoolean("addInfo", "isHandOut", false);
        shellRW.putBoolean("addInfo", "auto_login", true);
        shellRW.putBoolean("addInfo", "login_success", true);
    }

    /**
     * 清除上个用户本地保存的数据
     */
    private void clearLastUserCache() {
        // The default is "", so any user with a non-empty user number counts as a different user
        // when no last number is stored. Example: last "A" and new "B" empties the three keys;
        // last "A" and new "A" leaves them.
        String lastAccount = shellRW.getString("addInfo", "lastuserNo", "");
        // 清除上个用户的数据
        if (userBean != null && (!TextUtils.isEmpty(userBean.getUserno())) && (!lastAccount.equals(userBean.getUserno()))) {
            shellRW.putString("addInfo", "imageTypethird1", "");
            shellRW.putString("addInfo", "homeImageTypefifth1", "");
            shellRW.putString("addInfo", "lastNickName", "");
        }
    }

    /**
     * If the user last came in through a third-party login, both fields stay empty. A
     * loginActivityType other than the two names checked here changes neither field nor focus.
     */
    public void fillLastAccount(EditText accountEt, EditText passwordEt, String loginActivityType) {
        // 是不是第三方登陆过来的
        if (shellRW.getBoolean("addInfo", "fromThirdTodin", false)) {
            return;
        }
        // 普通登陆，登录框填上次登陆账号
        if ("UserLoginActivity".equals(loginActivityType)) {
            // Focus stays on the account field only when both "username" and "Account" are empty.
            // Otherwise the account field is filled, preferring "Account" over "username", and
            // focus moves to the password field.
            if ((shellRW == null || (shellRW.getString("addInfo", "username", "") == null) || "".equals(shellRW.getString("addInfo", "username", ""))) && ("".equals(shellRW.getString("addInfo", "Account", "")))) {
                accountEt.requestFocus();
            } else {
                if ("".equals(shellRW.getString("addInfo", "Account", ""))) {
                    accountEt.setText(shellRW.getString("addInfo", "username", ""));
                } else {
                    accountEt.setText(shellRW.getString("addInfo", "Account", ""));
                }
                passwordEt.requestFocus();
            }
            // 手机验证码登录，填上次登陆时的手机号
        } else if ("NewUserLoginByPhoneCodeActivity".equals(loginActivityType)) {
            if (shellRW != null) {
                // Filled from the phone number saved under "mobileid"; this local variable shadows
                // the phoneNumber field.
                String phoneNumber = shellRW.getString("addInfo", "mobileid", "");
                if (!TextUtils.isEmpty(phoneNumber)) {
                    accountEt.setText(phoneNumber);
                    passwordEt.requestFocus();
                } else {
                    accountEt.requestFocus();
                }
            } else {
                accountEt.requestFocus();
            }
        }
    }

    /**
     * The marketing request is skipped entirely when the helper reports marketing as hidden.
     */
    public void loadMarketingPopup(String sign) {
        if (!publicMethod.isMarketingHidden()) {
            marketingService.loadMarkets(marketingKey, sign);
        }
    }

    /**
     * Checks the network, then the phoneNumber field rather than any argument, so a subclass must
     * set that field first. The progress dialog opened here is closed by onCheckCodeLoaded.
     */
    public void requestPhoneCodeLogin() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtil.showText(this,"\u7f51\u7edc\u672a\u8fde\u63a5");
            return;
        }
        if (!isPhoneNumberValid()) {
            showToast(getResources().getString(R.string.phone_number_invalid_warning));
            return;
        }
        loadingDialog = CommonUtil.showProgressDialog(context);
        uerLoginByPhoneCodeService.requestOrderStatus(checkCode, phoneCodeKey);
    }

    /**
     * A dialog that is already showing is reused, so a refreshed code only swaps its image. The
     * key is stored even when the error code is not "0000". In that case, and when parsing throws,
     * the error drawable is shown in place of the code.
     */
    public void onCheckCodeLoaded(ReturnBean returnBean, final String phoneNumber, final String sessionToken) {
        try {
            if (!checkCodeShowing) {
                showCheckCodeDialog(phoneNumber, sessionToken);
            }
            String imgString = JsonUtils.extractString("image", returnBean.getResult());
            checkCodeKey = JsonUtils.extractString("key", returnBean.getResult());
            if ("0000".equals(returnBean.getErrorCode())) {
                checkCodeDialog.showCodeImage(publicMethod.decodeImage(imgString));
            } else {
                checkCodeDialog.showCodeImage(publicMethod.loadDrawableImage(context, R.drawable.error_check_code_img));
            }
            CommonUtil.dismissDialog(loadingDialog);
        } catch (Exception e) {
            e.printStackTrace();
            checkCodeDialog.showCodeImage(publicMethod.loadDrawableImage(context, R.drawable.error_check_code_img));
            CommonUtil.dismissDialog(loadingDialog);
        }
    }

    /**
     * An existing dialog is dismissed and shown again rather than recreated, and gets a new
     * callback bound to the given phone number and session token.
     */
    private void showCheckCodeDialog(final String phoneNumber, final String sessionToken) {
        if (checkCodeDialog != null) {
            checkCodeDialog.dismiss();
        } else {
            checkCodeDialog = new CaptchaDialog(this);
        }
        checkCodeDialog.show();
        checkCodeDialog.setCanceledOnTouchOutside(false);
        checkCodeDialog.setCallback(new LoginCallback(this, phoneNumber, sessionToken));
        checkCodeDialog.setOnDismissListener(new LoginDismissListener(this));

    }

    /**
     * Sends both arguments together with the fields of the same names, the captcha key from the
     * last onCheckCodeLoaded call and deviceCode.
     */
    public void requestPhoneLogin(String sessionToken, String phoneNumber) {
        uerLoginByPhoneCodeService.requestOrderDetail(sessionToken, phoneNumber, this.sessionToken, this.phoneNumber, checkCodeKey, deviceCode);

    }

    private void showToast(String showMessage) {
        ToastUtil.showToast(context, showMessage);
    }

    private boolean isPhoneNumberValid() {
        return ValidationUtils.isMobileNumber(this.phoneNumber);
    }

    /**
     * Attaches the parsed account data to the current user bean and saves the whole bean again.
     */
    public void saveUserAccount(ReturnBean returnBean) {
        UserAccountBean userAccountBean = JsonUtils.parseObject(returnBean.getResult(), UserAccountBean.class);
        userBean.setUserAccountBean(userAccountBean);
        userUtils.saveUserBean(userBean);

    }

    /**
     * Empty or null results are ignored.
     */
    public void showNotice(ReturnBean returnBean) {
        String fruit = returnBean.getResult();
        if (!TextUtils.isEmpty(fruit)) {
            publicMethod.handleNotice(fruit);
        }
    }

    /**
     * "text_tip_r" opens the service terms asset and "text_tip_y" the privacy asset. Any other key
     * still starts the page with isLoadLocalHtml true but without a linkUrl extra.
     */
    public void openProtocolPage(String fruit) {
        Intent intent = new Intent(context, ActionDetailActivity.class);
        if ("text_tip_r".equals(fruit)) {
            intent.putExtra("linkUrl", "file:///android_asset/" + "service_clause.html");
        } else if ("text_tip_y".equals(fruit)) {
            intent.putExtra("linkUrl", "file:///android_asset/" + "privacy_protocols.html");
        }
        intent.putExtra("isLoadLocalHtml", true);
        startActivity(intent);
    }

    /**
     * Opens the main screen on tab index 0 with the new-task flag, and only when turnToMainByHtml
     * is true.
     */
    public void turnToMainPage() {
        if (turnToMainByHtml) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("isTurnByHtml", true);
            intent.putExtra("mainTabIndex", 0);
            startActivity(intent);

        }
    }

    /**
     * Queues the error upload and also clears the login_success flag that handleLoginResult sets.
     */
    public void reportLoginError(String fruit) {
        ErrorInfoCollectBean errorInfoCollectBean = new ErrorInfoCollectBean();
        errorInfoCollectBean.setType(SettingKeys.userLoginKey);
        errorInfoCollectBean.setErrorInfo(fruit);
        uploadErrorInfo(errorInfoCollectBean);
        shellRW.putBoolean("addInfo", "login_success", false);
    }

    /**
     * Position "0" fills the top views, "2" the bottom views and "1" only the center text. Type
     * "0" is text, "1" is an image and "2" is both. Images load only for a non-empty URL, and the
     * center text is set without changing its visibility. Null lists and null entries are skipped.
     * A later bean for the same position overwrites an earlier one, and nothing is ever hidden
     * here.
     */
    public void showMarketBanners(List<MarketBean> beans ,TextView tvMarketingTopLeft, ImageView ivMarketingTopRight,TextView tvMarketingBottomLeft, ImageView ivMarketingBottomRight, TextView tvMarketingCenterLeft) {
        if (beans != null) {
            for (MarketBean mb : beans) {
                if (mb != null) {

                    if ("0".equals(mb.getPosition())) {

                        if ("0".equals(mb.getType())) {// 文字

                            tvMarketingTopLeft.setText(Html.fromHtml(mb.getContent()));
                            tvMarketingTopLeft.setVisibility(View.VISIBLE);

                        } else if ("1".equals(mb.getType())) {// 图片

                            if (!TextUtils.isEmpty(mb.getUrl())) {
                                Picasso.with(context).load(mb.getUrl()).into(ivMarketingTopRight);
                                ivMarketingTopRight.setVisibility(View.VISIBLE);
                            }

                        } else if ("2".equals(mb.getType())) {// 图文

                            tvMarketingTopLeft.setText(Html.fromHtml(mb.getContent()));

                            if (!TextUtils.isEmpty(mb.getUrl())) {
                                Picasso.with(context).load(mb.getUrl()).into(ivMarketingTopRight);
                                ivMarketingTopRight.setVisibility(View.VISIBLE);
                            }
                            tvMarketingTopLeft.setVisibility(View.VISIBLE);

                        }

                    } else if ("2".equals(mb
                            .getPosition())) {

                        if ("0".equals(mb.getType())) {// 文字

                            tvMarketingBottomLeft.setText(Html.fromHtml(mb
                                    .getContent()));
                            tvMarketingBottomLeft.setVisibility(View.VISIBLE);

                        } else if ("1".equals(mb.getType())) {// 图片

                            if (!TextUtils.isEmpty(mb.getUrl())) {
                                Picasso.with(context).load(mb.getUrl()).into(ivMarketingBottomRight);
                                ivMarketingBottomRight
                                        .setVisibility(View.VISIBLE);
                            }

                        } else if ("2".equals(mb.getType())) {// 图文

                            tvMarketingBottomLeft.setText(Html.fromHtml(mb
                                    .getContent()));

                            if (!TextUtils.isEmpty(mb.getUrl())) {
                                Picasso.with(context).load(mb.getUrl()).into(ivMarketingBottomRight);
                                ivMarketingBottomRight.setVisibility(View.VISIBLE);
                            }

                            tvMarketingBottomLeft.setVisibility(View.VISIBLE);
                        }

                    } else if ("1".equals(mb
                            .getPosition())) {

                        if ("0".equals(mb.getType())) {// 文字

                            tvMarketingCenterLeft.setText(Html.fromHtml(mb
                                    .getContent()));

                        }

                    }
                }
            }
        }

    }

    /**
     * 上传错误信息
     */
    public void uploadErrorInfo(ErrorInfoCollectBean errorInfoCollectBean) {
        // Failures while starting the task are printed, not thrown.
        try {
            new ErrorInfoUploadTask().execute(new ErrorInfoCollectBean[]{errorInfoCollectBean});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raw AsyncTask: the parameters arrive as an Object array and are cast back to the bean array.
     */
    class ErrorInfoUploadTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            return postErrorInfo((ErrorInfoCollectBean[]) params);
        }

        /**
         * Any upload exception is swallowed, and the method always returns "". The task has no
         * onPostExecute, so that value goes nowhere.
         */
        protected String postErrorInfo(ErrorInfoCollectBean... params) {
            try {
                httpCommonInterfance.uploadErrorInfo(context,
                        params[0]);

            } catch (Exception ex) {
            }
            return "";
        }
    }

    /**
     * Builds the recharge-type request in the background and stores the returned string on the
     * main thread in onPostExecute.
     */
    private class LoadRechargeTypeTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return requestRechargeTypes((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            applyRechargeTypes((String) result);
        }

        /**
         * The string parameters are ignored; the request is built from the injected builder alone.
         */
        protected String requestRechargeTypes(String... params) {
            return rechargeHttpInterface.buildChargeModeRequest();
        }

        protected void applyRechargeTypes(String result) {
            rechargeTypeManger.saveRechargeTypes(result);
        }
    }
}
