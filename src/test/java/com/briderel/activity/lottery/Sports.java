package com.briderel.activity.lottery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.lottery.live.LiveScreens;
import com.briderel.component.CaptchaDialog;
import com.nibbana.classroom.R;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import com.alipay.sdk.app.PayTask;

import standin.server.StandInServer;

/** Steps of the sports-betting tests: a screen reached by the app's own deep-link handler, views on it, a login. */
public final class Sports {

    private Sports() {
    }

    /** From the launcher to the home, then through the home's deep-link handler to the screen the link opens. */
    public static Activity open(String link) {
        return open(App.start(), link);
    }

    /** Through the home's deep-link handler (as a banner or push hands a link to it) to the screen the link opens. */
    public static Activity open(MainActivity home, String link) {
        ReflectionHelpers.callInstanceMethod(home, "onNewIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        Activity screen = App.show(App.next(home), null);
        // a new user first meets the lottery's guide laid over the screen, and closes it with its 跳过
        if (LiveScreens.find(screen.getWindow().getDecorView(), "跳过") != null) {
            LiveScreens.touch(screen, "跳过");
        }
        return screen;
    }

    /**
     * The home, with a user logged in on the personal tab who has recharged that many yuan there by Alipay
     * (the test itself lets the Alipay stand-in report paid, then unpaid again).
     */
    public static MainActivity funded(String phone, String yuan) {
        MainActivity home = App.start();
        Activity personal = App.tab(home, 4);
        personal.findViewById(R.id.userName).performClick();
        logIn(App.next(personal), phone);
        personal = App.tab(home, 4);
        personal.findViewById(R.id.btn_recharge).performClick();
        Activity recharge = App.show(App.next(personal), personal);
        ListView types = recharge.findViewById(R.id.rechargeTypeList);
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            View type = types.getAdapter().getView(i, null, types);
            if ("支付宝支付".contentEquals(((TextView) type.findViewById(R.id.rechargeTypeName)).getText())) {
                type.performClick();
            }
        }
        ((EditText) recharge.findViewById(R.id.rechargeAmountView)).setText(yuan);
        PayTask.setPaidForTest(true);
        try {
            recharge.findViewById(R.id.rechangeConfirmBtn).performClick();
            App.settle();
        } finally {
            PayTask.setPaidForTest(false);
        }
        return home;
    }

    /** The home, with a user logged in who has that many yuan on the server (recharged there) and a pay password. */
    public static MainActivity payingUser(String phone, int yuan, String payPassword) {
        Activity personal = com.briderel.activity.common.newlogin.LoginSteps.loggedIn(phone);
        com.briderel.activity.usercenter.RecordSteps.recharged(yuan);
        com.briderel.activity.common.newlogin.LoginSteps.api().setPayPassword(
                com.briderel.activity.common.newlogin.LoginSteps.users().getCurrentUser().getUserno(), payPassword, "您母亲的姓名是？", "王芳");
        return (MainActivity) personal.getParent();
    }

    /** Pays on the order confirm screen that the order screen opened, and brings up the order detail the app opens then. */
    public static Activity paidOrder(Activity order, String payPassword) {
        Activity confirm = App.show(App.next(order), order);
        Picks.pay(confirm, payPassword);
        Intent detailScreen = App.next(confirm);
        Activity detail = App.show(detailScreen, null);
        // the detail's buttons work once the server's order detail is in (it shows the order id then)
        StandIn.waitFor(() -> apptest.Screen.texts(detail).contains(detailScreen.getStringExtra("orderId")));
        return detail;
    }

    /** The shown views of a type under a view, in layout order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    public static <T extends View> List<T> views(Activity screen, Class<T> type) {
        return views(screen.getWindow().getDecorView(), type);
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** Scrolls the list to a row, as a finger would, and returns the row's view. */
    public static View row(ListView list, int position) {
        list.setSelection(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The screen asked for a pay password first: OK on its prompt, then the pay password and a security answer. */
    public static void bindPayPassword(Activity screen, String password) {
        LoginSteps.tapInPopup("确定");
        Activity payInfo = App.show(App.next(screen), null);
        ((EditText) payInfo.findViewById(R.id.editPayPassword)).setText(password);
        ((EditText) payInfo.findViewById(R.id.editPayPasswordConfirm)).setText(password);
        ((EditText) payInfo.findViewById(R.id.editAnswer)).setText("王芳");
        payInfo.findViewById(R.id.btn_confirm).performClick();
        App.settle();
    }

    /** Types the pay password into the pay dialog the screen shows, and confirms. */
    public static void pay(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.payPwdEdit)).setText(password);
        LoginSteps.tap(dialog.getWindow().getDecorView(), "确定");
        App.settle();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen started the login screen: logs in there and hands its result back, as Android does. */
    public static void logInFor(Activity screen, String phone) {
        Intent loginScreen = App.next(screen);
        Activity login = logIn(loginScreen, phone);
        Shadows.shadowOf(screen).receiveResult(loginScreen, Shadows.shadowOf(login).getResultCode(),
                Shadows.shadowOf(login).getResultIntent());
        App.settle();
    }

    /** On the SMS-code login screen the app started: phone, captcha, SMS code, terms, log in. */
    public static Activity logIn(Intent loginScreen, String phone) {
        Activity login = App.show(loginScreen, null);
        ((EditText) login.findViewById(R.id.editPhoneNum)).setText(phone);
        login.findViewById(R.id.btnYanZhengMa).performClick();
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CaptchaDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(R.id.editPasswordConfirm)).setText(StandInServer.captchaShown());
        LoginSteps.tap(captcha.getWindow().getDecorView(), "确定");
        StandIn.waitFor(() -> StandInServer.smsCodeSentTo(phone) != null);
        ((EditText) login.findViewById(R.id.editVerifyCode)).setText(StandInServer.smsCodeSentTo(phone));
        login.findViewById(R.id.agreement_checkbox).performClick();
        login.findViewById(R.id.btn_login).performClick();
        StandIn.waitFor(login::isFinishing);
        App.settle();
        return login;
    }
}
