/*
 * Runs the withdrawal screen. It shows the withdrawable balance and the bound card from the cached
 * user account, checks the typed amount and card, and opens a pay-password dialog before a
 * withdrawal goes ahead. Three config values are requested in onCreate: an explanation text, a
 * bank notice and a promotion image. Each result arrives in onReloadResult, passes through
 * SuccessHandler and lands in errorCode_SUCCESS, which updates the views. Pay results and errors
 * become handler messages. Card changes return through onActivityResult, and onDestroy removes
 * each listener added in onCreate.
 */
package com.briderel.recharge.acitivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.briderel.component.ConfirmPopup;
import com.briderel.controller.service.QmcSystemService;
import com.briderel.model.BaseBean;
import com.briderel.model.BindCardBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.recharge.R;
import com.briderel.recharge.component.CommonBankPopup;
import com.briderel.recharge.component.ConfirmPayPwdDialog;
import com.briderel.util.CommonUtil;
import com.briderel.util.EventTracker;
import com.briderel.util.JsonUtils;
import com.briderel.util.UserUtils;
import app.error.SuccessHandler;
import app.error.ResultCallback;
import app.listener.PayListener;
import app.request.PayService;
import storage.PreferenceStore;
import app.toast.ToastUtil;
import callback.ReloadListener;
import callback.ErrorCallback;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.List;

