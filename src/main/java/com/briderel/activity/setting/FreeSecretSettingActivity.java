/*
 * Lets the user set a password-free payment limit in two tabs: cash (index 0, in 元) and gold beans
 * (index 1, in 金豆). Each tab is the same layout inflated twice, and its views are stored at their
 * tab index in parallel arrays. The user picks one of four preset amounts or enters a custom one,
 * which is recorded in selectedAmounts for the current selectedIndex. On confirm,
 * submitFreeSetting checks the amount. If the user has no payment password, it prompts them to
 * bind one; otherwise it opens the payment-password dialog, whose callback leads to
 * SetFreeAmountTask. A successful request stores the new limit in preferences and shows it on the
 * tab.
 */
package com.briderel.activity.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.briderel.component.ConfirmPopup;
import com.briderel.component.SlidingView;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.recharge.acitivity.BindPayInfoActivity;
import com.briderel.recharge.acitivity.BindPayPwdActivity;
import com.briderel.recharge.component.ConfirmPayPwdDialog;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

import http.LotteryApi;
import roboguice.inject.InjectView;
import storage.PreferenceStore;
import app.toast.ToastUtil;

public class FreeSecretSettingActivity extends QmcBaseActivity implements View.OnClickListener {

    /**
     * Loading dialog dismissed through CommonUtil.dismissLoading after each set request finishes.
     */
    protected ProgressDialog progressDialog;

    /**
     * 标题
     */
    @InjectView(R.id.backFinishBtn)
    private Button backButton;

    /**
     * 标题
     */
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectText;

    @Inject
    private ConfirmPopup commonPopWindow;

    /**
     * 标题上的小箭头
     */
    @InjectView(R.id.topImageViewUp)
    private ImageView topImageView;
    @InjectView(R.id.container_all_kind)
    private RelativeLayout containerLayout;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView titleText;

    @Inject
    private LotteryApi httpCommonInterfance;

    @Inject
    private LotteryHelper publicMethod;

    @Inject
    private PreferenceStore rwSharedPreferences;

    /**
     * Reassigned in bindTabViews for each tab, so it ends up holding tab 1's confirm view; both
     * confirm views still get this listener.
     */
    private TextView confirmText;

    @InjectView(R.id.parentLayout)
    private RelativeLayout parentLayout;

    @Inject
    private UserBean userBean;
    @Inject
    private UserUtils userUtils;

    @InjectView(R.id.settingMainLayout)
    private LinearLayout settingMainLayout;

    /**
     * Every two-element array below is indexed by tab: 0 is cash and 1 is gold beans.
     */
    private TextView[] currentSettingTexts = new TextView[2];

    private Button[] oneButtons = new Button[2];
    private Button[] twoButtons = new Button[2];
    private Button[] threeButtons = new Button[2];
    private Button[] fourButtons = new Button[2];

    private TextView[] oneTexts = new TextView[2];
    private TextView[] twoTexts = new TextView[2];
    private TextView[] threeTexts = new TextView[2];
    private TextView[] fourTexts = new TextView[2];

    private Button[] freedomButtons = new Button[2];

    EditText[] moneyInputs = new EditText[2];

    private TextView[] unitTexts = new TextView[2];
    /**
     * Read from the account just before each submit; only "1" counts as having a payment password.
     */
    private String hasPayPwd = "";
    ConfirmPayPwdDialog payPopWindow = null;
    /**
     * Tag handed to the password dialog through setFreeAmount when the confirm dialog opens.
     */
    private String popTag = "popSetting";
    /**
     * The chosen amount per tab, as a string in the tab's own unit, such as "200" for cash or
     * "20000" for gold; the custom button sets it to "".
     */
    String[] selectedAmounts = new String[2];
    /**
     * Built in a field initializer with this activity, before onCreate runs.
     */
    private SlidingView slidingView = new SlidingView(this);

    /**
     * The tab currently in use; it selects which array slot each click, submit and result touches.
     */
    int selectedIndex = 0;

