/*
 * Runs the settings screen. It hides the unused title-bar parts and wires each row to onClick,
 * which opens a sub-screen, toggles the shock flag, calls the hotline, starts an update check or
 * asks to confirm logout, and for most rows also records a click event. Rows that need an account
 * send a guest to phone-code login first and continue in onActivityResult, which also sets
 * resultOk so that leaving by the back button or back key returns RESULT_OK. Replies from the two
 * injected services arrive through listener callbacks that onCreate registers and onDestroy
 * removes, and they are routed by request-type string. LogoutTask carries out the logout request
 * and clears stored user state.
 */
package com.briderel.activity.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.SwitchButton;
import com.briderel.constants.AppConfig;
import com.briderel.controller.service.UserConfigInfoService;
import com.briderel.controller.service.FavoriteService;
import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.update.UpdateAgent;
import com.briderel.update.UpdateResponse;
import com.briderel.util.CommonUtil;
import com.briderel.util.DensityUtil;
import com.briderel.util.EventTracker;
import com.briderel.util.SerializationUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.toast.ToastUtil;
import callback.FollowListener;
import callback.FavoritesListener;
import http.LotteryApi;
import config.AppState;
import storage.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 设置信息页面
 * 
 */
public class SettingActivity extends QmcBaseActivity implements OnClickListener, ResultCallback, FollowListener, FavoritesListener{

	

	@InjectView(R.id.backFinishBtn)
	private Button backFinishBtn;// 返回按钮
	@InjectView(R.id.topSelectBtn)
	private TextView topSelectBtn;// 顶部选择按钮
	@InjectView(R.id.topImageViewUp)
	private ImageView topImageViewUp;// 顶部按钮
	/**
	 * One popup serves both the hotline notice and the logout confirmation. Each caller sets its
	 * own button mode, text and callback, so neither path should rely on settings left by the
	 * other.
	 */
	@Inject
	private ConfirmPopup commonPopWindow;
	@InjectView(R.id.topTitleText)
	private TextView topTitleText;// 顶部标题
	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;// 顶部标题布局
	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;// 顶部标题

	@InjectView(R.id.container)
	private LinearLayout container;

	/**
	 * Selected means vibration is on, and the stored "addInfo"/"shock" flag holds the opposite
	 * value. A false or missing flag (the default) therefore shows the switch selected.
	 */
	@InjectView(R.id.shock_switch)
	SwitchButton shockSwitch;

	/**
	 * Used by LogoutTask to send the query for the current user number.
	 */
	@Inject
	private LotteryApi httpCommonInterfance;

	private ProgressDialog progressDialog;
	@InjectView(R.id.shake_switch)
	private SwitchButton shakeSwitch;
	@InjectView(R.id.pushMsgLayout)
	private RelativeLayout pushMsgLayout;
	@InjectView(R.id.noPwdSetLayout)
    private RelativeLayout noPwdSetLayout;
	@InjectView(R.id.shockLayout)
	private RelativeLayout shockLayout;
	@InjectView(R.id.shakeLayout)
	private RelativeLayout shakeLayout;
	@InjectView(R.id.helpCenterLayout)
	private RelativeLayout helpCenterLayout;
	@InjectView(R.id.hotlineLayout)
	private RelativeLayout hotlineLayout;
	@InjectView(R.id.serviceHotLine)
	private TextView serviceHotLine;

    @Inject
    private LotteryHelper publicMethod;

	@InjectView(R.id.weichatLayout)
	private RelativeLayout weichatLayout;

	private Context context = this;

	@Inject
	private ActivityTracker qmcActivityManager;
	/**
	 * Replies from onSimpleData and onPhoneTimeSetLoaded are passed to it with the "single" tag.
	 */
	private SuccessHandler resultDispatcher = new SuccessHandler(this);
	/**
	 * Set only after a successful login started from this screen; finishWithResult turns it into
	 * RESULT_OK for the caller.
	 */
	private boolean resultOk = false;

