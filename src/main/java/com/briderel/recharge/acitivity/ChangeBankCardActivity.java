/*
 * Lets the user change the bank and number of a card: it reads a BindCardBean from the intent
 * extra "bindCardBean", shows its holder name, bank name and number, lets the bank be picked in a
 * popup and the number be edited or cleared, and on confirm validates the input and returns the
 * updated bean to the caller with result code 1000. onCreate must bind views before loadIntentData
 * and initViews run, since initViews writes the loaded values into the bound views.
 */
package com.briderel.recharge.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import app.toast.ToastUtil;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.model.BindCardBean;
import com.briderel.recharge.R;
import com.briderel.recharge.component.CommonBankPopup;
import com.briderel.util.CommonUtil;

public class ChangeBankCardActivity extends QmcBaseActivity implements View.OnClickListener{

    @BindView(R.id.userName)
    protected TextView userName;
    @BindView(R.id.btn_confirm)
    protected TextView btn_confirm;
    //绑定银行卡号
    @BindView(R.id.bindCard)
    protected LinearLayout bindCard;
    //银行名称
    @BindView(R.id.cardName)
    protected TextView cardName;
    //银行卡号
    @BindView(R.id.cardNum)
    protected EditText cardNum;
    @BindView(R.id.container)
    protected LinearLayout container;
    @BindView(R.id.imgClearPassBanknum)
    protected ImageView imgClearPassBanknum;
    @BindView(R.id.topCenterLayout)
    protected RelativeLayout topCenterLayout;
    @BindView(R.id.topImageViewUp)
    protected ImageView topImageViewUp;
    @BindView(R.id.topCenterTitle)
    protected TextView topCenterTitle;
    @BindView(R.id.topTitleText)
    protected TextView topTitleText;
    @BindView(R.id.topSelectBtn)
    protected TextView topSelectBtn;
    @BindView(R.id.backFinishBtn)
    protected Button backFinishBtn;
    //选择银行控件
    @Inject
    private CommonBankPopup bindBankPopWindow;


    /**
     * Stays empty rather than null when no bean arrives, while bankName and bankNo stay null in
     * that case.
     */
    private String holderName = "";

    /**
     * Card passed in by the caller; edited in place and sent back on confirm, or created fresh
     * there when none was passed.
     */
    private BindCardBean bankCardBean;//当前卡数据

    private String bankName;//银行名称

    private String bankNo;// 银行卡号

    //程序入口
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_bankcard);
        // Fills the @BindView fields from the layout set just above; every later step reads them.
        ButterKnife.bind(this);
        //加载intent数据
        loadIntentData();
        //初始化控件数据
        initViews();
    }

    @Override
    public void onClick(View view) {
        // Each view registered as a click listener in initViews routes here and is told apart by
        // its id.
        int id = view.getId();
        if (id == R.id.backFinishBtn) {//左上角返回
            finish();
        } else if (id == R.id.bindCard) {//绑定银行卡所属银行
            // Hides the soft keyboard first so it does not stay over the bank popup.
            CommonUtil.hideKeyboard(view);
            showBankPopWindow(cardName, container);
        } else if (id == R.id.imgClearPassBanknum) {//绑定银行卡输入界面，清除按钮
            cardNum.setText("");
        } else if (id == R.id.btn_confirm) {//确认更换
            submitBankCard();
        }
    }

    //显示绑卡选择的银行信息
    private void showBankPopWindow(TextView bankNameTextView, View parent) {
        // Guards against opening a second popup while one is shown; the popup gets the bank name
        // currently displayed, and the callback set after it receives this activity and the label
        // passed in.
        if (!bindBankPopWindow.isShowing()) {
            String bankName = cardName.getText().toString();
            bindBankPopWindow.show(parent, bankName);
            bindBankPopWindow.setCallback(new ChangeBankCardTextColorSetter(this, bankNameTextView));
        }
    }

    /****
     * 初始化控件数据
     */
    private void initViews(){
        // Configures the shared title bar so only the centred title is visible.
        topCenterLayout.setVisibility(View.VISIBLE);
        topImageViewUp.setVisibility(View.GONE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topTitleText.setVisibility(View.GONE);
        topSelectBtn.setVisibility(View.GONE);
        topCenterTitle.setText("更换银行卡");
        userName.setText(holderName);
        cardName.setText(bankName);
        cardNum.setText(bankNo);
        bindCard.setOnClickListener(this);
        imgClearPassBanknum.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        backFinishBtn.setOnClickListener(this);
        // The number field gets a text watcher and a focus listener, each holding this activity.
        cardNum.addTextChangedListener(new CardNumTextWatcher(this));
        cardNum.setOnFocusChangeListener(new ChangeBankCardFocusListener(this));
    }

    /******
     * 加载intent数据
     */
    private void loadIntentData() {
        // When the extra is absent the value is null and the three display fields keep their
        // defaults.
        bankCardBean = (BindCardBean) getIntent().getParcelableExtra("bindCardBean");
        if(null != bankCardBean){
            this.holderName = bankCardBean.getName();
            this.bankName = bankCardBean.getBankName();
            this.bankNo = bankCardBean.getBankNo();
        }

    }

    /***
     * 更换 添加银行卡片
     */
    private void submitBankCard() {

        try {
            String bankNum = cardNum.getText().toString();
            String bankName = cardName.getText().toString();
            // Checks run in order, bank chosen, then number present, then number length, and only
            // the first failure is shown.
            if (TextUtils.isEmpty(bankName)) {
                ToastUtil.showToastMessage(ChangeBankCardActivity.this, "请选择银行");
            } else {
                if (TextUtils.isEmpty(bankNum)) {
                    ToastUtil.showToastMessage(ChangeBankCardActivity.this, R.string.bank_num_isempty_warning);
                } else if (bankNum.length() < 14 || bankNum.length() > 20) {
                    ToastUtil.showToastMessage(ChangeBankCardActivity.this, "卡号有误");
                } else {

                    if(bankCardBean == null){
                        bankCardBean = new BindCardBean();
                    }
                    bankCardBean.setBankName(bankName);
                    bankCardBean.setBankNo(bankNum);
                    Intent intent = new Intent();
                    intent.putExtra("bindCardBean", bankCardBean);
                    // The caller reads the updated bean from this intent; 1000 is the only result
                    // code this screen sets.
                    setResult(1000,intent);
                    finish();
                }
            }
        } catch (Exception e) {
            // Any exception is only logged, and the screen stays open with its input.
            e.printStackTrace();
        }
    }
}