    /**
     * Shared unit text that several methods overwrite; code recomputes it from selectedIndex
     * before using it, except handleSetResult, which uses whatever value was last set.
     */
    private String unitLabel = "元";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.samll_free_secret_layout);
        // setupTitleBar builds the tabs and the dialog first; loadUserData then loads the user and
        // binds the back button.
        setupTitleBar();
        loadUserData();
    }

    private void setupTitleBar() {
        setupTabs();
        payPopWindow = new ConfirmPayPwdDialog(this);
        topSelectText.setVisibility(View.GONE);
        topImageView.setVisibility(View.GONE);
        containerLayout.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        titleText.setText("小额免密设置");
        // Sets the dialog's title and button text once; each later showing reuses them.
        payPopWindow.showTitle("提示", "保存设置");
    }

    private void loadUserData() {
        // Replaces the injected bean with the current user.
        userBean = userUtils.getUserBean();
        bindBackListener();
    }

    private void setupTabs() {
        List<View> viewList = new ArrayList<View>();
        LayoutInflater inflater = LayoutInflater.from(this);
        // The same detail layout is inflated twice, once per tab, and bindTabViews fills slot 0 or
        // 1 from each copy.
        View normalView = inflater.inflate(R.layout.setting_detail_layout, null);
        View bonusOptView = inflater.inflate(R.layout.setting_detail_layout, null);

        bindTabViews(normalView, 0);
        bindTabViews(bonusOptView, 1);

        viewList.add(normalView);
        viewList.add(bonusOptView);

        String[] titleStrings = {"现金设置", "金豆设置"};

        // Tab text size 15 and two title colours are passed along with the pages and the
        // container.
        slidingView.initTabs(titleStrings, viewList, settingMainLayout, 15, new int[]{getResources().getColor(com.briderel.R.color.jc_xi_data_text), getResources().getColor(com.briderel.R.color.slidingView_title_color)});
        slidingView.setTitleHeight(40.0f);
        // The cursor is one tab wide: screen width divided by 2, e.g. 1080 px gives 540.
        slidingView.setCursor((publicMethod.getScreenWidth() / titleStrings.length), 0, com.briderel.R.drawable.comm_corsor);
        slidingView.setDividerColor(com.jdpaysdk.author.R.color.gray);
        slidingView.setTitleBackground(com.briderel.R.drawable.slidingview_title_bg);
        // Starts on the cash tab, matching selectedIndex's initial value of 0.
        slidingView.setCurrentPage(0);

        bindSlidingListener();
    }

    private void bindTabViews(View v, int index) {
        currentSettingTexts[index] = (TextView) v.findViewById(R.id.show_current_set);
        oneButtons[index] = (Button) v.findViewById(R.id.btn_one);
        twoButtons[index] = (Button) v.findViewById(R.id.btn_two);
        threeButtons[index] = (Button) v.findViewById(R.id.btn_three);
        fourButtons[index] = (Button) v.findViewById(R.id.btn_four);

        oneTexts[index] = (TextView) v.findViewById(R.id.text_one);
        twoTexts[index] = (TextView) v.findViewById(R.id.text_two);
        threeTexts[index] = (TextView) v.findViewById(R.id.text_three);
        fourTexts[index] = (TextView) v.findViewById(R.id.text_four);

        freedomButtons[index] = (Button) v.findViewById(R.id.btn_freedom_setting);
        moneyInputs[index] = (EditText) v.findViewById(R.id.input_money);
        // The findViewById calls for this tab must all finish before the listeners below are
        // attached.
        confirmText = (TextView) v.findViewById(R.id.confirm);

        unitTexts[index] = (TextView) v.findViewById(R.id.unitText);

        oneButtons[index].setOnClickListener(this);
        twoButtons[index].setOnClickListener(this);
        threeButtons[index].setOnClickListener(this);
        fourButtons[index].setOnClickListener(this);
        freedomButtons[index].setOnClickListener(this);
        confirmText.setOnClickListener(this);

        // Range shown as the hint: 50~1000 for cash and 5000~100000 for gold, since gold values
        // are cash values times 100.
        int min = 50 * (index == 0 ? 1 : 100);
        int max = 1000 * (index == 0 ? 1 : 100);
        moneyInputs[index].setHint(min + "~" + max + "范围内的整数");

        String defaultSetting = "";
        if (index == 0) {
            // The cash limit shown falls back to "50" when nothing has been saved yet.
            defaultSetting = rwSharedPreferences.getString2("freeSecret", "currentFreeSetting", "50");
            // Four digits fit the cash maximum of 1000; six digits fit the gold maximum of 100000.
            moneyInputs[index].setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        } else {
            moneyInputs[index].setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            // The gold limit shown falls back to "5000" when nothing has been saved yet.
            defaultSetting = rwSharedPreferences.getString2("freeSecret", "currentGoldFreeSetting", "5000");

        }
        unitTexts[index].setText(index == 0 ? "元" : "金豆");
        // Leaves unitLabel set to the unit of the tab that was bound last.
        unitLabel = index == 0 ? "元" : "金豆";
        currentSettingTexts[index].setText(defaultSetting + unitLabel);

        updateAmountHints(index);
    }

    private void updateAmountHints(int index) {
        unitLabel = index == 0 ? "元" : "金豆";
        // Cash labels read like "50元"; gold labels put a line break before the unit, like
        // "5000\n金豆".
        this.oneTexts[index].setText((50 * (index == 0 ? 1 : 100)) + (index == 0 ? "" : "\n") + unitLabel);
        this.twoTexts[index].setText((200 * (index == 0 ? 1 : 100)) + (index == 0 ? "" : "\n") + unitLabel);
        this.threeTexts[index].setText((600 * (index == 0 ? 1 : 100)) + (index == 0 ? "" : "\n") + unitLabel);
        this.fourTexts[index].setText((1000 * (index == 0 ? 1 : 100)) + (index == 0 ? "" : "\n") + unitLabel);
    }

    private void bindSlidingListener() {
        // The listener gets this activity and can move the current tab through selectTab.
        this.slidingView.setOnPageChangeListener(new FreeSecretPageChangeListener(this));
    }

    /**
     * Updates the current tab index and refreshes that tab's preset labels; later clicks and
     * submits then work on this tab.
     */
    final void selectTab(int index) {
        selectedIndex = index;
        updateAmountHints(index);
    }

    private void bindBackListener() {
        backButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The switch has no default, so taps on other views do nothing.
        switch (v.getId()) {
            case R.id.backFinishBtn:
                finish();
                break;
            case R.id.confirm:
                submitFreeSetting();
                break;
            case R.id.btn_one:
                // The same button stores 50 on the cash tab and 5000 on the gold tab; the other
                // presets follow the same ×100 rule.
                selectedAmounts[selectedIndex] = (selectedIndex == 0 ? 50 : 5000) + "";
                updateSelectionState(1);
                break;
            case R.id.btn_two:
                selectedAmounts[selectedIndex] = (selectedIndex == 0 ? 200 : 20000) + "";
                updateSelectionState(2);
                break;
            case R.id.btn_three:
                selectedAmounts[selectedIndex] = (selectedIndex == 0 ? 600 : 60000) + "";
                updateSelectionState(3);
                break;
            case R.id.btn_four:
                selectedAmounts[selectedIndex] = (selectedIndex == 0 ? 1000 : 100000) + "";
                updateSelectionState(4);
                break;
            case R.id.btn_freedom_setting:
                // Clears the stored amount, so the value submitted comes from whatever is later
                // written here.
                selectedAmounts[selectedIndex] = "";
                updateSelectionState(5);
                break;

        }
    }

    private void updateSelectionState(int selectedButton) {
        // Cases 1–4 highlight one preset, clear the custom input and disable it; case 5 highlights
        // the custom button and enables the input.
        switch (selectedButton) {
            case 1:
                oneButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_select_on);
                twoButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_select_off);
                threeButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_select_off);
                fourButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_select_off);
                freedomButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_set_off);
                moneyInputs[selectedIndex].setText("");
                moneyInputs[selectedIndex].setEnabled(false);
                break;
            case 2:
                oneButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_select_off);
                twoButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_select_on);
                threeButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_select_off);
                fourButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_select_off);
                freedomButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_set_off);
                moneyInputs[selectedIndex].setText("");
                moneyInputs[selectedIndex].setEnabled(false);
                break;
            case 3:
                oneButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_select_off);
                twoButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_select_off);
                threeButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_select_on);
                fourButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_select_off);
                freedomButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_set_off);
                moneyInputs[selectedIndex].setText("");
                moneyInputs[selectedIndex].setEnabled(false);
                break;
            case 4:
                oneButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_select_off);
                twoButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_select_off);
                threeButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_select_off);
                fourButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_select_on);
                freedomButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_set_off);
                moneyInputs[selectedIndex].setText("");
                moneyInputs[selectedIndex].setEnabled(false);
                break;
            case 5:
                oneButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_select_off);
                twoButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_select_off);
                threeButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_select_off);
                fourButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_select_off);
                freedomButtons[selectedIndex].setBackgroundResource(com.briderel.R.drawable.free_set_on);
                moneyInputs[selectedIndex].setEnabled(true);
                // A new watcher is attached each time the custom button is chosen.
                bindAmountWatcher();
                break;

        }
    }

    private void bindAmountWatcher() {
        try {
            // Any exception while attaching the watcher is only logged.
            moneyInputs[selectedIndex].addTextChangedListener(new LeadingZeroTextWatcher(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submitFreeSetting() {
        // The account must be refreshed here, because the password may have been bound after this
        // screen opened.
        hasPayPwd = userUtils.getUserBean().getUserAccountBean().getHasPayPwd();
        unitLabel = selectedIndex == 0 ? "元" : "金豆";

        int setFreeAmount = 0;
        // Cash amounts are multiplied by 100 and gold amounts are kept, giving one scale: cash 200
        // becomes 20000, and gold 20000 stays 20000. An empty value stays 0.
        if (!TextUtils.isEmpty(selectedAmounts[selectedIndex])) {
            setFreeAmount = Integer.valueOf(selectedAmounts[selectedIndex]);
            setFreeAmount *= selectedIndex == 0 ? 100 : 1;
        }
        // The accepted range is 5000–100000 on that scale, which is 50–1000元 or 5000–100000 gold
        // beans; 0 from an empty entry falls through to the toast.
        if (setFreeAmount >= 5000 && setFreeAmount <= 100000) {
            if (!"1".equals(hasPayPwd)) {
                // 执行绑定支付密码提示
                showPromptPopWindow("提示", "为保证您账户的安全性，请先绑定支付密码。", "bindPayPwd", "确认", true);
            } else {
                showConfirmPopWindow(setFreeAmount);
            }
        } else {
            // The message shows the range in the tab's own unit, e.g. "50-1000元" or
            // "5000-100000金豆".
            ToastUtil.showToast(this, "自定义免密金额范围为" + (50 * (selectedIndex == 0 ? 1 : 100)) + "-" + (1000 * (selectedIndex == 0 ? 1 : 100)) + unitLabel);
        }
    }

    /**
     * Sends the new limit off the main thread and applies the result on it; it reads selectedIndex
     * when it runs, not when it was started.
     */
    class SetFreeAmountTask extends AsyncTask<String, Object, ReturnBean> {

        @Override
        protected ReturnBean doInBackground(String... params) {
            return requestSetAmount(params);
        }

        @Override
        protected void onPostExecute(ReturnBean returnBean) {
            handleSetResult(returnBean);
        }


        protected ReturnBean requestSetAmount(String... params) {
            // params[1] and params[0] are passed in swapped order; the action name is
            // "setFreePwdAmt" for cash and "setFreePwdAmtGold" for gold.
            String requestResult = httpCommonInterfance.transferPassword(userUtils.getUserBean().getUserno(), params[1], params[0], selectedIndex == 0 ? "setFreePwdAmt" : "setFreePwdAmtGold");
            ReturnBean returnBean = new ReturnBean();
            // A null or empty response yields a blank ReturnBean, which fails the "0000" check and
            // takes the error path.
            if (requestResult == null || "".equals(requestResult)) {
                return returnBean;
            }
            returnBean = JsonUtils.parseObject(requestResult, ReturnBean.class);
            return returnBean;
        }


        protected void handleSetResult(ReturnBean returnBean) {
            // Calls AsyncTask's own onPostExecute, since this method sits in the task class.
            super.onPostExecute(returnBean);
            // "0000" means success: the limit is saved under the current tab's key, shown on its
            // label, and the dialog is closed.
            if ("0000".equals(returnBean.getErrorCode())) {
                if (selectedIndex == 0) {
                    rwSharedPreferences.putString("freeSecret", "currentFreeSetting", selectedAmounts[selectedIndex]);
                } else {
                    rwSharedPreferences.putString("freeSecret", "currentGoldFreeSetting", selectedAmounts[selectedIndex]);
                }
                currentSettingTexts[selectedIndex].setText(selectedAmounts[selectedIndex] + unitLabel);
                // A message is toasted only when CommonUtil.handleNativeAction does not handle the
                // code itself.
                if (!CommonUtil.handleNativeAction(FreeSecretSettingActivity.this, returnBean.getErrorCode(), returnBean.getMessage())) {
                    ToastUtil.showToast(FreeSecretSettingActivity.this, returnBean.getMessage());
                }
                payPopWindow.dismiss();
            } else {
                if (!CommonUtil.handleNativeAction(FreeSecretSettingActivity.this, returnBean.getErrorCode(), returnBean.getMessage())) {
                    ToastUtil.showToast(FreeSecretSettingActivity.this, returnBean.getMessage());
                }
            }
            // Runs on both paths, so the loading dialog closes and the entered password is cleared
            // after every response.
            CommonUtil.dismissLoading(progressDialog);
            payPopWindow.clearPassword();
        }
    }


    private void showConfirmPopWindow(final int setFreeAmount) {
        unitLabel = selectedIndex == 0 ? "元" : "金豆";
        // The dialog shows the amount in the tab's unit, e.g. "200元".
        payPopWindow.showAmount(selectedAmounts[selectedIndex] + unitLabel, "", "", "");
        payPopWindow.show();
        payPopWindow.setFreeAmount(popTag);
        // The callback is created with the amount already scaled by submitFreeSetting, e.g. 20000
        // for 200元.
        payPopWindow.setCallback(new FreeSecretSubmitCallback(this,setFreeAmount));
    }

    private void showPromptPopWindow(final String title, final String message, final String action, final String leftButtonLabel, boolean isLight) {
        // isLight sets the popup's two-button mode; the popup is anchored to parentLayout.
        commonPopWindow.setTwoButtonMode(isLight);
        commonPopWindow.setTopAndPromptString(title, message);
        commonPopWindow.show(parentLayout);
        commonPopWindow.setOkText(leftButtonLabel);
        // The listener gets the action string and decides what confirming does.
        commonPopWindow.setCallback(new BindPayPwdDialogListener(this,action));
    }

    final void openPayPasswordSetup() {
        // A user with a security question set goes straight to BindPayPwdActivity with the
        // "betBindPayPassword" flag; otherwise BindPayInfoActivity opens first.
        if (!TextUtils.isEmpty(userUtils.getUserBean().getUserAccountBean().getSafeQuestion())) {
            Intent intent = new Intent(FreeSecretSettingActivity.this, BindPayPwdActivity.class);
            intent.putExtra("initFlag", "betBindPayPassword");
            startActivity(intent);
        } else {
            Intent intent = new Intent(FreeSecretSettingActivity.this, BindPayInfoActivity.class);
            startActivity(intent);
        }
    }

}
