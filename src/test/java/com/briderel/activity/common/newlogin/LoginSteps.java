package com.briderel.activity.common.newlogin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.home.MainActivity;
import com.briderel.component.CaptchaDialog;
import com.nibbana.classroom.R;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.UserUtils;

import http.LotteryApi;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import roboguice.RoboGuice;
import standin.server.StandInServer;

/** What a user does to log in by SMS code, and the messages a screen showed (toasts and toast dialogs). */
public final class LoginSteps {

    private LoginSteps() {
    }

    /** On a screen with a phone field and a "get code" button: types the number, answers the captcha the
     * button brings up, and waits for the SMS code. */
    public static String askSmsCode(Activity screen, int phoneField, int codeButton, String phone) {
        ((EditText) screen.findViewById(phoneField)).setText(phone);
        screen.findViewById(codeButton).performClick();
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CaptchaDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(R.id.editPasswordConfirm)).setText(StandInServer.captchaShown());
        tap(captcha.getWindow().getDecorView(), "确定");
        StandIn.waitFor(() -> StandInServer.smsCodeSentTo(phone) != null);
        return StandInServer.smsCodeSentTo(phone);
    }

    /** Logs in on the SMS-code login screen, agreeing to the service terms. */
    public static void logIn(Activity login, String phone) {
        String code = askSmsCode(login, R.id.editPhoneNum, R.id.btnYanZhengMa, phone);
        ((EditText) login.findViewById(R.id.editVerifyCode)).setText(code);
        login.findViewById(R.id.agreement_checkbox).performClick();
        tap(login, "登录");
        StandIn.waitFor(login::isFinishing);
        App.settle();
    }

    /** From the launcher to the user-centre tab, logged in with that phone number (a new one registers). */
    public static Activity loggedIn(String phone) {
        MainActivity home = App.start();
        Activity personal = App.tab(home, 4);
        personal.findViewById(R.id.userName).performClick();
        Intent login = App.next(personal);
        logIn(App.show(login, null), phone);
        return App.tab(home, 4);
    }

    /** The app's own server interface, for setting up an account or checking what the server now keeps. */
    public static LotteryApi api() {
        return RoboGuice.getOrCreateBaseApplicationInjector(RuntimeEnvironment.getApplication()).getInstance(LotteryApi.class);
    }

    public static UserUtils users() {
        return RoboGuice.getOrCreateBaseApplicationInjector(RuntimeEnvironment.getApplication()).getInstance(UserUtils.class);
    }

    /** An account registered with phone and password (set up through the app's server interface); its user number. */
    public static String registered(String phone, String password) {
        api().sendRequestWithOptional("register", "securityCode2", phone, "", "", "");
        String answer = api().mergeByPhone(phone, StandInServer.smsCodeSentTo(phone), password);
        return JsonUtils.extractString("userno", JsonUtils.parseObject(answer, ReturnBean.class).getResult());
    }

    /** The server's answer code to a pay password check of the logged-in user: "0000" when it is the one kept. */
    public static String payPasswordAnswer(String payPassword) {
        String userNo = users().getCurrentUser().getUserno();
        return JsonUtils.parseObject(api().verifyPayPassword(userNo, payPassword), ReturnBean.class).getErrorCode();
    }

    /** An account registered by user name (no phone), logged in on the password login screen. */
    public static void loggedInByName(String name, String password) {
        String key = JsonUtils.extractString("key", JsonUtils.parseObject(api().requestValidateCode(), ReturnBean.class).getResult());
        api().bindByCode(name, password, key, StandInServer.captchaShown());
        Activity login = App.show(new Intent(RuntimeEnvironment.getApplication(), com.briderel.activity.common.login.UserLoginActivity.class), null);
        ((EditText) login.findViewById(R.id.editUsername)).setText(name);
        ((EditText) login.findViewById(R.id.editPassword)).setText(password);
        tap(login, "登录");
        StandIn.waitFor(login::isFinishing);
    }

    /** The logged-in user's account as the server now keeps it. */
    public static com.alibaba.fastjson.JSONObject serverAccount() {
        String userNo = users().getCurrentUser().getUserno();
        return com.alibaba.fastjson.JSON.parseObject(JsonUtils.parseObject(api().completeUserInfo(userNo), ReturnBean.class).getResult());
    }

    /** The server's answer code to a password login: "0000" when the password is the account's. */
    public static String loginAnswer(String name, String password) {
        return JsonUtils.parseObject(api().login(name, password, "", ""), ReturnBean.class).getErrorCode();
    }

    /** Clicks a view of the popup window shown last (the app's ConfirmPopup and the like). */
    public static void clickInPopup(int id) {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
        App.settle();
    }

    /** Taps what shows this text, as a user would: a list or grid row through its list, else the clickable view. */
    public static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    /** Taps what shows this text in the popup window shown last. */
    public static void tapInPopup(String text) {
        App.settle();
        View content = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        if (find(content, text) == null) {
            // lays the popup out as the window would, so that its lists hold their rows
            content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        }
        tap(content, text);
        App.settle();
    }

    /** Taps what shows this text under a view (a dialog's window, a panel). */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
            if (parent instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("nothing to tap for " + text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the app showed this message, as a toast or in a dialog (its toast dialog, alerts). */
    public static boolean shown(String message) {
        for (Toast toast : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() instanceof TextView && message.equals(((TextView) toast.getView()).getText().toString())
                    || message.equals(ShadowToast.getTextOfLatestToast())) {
                return true;
            }
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow() != null && contains(dialog.getWindow().getDecorView(), message)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(View view, String message) {
        if (view instanceof TextView && message.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), message)) {
                    return true;
                }
            }
        }
        return false;
    }
}
