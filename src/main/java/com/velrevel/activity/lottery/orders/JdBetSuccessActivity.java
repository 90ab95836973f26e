/*
 * Shows the confirmation screen after an order or recommendation is placed. It reads the launching
 * intent's extras, sets titles and button labels from them, and then either returns RESULT_OK to
 * the caller or opens the recommendation page. onCreate runs in a fixed order: services, then
 * views, then readIntent, which already writes to batchCodeText and betTips, then setupView, which
 * reads the flags readIntent stored. The activity registers as a BetPresenter listener and on the
 * shared ActivityStack in onCreate, and undoes both in onDestroy. The back button, the continue
 * button, the hardware back key and the 1001 result each set RESULT_OK before finishing.
 */
package com.velrevel.activity.lottery.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrevel.activity.ReBaseActivity;
import com.velrevel.activity.RecommendMainActivity;
import com.velrevel.model.BetPojoFactory;
import com.velrevel.model.JdCurrentBatchCodeBean;
import com.velrevel.model.JdPrizeInfoBean;
import com.velrevel.model.JdReturnBean;

import app.analysis.BetPresenter;
import app.callback2.LotteryResultListener;
import app.constants.AppConfig;
import app.constants.LotteryPlayType;
import app.device.SharedPrefsHelper;
import app.util2.ActivityStack;
import datetime.DateUtil;
import app.util2.RecommendUtil;
import app.util2.ResourceHelper;
import app.util2.UserSession;

import java.util.List;

public class JdBetSuccessActivity extends ReBaseActivity implements View.OnClickListener, LotteryResultListener {
	private static final int REQUEST_LIMIT = 3;
	private RelativeLayout topCenterLayout;
	private Button backFinishBtn;
	private TextView topCenterTitle;
	private ImageView imageTopTexture;
	private Button continueBetBtn;
	private Button checkOrderBtn;

	private ActivityStack activityStack;

	private UserSession userSession;
	private TextView batchCodeText;
	private TextView lotteryNameText;
	private TextView kaiJiangText;
	private TextView paiJiangText;
	private TextView betMessageTitle;
	private Button btnTopSelect;
	private RelativeLayout containerAllKind;
	private SharedPrefsHelper sharedPrefs;
	private BetPojoFactory betFactory;
	/**
	 * orderId, lotNo and batchCode start as empty strings, but readIntent overwrites orderId and
	 * lotNo with getStringExtra, so they become null when the extra is missing.
	 */
	private String orderId = "";
	private String lotNo = "";
	private String batchCode = "";
	private BetPresenter betPresenter;
	private String betTurnDirectionText = "";
	private String turnDirection = "";
	/**
	 * recommendTag selects the flow in setupView and onClick: "0" is the recommendation-only case,
	 * any other value including null takes the payment branch, and "1" also makes betTips visible.
	 */
	private String recommendTag;
	private boolean isTurnZhuiHao = false;
	private LotteryPlayType playType = new LotteryPlayType();
	private boolean valreDex = false;
	private boolean isMachineSelection = false;
	private boolean isContinueBuy = false;
	private Context context = this;
	private TextView betTips;
	private String lottName = "";
	/**
	 * isDaShen and showDialog both default to -1; only isDaShen 1 together with showDialog 0
	 * switches checkOrderBtn to the 编写荐单理由 label.
	 */
	private int isDaShen = -1;
	private String orderMessage;
	/**
	 * isRecommendOk is false unless the extra says otherwise; in the payment branch it picks
	 * between the payment-only labels and the combined labels, and onClick uses it to decide where
	 * checkOrderBtn leads.
	 */
	private boolean isRecommendOk;

