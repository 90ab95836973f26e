/*
 * Runs a screen where the user enters a phone number, a verification code and a new password, and
 * submits them to reset or set the account password. Requesting the code first goes through
 * FetchCaptchaTask, which loads an image captcha and a key into a CaptchaDialog. The typed captcha
 * and that key then go to SendVerifyCodeTask, which on success starts a 60-second countdown in
 * CountdownTimerService whose ticks come back through onUpdateDownCountTime and the handler. The
 * Next button runs onNextClick, which validates input and posts it through SubmitPasswordTask. The
 * tasks share phoneNumber, key, captchaCode and the loading dialog, so isPhoneNumer must fill
 * phoneNumber before any request starts.
 */
package com.briderel.activity.common.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.component.CaptchaDialog;
import com.briderel.component.CustomerServicePopup;
import com.briderel.controller.service.CountdownTimerService;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.briderel.util.UserUtils;
import com.briderel.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import callback.CountDownListener;
import http.LotteryApi;
import http.RequestCommands;
import roboguice.inject.InjectView;
import storage.PreferenceStore;
import app.toast.ToastUtil;

public class FindBackPasswordActivity extends QmcBaseActivity implements View.OnClickListener, CountDownListener{

	@InjectView(R.id.backFinishBtn)
	private Button backFinishBtn;
    @InjectView(R.id.container)
    private RelativeLayout container;
	/**
	 * Read from the "isFromFindBackPassWord" extra and true when absent. It picks the title and
	 * decides what a successful submit does: clear the saved user and close pending screens, or
	 * just close this screen.
	 */
	private boolean fromFindBackPassWord;
	private static final int COUNTDOWN_FINISHED = 1;
	private static final int COUNTDOWN_TICKED = 2;
	@Inject
	private CountdownTimerService commonService;
	@Inject
	Context context;
	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;
	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;
	@InjectView(R.id.container_all_kind)
	private RelativeLayout container_all_kind;
	@InjectView(R.id.topSelectBtn)
	private TextView topSelectBtn;
	@InjectView(R.id.imageTopTexture)
	private ImageView imageTopTextureView;
	@InjectView(R.id.container_topbar)
	private RelativeLayout containerTopbar;
	@InjectView(R.id.editPhone)
	EditText editPhone;
	@Inject
	protected CustomerServicePopup helpDropWindow;
	@Inject
	private LotteryApi httpCommonInterfance;
	@InjectView(R.id.btnNext)
	TextView btnNext;
	@InjectView(R.id.editVerifyCode)
	EditText editVerifyCode;
	@InjectView(R.id.linear_phone)
	private LinearLayout linear_phone;
	/**
	 * Code typed by the user, read in onNextClick and sent by SubmitPasswordTask.
	 */
	private String verifyCode;
	@InjectView(R.id.btnYanZhengMa)
	TextView btnYanZhengMa;
	@InjectView(R.id.yanZhengMaLine)
	TextView yanZhengMaLine;
	@InjectView(R.id.countdownLayout)
	LinearLayout countdownLayout;
	@InjectView(R.id.textCountDown)
	TextView textCountDown;
	@InjectView(R.id.textResend)
	private TextView textResend;
	/**
	 * Tag passed to startCountdown; onUpdateDownCountTime ignores any update whose tag differs, so
	 * countdowns started elsewhere do not drive this screen.
	 */
	private String countDownTag = "BindPhoneVerifyCodeActivity";
	@Inject
	private LotteryHelper publicMethod;
	@InjectView(R.id.editPwd)
	EditText editPwd;
	@Inject
	private ActivityTracker qmcActivityManager;
	/**
	 * Filled only by isPhoneNumer and read on background threads by SendVerifyCodeTask and
	 * SubmitPasswordTask.
	 */
	private String phoneNumber = "";

	@InjectView(R.id.showPwdBtn)
	private ImageView showPwdBtn;
	private String password = "";
	/**
	 * True while the password is masked; showOrHidePwd flips it on each tap.
	 */
	private boolean isHideFirst = true;
	@Inject
	private PreferenceStore shellRW;
	@Inject
	private UserBean userBean;
	@Inject
	private UserUtils userUtils;
	/**
	 * Read from the "isFromShenHeActivity" extra. When true the screen uses the shenhe_title_bg
	 * colour, hides linear_phone, and the watchers leave the Next button background alone.
	 */
	boolean isFromShenHeActivity = false;

