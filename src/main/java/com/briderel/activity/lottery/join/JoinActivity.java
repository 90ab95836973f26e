/*
 * Lets the user turn the bet held in the shared bet slip into a group buy. The plan amount in fen
 * is split into parts at unitAmount fen each. The user enters subscribed and guaranteed part
 * counts, which readInputCounts clamps so that together they never exceed partCount, and the
 * payable sum is shown as they change. The bet button runs a chain of checks: login, at least one
 * subscribed part, a pay-password prompt for large unbound payments, then either a direct submit
 * or the pay dialog. SubmitBetTask posts the filled betPojo and opens the success or recharge
 * page, or shows the server message. The Join* listener and callback objects are each built with
 * this activity, and the package-visible final methods and fields are left open to them.
 */
package com.briderel.activity.lottery.join;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.buy.high.BetSuccessActivity;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.component.ConfirmPopup;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.recharge.acitivity.BindPayInfoActivity;
import com.briderel.recharge.acitivity.BindPayPwdActivity;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.briderel.recharge.component.ConfirmPayPwdDialog;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import app.toast.ToastUtil;

import app.error.ResultCallback;
import app.error.SuccessHandler;

import callback.PersonalInfoListener;

import http.LotteryApi;

import storage.PreferenceStore;

import java.text.DecimalFormat;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 合买发单页面
 *
 */
public class JoinActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, PersonalInfoListener {

    /**
     * 最低保底份数-加
     */
    @InjectView(R.id.joinBaoDiAddBtn)
    private Button baoDiAddBtn;
    /**
     * 设置保密单选组
     */
    @InjectView(R.id.secrecyRadioGroup)
    private RadioGroup secrecyRadioGroup;
    /**
     * 公开
     */
    @InjectView(R.id.publicRadio)
    private RadioButton publicRadio;
    /**
     * 参与后公开
     */
    @InjectView(R.id.participateRadio)
    private RadioButton participateRadio;
    /**
     * 过期后公开
     */
    @InjectView(R.id.overVisibleRadio)
    private RadioButton overVisibleRadio;
    /**
     * 认购输入框
     */
    @InjectView(R.id.joinRenGouEdit)
    EditText renGouEdit;
    /**
     * 保底输入框
     */
    @InjectView(R.id.joinBaodiEdit)
    EditText baoDiEdit;
    /**
     * 方案名称
     */
    @InjectView(R.id.programTitleEdit)
    private TextView programTitleText;
    /**
     * 方案金额
     */
    @InjectView(R.id.programMoney)
    private TextView programMoneyText;
    /**
     * 份数
     */
    @InjectView(R.id.partNum)
    private TextView partNumText;
    /**
     * 支付金额
     */
    @InjectView(R.id.payAmountText)
    private TextView payAmountText;
    /**
     * 合买投注按钮
     */
    @InjectView(R.id.heMaiBetBtn)
    private TextView heMaiBetBtn;

    /**
     * 百分比布局
     */
    @InjectView(R.id.percentageLayout)
    LinearLayout percentageLayout;
    /**
     * 投注实体类
     */
    private BetAndGiftPojo betPojo;

    /**
     * Non-null while a request is in flight. startBetRequest checks for null so that a second tap
     * cannot start a second submission, and each completion path dismisses it and sets it back to
     * null.
     */
    ProgressDialog progressDialog;

    @InjectView(R.id.parentLayout)
    private RelativeLayout parentLayout;

    /**
     * 左上方返回按钮
     */
    @InjectView(R.id.backFinishBtn)
    private Button backFinishBtn;
    /**
     * 左上角的图标
     */
    @InjectView(R.id.topImageViewUp)
    private ImageView topImageView;
    /**
     * The popup that asks the user to bind a pay password; showConfirmPopup gives it a fresh
     * callback each time it is shown.
     */
    @Inject
    private ConfirmPopup commonPopWindow;
    /**
     * 中间的布局
     */
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    /**
     * 顶部标题
     */
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;
    /**
     * 中间的标题
     */
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    /**
     * 右上角的帮助按钮
     */
    @InjectView(R.id.settingBtn)
    private Button settingBtn;
    /**
     * 顶部选择按钮
     */
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectBtn;