	@InjectView(R.id.invitOtherLayout)
	private RelativeLayout invitOtherLayout;

	@InjectView(R.id.shareLayout)
	private RelativeLayout shareLayout;

	@Inject
	PreferenceStore shellRW;
    /**
     * Loading dialog for the version check. checkUpdate shows it, and the success or error
     * callback dismisses it.
     */
    private ProgressDialog versionProgressDialog;

	@InjectView(R.id.checkUpdateLayout)
	private RelativeLayout checkUpdateLayout;
	@InjectView(R.id.checkNetWorkLayout)
	private RelativeLayout checkNetWorkLayout;

    @Inject
    private UserBean userBean;

    @Inject
    private UserConfigInfoService userConfigInfoService;

    @Inject
    private UserUtils userUtils;
	@InjectView(R.id.viewNewsLayout)
	private RelativeLayout viewNewsLayout;
    /**
     * Sends the "versionUpdate" request in checkUpdate. onCreate adds this activity as its
     * listener and onDestroy removes it.
     */
    @Inject
    private FavoriteService versionUpdateService;
	@InjectView(R.id.aboutQMCLayout)
	private RelativeLayout aboutQMCLayout;
	@InjectView(R.id.logoutLayout)
	private RelativeLayout logoutLayout;
	@InjectView(R.id.hotLineName)
	private TextView hotLineName;
	@InjectView(R.id.imghotline)
	private ImageView imghotline;


	/**
	 * Shown in the hotline row and used as the dial target in callHotLine.
	 */
	private String hotLineNumber="400-0000-000";

    /**
     * Added to Unicorn in onCreate and removed in onDestroy through registerUnreadListener.
     */
    private UnreadCountChangeListener unreadCountListener = new SettingUnreadCountListener(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
        userBean = userUtils.getCurrentUser();
		// Each listener added here and the tracker push are undone in onDestroy.
		versionUpdateService.addListener(this);
		initViews();
		
		// A launch that came from a customer-service notification opens the chat right away.
		handleUnicornIntent();
        registerUnreadListener(true);
        userConfigInfoService.addListener(this);
		qmcActivityManager.pushActivity(this);
	}

	@Override
    protected void onNewIntent(Intent intent) {
        // The new intent is stored first so that handleUnicornIntent can read it through
        // getIntent.
        setIntent(intent);
        handleUnicornIntent();
    }
	

	private void initViews() {

		topSelectBtn.setVisibility(View.GONE);
		topImageViewUp.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setVisibility(View.VISIBLE);
		topTitleText.setVisibility(View.GONE);
		topCenterTitle.setText("设置");
		setHotLineText();

		// Hides the logout row for guests. It is evaluated again when a login returns in
		// onActivityResult.
		updateLogoutVisibility();
		initListeners();

	}

	private void updateInviteVisibility() {
		// The invite row appears only when the account's invite switch is the string "1". A
		// missing user, a missing account or any other value hides it.
		if (userBean != null && userBean.getUserAccountBean()!=null && "1".equals(userBean.getUserAccountBean().getInviteSwitch())) {
			invitOtherLayout.setVisibility(View.VISIBLE);
		} else {
			invitOtherLayout.setVisibility(View.GONE);
		}
	}

	private void setHotLineText(){
        serviceHotLine.setText(hotLineNumber);
	}
    private void updateLogoutVisibility() {
        if (!userUtils.isLoggedIn()) {
            logoutLayout.setVisibility(View.GONE);
        } else {
            logoutLayout.setVisibility(View.VISIBLE);
        }
    }