public class WithdrawMoneyActivity extends QmcBaseActivity implements
		View.OnClickListener, ResultCallback, ReloadListener,ErrorCallback,PayListener {

	/**
	 * Message codes sent to handler: MSG_SUCCESS carries the ReturnBean from onPayDone in obj, and
	 * MSG_ERROR carries a Bundle with "message" and "code" from errorCallBack.
	 */
	private static final int MSG_SUCCESS = 0;
	private static final int MSG_ERROR = 1;
	// 标题头
	@BindView(R.id.container)
	protected LinearLayout container;
	@BindView(R.id.backFinishBtn)
	protected Button backFinishBtn;
	@BindView(R.id.topImageViewUp)
	protected ImageView topImageViewUp;
	@BindView(R.id.topSelectBtn)
	protected TextView topSelectBtn;
	@BindView(R.id.topTitleText)
	protected TextView topTitleText;
	@BindView(R.id.topCenterLayout)
	protected RelativeLayout topCenterLayout;
	@BindView(R.id.topCenterTitle)
	protected TextView topCenterTitle;
	/**
	 * Codes passed to startAccountCheck; onReloadResult and errorCode_SUCCESS compare incoming
	 * codes against these same fields to tell the three config results apart.
	 */
	private String withdrawDesCode = "WITHDRAW_DESCRIPTION_CODE";
	private String bankCardNotifyCode = "withdraw_bankcard_description";
	private String bonusIncreasePicCode = "withdraw_bonusincrease_picurl";
	@BindView(R.id.imageBonusIncrease)
	protected ImageView imageBonusIncrease;
	@Inject
	UserUtils userUtils;
	@Inject
	UserBean userBean;
	ConfirmPayPwdDialog payDialog = null;
	ProgressDialog progressDialog = null;
	DecimalFormat moneyFormat;
	@Inject
	PayService rechargeService;

	@BindView(R.id.text_drawBalance_value)
	protected TextView text_drawBalance_value;// 可提现金额
	@BindView(R.id.bindBankLayout)
	protected RelativeLayout bindBankLayout;
	@BindView(R.id.text_bank_value)
	protected TextView text_bank_value;// 银行卡名称
	@BindView(R.id.edit_withdrawal_num)
	protected EditText edit_withdrawal_num;// 提现金额
	// 确认提现
	@BindView(R.id.btn_confirm)
	protected TextView btn_confirm;
	@BindView(R.id.textExplain)
	protected TextView textExplain;

	@BindView(R.id.bankCardNotify)
	protected LinearLayout bankCardNotify;//银行卡维护公告
	@BindView(R.id.imgClearAmount)
	protected ImageView imgClearAmount;
	private String withdrawTips;
	private String bankCardNotifyText;
	private boolean cardChanged;//判断是否切换了银行卡

	private BindCardBean bindCardBean;
	@Inject
	private CommonBankPopup bindBankPopWindow;
	@Inject
	ConfirmPopup commonPopWindow;
	@Inject
	private ActivityTracker qmcActivityManager;
	@Inject
	private QmcSystemService qmcSystemService;
	/**
	 * Card number used for validation; it is filled from the account in initViews and replaced
	 * when ChangeBankCardActivity returns a new card.
	 */
	String bankNo;// 银行卡号
	private String bankNoTail;
	String bankName;
	String balance;
	String drawBalance;
	String amount;
	@Inject
	private PreferenceStore shellRW;
	private SuccessHandler presenter = new SuccessHandler(this);

	/**
	 * Set to true just before submitWithdraw rewrites the amount text, because setText fires the
	 * attached text watcher synchronously and the flag must already be set when it runs.
	 */
	boolean formatted = false;
	private Handler handler = new WithdrawResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// ButterKnife.bind must run before initViews and updateConfirmButton, since both touch
		// bound views; each registration below has a matching removal in onDestroy.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_withdrawal);
		ButterKnife.bind(this);
		withdrawTips = getResources().getString(R.string.with_draw_tips);
		initViews();
		updateConfirmButton();
		qmcActivityManager.pushActivity(this);
		registerSystemKeys();
		rechargeService.addListener(this);
		rechargeService.setErrorListener(this);
	}

	private void registerSystemKeys() {
		qmcSystemService.addListener(this);
		// Results for these requests are matched back by the code strings in the second argument.
		qmcSystemService.startAccountCheck("withdrawDes", withdrawDesCode);
		qmcSystemService.startAccountCheck("bankCardNotify", bankCardNotifyCode);
		qmcSystemService.startAccountCheck("withdrawMarketing", bonusIncreasePicCode);
	}

	private void initViews() {
		//提现金额格式，保留两位小数
		moneyFormat = new DecimalFormat("0.00");
		userBean = userUtils.getUserBean();
		try {
			topImageViewUp.setVisibility(View.GONE);
			topSelectBtn.setVisibility(View.GONE);
			topSelectBtn.setText("奖金增值");
			topSelectBtn.setOnClickListener(this);
			imageBonusIncrease.setOnClickListener(this);
			topCenterLayout.setVisibility(View.VISIBLE);
			topCenterTitle.setVisibility(View.VISIBLE);
			topTitleText.setVisibility(View.GONE);
			topCenterTitle.setText("我要提款");
			// If the user or account is missing, bankName, bankNo and drawBalance stay null, so
			// submitWithdraw stops at its first check with the "select bank" toast.
			if (userBean != null && userBean.getUserAccountBean() != null) {
				//账户余额
				balance = userBean.getUserAccountBean().getBalance();
				//可提现金额
				drawBalance = userBean.getUserAccountBean().getDrawBalance();
				text_drawBalance_value.setText(drawBalance);
				//银行卡号
				bankNo = getBankNo2();
				//银行名称
				bankName = userBean.getUserAccountBean().getBankName();
				// Shows the bank name followed by the card's last four digits, e.g.
				// "6222021234567890" appears as "(7890)" after the name.
				text_bank_value.setText(bankName + maskBankNo(bankNo));
			}
			bindClickListeners();
			edit_withdrawal_num.addTextChangedListener(new WithdrawAmountWatcher(this));
			edit_withdrawal_num.setOnFocusChangeListener(new WithdrawAmountFocusListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only changes the button's look: orange when the amount field has text and greyed when it is
	 * empty; clickability is not touched here.
	 */
	private void updateConfirmButton() {
		if (!TextUtils.isEmpty(edit_withdrawal_num.getText().toString())) {
			btn_confirm.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.comm_btn_orange));
		} else {
			btn_confirm.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.comm_btn_orange_unclick));

		}
	}

	private void bindClickListeners() {
		backFinishBtn.setOnClickListener(this);
		btn_confirm.setOnClickListener(this);
		textExplain.setOnClickListener(this);
		bindBankLayout.setOnClickListener(this);
		imgClearAmount.setOnClickListener(this);
		bankCardNotify.setOnClickListener(this);
	}

	/**
	 * 返回处理
	 *
	 * @param view
	 */
	public void back(View view) {
		finish();
	}

	/**
	 * 发起提现
	 */

	public void submitWithdraw() {
		CommonUtil.hideKeyboard(edit_withdrawal_num);
		amount = edit_withdrawal_num.getText().toString();
		// Only the stored value "1" lets the withdrawal reach the password dialog; any other
		// value, including a missing entry, shows the bind-password popup.
		String payPwdFlag = shellRW.getString2("addInfo", "hasPayPwd", "");
		// The checks run in order and only the first failing one shows a message: bank name, card
		// number present, card length 14 to 20 inclusive, amount present, amount above zero,
		// amount not above the displayed withdrawable balance, pay password bound. Non-numeric
		// amount or balance text makes parseDouble throw, and onClick catches it.
		if (TextUtils.isEmpty(bankName)) {
			ToastUtil.showToastMessage(this, "请选择银行");
		}
		else if (TextUtils.isEmpty(bankNo)) {
			ToastUtil.showToastMessage(this, R.string.bank_num_isempty_warning);
		} else if (bankNo.length() < 14 || bankNo.length() > 20) {
			ToastUtil.showToastMessage(this, "卡号有误");
		} else if (TextUtils.isEmpty(amount)) {
			ToastUtil.showToastMessage(this, R.string.null_withdrawal_money);
		} else if (Double.parseDouble(amount) <= 0) {
			ToastUtil.showToastMessage(this, R.string.withdrawal_money_less);
		} else if (Double.parseDouble(amount) > Double.parseDouble(text_drawBalance_value.getText().toString())) {
			ToastUtil.showToastMessage(this, R.string.over_balance);
		} else if (!"1".equals(payPwdFlag)) {
			showCommonPopup("提示", "为保证您账户的安全性，请先绑定支付密码。");
		} else {
			// The button is made unclickable before the dialog opens, so repeated taps cannot
			// stack several password dialogs.
			btn_confirm.setClickable(false);
			showWithdrawConfirmDialog();
		}

		// This runs whether or not validation passed. A numeric amount of at most 13 characters is
		// rewritten with two decimals, e.g. "12.5" becomes "12.50"; longer input is left as typed.
		if (!TextUtils.isEmpty(edit_withdrawal_num.getText().toString())) {

			Double yuan = Double.parseDouble(edit_withdrawal_num.getText().toString());

			// 格式化为两位小数
			if (edit_withdrawal_num.getText().toString().length() <= 13) {
				formatted = true;
				edit_withdrawal_num.setText(moneyFormat.format(yuan));
			}
		}
	}

	private String getBankNo2() {
		// Expects a non-null account bean; its only caller is inside initViews' null check.
		return userBean.getUserAccountBean().getBankNo();
	}


	/**
	 * 绑定修改返回通知
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Switches on the result code first, then checks the request code. Result 1000 with
		// request 1000 is a card picked in ChangeBankCardActivity; RESULT_OK with request 1001 is
		// a return from the bonus screen and closes this one.
		switch (resultCode) {
		case 1000:
			// 绑定或修改成功界面展示
			if (requestCode == 1000 && intent != null) {
				bindCardBean = intent.getParcelableExtra("bindCardBean");
				// A returned card updates only bankNo, bankName and the label. userBean keeps its
				// old card, so openChangeBankCard still seeds the next change with the account's
				// card.
				if (bindCardBean != null) {
					bankNo = bindCardBean.getBankNo();
					bankName = bindCardBean.getBankName();
					text_bank_value.setText(bankName + maskBankNo(bankNo));
				}
			}
			break;
		case RESULT_OK:
			if (requestCode == 1001) {
				finish();
			}
			break;
		default:
			break;
		}

	}

	// 按钮点击事件
	@Override
	public void onClick(View view) {
		// Every branch runs inside this try, so an exception from submitWithdraw, such as one from
		// an unparseable amount, is printed and the tap is otherwise dropped.
		try {
			int id = view.getId();
			if (id == R.id.backFinishBtn) {
				back(view);
			} else if (id == R.id.btn_confirm) {// 提现按钮
				submitWithdraw();
				// Logged on every confirm tap, after submitWithdraw, whether or not validation
				// passed.
				EventTracker.trackEvent(this, "withdraw_confirm");
			} else if (id == R.id.bindBankLayout) {// 绑定、切换银行卡
				openChangeBankCard();
				cardChanged = false;
			} else if (id == R.id.textExplain) {
				showCommonDialog("提现说明", withdrawTips, false, "确定", "");
			} else if (id == R.id.imgClearAmount) {
				edit_withdrawal_num.setText("");
			} else if (id == R.id.bankCardNotify) {
				showCommonDialog("银行维护公告", bankCardNotifyText, false, "确定", "");
			} else if (id == R.id.imageBonusIncrease) {
				// Started by class name and with request code 1001; a RESULT_OK reply closes this
				// screen in onActivityResult.
				Intent intent = new Intent();
				intent.setClassName(this, "com.briderel.activity.usercenter.BonusIncreasedActivity");
				intent.putExtra("userNo", userBean.getUserno());
				startActivityForResult(intent, 1001);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onPayDone(ReturnBean obj) {
		// Does not touch views itself: it wraps the result in a MSG_SUCCESS message and leaves the
		// handling to handler.
		Message message = handler.obtainMessage();
		message.obj = obj;
		message.what = MSG_SUCCESS;
		message.sendToTarget();
	}

	@Override
	public void onPayFailure(ReturnBean obj, String desc) {
	}

	@Override
	public void errorCallBack(String type, String code, String errorMsg, String bugId) {
		// Packs the error text and code into a Bundle under "message" and "code" and sends it to
		// handler as MSG_ERROR.
		Message msg = handler.obtainMessage();

		Bundle data = new Bundle();
		data.putString("message", errorMsg); // 错误信息
		data.putString("code", code); // 错误代码
		msg.setData(data);

		msg.what = MSG_ERROR;
		msg.sendToTarget();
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
		// Undoes each registration made in onCreate and registerSystemKeys, so the services stop
		// calling back into this destroyed activity.
		rechargeService.removeListener(this);
		rechargeService.clearErrorListener();
		qmcSystemService.removeListener(this);
		qmcActivityManager.removeActivity(this);
	}

	@Override
	public Context getContext() {
		return null;
	}

	@Override
	public void errorCode_SUCCESS(BaseBean obj, String code) {
		try {
			// Each config value is the "value" field of the result JSON. An empty value keeps the
			// built-in explanation from R.string.with_draw_tips.
			if (withdrawDesCode.equals(code)) {
				String tempStr = JsonUtils.extractString("value", ((ReturnBean) obj).getResult());
				if (!TextUtils.isEmpty(tempStr)) {
					withdrawTips = tempStr;
				}
			} else if (bankCardNotifyCode.equals(code)) {
				String tempStr = JsonUtils.extractString("value", ((ReturnBean) obj).getResult());
				// Spaces are stripped only for the emptiness test. A notice made only of spaces
				// hides the bar, while a real notice is stored unstripped and shown when the bar
				// is tapped.
				if (!TextUtils.isEmpty(tempStr.replace(" ", ""))) {
					bankCardNotifyText = tempStr;
					bankCardNotify.setVisibility(View.VISIBLE);
				} else {
					bankCardNotify.setVisibility(View.GONE);
				}
			} else if (bonusIncreasePicCode.equals(code)){
				String tempStr = JsonUtils.extractString("value", ((ReturnBean) obj).getResult());
				// A non-empty value is loaded into the banner as an image URL with Picasso;
				// tapping the banner opens the bonus screen.
				if (!TextUtils.isEmpty(tempStr)) {
					imageBonusIncrease.setVisibility(View.VISIBLE);
					Picasso.with(this).load(tempStr).into(imageBonusIncrease);
				} else {
					imageBonusIncrease.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void errorCode_ERROR(String type, String code, String errorMsg, String bugId) {

	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> obj, String code) {

	}

	@Override
	public void onReloadStart() {

	}

	@Override
	public void onReloadResult(ReturnBean obj, String code) {
		// Keeps only the three codes this screen asked for and passes the result to the
		// SuccessHandler built with this activity as its callback.
		if (withdrawDesCode.equals(code) || bankCardNotifyCode.equals(code) || bonusIncreasePicCode.equals(code)) {
			presenter.sendSingle(obj, code, "single");
		}
	}

	/*
	 * 切换银行卡
	 */
	private void openChangeBankCard() {
		// Seeds the change screen with the account's name and card, not a card picked earlier in
		// this session, and waits on request code 1000.
		Intent intent = new Intent(this, ChangeBankCardActivity.class);
		BindCardBean bindCardBean = new BindCardBean();
		bindCardBean.setName(userBean.getUserAccountBean().getName());
		bindCardBean.setBankNo(userBean.getUserAccountBean().getBankNo());
		bindCardBean.setBankName(userBean.getUserAccountBean().getBankName());
		intent.putExtra("bindCardBean", bindCardBean);
		startActivityForResult(intent, 1000);
	}

	/**
	 * 只显示银行卡号后四位
	 *
	 * @param num
	 */
	private String maskBankNo(String num) {
		try {
			// Keeps only the last four characters, e.g. "6222021234567890" gives "(7890)". A value
			// of four or fewer characters is wrapped whole, and null gives "(null)".
			if (!TextUtils.isEmpty(num) && num.length() > 4) {
				bankNoTail = num.substring(num.length() - 4, num.length());
				num = "(" + bankNoTail + ")";
			} else {
				num = "(" + num + ")";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes the confirm popup if it is open, otherwise it finishes the screen;
		// false is returned for every key.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				try {
					if (commonPopWindow != null && commonPopWindow.isShowing()) {
						commonPopWindow.dismiss();
					} else {
						this.finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}
		return false;
	}


	/**
	 * 带button的弹窗
	 *
	 * @param title
	 * @param info
	 */
	private void showCommonDialog(String title, String info, boolean isTwoButton, String okText,
								  String cancelText) {
		// A popup already showing is dismissed first so the shared commonPopWindow can be set up
		// again; the OK and cancel labels are applied after show.
		if (commonPopWindow.isShowing()) {
			commonPopWindow.dismiss();
		}
		commonPopWindow.setTwoButtonMode(isTwoButton);
		commonPopWindow.setTopAndPromptString(title, info);
		commonPopWindow.show(container);
		commonPopWindow.setOkText(okText);
		commonPopWindow.setCancelText(cancelText);
		commonPopWindow.watchLayoutWidth();
		commonPopWindow.setCallback(new WithdrawPopupListener(this));
	}

	/**
	 * 显示支付密码确认弹框
	 */
	private void showWithdrawConfirmDialog() {
		try {
			userBean.getUserAccountBean().getBalance();
			// A new pay-password dialog is built on each call; it shows the amount text plus 元 and
			// reports through WithdrawPayPasswordCallback.
			payDialog = new ConfirmPayPwdDialog(this);
			payDialog.show();
			payDialog.showAmount(edit_withdrawal_num.getText().toString() + "元", "", "", "");
			payDialog.resetPrompt();
			payDialog.updateTipState(0);
			payDialog.setCallback(new WithdrawPayPasswordCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showCommonPopup(String title, String info) {
		// Two-button prompt shown when no pay password is bound; its WithdrawOkListener receives
		// this activity.
		commonPopWindow.setTwoButtonMode(true);
		commonPopWindow.setOutsideTouchable(true);
		commonPopWindow.setTopAndPromptString(title, info);
		commonPopWindow.show(container);
		commonPopWindow.setCallback(new WithdrawOkListener(this));
	}


	/**
	 * 打开绑定支付密码页面
	 */
	final void openBindPayPassword() {

		// 判断是否已设置安全问题
		if (!TextUtils.isEmpty(userUtils.getUserBean().getUserAccountBean().getSafeQuestion())) {
			// Users with a security question go straight to BindPayPwdActivity with initFlag
			// "betBindPayPassword"; others go to BindPayInfoActivity first.
			Intent intent = new Intent(this, BindPayPwdActivity.class);
			intent.putExtra("initFlag", "betBindPayPassword");
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, BindPayInfoActivity.class);
			startActivity(intent);
		}
	}



}