    /**
     * Its calls run only inside doInBackground of the two AsyncTasks below, never on the UI
     * thread.
     */
    @Inject
    private LotteryApi httpCommonInterfance;
    /**
     * 金额单选组
     */
    @InjectView(R.id.moneyRadioGroup)
    private RadioGroup moneyRadioGroup;
    /**
     * 每份金额选项
     */
    @InjectView(R.id.halfRadio)
    private RadioButton halfRadio;
    /**
     * 金额1元
     */
    @InjectView(R.id.oneRadio)
    private RadioButton oneRadio;
    /**
     * 金额2元
     */
    @InjectView(R.id.twoRadio)
    private RadioButton twoRadio;
    @Inject
    private LotteryManager lotteryManager;

    /**
     * 百分比-1
     */
    @InjectView(R.id.percentageOneRadio)
    private CheckBox percentageOneBox;
    /**
     * 百分比-2
     */
    @InjectView(R.id.percentageTwoRadio)
    private CheckBox percentageTwoBox;
    /**
     * The shared bet slip. onCreate reads the BetAndGiftPojo from it, so the slip must already be
     * filled when this page opens.
     */
    @Inject
    private BetSlipState numberBasket;
    /**
     * 百分比-3
     */
    @InjectView(R.id.percentageThreeRadio)
    private CheckBox percentageThreeBox;
    /**
     * 百分比-4
     */
    @InjectView(R.id.percentageFourRadio)
    private CheckBox percentageFourBox;
    @Inject
    private LotteryHelper publicMethod;
    /**
     * 百分比-5
     */
    @InjectView(R.id.percentageFiveRadio)
    private CheckBox percentageFiveBox;
    @Inject
    private ActivityTracker qmcActivityManager;
    /**
     * 百分比-6
     */
    @InjectView(R.id.percentageSixRadio)
    private CheckBox percentageSixBox;
    /**
     * 百分比-7
     */
    @InjectView(R.id.percentageSevenRadio)
    private CheckBox percentageSevenBox;
    /**
     * Preference store read on each bet tap for the pay-password flag, the free-secret limit and
     * the user number; SetPayPasswordTask writes to it after a successful check.
     */
    @Inject
    PreferenceStore shellRW;
    /**
     * 百分比-8
     */
    @InjectView(R.id.percentageEightRadio)
    private CheckBox percentageEightBox;
    /**
     * 百分比-9
     */
    @InjectView(R.id.percentageNineRadio)
    private CheckBox percentageNineBox;
    @Inject
    private UserBean userBean;
    @Inject
    private PersonalInfoService userCenterService;
    @Inject
    private UserUtils userUtils;
    /**
     * 百分比-10
     */
    @InjectView(R.id.percentageTenRadio)
    private CheckBox percentageTenBox;
    /**
     * 是否显示百分比
     */
    @InjectView(R.id.showPercentageCheckBox)
    private CheckBox showPercentageBox;
    /**
     * 认购减少按钮
     */
    @InjectView(R.id.joinRenGouSubtractionBtn)
    private Button renGouSubtractionBtn;
    /**
     * 认购增加按钮
     */
    @InjectView(R.id.joinRenGouAddBtn)
    private Button renGouAddBtn;
    /**
     * 最低保底份数-减
     */
    @InjectView(R.id.joinBaoDiSubtractionBtn)
    private Button baoDiSubtractionBtn;