	private void initListeners() {
		// Restores the switch before listeners are attached, inverted: a stored true shows it
		// unselected.
		if (shellRW.getBoolean2("addInfo", "shock", false)) {
			shockSwitch.setSelected(false);
		}else {
			shockSwitch.setSelected(true);
		}
		backFinishBtn.setOnClickListener(this);
		pushMsgLayout.setOnClickListener(this);
        noPwdSetLayout.setOnClickListener(this);
		shockLayout.setOnClickListener(this);
		shakeLayout.setOnClickListener(this);
		helpCenterLayout.setOnClickListener(this);
		weichatLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		invitOtherLayout.setOnClickListener(this);
		hotlineLayout.setOnClickListener(this);
		checkUpdateLayout.setOnClickListener(this);
		viewNewsLayout.setOnClickListener(this);
		aboutQMCLayout.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
		checkNetWorkLayout.setOnClickListener(this);
		// The switch has its own click listener, separate from the row listener set on
		// shockLayout.
		shockSwitch.setOnClickListener(new ShockToggleClickListener(this));
	}
	


	public void back() {
		finish();
	}


    private void openFreeSecretSetting() {
        Intent intent = new Intent();
        // The user is read again on each tap because it may have changed since onCreate. A null
        // user goes to phone-code login with request code 1002, which onActivityResult uses only
        // to refresh login state.
        userBean = userUtils.getCurrentUser();
        if (userBean == null) {
            intent.setClass(this, NewUserLoginByPhoneCodeActivity.class);
            startActivityForResult(intent, 1002);
        } else {
            intent.setClass(this, FreeSecretSettingActivity.class);
            startActivity(intent);
        }
    }

	private void openPushSetting() {
		Intent intent = new Intent();
        userBean = userUtils.getCurrentUser();
		// A guest is sent to login with code 1001. After a successful login, onActivityResult
		// opens PushSettingActivity, so the user reaches the push screen without a second tap.
		if (userBean == null) {
			intent.setClass(this, NewUserLoginByPhoneCodeActivity.class);
			startActivityForResult(intent, 1001);
		} else {
			intent.setClass(this, PushSettingActivity.class);
			startActivity(intent);
		}
	}


	public void toggleShock(){
		// The switch is flipped and then read, so status is the new state. It is stored inverted:
		// turning the switch on saves false.
		shockSwitch.setSelected(!shockSwitch.isSelected());
		boolean status = shockSwitch.isSelected();
		shellRW.putBoolean("addInfo", "shock", !status);

	}

	public void openYaoyiyao(){
		startActivity(new Intent(context,YaoyiyaoSettingActivity.class));
	}


	public void openHelp(){
		Intent intent = new Intent(context, ActionDetailActivity.class);
		intent.putExtra("linkUrl", AppConfig.helpCenterUrl);
		startActivity(intent);
	}

    private void updatePublicInfo(){
        try{
            userBean = userUtils.getCurrentUser();
            // Any failure while opening customer service is only logged.
            publicMethod.openCustomerService(context,userBean);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

	private void callHotLine(){
        // The time setting is looked up in this order: the file written by saveTimeSet, then the
        // "addInfo"/"timeSet" preference, then the built-in default.
        String detailFile = (String)SerializationUtil.readObjectFile(getFilesDir().toString() + "/serialization/timeSet.bin");
        String timeString;
        if(detailFile != null){
            timeString = detailFile;
            // When the file exists, the preference copy is deleted, so from then on the file is
            // the only source.
            if(shellRW.contains2("addInfo","timeSet")){
                shellRW.remove("addInfo","timeSet");
            }
        }else{
            if(shellRW.contains2("addInfo","timeSet")){
                timeString = shellRW.getString2("addInfo","timeSet","00:00-08:00/客服工作时间为：8：00-次日2：00");
            }else{
                timeString = "00:00-08:00/客服工作时间为：8：00-次日2：00";
            }
        }

        // The expected form is "HH:mm-HH:mm/message". split always yields at least one element, so
        // timeArray[0] exists, but the message part may be absent.
        String[] timeArray = timeString.split("/");

        // Dials outside the window and shows the notice inside it. With the default window
        // "00:00-08:00", a tap at 09:15 opens the dialer and a tap at 03:30 shows the notice.
        if(isOutOfServiceTime(timeArray[0])){
	        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + hotLineNumber));
	        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }else{
            // With exactly two parts, the message is followed by the hot_line_statement text. Any
            // other count shows the statement alone.
            showCommonPopWindow("温馨提示",timeArray.length != 2 ? context.getResources().getString(com.briderel.R.string.hot_line_statement):timeArray[1] + context.getResources().getString(com.briderel.R.string.hot_line_statement), "我知道了", false);
        }

        // The reply comes back through onPhoneTimeSetLoaded and errorCode_SUCCESS and is saved by
        // saveTimeSet, so it applies to the next tap, not this one.
        userConfigInfoService.requestHotLine("phoneTimeRequest");
	}