	private ProgressDialog dialog;
	/**
	 * Sent to generateCode to request the image captcha.
	 */
	private String captchaType = "2";
    /**
     * Captcha key returned with the image by FetchCaptchaTask and sent back with the typed captcha
     * in SendVerifyCodeTask.
     */
    private String key = "";
    CaptchaDialog captchaDialog;
    /**
     * Text confirmed in the captcha dialog, sent by SendVerifyCodeTask.
     */
    String captchaCode;
    private String mode = "password";
	/**
	 * Set true only when a failed send triggers a new captcha fetch; FetchCaptchaTask then only
	 * swaps the image in the open dialog instead of calling dialog() again.
	 */
	boolean captchaRetry = false;
	/**
	 * Allows SendVerifyCodeTask to fetch a fresh captcha after a failure; FetchCaptchaTask sets it
	 * false when it sends the code directly on the "1012" reply.
	 */
	private boolean isCaptchaRetry = true;

	/**
	 * Created on the thread that builds the activity, so countdown updates posted here are applied
	 * to the views on that thread.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// msg.obj holds the boxed long from onUpdateDownCountTime, so a tick of 42 becomes the
			// label "42s".
			String time = String.valueOf(msg.obj);
			switch (msg.what) {
			// Countdown over: the countdown area is hidden and the request button is shown again.
			case COUNTDOWN_FINISHED:
				countdownLayout.setVisibility(View.GONE);
				btnYanZhengMa.setVisibility(View.VISIBLE);
				break;
			case COUNTDOWN_TICKED:
				textResend.setText("后重发");
				textCountDown.setText(time+"s");
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_find_back_password);
		// Both extras are read before initView, because initView and setBtnClickListener branch on
		// them.
		isFromShenHeActivity = getIntent().getBooleanExtra("isFromShenHeActivity", false);
		fromFindBackPassWord = getIntent().getBooleanExtra("isFromFindBackPassWord", true);

		if(isFromShenHeActivity){
			containerTopbar.setBackgroundColor(getResources().getColor(
					com.briderel.R.color.shenhe_title_bg));
			btnNext.setBackgroundColor(getResources().getColor(
					com.briderel.R.color.shenhe_title_bg));
			yanZhengMaLine.setBackgroundColor(getResources().getColor(
					com.briderel.R.color.shenhe_title_bg));
			btnYanZhengMa.setTextColor(getResources().getColor(
					com.briderel.R.color.shenhe_title_bg));
			linear_phone.setVisibility(View.GONE);
		}
		initView();

		// Also registered as pending so that finishPendingActivities after a successful reset
		// closes this screen together with the others.
		qmcActivityManager.pushActivity(this);
		qmcActivityManager.addPendingActivity(this);
	}

	private void initView() {

		topCenterLayout.setVisibility(View.VISIBLE);
		container_all_kind.setVisibility(View.GONE);
		topCenterTitle.setVisibility(View.VISIBLE);
		imageTopTextureView.setVisibility(View.GONE);
		topSelectBtn.setVisibility(View.VISIBLE);
		topSelectBtn.setText("帮助");

		// When not in the find-back flow, a "mobileId" extra pre-fills the phone, locks it and
		// moves focus to the code field.
		if(!fromFindBackPassWord){
			topCenterTitle.setText("登录密码");
			String mobile = getIntent().getStringExtra("mobileId");
			if(!TextUtils.isEmpty(mobile)){
				editPhone.setText(mobile);
				editPhone.setEnabled(false);
				editVerifyCode.requestFocus();
			}
		}else{
			topCenterTitle.setText("设置密码");
		}

		setBtnClickListener();
	}

	private void setBtnClickListener() {

		backFinishBtn.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		btnYanZhengMa.setOnClickListener(this);
		countdownLayout.setOnClickListener(this);
		showPwdBtn.setOnClickListener(this);
		topSelectBtn.setOnClickListener(this);

		if(!isFromShenHeActivity){
			// Starts with the inactive orange look; the watchers below switch it as the fields
			// change.
			btnNext.setBackgroundDrawable(context.getResources().getDrawable(com.briderel.R.drawable.comm_btn_orange_unclick));
		}

		editPhone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// Any non-empty phone makes the code button clickable; the 11-digit check waits
				// until yanZhengMaClicked.
				if(editPhone.length()>0 ){
					if(!isFromShenHeActivity){
						btnNext.setBackgroundDrawable(context.getResources().getDrawable(com.briderel.R.drawable.comm_btn_orange_click));
					}
					btnYanZhengMa.setClickable(true);
				}else if (editPhone.length()<11){
					if(!isFromShenHeActivity){
						btnNext.setBackgroundDrawable(context.getResources().getDrawable(com.briderel.R.drawable.comm_btn_orange_unclick));
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// next button is active once phone, code and password are filled in
				if(editPhone.length() == 11 && editVerifyCode.length() > 0 && editPwd.length() >= 6 ){
					if(!isFromShenHeActivity){
						btnNext.setBackgroundDrawable(context.getResources().getDrawable(com.briderel.R.drawable.comm_btn_orange_click));
					}
					btnNext.setClickable(true);
				}else{
					if(!isFromShenHeActivity){
						btnNext.setBackgroundDrawable(context.getResources().getDrawable(com.briderel.R.drawable.comm_btn_orange_unclick));
					}
				}
			}
		});
		editVerifyCode.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				if(editPhone.length() == 11 && editVerifyCode.length() > 0 && editPwd.length() >= 6 ){
					if(!isFromShenHeActivity){
						btnNext.setBackgroundDrawable(context.getResources().getDrawable(com.briderel.R.drawable.comm_btn_orange_click));
					}
					btnNext.setClickable(true);
				}else{
					if(!isFromShenHeActivity){
						btnNext.setBackgroundDrawable(context.getResources().getDrawable(com.briderel.R.drawable.comm_btn_orange_unclick));
					}
				}
			}
		});
		editPwd.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				if(editPhone.length() == 11 && editVerifyCode.length() > 0 && editPwd.length() >= 6 ){
					if(!isFromShenHeActivity){
						btnNext.setBackgroundDrawable(context.getResources().getDrawable(com.briderel.R.drawable.comm_btn_orange_click));
					}
					btnNext.setClickable(true);
				}else{
					if(!isFromShenHeActivity){
						btnNext.setBackgroundDrawable(context.getResources().getDrawable(com.briderel.R.drawable.comm_btn_orange_unclick));
					}
				}
			}
		});

	}

	public void back() {
		finish();
	}

	public void onNextClick(){
		// Only the password is trimmed; the code is sent as typed.
		verifyCode = editVerifyCode.getText().toString();
		password = editPwd.getText().toString().trim();
		// isPhoneNumer also stores the phone in phoneNumber, which SubmitPasswordTask reads, so it
		// must run before the task starts.
		if(isPhoneNumer()){

			if(verifyCode != null && !"".equals(verifyCode)){

				// Password length is checked against the bounds 6 and 16; outside them a toast
				// shows and nothing is sent.
				if (ValidationUtils.checkLength(password, 6, 16)) {
					dialog = CommonUtil.showLoading(context);
                    new SubmitPasswordTask().execute();
				} else {

					ToastUtil.showToastMessage(this, com.briderel.R.string.password_mix_invalid_warning);
				}

			}else{

				ToastUtil.showToastMessage(this, com.briderel.R.string.null_vetify_code);
			}

		}else{
			ToastUtil.showToastMessage(this, com.briderel.R.string.phone_number_invalid_warning);
		}
	}

	/**
	 * Posts phone, code and new password off the main thread and handles the reply on it.
	 */
	class SubmitPasswordTask extends AsyncTask<String, Void, ReturnBean> {

