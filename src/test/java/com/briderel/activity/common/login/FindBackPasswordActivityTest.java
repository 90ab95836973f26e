/*
 * Covers finding back a login password, from the password login screen's 找回密码 link to a new
 * password that the server's login accepts. findBackScreen follows that link and checks that it
 * opens FindBackPasswordActivity. submit gets an SMS code through LoginSteps.askSmsCode, types the
 * code and the new password, and taps 下一步. Results are checked with LoginSteps.loginAnswer, which
 * gives "0000" when the server takes the password, and with the messages the screen showed.
 */
package com.briderel.activity.common.login;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** Find back the login password: SMS code to the account's phone, then a new password. */
@RunWith(RobolectricTestRunner.class)
public class FindBackPasswordActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The screen, as the password login screen's "forgot password" link opens it. */
    private static Activity findBackScreen() {
        // The SMS-code login screen is only built, not shown; it serves as the context of the
        // intent that opens the password login screen.
        Activity phoneLogin = Robolectric.buildActivity(NewUserLoginByPhoneCodeActivity.class).get();
        Activity login = App.show(new Intent(phoneLogin, UserLoginActivity.class), null);
        LoginSteps.tap(login, "找回密码");
        Intent next = App.next(login);
        assertEquals(FindBackPasswordActivity.class.getName(), next.getComponent().getClassName());
        return App.show(next, null);
    }

    private static void submit(Activity findBack, String phone, String newPassword) {
        String code = LoginSteps.askSmsCode(findBack, R.id.editPhone, R.id.btnYanZhengMa, phone);
        ((EditText) findBack.findViewById(R.id.editVerifyCode)).setText(code);
        ((EditText) findBack.findViewById(R.id.editPwd)).setText(newPassword);
        LoginSteps.tap(findBack, "下一步");
        App.settle();
    }

    @Test
    public void setsANewPasswordThatThenLogsIn() {
        LoginSteps.registered("13900000601", "abc123");
        submit(findBackScreen(), "13900000601", "new456");

        assertEquals("0000", LoginSteps.loginAnswer("13900000601", "new456"));
        // After the reset the old password must be refused; these tests take "0" as the server's
        // refusal code.
        assertEquals("0", LoginSteps.loginAnswer("13900000601", "abc123"));
    }

    @Test
    public void anUnknownNumberGetsNoCode() {
        Activity findBack = findBackScreen();
        ((EditText) findBack.findViewById(R.id.editPhone)).setText("13900000602");
        // The captcha is answered by hand here rather than through askSmsCode, which would keep
        // waiting for an SMS code that an unregistered number never gets.
        findBack.findViewById(R.id.btnYanZhengMa).performClick();
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CaptchaDialog);
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(R.id.editPasswordConfirm)).setText(StandInServer.captchaShown());
        LoginSteps.tap(captcha.getWindow().getDecorView(), "确定");
        App.settle();

        assertTrue(LoginSteps.shown("该手机号未注册"));
        assertNull(StandInServer.smsCodeSentTo("13900000602"));
    }

    @Test
    public void aTooShortPasswordIsRefusedAndTheOldOneStays() {
        LoginSteps.registered("13900000603", "abc123");
        Activity findBack = findBackScreen();
        // ab1 has only three characters and is refused with the mixed-password warning; the
        // unchanged old password still logs in afterwards.
        submit(findBack, "13900000603", "ab1");

        assertTrue(LoginSteps.shown(findBack.getString(R.string.password_mix_invalid_warning)));
        assertEquals("0000", LoginSteps.loginAnswer("13900000603", "abc123"));
    }
}
