/*
 * Drives the phone binding screen that a user-name registration opens, using the register helpers
 * of RegisterActivityTest and the SMS-code steps of LoginSteps. bindScreen registers a name and
 * shows the screen that the register activity started. bind asks for a code on the phone field,
 * types the code and taps 完成绑定. Each test then checks the screen's state and what the server's
 * login answers for the number.
 */
package com.briderel.activity.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.server.StandInServer;

/** The phone binding that follows a name registration. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneVerifyCodeActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** Registers a name and brings up the binding screen the registration opens. */
    private static Activity bindScreen(String name) {
        // The register screen and submit come from RegisterActivityTest, with the captcha the
        // server currently shows, so the registration passes and starts the binding screen.
        Activity register = RegisterActivityTest.registerScreen();
        RegisterActivityTest.submit(register, name, "abc123", StandInServer.captchaShown());
        Intent next = Shadows.shadowOf(register).getNextStartedActivity();
        return App.show(next, null);
    }

    private static void bind(Activity bind, String phone) {
        String code = LoginSteps.askSmsCode(bind, R.id.editPhone, R.id.btnYanZhengMa, phone);
        ((EditText) bind.findViewById(R.id.editVerifyCode)).setText(code);
        LoginSteps.tap(bind, "完成绑定");
        App.settle();
    }

    @Test
    public void bindsThePhoneToTheNewAccount() {
        Activity bind = bindScreen("user0501");
        bind(bind, "13900000501");

        assertTrue(bind.isFinishing());
        // the bound number now logs in to the account
        assertEquals("0000", LoginSteps.loginAnswer("13900000501", "abc123"));
    }

    @Test
    public void aNumberOfAnotherAccountIsRefused() {
        // The number already belongs to an account with another password, so binding it to the new
        // name has to be refused.
        LoginSteps.registered("13900000502", "xyz789");
        Activity bind = bindScreen("user0502");
        bind(bind, "13900000502");

        assertTrue(LoginSteps.shown("该手机号已绑定其他账户"));
        assertFalse(bind.isFinishing());
        // The new account's password abc123 still gives "0" with this number, so the refused
        // binding left the number off the new account.
        assertEquals("0", LoginSteps.loginAnswer("13900000502", "abc123"));
    }

    @Test
    public void withoutACodeTheScreenSaysSo() {
        Activity bind = bindScreen("user0503");
        ((EditText) bind.findViewById(R.id.editPhone)).setText("13900000503");
        // No code was requested or typed, so the refusal shows on the screen's own tips line.
        LoginSteps.tap(bind, "完成绑定");

        assertEquals(bind.getString(R.string.null_vetify_code), ((TextView) bind.findViewById(R.id.tipsText)).getText().toString());
        assertFalse(bind.isFinishing());
    }
}