	private int showDialog = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any exception thrown during setup is caught and printed, which leaves the screen with
		// whatever had been set before the failure.
		try {
			this.setContentView(ResourceHelper.getInstance(this).getLayoutResId("recommend_activity_bet_success_layout"));
			initServices();
			initViews();
			readIntent();
			setupView();
			betPresenter.addListener(this);
			activityStack.addActivity(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initServices() {
		this.activityStack = ActivityStack.getInstance();
		this.sharedPrefs = SharedPrefsHelper.getInstance().init(context);
		betFactory = BetPojoFactory.getInstance();
		betPresenter = new BetPresenter();
		betPresenter.setContext(context);
		userSession = UserSession.getInstance();
		userSession.setContext(context);
	}

	private void initViews() {
		btnTopSelect = (Button) findViewById(ResourceHelper.getInstance(this).getIdResId("topSelectBtn"));
		containerAllKind = (RelativeLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("container_all_kind"));
		topCenterLayout = (RelativeLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("topCenterLayout"));
		backFinishBtn = (Button) findViewById(ResourceHelper.getInstance(this).getIdResId("backFinishBtn"));
		topCenterTitle = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("topCenterTitle"));
		imageTopTexture = (ImageView) findViewById(ResourceHelper.getInstance(this).getIdResId("imageTopTexture"));
		continueBetBtn = (Button) findViewById(ResourceHelper.getInstance(this).getIdResId("continueBetBtn"));
		checkOrderBtn = (Button) findViewById(ResourceHelper.getInstance(this).getIdResId("checkOrderBtn"));
		batchCodeText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("batchCodeText"));
		lotteryNameText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("LotteryNameText"));
		kaiJiangText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("kaiJiangText"));
		paiJiangText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("paiJiangText"));
		betMessageTitle = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("betMessageTitle"));
		betTips = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("betTips"));
	}

	private void readIntent() {
		Intent intent = this.getIntent();

		lotNo = intent.getStringExtra("Lotno");
		lottName = intent.getStringExtra("lottName");
		valreDex = intent.getBooleanExtra("valreDex", false);
		isTurnZhuiHao = intent.getBooleanExtra("isTurnZhuiHao", false);
		isMachineSelection = intent.getBooleanExtra("isMachineSelection", false);
		isContinueBuy = intent.getBooleanExtra("isContinueBuy", false);
		recommendTag = intent.getStringExtra("recommendTag");
		orderMessage = intent.getStringExtra("orderMessage");

		isDaShen = intent.getIntExtra("isDaShen", -1);
		showDialog = intent.getIntExtra("showdialog", -1);

		// A non-empty orderMessage is shown once when the screen opens; null and empty are both
		// skipped.
		if (!TextUtils.isEmpty(orderMessage)) {
			RecommendUtil.showMessage(this, orderMessage);
		}
		// For lottery numbers that RecommendUtil flags in either check, the batch code is the
		// current time formatted by DateUtil with every hyphen removed, and it is shown at once;
		// for other numbers batchCode stays empty and batchCodeText keeps its layout text.
		if (RecommendUtil.isRejectedStatusCode(lotNo) || RecommendUtil.isSpecialStatusCode(lotNo)) {
			batchCode = DateUtil.formatDate(System.currentTimeMillis()).replace("-", "");
			batchCodeText.setText(batchCode);
		}
		orderId = intent.getStringExtra("orderId");
		isRecommendOk = intent.getBooleanExtra("isRecommendOk", false);
		turnDirection = intent.getStringExtra("turnDirection");
		if ("1".equals(recommendTag)) {
			betTips.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		releaseResources();
		activityStack.removeActivity(this);
	}

	private void setupView() {
		containerAllKind.setVisibility(View.GONE);
		btnTopSelect.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setText("全民荐单");
		imageTopTexture.setVisibility(View.GONE);
		// Trace: tag "0" gives the recommendation-success texts. Any other tag with isRecommendOk
		// false gives the payment-only title, relabels checkOrderBtn and hides continueBetBtn. Any
		// other tag with isRecommendOk true gives the combined title. Both non-"0" cases end with
		// the purchase-success lottery name.
		if ("0".equals(recommendTag)) {
			betMessageTitle.setText("荐单成功");
			lotteryNameText.setText(playType.getPlayName(lotNo) + "荐单成功");

			// Both checkOrderBtn labels lead to goRecommend in onClick; only the text differs.
			if (1 == isDaShen && showDialog == 0) {
				checkOrderBtn.setText("编写荐单理由");
			} else {
				checkOrderBtn.setText("查看荐单");
			}
		} else {
			if (!isRecommendOk) {
				betMessageTitle.setText("付款成功");
				checkOrderBtn.setText("继续荐单");
				// With continueBetBtn hidden, checkOrderBtn is the way to continue, and onClick
				// turns that case into a plain RESULT_OK return.
				continueBetBtn.setVisibility(View.GONE);
			} else {
				if (1 == isDaShen && showDialog == 0) {
					checkOrderBtn.setText("编写荐单理由");
				} else {
					checkOrderBtn.setText("查看荐单");
				}
				betMessageTitle.setText("付款并荐单成功");
			}
			lotteryNameText.setText(playType.getPlayName(lotNo) + "购买成功");
		}
		backFinishBtn.setOnClickListener(this);
		continueBetBtn.setOnClickListener(this);
		checkOrderBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The button ids are resolved by name through ResourceHelper at click time, so the names
		// must match the ones used in initViews.
		if (v.getId() == ResourceHelper.getInstance(this).getIdResId("backFinishBtn")) {
			this.setResult(RESULT_OK);
			finish();
		} else if (v.getId() == ResourceHelper.getInstance(this).getIdResId("continueBetBtn")) {
			setResult(RESULT_OK);
			finish();
		} else if (v.getId() == ResourceHelper.getInstance(this).getIdResId("checkOrderBtn")) {
			// This is the same condition as the payment-only branch of setupView, so the button
			// relabelled there just returns to the caller; every other case opens the
			// recommendation page.
			if (!"0".equals(recommendTag) && (!isRecommendOk)) {
				this.setResult(RESULT_OK);
				finish();
			} else {
				goRecommend();
			}
		}
	}

	// 跳转荐单主页面
	private void goRecommend() {
		// Exceptions from building or starting either intent are caught and printed, so a failed
		// launch leaves this screen open.
		try {
			// In debug mode an implicit intent is started for result. Its action is built from the
			// package name, purpose 202 and the order id travel as extras, and request code 1001
			// is what onActivityResult waits for to close this screen.
			if (AppConfig.isDebugMode) {
				String packName = this.getPackageName();
				Intent intent = new Intent();
				intent.putExtra("purpose", 202);
				intent.putExtra("jdOrderId", orderId);
				intent.putExtra("cur_jdType_zqlq", lottName);
				// 跳转荐单IntentAction
				intent.setAction(packName + ".recommend.start.apiCloudMain");

				// 拉起荐单
				startActivityForResult(intent, 1001);
			} else {
				// The release path opens RecommendMainActivity without waiting for a result, so
				// this screen stays open beneath it.
				userSession = UserSession.getInstance();
				userSession.setContext(context);
				String userNo = userSession.getUser().getUserno();
				Intent intent = new Intent(this, RecommendMainActivity.class);
				// jdFrom is appended straight after qmjdDetailUrl with no separator, so any ? or &
				// must already end that base; orderId, the user number and lottName are
				// concatenated as they are.
				intent.putExtra("linkUrl", AppConfig.qmjdDetailUrl + "jdFrom=app&jdOrderId=" + orderId
						+ "&jdUserNo=" + userNo + "&cur_jdType_zqlq=" + lottName);
				startActivity(intent);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the request code used by goRecommend closes the screen; results for any other code
		// are ignored here.
		if (1001 == requestCode) {
			// 荐单页面返回
			this.setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void overridePendingTransition(int enterAnim, int exitAnim) {
		super.overridePendingTransition(enterAnim, 0);// 无退出动画
	}

	private void releaseResources() {
		// Detaching here means the presenter no longer has this activity registered once it is
		// destroyed.
		betPresenter.removeListener(this);
	}

	@Override
	public void onReturn(JdReturnBean jdReturnBean, String errorCode) {

	}

	@Override
	public void onRecordReturn(String errorCode, JdReturnBean jdReturnBean, String s) {

	}

	@Override
	public void onBatchCode(JdCurrentBatchCodeBean currentBatchCodeBean, String operationType) {

	}

	@Override
	public void onPrizeInfo(List<JdPrizeInfoBean> prizeInfoList, String batchCode, String operationType) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key sets RESULT_OK and finishes, but the event is still passed to super, for
		// this key and for every other key.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			this.setResult(RESULT_OK);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onReturnWithMsg(String errorCode, JdReturnBean jdReturnBean, String s) {

	}

	@Override
	public void onReturnForKey(String s, JdReturnBean jdReturnBean) {

	}

	@Override
	public void onBatchCodeWithIndex(JdCurrentBatchCodeBean bean, int op, String curLottno) {

	}
}
