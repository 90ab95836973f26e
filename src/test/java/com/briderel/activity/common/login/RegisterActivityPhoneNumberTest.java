/*
 * Registers a new account on the phone register screen that the password login screen's 快速注册 link
 * opens. fillAndSubmit gets an SMS code through LoginSteps.askSmsCode, types the code and the
 * password, clicks btn_check_off and taps 注册. The tests then check the finished screen, the app's
 * login state and the server's login answer. Each test uses its own phone number, because the
 * server is started once for the class and keeps its accounts from one test to the next.
 */
package com.briderel.activity.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.component.CaptchaDialog;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** Register by phone, SMS code and password, from the password login screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityPhoneNumberTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    private static Activity registerScreen() {
        // The SMS-code login screen is only built, as the context of the intent that shows the
        // password login screen.
        Activity phoneLogin = Robolectric.buildActivity(NewUserLoginByPhoneCodeActivity.class).get();
        Activity login = App.show(new Intent(phoneLogin, UserLoginActivity.class), null);
        LoginSteps.tap(login, "快速注册");
        Intent next = App.next(login);
        assertEquals(RegisterActivityPhoneNumber.class.getName(), next.getComponent().getClassName());
        return App.show(next, null);
    }

    private static void fillAndSubmit(Activity register, String phone, String password) {
        String code = LoginSteps.askSmsCode(register, R.id.editPhone, R.id.btnYanZhengMa, phone);
        ((EditText) register.findViewById(R.id.editVerifyCode)).setText(code);
        ((EditText) register.findViewById(R.id.editPwd)).setText(password);
        register.findViewById(R.id.btn_check_off).performClick();
        LoginSteps.tap(register, "注册");
        App.settle();
    }

    @Test
    public void registersAndThePasswordThenLogsIn() {
        Activity register = registerScreen();
        fillAndSubmit(register, "13900000301", "abc123");

        assertTrue(register.isFinishing());
        // The screen hands RESULT_OK back to its caller, and the app's UserUtils then reports a
        // logged-in user.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(register).getResultCode());
        assertTrue(LoginSteps.users().isLogin());
        assertEquals("0000", LoginSteps.loginAnswer("13900000301", "abc123"));
    }

    @Test
    public void aRegisteredNumberGetsNoCode() {
        // The number is registered beforehand through the server interface, so asking for a code
        // on it must be refused.
        LoginSteps.registered("13900000302", "abc123");
        Activity register = registerScreen();
        ((EditText) register.findViewById(R.id.editPhone)).setText("13900000302");
        // The captcha is answered by hand because askSmsCode would keep waiting for an SMS code
        // that a refused number never gets.
        register.findViewById(R.id.btnYanZhengMa).performClick();
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CaptchaDialog);
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(R.id.editPasswordConfirm)).setText(StandInServer.captchaShown());
        LoginSteps.tap(captcha.getWindow().getDecorView(), "确定");
        App.settle();

        assertTrue(LoginSteps.shown("该手机号已注册"));
        assertNull(StandInServer.smsCodeSentTo("13900000302"));
    }

    @Test
    public void aPasswordOfDigitsOnlyIsRefused() {
        Activity register = registerScreen();
        // 123456 holds digits only, so the screen refuses it with its mixed-password warning. No
        // account is made, and the server's login answer for the number is "0".
        fillAndSubmit(register, "13900000303", "123456");

        assertTrue(LoginSteps.shown(register.getString(R.string.password_mix_invalid_warning)));
        assertFalse(register.isFinishing());
        assertEquals("0", LoginSteps.loginAnswer("13900000303", "123456"));
    }
}