    // 当前时间处于给定时段内时返回false，否则（含解析失败）返回true
    private Boolean isOutOfServiceTime(String timeString){

        // Starts as true, so a malformed range counts as outside the window. For example, an empty
        // range string makes timeArray[1] throw, and the call goes through.
        Boolean outOfTime = true;

        try{
            String[] timeArray = timeString.split("-");
            String startTime = timeArray[0];
            String endTime = timeArray[1];
            // HH:mm gives zero-padded 24-hour text, so plain string comparison orders the times
            // correctly.
            String currentTime = new SimpleDateFormat("HH:mm").format(new Date()).toString();
            // Both bounds are exclusive: at exactly 00:00 or 08:00 the time counts as outside
            // "00:00-08:00".
            if(currentTime.compareTo(startTime) > 0 && currentTime.compareTo(endTime) < 0){
                outOfTime = false;
            }

        }catch(Exception e){
            e.printStackTrace();
        }

        return outOfTime;

    }

    private void showCommonPopWindow(String topTitle, String promptStr, String okText,
                                     boolean showCannel) {
        // Passing false gives a single-button notice.
        commonPopWindow.setTwoButtonMode(showCannel);
        commonPopWindow.setTopAndPromptString(topTitle, promptStr);
        commonPopWindow.show(container);
        commonPopWindow.setOkText(okText);
        commonPopWindow.setCallback(new EmptySettingDialogListener(this));
    }

    @Override
    public void onHotLineLoaded(ReturnBean returnBean, String requestType) {

    }

    @Override
    public void onPhoneTimeSetLoaded(ReturnBean returnBean, String requestType) {

        // Only the hotline time request is forwarded; replies with any other request type are
        // dropped here.
        if("phoneTimeRequest".equals(requestType)){
            resultDispatcher.sendSingle(returnBean, requestType, "single");
        }

    }

	  @Override
	    public void onNickNameChecked(ReturnBean returnBean, String requestType) {

	    }

	    @Override
	    public void onUserLevelLoaded(ReturnBean returnBean, String requestType) {

	    }