    /**
     * Used as the divisor for partCount and as the multiplier for every amount below. With an
     * amount of "1000" fen and the default of 100, there are 10 parts.
     */
    int unitAmount = 100;// 每份金额单位 单位分
    /**
     * Sent unchanged as the commission ratio in fillBetPojo.
     */
    int commisionRatio = 1;// 佣金比例
    /**
     * Recomputed only by refreshPartCount; the clamping in readInputCounts and the two increase
     * methods all bound their counts by it.
     */
    private int partCount = 0;// 份数
    /**
     * Cached from the edit field by readInputCounts; fillBetPojo and the payment methods read this
     * cached value, not the field text.
     */
    private int renGouCount = 0;// 认购份数
    private int baoDiCount = 0;// 保底份数
    /**
     * Must be filled by fillCheckBoxArray before setupPercentageBoxes walks it, or that loop meets
     * null entries.
     */
    private CheckBox[] percentageBoxes = new CheckBox[10];
    /**
     * Integer division drops the fen: an amount of 1050 fen shows as 10元.
     */
    private int totalYuan = 0; // 方案金额 元
    private int safeCountLimit = 0;// 保底限制
    /**
     * 保密设置
     */
    String visibility = "0";
    /**
     * Created in initViews and reused for every showPayDialog call.
     */
    ConfirmPayPwdDialog payDialog = null;

    /**
     * 是否是机选投注
     */
    private boolean isMachineSelection = false;

    // 结果处理
    private SuccessHandler payPresenter = new SuccessHandler(this);
    /**
     * 免密限额
     */
    private long freeSecretLimit = 600L;

