package com.briderel.recharge.acitivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import apptest.App;
import apptest.StandIn;

import com.alipay.sdk.app.PayTask;
import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.usercenter.account.VerifiedRealNameActivity;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.util.JsonUtils;
import com.nibbana.classroom.R;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** What a user does on the money screens: open recharge, pick a pay type, pay, fill in the card owner. */
final class Cashier {

    private Cashier() {
    }

    /** The recharge screen, as the personal tab's recharge button opens it. */
    static RechargeActivity recharge(Activity personal) {
        LoginSteps.tap(personal, "充值");
        return (RechargeActivity) App.show(App.next(personal), personal);
    }

    /** Picks a pay type by the name the list shows (opening the full list first when it is folded). */
    static void choose(RechargeActivity recharge, String name) {
        View more = recharge.findViewById(R.id.more_recharge_type);
        if (more.getVisibility() == View.VISIBLE) {
            more.performClick();
        }
        ListView list = recharge.findViewById(R.id.rechargeTypeList);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.contentEquals(((TextView) row.findViewById(R.id.rechargeTypeName)).getText())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no pay type " + name);
    }

    /** Types the amount and confirms, letting the requests answer. */
    static void pay(RechargeActivity recharge, String yuan) {
        ((EditText) recharge.findViewById(R.id.rechargeAmountView)).setText(yuan);
        recharge.findViewById(R.id.rechangeConfirmBtn).performClick();
        App.settle();
    }

    /** Recharges through Alipay, paid (its stand-in set to answer paid, and back to unpaid after), and leaves the screen. */
    static void funded(Activity personal, String yuan) {
        RechargeActivity recharge = recharge(personal);
        choose(recharge, "支付宝支付");
        PayTask.setPaidForTest(true);
        try {
            pay(recharge, yuan);
        } finally {
            PayTask.setPaidForTest(false);
        }
        recharge.finish();
    }

    /** The balance the recharge screen shows. */
    static String balance(RechargeActivity recharge) {
        return ((TextView) recharge.findViewById(R.id.personBalanceView)).getText().toString();
    }

    /** The balance the server keeps for the signed-in user. */
    static String serverBalance() {
        String answer = LoginSteps.api().completeUserInfo(LoginSteps.users().getUserBean().getUserno());
        return JsonUtils.parseObject(JsonUtils.parseObject(answer, ReturnBean.class).getResult(), UserAccountBean.class).getBalance();
    }

    /** Hands the result that a screen started for a result has set back to the screen that started it. */
    static void returnTo(Activity caller, Intent request, Activity screen) {
        App.settle();
        ShadowActivity shadow = Shadows.shadowOf(screen);
        Shadows.shadowOf(caller).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        App.settle();
    }

    /** The screen started next for a result (an SDK's pay screen) answers at once; returns its request code. */
    static int answer(Activity caller) {
        StandIn.waitFor(() -> Shadows.shadowOf(caller).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = Shadows.shadowOf(caller).getNextStartedActivityForResult();
        returnTo(caller, next.intent, App.show(next.intent, null));
        return next.requestCode;
    }

    /** The real-name verification the pay channel asks for first, filled in and handed back. */
    static void verifyRealName(Activity caller) {
        Intent request = App.next(caller);
        if (!VerifiedRealNameActivity.class.getName().equals(request.getComponent().getClassName())) {
            throw new AssertionError("no real-name verification: " + request);
        }
        Activity verify = App.show(request, null);
        owner(verify, R.id.realNameEdit, R.id.personIdCardEdit, R.id.bankName, R.id.bankIdCardEdit);
        verify.findViewById(R.id.completeBinding).performClick();
        returnTo(caller, request, verify);
    }

    /** Fills in the card owner's real name, ID number, bank (picked from the bank list) and card number. */
    static void owner(Activity screen, int name, int certId, int bank, int cardNo) {
        ((TextView) screen.findViewById(name)).setText("张三丰");
        ((EditText) screen.findViewById(certId)).setText("11010519491231002X");
        screen.findViewById(bank).performClick();
        LoginSteps.tapInPopup("工商银行");
        ((EditText) screen.findViewById(cardNo)).setText("6222020200112233445");
    }

    /**
     * A user registered with a bound card and the pay password (none when null), signed in and given the
     * balance, on the withdraw screen that the personal tab's withdraw button opens.
     */
    static Activity withdrawScreen(String phone, String payPassword, String balance) {
        LoginSteps.registered(phone, "secret1");
        String userNo = JsonUtils.parseObject(JsonUtils.parseObject(LoginSteps.api().login(phone, "secret1", "", ""),
                ReturnBean.class).getResult(), UserBean.class).getUserno();
        LoginSteps.api().bindBankCard(userNo, "工商银行", "6222020200112233445", "张三丰", "11010519491231002x");
        if (payPassword != null) {
            LoginSteps.api().bindPayPassword(userNo, payPassword);
        }
        Activity personal = LoginSteps.loggedIn(phone);
        funded(personal, balance);
        LoginSteps.tap(personal, "提现");
        Activity withdraw = App.show(App.next(personal), personal);
        if (!(withdraw instanceof WithdrawMoneyActivity)) {
            throw new AssertionError("the withdraw button opened " + withdraw);
        }
        return withdraw;
    }

    /** Types the amount, confirms and answers the pay-password dialog; the screen the app started next. */
    static Intent withdraw(Activity withdraw, String amount, String payPassword) {
        ((EditText) withdraw.findViewById(R.id.edit_withdrawal_num)).setText(amount);
        LoginSteps.tap(withdraw, "提现");
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.payPwdEdit)).setText(payPassword);
        LoginSteps.tap(password.getWindow().getDecorView(), "确定");
        App.settle();
        return Shadows.shadowOf(withdraw).getNextStartedActivity();
    }
}