    private void saveTimeSet(ReturnBean returnBean){
        try{
            // Takes the "value" field of the result JSON. A missing value writes nothing, so the
            // earlier file or preference stays in use.
            String timeStr = JsonUtils.extractString("value", returnBean.getResult());
            if(timeStr != null){
                // Written to serialization/timeSet.bin under the app files directory, the same
                // path callHotLine reads.
                SerializationUtil.writeObjectFile(timeStr, getFilesDir().toString()+"/serialization/","timeSet.bin");
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

	private void openWeChat(){

		Intent intent = new Intent(this, WeiChatFirstActivity.class);
		startActivity(intent);
	}

	private void openShare(){

		Intent intent = new Intent(this, ShareActivity.class);
		startActivity(intent);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // Code 1001 comes from openPushSetting and 1002 from openFreeSecretSetting; on code 1000,
        // customer service opens with the refreshed user. Each success sets resultOk and
        // re-evaluates the logout row.
        if(resultCode == Activity.RESULT_OK && requestCode == 1000){
            resultOk = true;
            userBean = userUtils.getCurrentUser();
            updateLogoutVisibility();
            publicMethod.openCustomerService(context,userBean);
        } else if(resultCode == Activity.RESULT_OK && requestCode == 1001){
            resultOk = true;
            userBean = userUtils.getCurrentUser();
            updateLogoutVisibility();
            Intent intent = new Intent(this, PushSettingActivity.class);
            startActivity(intent);
        }else if(resultCode == Activity.RESULT_OK && requestCode == 1002){
			resultOk = true;
			userBean = userUtils.getCurrentUser();
			updateLogoutVisibility();
		}
	}


    private void checkUpdate() {
        // Without a network, only a toast is shown and no loading dialog opens, so nothing needs
        // dismissing.
        if(NetworkUtils.isNetworkAvailable(context)){
            // The dialog is assigned before the request is sent so that the reply callbacks can
            // dismiss it.
            versionProgressDialog = CommonUtil.showLoading(this);
            versionUpdateService.requestFavorites("versionUpdate");
        }else{
            ToastUtil.showToast(context, "网络连接超时");
        }
    }

	private void openCheckNetwork() {

		Intent intent = new Intent(this, CheckNetWorkActivity.class);
		startActivity(intent);
	}


	public void openViewNews(){

		Intent intent = new Intent(this, ViewNewsActivity.class);
		startActivity(intent);
	}

	public void openAboutQMC(){

		Intent intent = new Intent(this, AboutQMCActivity.class);
		startActivity(intent);
	}


	public void showLogoutConfirm() {
		// Shows two buttons and allows dismissal by touching outside. The user's choice goes to
		// SettingSubmitDialogListener.
		commonPopWindow.setTwoButtonMode(true);
		commonPopWindow.setOutsideTouchable(true);
		commonPopWindow.setTopAndPromptString("退出提示", "确定退出账号吗？");
		commonPopWindow.show(container);
		commonPopWindow.setCallback(new SettingSubmitDialogListener(this));
	}


	
	
	@Override
	public void onClick(View view){

		// Most rows record a click event through EventTracker, either before or after the action.
		// The invite and network-check rows record none.
		switch (view.getId()) {
		case R.id.backFinishBtn:
			EventTracker.trackClick(this, "settings_return");
			// Uses finishWithResult rather than finish so that a login made on this screen is
			// reported back.
			finishWithResult();
			break;
		case R.id.logoutLayout:
			EventTracker.trackClick(this, "settings_quit");
			this.showLogoutConfirm();
			break;
		case R.id.shockLayout:
			this.toggleShock();
			EventTracker.trackClick(this, "settings_shock");
			break;
		case R.id.shakeLayout:
			this.openYaoyiyao();
			EventTracker.trackClick(this, "settings_shake");
			break;
		case R.id.pushMsgLayout:
			EventTracker.trackClick(this, "settings_push");
			this.openPushSetting();
			break;
        case R.id.noPwdSetLayout:
			EventTracker.trackClick(this, "setting_withoutPwd");
            this.openFreeSecretSetting();
            break;
		case R.id.viewNewsLayout:
			this.openViewNews();
			EventTracker.trackClick(this, "settings_info");
			break;
		case R.id.hotlineLayout:
			this.callHotLine();
			EventTracker.trackClick(this, "settings_hotline");
			break;
		case R.id.weichatLayout:
			this.openWeChat();
			EventTracker.trackClick(this, "settings_wechat");
			break;
		case R.id.shareLayout:
			this.openShare();
			EventTracker.trackClick(this, "settings_share");
			break;
		case R.id.helpCenterLayout:
			this.openHelp();
			EventTracker.trackClick(this, "settings_help");
			break;
		case R.id.invitOtherLayout:
			this.openInvite();
			break;
		case R.id.checkNetWorkLayout:
			this.openCheckNetwork();
			break;
		case R.id.checkUpdateLayout:
			this.checkUpdate();
			EventTracker.trackClick(this, "settings_check");
			break;
		case R.id.aboutQMCLayout:
			this.openAboutQMC();
			EventTracker.trackClick(this, "settings_about");
			break;
		default:
			break;
		}

	}
	
	/**
	 * Runs the logout call off the main thread. onPreExecute shows the loading dialog,
	 * doInBackground delegates to requestLogout, and onPostExecute hands the result to
	 * onLogoutResult on the main thread.
	 */
	class LogoutTask extends AsyncTask<String, Void, ReturnBean> {

		@Override
		protected ReturnBean doInBackground(String... params) {

			return requestLogout(params);

		}

		@Override
		protected void onPostExecute(ReturnBean returnBean) {

			onLogoutResult(returnBean);

		}

		@Override
		protected void onPreExecute() {

			progressDialog = CommonUtil.showLoading(SettingActivity.this);

		}

		protected ReturnBean requestLogout(String... params) {

			ReturnBean returnBean = null;

			try {
				// Runs on the worker thread. If userBean is null, the exception is caught and null
				// is returned, which onLogoutResult reports as a failure.
				String jsonStr = httpCommonInterfance.queryUserInfo(userBean
						.getUserno());

                // The token, cached image names, nickname, format setting and auto-login flag are
                // cleared before the reply is parsed. They stay cleared even if the server then
                // reports failure.
                userBean.setAccessToken("");
                shellRW.putString("addInfo","imageTypethird1","");
				shellRW.putString("addInfo","homeImageTypefifth1","");
				shellRW.putString("addInfo", "lastNickName", "");
				shellRW.putString("formatSetting","formatSettingName","");
                shellRW.putBoolean("addInfo","auto_login",false);

                userUtils.saveUser(userBean);

				AppConfig.clientId = null;

				// A null or empty reply becomes an empty ReturnBean rather than null. Its error
				// code then decides which branch onLogoutResult takes.
				if (jsonStr != null && !"".equals(jsonStr)) {
					returnBean = JsonUtils.parseObject(jsonStr, ReturnBean.class);
				} else {
					returnBean = new ReturnBean();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			return returnBean;
		}

		protected void onLogoutResult(ReturnBean returnBean) {

			CommonUtil.dismissLoading(progressDialog);

			// Null means the request threw and "0000" means success. "9999" gets a fixed failure
			// text, and any other code shows the server's message.
			if(returnBean == null){
				ToastUtil.showToast(SettingActivity.this, "退出失败");
			}else if("0000".equals(returnBean.getErrorCode())){
				// On success, the user number is also cleared and saved. Global flags are reset so
				// that other screens see a logged-out state.
				userBean.setAccessToken("");
                userBean.setUserno("");
                shellRW.putBoolean("addInfo", "veryPayPassword", false);
                shellRW.putString("lotterybetsites", "lotterybetsiteslist", "");
				shellRW.clear("popInfoState");
				shellRW.putBoolean("addInfo", "login_success", false);
                userUtils.saveUser(userBean);

				AppConfig.clientId = null;
				AppConfig.cachedUserInfo = null;
                shellRW.putBoolean("addInfo", "isHandOut", true);
                AppConfig.forceUpdateFlag = true;
				AppState.userLoggedOut = true;
                Unicorn.setUserInfo(null);
				StatisticsHelper.trackPageView(context, "");

				// Resets the nickname and sensitive-word check state for the next account.
				clearSensitiveState();

                shellRW.putString("whiteListName", "whiteName", "");

                // Ends this screen once the logged-out state is stored.
                finish();
			}else if("9999".equals(returnBean.getErrorCode())){
				ToastUtil.showToast(SettingActivity.this, "退出失败");
			}else{
				ToastUtil.showToast(SettingActivity.this, returnBean.getMessage());
			}

		}
	}

    private void openInvite(){
        Intent intent = new Intent(context, ActionDetailActivity.class);
        intent.putExtra("linkUrl",AppConfig.vipInviteUrl);
        startActivity(intent);
    }

    private void clearSensitiveState(){

        try{

            // A failure stops the remaining writes and is only logged; it does not interrupt the
            // logout that called this.
            shellRW.putBoolean("addInfo","isShowSensitiveWord",true);
            shellRW.putBoolean("addInfo","isNickNameRequest",true);
            shellRW.putBoolean("addInfo","isNickNameRepet",true);
            shellRW.putString("addInfo","sensitiveWordState","");
            shellRW.putString("addInfo","nickNameRepetState","");

        }catch(Exception e){
            e.printStackTrace();
        }

    }
    
	private void handleUnicornIntent() {
		Intent intent = getIntent();
		// This extra marks a launch from a customer-service notification.
		if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
			openServiceChat(this, null, null, null);
			// Replacing the intent removes the extra, so a later call on this activity does not
			// open the chat again.
			setIntent(new Intent());
		}
	}


    private void finishWithResult(){
        // Without a login from this screen, no result is set and the caller gets the default.
        if(resultOk){
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The result is set before super handles the key, and super then does its normal back
            // handling.
            finishWithResult();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	public static void openServiceChat(Context context,
			String sourceUrl, String sourceTitle, ProductDetail productDetail){
		// When the service is unavailable, a dialog gives the reason and no chat opens: no network
		// connection, or otherwise an unbound app key.
		if (!Unicorn.isServiceAvailable()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			if (!DensityUtil.isNetworkConnected(context)) {
				builder.setMessage("网络状况不佳，请重试。");
				builder.setPositiveButton("确定", null);

			} else {
				builder.setMessage("未成功绑定 AppKey 无法联系客服");
				builder.setPositiveButton("确定", null);
			}

			builder.show();

		} else {
			// 设置来源页面
			ConsultSource source = new ConsultSource(sourceUrl, sourceTitle, null);
			// handleUnicornIntent passes null for the URL, title and product detail.
			source.productDetail = productDetail;

			// The chat title is the app_name resource followed by "客服".
			Unicorn.openServiceActivity(context,
					context.getResources().getString(com.briderel.R.string.app_name)
							+ "客服", source);
		}
	}

	void updateUnreadCount(int unreadCount){



	}

	private void registerUnreadListener(boolean register) {
		// true registers the listener and false unregisters it; onCreate and onDestroy call it as
		// a pair.
		Unicorn.addUnreadCountChangeListener(unreadCountListener, register);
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
        // Undoes each registration made in onCreate.
        registerUnreadListener(false);

		versionUpdateService.removeListener(this);
        userConfigInfoService.removeListener(this);
		qmcActivityManager.removeActivity(this);

	}

    @Override
    public void onSimpleData(ReturnBean returnBean, String requestType) {
        // Every simple-data reply is forwarded without filtering, unlike onPhoneTimeSetLoaded.
        resultDispatcher.sendSingle(returnBean, requestType, "single");
    }
    @Override
    public void errorCode_SUCCESS(BaseBean requestBean, String requestType) {

        // A versionUpdate reply closes the loading dialog and is checked, and a phoneTimeRequest
        // reply is stored for the next hotline tap. Other types are ignored.
        if("versionUpdate".equals(requestType)){
          CommonUtil.dismissLoading(versionProgressDialog);
			checkUpdateResponse(requestBean);
        }else if("phoneTimeRequest".equals(requestType)){
            saveTimeSet((ReturnBean)requestBean);
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String requestType) {

    }

    @Override
    public void errorCode_ERROR(String s, String s1, String s2, String s3) {
        try{
            // Only the version-check dialog is dismissed, and errors for other requests show
            // nothing. A failure while dismissing is only logged.
            CommonUtil.dismissLoading(versionProgressDialog);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

	private void checkUpdateResponse(BaseBean requestBean) {
		try {
			// The result string is parsed as JSON into UpdateResponse. A null parse result does
			// nothing, and a parse or cast failure is only logged.
			UpdateResponse resData = JsonUtils.parseObject(((ReturnBean)requestBean).getResult(), UpdateResponse.class);
			if(resData!= null){
				// Tag "0" starts the update flow; any other tag means no update and shows a toast.
				if("0".equals(resData.getTag())){
					UpdateAgent.setUpdateResponse(resData);
					UpdateAgent.update(this);
				}else{
					ToastUtil.showToast(this,"当前已是最新版本");
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

}