	    @Override
	    protected ReturnBean doInBackground(String... str) {
	    	String mString = httpCommonInterfance.findPasswordNew(phoneNumber, verifyCode, password);
	    	// A null or empty reply yields a blank ReturnBean instead of parsing, so onPostExecute
	    	// always receives an object.
	    	if ((mString == null) || ("".equals(mString))) {
				ReturnBean returnObject = new ReturnBean();
				return returnObject;
			}
			ReturnBean returnObject = JsonUtils.parseObject(mString, ReturnBean.class);
			return returnObject;
	    }

	    @Override
	    protected void onPostExecute(ReturnBean result) {
	    	// "0000" is the only reply treated as success; any other code shows the server
	    	// message.
	    	if ("0000".equals(result.getErrorCode())) {
				if(fromFindBackPassWord){
					// In the find-back flow the stored user is replaced by a blank one and the
					// saved "password" entry under "addInfo" is cleared before the pending screens
					// are closed.
					userBean = new UserBean();
					userUtils.saveUser(userBean);
					shellRW.putString("addInfo", "password","");
					qmcActivityManager.finishPendingActivities();
				}else{
					CommonUtil.hideKeyboard(container);
					finish();
				}
				
			} else {
				ToastUtil.showToastMessage(FindBackPasswordActivity.this, result.getMessage());
			}
	    	// Runs after both branches, so the loading dialog from onNextClick is always
	    	// dismissed.
	    	CommonUtil.dismissLoading(dialog);   
	    }
	}