    /**
     * betPojo has to be read before initViews, because the title, the plan amount and the part
     * count all read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lottery_join);
        // Carried through unchanged to the success page in handleBetResult.
        isMachineSelection = getIntent().getBooleanExtra("isMachineSelection", false);
        betPojo = numberBasket.getBetAndGift();
        try {
            // The amount is a fen string; if it fails to parse, totalYuan stays 0 and setup goes
            // on.
            totalYuan = Integer.valueOf(betPojo.getAmount()) / 100;
        } catch (Exception e) {
            e.printStackTrace();
        }
        initViews();
        // Registration is undone in onDestroy, so the service does not keep a finished activity.
        userCenterService.addListener(this);
        qmcActivityManager.pushActivity(this);
    }

    /**
     * Every step runs inside one try, so an exception skips the remaining steps and only prints a
     * stack trace.
     */
    private void initViews() {
        try {
            topSelectBtn.setVisibility(View.GONE);
            settingBtn.setVisibility(View.VISIBLE);
            payDialog = new ConfirmPayPwdDialog(this);
            topImageView.setVisibility(View.GONE);
            topCenterLayout.setVisibility(View.VISIBLE);
            topCenterTitle.setVisibility(View.VISIBLE);
            topTitleText.setVisibility(View.GONE);
            topCenterTitle.setText("发起合买");
            settingBtn.setBackgroundResource(com.briderel.R.drawable.buy_lottery_help);
            settingBtn.setText("");
            programMoneyText.setText(Html.fromHtml(colorText("方案金额：", "gray") + colorText(totalYuan + "元", "orage")));
            setClickListeners();
            // Must come before initAllListeners, because setupPercentageBoxes reads the array this
            // fills.
            fillCheckBoxArray();
            initAllListeners();
            initDefaults();
            renGouEdit.setHint("至少购买1份");
            // Shows 0.00元 before any count is entered.
            refreshPayAmount(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAllListeners() {
        setShowPercentageListener();
        setMoneyListener();
        setupPercentageBoxes();
        setSecrecyListener();
        addTextWatchers();
    }

    private void initDefaults() {
        // Computes the first part count at the default price of 100 fen per part.
        refreshPartCount(unitAmount);
        refreshTitle();
    }

    private void setSecrecyListener() {
        secrecyRadioGroup.setOnCheckedChangeListener(new JoinVisibilityRadioListener(this));

    }

    /**
     * The six listed lottery codes and those that isWithoutBatchcode accepts show only the lottery
     * name. Any other lottery gets the batch code and 期 appended, so batch "123" gives name +
     * "123期".
     */
    private void refreshTitle() {
        if (betPojo != null) {
            String title = "3010".equals(betPojo.getLotno()) || "3009".equals(betPojo.getLotno())
                    || "3007".equals(betPojo.getLotno()) || "3011".equals(betPojo.getLotno())
                    || "3006".equals(betPojo.getLotno()) || "3008".equals(betPojo.getLotno()) ? lotteryManager
                    .getLotteryName(betPojo.getLotno()) : (LotteryTypeUtil.isWithoutBatchcode(betPojo.getLotno()) ? lotteryManager
                    .getLotteryName(betPojo.getLotno()) : (lotteryManager.getLotteryName(betPojo.getLotno())
                    + betPojo.getBatchcode() + "期"));
            programTitleText.setText(title);
        }
    }

    private void setShowPercentageListener() {
        showPercentageBox.setOnCheckedChangeListener(new JoinToggleVisibilityListener(this));
    }

    private void setMoneyListener() {

        moneyRadioGroup.setOnCheckedChangeListener(new JoinAmountRadioListener(this));
    }

    /**
     * Reads the inputs, recomputes partCount from the current unitAmount, then clears both inputs
     * if they no longer fit. Example: a 1000-fen plan whose price goes from 100 to 200 fen drops
     * from 10 parts to 5, so inputs of 4 + 3 = 7 are cleared.
     */
    final void recalcCounts() {
        readInputCounts();
        refreshPartCount(unitAmount);
        resetIfOverLimit();
    }

    private void resetIfOverLimit() {
        if (renGouCount + baoDiCount > partCount) {
            resetInputs();
        }
    }

    /**
     * Parts come from integer division: 1000 fen at 300 per part gives 3 parts, and the remaining
     * 100 fen form no part. If parsing fails, the previous partCount is kept.
     */
    private void refreshPartCount(int amountPerPart) {
        try {

            partCount = Integer.valueOf(betPojo.getAmount()) / amountPerPart;
            partNumText.setText(Html
                    .fromHtml(colorText("份数：", "gray") + colorText(partCount + "", "orage")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addTextWatchers() {
        renGouEdit.addTextChangedListener(new JoinLeadingZeroWatcher(this));
        baoDiEdit.addTextChangedListener(new JoinZeroTrimWatcher(this));
    }

    /**
     * Subscription is clamped first, against the guarantee cached by the previous read. The
     * guarantee is then clamped against the new subscription. With 10 parts, a subscription of 12
     * and a previous guarantee of 0, the subscription becomes 10 and a guarantee of 3 becomes 0. A
     * non-numeric entry throws, is caught, and leaves the pay amount unchanged.
     */
    final void readInputCounts() {
        try {
            String renGouStr = renGouEdit.getText().toString().trim();
            String baoDiStr = baoDiEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(renGouStr)) {
                renGouCount = Integer.valueOf(renGouStr);
                if (renGouCount > partCount - baoDiCount) {
                    renGouCount = partCount - baoDiCount;
                    renGouEdit.setText(renGouCount + "");
                } else if (renGouCount > partCount) {
                    renGouCount = partCount;
                    renGouEdit.setText(partCount + "");
                }
            } else {
                renGouCount = 0;
            }
            if (!TextUtils.isEmpty(baoDiStr)) {
                baoDiCount = Integer.valueOf(baoDiStr);
                if (baoDiCount > partCount - renGouCount) {
                    baoDiCount = partCount - renGouCount;
                    baoDiEdit.setText(baoDiCount + "");
                } else if (baoDiCount > partCount) {
                    baoDiCount = partCount;
                    baoDiEdit.setText(partCount + "");
                } else if (baoDiCount == partCount) {
                    baoDiCount = partCount - 1;
                    baoDiEdit.setText(baoDiCount + "");
                }
            } else {
                baoDiCount = 0;
            }
            // Payable sum in fen is (subscribed + guaranteed) × unitAmount; refreshPayAmount
            // converts it to yuan.
            refreshPayAmount(renGouCount + baoDiCount, unitAmount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The arithmetic is done in float, so 3 parts at 50 fen format as 1.50; the span colours only
     * the figure after the label.
     */
    private void refreshPayAmount(int count, float amount) {
        String amountTxt = "应付金额：" + new DecimalFormat("0.00").format(count * amount / 100) + "元";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(amountTxt);
        builder.setSpan(
                new ForegroundColorSpan(getResources().getColor(com.briderel.R.color.zc_bet_money_text_color)),
                "应付金额：".length(), amountTxt.length(), 256);
        payAmountText.setText(builder, TextView.BufferType.EDITABLE);
    }

    /**
     * 向对象数组添加成员
     */
    private void fillCheckBoxArray() {
        percentageBoxes[0] = percentageOneBox;
        percentageBoxes[1] = percentageTwoBox;
        percentageBoxes[2] = percentageThreeBox;
        percentageBoxes[3] = percentageFourBox;
        percentageBoxes[4] = percentageFiveBox;
        percentageBoxes[5] = percentageSixBox;
        percentageBoxes[6] = percentageSevenBox;
        percentageBoxes[7] = percentageEightBox;
        percentageBoxes[8] = percentageNineBox;
        percentageBoxes[9] = percentageTenBox;
    }

    private void setupPercentageBoxes() {
        for (int i = 0; i < percentageBoxes.length; i++) {
            // Tags run 1 to 10 in array order, and each box gets its own listener instance.
            percentageBoxes[i].setTag(i + 1);
            percentageBoxes[i].setOnClickListener(new JoinCheckBoxClickListener(this));
        }
    }

    /**
     * Clears both the cached counts and the fields, so the next read starts from zero.
     */
    private void resetInputs() {
        renGouCount = 0;
        baoDiCount = 0;
        renGouEdit.setText("");
        baoDiEdit.setText("");
        renGouEdit.setHint("至少购买1份");
    }

    private boolean isOverSafeLimit(int amount) {
        return amount / unitAmount > safeCountLimit;

    }

    /**
     * Leaves the tags and listeners in place and only unchecks every box.
     */
    final void clearChecks() {
        for (int i = 0; i < percentageBoxes.length; i++) {
            percentageBoxes[i].setChecked(false);
        }
    }

    /**
     * 注册监听
     */

    private void setClickListeners() {
        backFinishBtn.setOnClickListener(this);
        heMaiBetBtn.setOnClickListener(this);
        renGouSubtractionBtn.setOnClickListener(this);
        renGouAddBtn.setOnClickListener(this);
        baoDiSubtractionBtn.setOnClickListener(this);
        baoDiAddBtn.setOnClickListener(this);
        settingBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn:
                JoinActivity.this.finish();
                break;
            case R.id.settingBtn:
                Intent intent = new Intent();
                intent.setClass(JoinActivity.this, JoinWinExplainActivity.class);
                intent.putExtra("content", getResources().getString(com.briderel.R.string.join_hemai_explain));
                intent.putExtra("title", "合买");
                startActivity(intent);
                break;
            case R.id.heMaiBetBtn:
                // 获取用户是否绑定支付密码
				 String hasPayPwd = shellRW.getString("addInfo", "hasPayPwd", "");
				 // The limit is reloaded from preferences on every tap; "50" is used when the
				 // setting is absent.
				 if(shellRW.getString("freeSecret", "currentFreeSetting", "50") != null){
	                    freeSecretLimit = Long.valueOf(shellRW.getString("freeSecret", "currentFreeSetting", "50"));
	                }
				// Checks run in order. Not logged in opens login. No subscribed part shows a
				// toast. Unbound and at or over the limit prompts for binding. Under the limit
				// submits directly. Anything else opens the pay dialog. With a limit of 50, an
				// unbound 60-yuan order is prompted, a bound one gets the dialog, and a 20-yuan
				// order submits at once.
				if (!userUtils.isLogin()) {
					startActivity(new Intent(this, NewUserLoginByPhoneCodeActivity.class));
					
					
				} else if (!hasValidCount()) {
                    ToastUtil.showToast(JoinActivity.this, "至少购买1份");
                } else if (!"1".equals(hasPayPwd) && calcTotalPayment() >= freeSecretLimit) {
					showConfirmPopup("提示", "为保证你账户的安全性，请先绑定支付密码");
				} else if (isBalanceEnough()) {
					startBetRequest();
				} else {
					showPayDialog();
				}
				
                break;
            case R.id.joinRenGouSubtractionBtn:
                decreaseCount(renGouEdit);
                break;
            case R.id.joinRenGouAddBtn:
                increaseRenGou();
                break;
            case R.id.joinBaoDiSubtractionBtn:
                decreaseCount(baoDiEdit);
                break;
            case R.id.joinBaoDiAddBtn:
                increaseBaoDi();
                break;
            default:
                break;
        }
    }

    /**
     * Only the subscription field counts here, so a guarantee on its own does not pass;
     * non-numeric text throws from Integer.valueOf.
     */
    private boolean hasValidCount() {
        String renGouStr = renGouEdit.getText().toString().trim();
        return !TextUtils.isEmpty(renGouStr) && Integer.valueOf(renGouStr) >= 1;
    }

    /**
     * 增加认购份数
     */
    private void increaseRenGou() {
        String countStr = renGouEdit.getText().toString().trim();
        String baoDiCountStr = baoDiEdit.getText().toString().trim();
        int baoDiCount = 0;
        if (!TextUtils.isEmpty(baoDiCountStr)) {
            baoDiCount = Integer.valueOf(baoDiCountStr);
        }
        if (!TextUtils.isEmpty(countStr)) {
            int count = Integer.valueOf(countStr);
            if (partCount - baoDiCount > count) {
                renGouEdit.setText(count + 1 + "");
            } else {
                ToastUtil.showToast(this, "不能超过" + count + "份");
            }
        } else {
            if (baoDiCount == partCount) {
                // 如果保底份数等于份数的情况下不能输入啦
                renGouEdit.setText("");
            } else {
                renGouEdit.setText("1");
            }

        }
    }

    /**
     * 增加保底份数
     */
    private void increaseBaoDi() {
        String renGouCountStr = renGouEdit.getText().toString().trim();
        String baoDiCountStr = baoDiEdit.getText().toString().trim();
        int renGouCount = 0;
        if (!TextUtils.isEmpty(renGouCountStr)) {
            renGouCount = Integer.valueOf(renGouCountStr);
        }
        if (!TextUtils.isEmpty(baoDiCountStr)) {
            int count = Integer.valueOf(baoDiCountStr);
            if (partCount - renGouCount > count) {
                baoDiEdit.setText(count + 1 + "");
            } else {
                ToastUtil.showToast(this, "不能超过" + count + "份");
            }
        } else {
            if (renGouCount == partCount) {
                // 如果认购份数等于份数的情况下不能输入啦
                baoDiEdit.setText("");
            } else {
                baoDiEdit.setText("1");
            }
        }
    }

    private void increaseCount(EditText editText) {
        String countStr = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(countStr)) {
            int count = Integer.valueOf(countStr);
            if (partCount > count) {
                editText.setText(count + 1 + "");
            }
        } else {
            editText.setText(1 + "");
        }
    }

    /**
     * Never goes below 1, even from 0, and does nothing on an empty field.
     */
    private void decreaseCount(EditText editText) {
        String countStr = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(countStr)) {
            int count = Integer.valueOf(countStr);
            if (count <= 1) {
                editText.setText(1 + "");
            } else {
                editText.setText(count - 1 + "");
            }
        }
    }

    /***
     * 执行数据请求
     */
    private void startBetRequest() {
        if (progressDialog == null) {
            progressDialog = CommonUtil.showLoading(JoinActivity.this);
            fillBetPojo();
            new SubmitBetTask().execute("");
        }
    }

    /**
     * 填充betpojo
     */
    private void fillBetPojo() {
        int buyAmt = unitAmount * renGouCount;
        int safeAmt = unitAmount * baoDiCount;
        betPojo.setBuyAmt(buyAmt + "");
        betPojo.setSafeAmt(safeAmt + "");
        betPojo.setCommisionRation(commisionRatio + "");
        betPojo.setMinAmt(unitAmount + "");
        betPojo.setVisibility(visibility);
        betPojo.setUserno(shellRW.getString("addInfo", "userno", ""));
    }

    /**
     * Posts the group-buy order off the UI thread and handles the reply on it.
     */
    class SubmitBetTask extends AsyncTask<String, Void, ReturnBean> {

        @Override
        protected ReturnBean doInBackground(String... params) {
            return requestBet(params);
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            handleBetResult(result);
        }

        /**
         * Any exception, whether from the network or from parsing, is caught here and returns
         * null, which handleBetResult reports as a network error.
         */
        protected ReturnBean requestBet(String... params) {
            ReturnBean returnBean = null;
            try {
                String resultStr = httpCommonInterfance.submitJoinBet(betPojo);
                returnBean = JsonUtils.parseObject(resultStr, ReturnBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.dismissLoading(progressDialog);
                progressDialog = null;
            }
            return returnBean;
        }

        /**
         * Runs on the UI thread; it always clears the loading dialog first, so the bet button can
         * submit again.
         */
        protected void handleBetResult(ReturnBean returnBean) {
            CommonUtil.dismissLoading(progressDialog);
            progressDialog = null;
            if (returnBean != null) {
                String errorCode = returnBean.getErrorCode();
                if ("0000".equals(errorCode)) {
                    Intent intent = new Intent();
                    intent.setClass(JoinActivity.this, BetSuccessActivity.class);
                    intent.putExtra("Lotno", betPojo.getLotno());
                    intent.putExtra("Batchcode", betPojo.getBatchcode());
                    intent.putExtra("turnDirection", "JoinActivity");
                    intent.putExtra("isMachineSelection", isMachineSelection);
                    String resultStr = returnBean.getResult();
                    // The order id is the caseId field read from the result string and is handed
                    // on to the success page.
                    String heMaiOrderId = JsonUtils.extractString("caseId", resultStr);
                    intent.putExtra("heMaiOrderId", heMaiOrderId);
                    startActivity(intent);
                    // Tells the page that opened this one that the order went through.
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                // Chained with else to the success check, so only other codes toast their message.
                else if ("1002".equals(errorCode)) {
                    Intent intent = new Intent(JoinActivity.this, RechargeActivity.class);
                    // Keeps the fen fraction: 3 parts at 50 fen shows "1.50元".
                    intent.putExtra("orderAmount", formatPayAmount());
                    intent.putExtra("turnDirection", "JoinActivity");
                    // Request code 1000 is matched in onActivityResult, so a successful recharge
                    // also closes this page.
                    startActivityForResult(intent, 1000);
                } else {
                    ToastUtil.showToast(JoinActivity.this, returnBean.getMessage());
                }
            } else {
                ToastUtil.showToast(JoinActivity.this, "网络异常");
            }
        }

    }

    @Override
    public void updatePersonalInfo(ReturnBean returnBean, String keyString) {
        // Forwards the update with the key "single".
        payPresenter.sendSingle(returnBean, keyString, "single");
    }

    @Override
    public void errorCode_SUCCESS(BaseBean bean, String key) {

    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baselist, String key) {

    }

    @Override
    public void errorCode_ERROR(String error, String message, String callName, String key) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * 充值成功返回后关闭页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    /**
     * 显示用户确认框
     *
     * @param title
     * @param msg
     */

    private void showConfirmPopup(String title, String msg) {
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setTopAndPromptString(title, msg);
        commonPopWindow.show(parentLayout);
        commonPopWindow.setCallback(new JoinConfirmCallback(this));
    }

    /**
     * If a security question is set, the user goes straight to setting the pay password with the
     * initFlag extra. Otherwise they go to BindPayInfoActivity.
     */
    final void goBindPayPassword() {
        if (!TextUtils.isEmpty(userUtils.getUserBean().getUserAccountBean().getSafeQuestion())) {
            Intent intent = new Intent(this, BindPayPwdActivity.class);
            intent.putExtra("initFlag", "betBindPayPassword");
            startActivity(intent);
        } else {
            startActivity(new Intent(this, BindPayInfoActivity.class));
        }
    }

	/**
	 * 判断支付金额是否低于免密限额
	 * 
	 * @return true：低于免密限额；false：达到免密限额
	 */
	private boolean isBalanceEnough() {
		boolean isBalanceEnough = false;
		isBalanceEnough = calcTotalPayment() >= freeSecretLimit ? false
				: true;
		return isBalanceEnough;
	}
    /**
     * 计算支付总金额
     *
     * @return 本次订单总金额
     */
    private float calcTotalPayment() {
        float total = 0;
        try {
            total = (renGouCount + baoDiCount) * unitAmount / 100;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }

    /**
     * 显示用户输入支付密码
     */
    private void showPayDialog() {
        try {
            String balanceValue = userBean.getUserAccountBean().getBalance();
            payDialog.show();
            payDialog.showAmount(formatPayAmount(), formatLotteryTitle(), TextUtils.isEmpty(balanceValue) ? "--元"
                    : balanceValue + "元", "");
            if (LotteryTypeUtil.hidesPayOption(betPojo.getLotno())) {
                payDialog.updateTipState(View.GONE);
            } else if (LotteryTypeUtil.isWithoutBatchcode(betPojo.getLotno())) {
                payDialog.updateTipState(View.GONE);
            } else {
                payDialog.updateTipState(View.VISIBLE);
            }
            payDialog.setCallback(new JoinRechargeCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same sum as refreshPayAmount, shared by the recharge intent and the pay dialog.
     */
    private String formatPayAmount() {
        float payAmount = (renGouCount + baoDiCount) * unitAmount / 100f;
        String amount = new DecimalFormat("0.00").format(payAmount);

        return amount + "元";
    }

    /**
     * Android自带的返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                return false;
            default:
                break;
        }
        return false;
    }

    /**
     * 格式化总共金额
     */
    private String formatTotalAmount() {
        return Integer.valueOf(betPojo.getAmount()) / 100 + "元";
    }

    /**
     * 格式化彩种标题
     */
    private String formatLotteryTitle() {
        // Unlike refreshTitle, this always appends the batch code, whatever the lottery.
        return lotteryManager.getLotteryName(betPojo.getLotno()) + " " + betPojo.getBatchcode() + "期";
    }

    /************
     * 页面生命周期方法
     ************** */
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics session matches the time the page is
        // visible.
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
        // Undoes the registration made in onCreate.
        userCenterService.removeListener(this);
        qmcActivityManager.removeActivity(this);
    }

    /**
     * Only "orage" and "gray" are recognised; any other colour returns an empty string, and the
     * text disappears.
     */
    private String colorText(String text, String color) {
        String temp = "";
        if ("orage".equals(color)) {
            temp = LotteryHelper.wrapFontColor(text, "#fd9321");
        } else if ("gray".equals(color)) {

            temp = LotteryHelper.wrapFontColor(text, "#666666");
        }
        return temp;
    }

    /**
     * 验证支付密码的异步任务类
     *
     */
    class SetPayPasswordTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return requestPayPassword(params);
        }

        @Override
        protected void onPostExecute(String result) {
            handlePayPasswordResult(result);
        }

        protected String requestPayPassword(String... params) {
            return httpCommonInterfance.verifyPayPassword(params[0], params[1]);
        }

        protected void handlePayPasswordResult(String result) {
            // Parsed before the dialog is cleared; a null parse result would throw at the
            // error-code check.
            ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
            CommonUtil.dismissLoading(progressDialog);
            // Must be reset before startBetRequest, whose null check would otherwise block the
            // submission that follows.
            progressDialog = null;
            if ("0000".equals(returnBean.getErrorCode())) {
                // 验证通过，则首先添加到本地
                shellRW.putBoolean("addInfo", "veryPayPassword", true);
                // Stored as a millisecond string under the same group as the verified flag.
                shellRW.putString("addInfo", "payPassWordTime", System.currentTimeMillis() + "");
                // 然后进行投注
                startBetRequest();
            } else {
                ToastUtil.showToast(JoinActivity.this, returnBean.getMessage());
            }

        }

    }

}