	/**
	 * Side effect: copies the field text into phoneNumber before validating it.
	 */
	private boolean isPhoneNumer() {
		phoneNumber = editPhone.getText().toString();
		boolean flag = ValidationUtils.isValidPhone(phoneNumber);
		if (flag) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.backFinishBtn:
			back();
			break;
		case R.id.topSelectBtn:
			helpDropWindow.show(FindBackPasswordActivity.this, topSelectBtn, publicMethod);
			break;
		case R.id.btnYanZhengMa:
			yanZhengMaClicked();
			break;
		// Tapping the countdown area also requests a code; it is made unclickable while a request
		// is in progress.
		case R.id.countdownLayout:
			yanZhengMaClicked();
			break;
		case R.id.showPwdBtn:
			showOrHidePwd();//是否显示密码
			break;
		case R.id.btnNext:
			onNextClick();
			break;

		default:
			break;
		}
	}

	private void showOrHidePwd(){
		if (isHideFirst) {
			// Shows plain text and switches the eye icon; the else branch masks the text again.
			editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			showPwdBtn.setBackgroundResource(com.briderel.R.drawable.pass_word_visible);
			isHideFirst = false;
		} else {
			editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
			showPwdBtn.setBackgroundResource(com.briderel.R.drawable.pass_word_unvisible);
			isHideFirst = true;
		}
		Editable etable = editPwd.getText();
		// Moves the cursor back to the end of the password after the display mode changes.
		Selection.setSelection(etable, etable.length());
	}

	@Override
	public void onUpdateDownCountTime(long downCountTime, String mTag) {

		// Called by CountdownTimerService; the message is handed to the handler. A value of -1
		// means the countdown finished, and any other value is a tick.
		if(countDownTag.equals(mTag)){
			Message msg = handler.obtainMessage();
			msg.obj = downCountTime;
			if(downCountTime == -1){
				msg.what = COUNTDOWN_FINISHED;
			}else{
				msg.what = COUNTDOWN_TICKED;
			}
			msg.sendToTarget();
		}
	}


	private void yanZhengMaClicked(){
		if(!NetworkUtils.isNetworkConnected(this)){
			ToastUtil.showToastMessage(this, "网络未连接");
			return;
		}

		// Disabling the countdown area and clearing captchaRetry before the fetch makes
		// FetchCaptchaTask open the captcha dialog and blocks repeat taps until a reply arrives.
		if(isPhoneNumer()){
			countdownLayout.setClickable(false);
			captchaRetry = false;
            dialog = CommonUtil.showLoading(context);
            new FetchCaptchaTask().execute("");
		}else{
			ToastUtil.showToastMessage(this, com.briderel.R.string.phone_number_invalid_warning);
		}
	}

	/**
	 * Reuses one CaptchaDialog and reshows it each time, resetting its callbacks and dismiss
	 * listener.
	 */
	private void dialog(){
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        } else {
            captchaDialog = new CaptchaDialog(this);
        }
        captchaDialog.show();
        captchaDialog.setCanceledOnTouchOutside(false);

        captchaDialog.setCallback(new CaptchaDialog.LoginFlowCallback() {
            @Override
            public void onCancel() {
                captchaDialog.dismiss();
            }

            @Override
            public void onConfirm(String code) {
                // The confirmed text is kept in captchaCode so SendVerifyCodeTask can send it with
                // the stored key.
                captchaCode = code;
                dialog = CommonUtil.showLoading(context);
                new SendVerifyCodeTask().execute("");
            }

            @Override
            public void onRefresh() {
                // Clears the image and fetches a new captcha and key. With captchaRetry false that
                // fetch calls dialog() again, which dismisses and reshows this dialog.
                captchaDialog.showCodeImage(null);
                new FetchCaptchaTask().execute("");
            }
        });
        captchaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing the dialog re-enables the countdown area unless a countdown is running.
                if (countdownLayout.getVisibility() != View.VISIBLE) {
                    countdownLayout.setClickable(true);
                }
            }
        });
	}

    /**
     * Sends phone, captcha key and typed captcha to request a verification code.
     */
    class SendVerifyCodeTask extends AsyncTask<String, Void, ReturnBean> {

        @Override
        protected ReturnBean doInBackground(String... str) {
            String mString = httpCommonInterfance.sendRequestWithOptional(RequestCommands.passwordCmd, RequestCommands.securityCode2Cmd, phoneNumber, key, captchaCode,"");
            if ((mString == null) || ("".equals(mString))) {
                ReturnBean returnObject = new ReturnBean();
                return returnObject;
            }
            ReturnBean returnObject = JsonUtils.parseObject(mString, ReturnBean.class);
            return returnObject;
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            // On success the request button is swapped for the countdown, this activity listens to
            // the service, and a 60-second countdown starts under countDownTag.
            if ("0000".equals(result.getErrorCode())) {
                countdownLayout.setVisibility(View.VISIBLE);
                btnYanZhengMa.setVisibility(View.GONE);
                yanZhengMaLine.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.gray_little_color));
                textCountDown.setVisibility(View.VISIBLE);
                textResend.setText("后重发");
                commonService.addListener(FindBackPasswordActivity.this);
                commonService.setNotifyEnabled(true);
                commonService.startCountdown(60L, countDownTag);
                if (captchaDialog != null) {
                    captchaDialog.dismiss();
                }
            } else {
                ToastUtil.showToastMessage(FindBackPasswordActivity.this, result.getMessage());
                // On failure the countdown area is tappable again. Unless isCaptchaRetry is false,
                // a new captcha is fetched with captchaRetry set, so only the image in the open
                // dialog changes.
                countdownLayout.setClickable(true);
                if (isCaptchaRetry) {
                    captchaRetry = true;
                    new FetchCaptchaTask().execute("");
                }
            }
            CommonUtil.dismissLoading(dialog);
        }
    }

    /**
     * Loads a captcha image and key. Any exception while requesting or parsing leaves the result
     * null.
     */
    class FetchCaptchaTask extends AsyncTask<String, Void, ReturnBean>{

        @Override
        protected ReturnBean doInBackground(String... mPushData) {
            ReturnBean returnObject = null;
            try {
                String mString = httpCommonInterfance.generateCode(captchaType);
                returnObject = JsonUtils.parseObject(mString, ReturnBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return returnObject;
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            super.onPostExecute(result);
            CommonUtil.dismissLoading(dialog);
            if(result != null){
                try {
                    // The "1012" reply skips the dialog and sends the code request at once with
                    // the current key and captchaCode, and turns off later captcha retries.
                    if ("1012".equals(result.getErrorCode())) {
                        isCaptchaRetry = false;
                        new SendVerifyCodeTask().execute("");
                    } else {
                        if (!captchaRetry) {
                            dialog();
                        }
                        // The image and key are read from the result for any reply other than
                        // "1012"; the image is decoded only when the code is "0000", otherwise an
                        // error picture is shown.
                        String imageUrl = JsonUtils.extractString("image", result.getResult());
                        key = JsonUtils.extractString("key", result.getResult());
                        if ("0000".equals(result.getErrorCode())) {
                            Bitmap bitmap = publicMethod.decodeBase64Bitmap(imageUrl);
                            captchaDialog.showCodeImage(bitmap);
                        } else {
                            captchaDialog.showCodeImage(publicMethod.decodeResourceBitmap(FindBackPasswordActivity.this, com.briderel.R.drawable.error_check_code_img));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    captchaDialog.showCodeImage(publicMethod.decodeResourceBitmap(FindBackPasswordActivity.this, com.briderel.R.drawable.error_check_code_img));
                }
            } else {
                // A null result covers both a failed request and a failed parse; the countdown
                // area is re-enabled so the user can try again.
                ToastUtil.showToastMessage(FindBackPasswordActivity.this, "获取验证码失败");
                countdownLayout.setClickable(true);
            }
        }
    }

	@Override
	protected void onResume() {
		super.onResume();
		// Reports the page to the analytics agent; onPause ends the same session.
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
		// Removes the screen from the tracker and stops countdown callbacks into this activity
		// once it is destroyed.
		qmcActivityManager.removeActivity(this);
		commonService.removeListener(this);
	}

}
