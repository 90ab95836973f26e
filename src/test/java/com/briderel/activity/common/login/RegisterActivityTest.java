/*
 * Registers an account by user name, password and picture captcha on the screen that the phone
 * register screen's 用户名注册 link opens, and checks that registration goes on to phone binding.
 * registerScreen and submit are package-visible, so BindPhoneVerifyCodeActivityTest reaches the
 * binding screen the same way. submit fills the name, password and captcha fields, clicks
 * btn_check_off, taps 注册 and then lets pending work settle.
 */
package com.briderel.activity.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.server.StandInServer;

/** Register by user name, password and picture captcha (the legacy form), which then asks to bind a phone. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The name-register screen, as the phone-register screen's "register by user name" link opens it. */
    static Activity registerScreen() {
        // The login activity is only built, as the context of the intent that shows the phone
        // register screen.
        Activity login = Robolectric.buildActivity(UserLoginActivity.class).get();
        Activity phoneRegister = App.show(new Intent(login, RegisterActivityPhoneNumber.class), null);
        LoginSteps.tap(phoneRegister, "用户名注册");
        Intent next = App.next(phoneRegister);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        return App.show(next, null);
    }

    /**
     * The captcha goes into editPasswordConfirm, the same id the captcha dialog uses in
     * LoginSteps.
     */
    static void submit(Activity register, String name, String password, String captcha) {
        ((EditText) register.findViewById(R.id.editUsername)).setText(name);
        ((EditText) register.findViewById(R.id.editPassword)).setText(password);
        ((EditText) register.findViewById(R.id.editPasswordConfirm)).setText(captcha);
        register.findViewById(R.id.btn_check_off).performClick();
        LoginSteps.tap(register, "注册");
        App.settle();
    }

    @Test
    public void registersAndGoesOnToBindAPhone() {
        Activity register = registerScreen();
        submit(register, "user0401", "abc123", StandInServer.captchaShown());

        // A successful registration starts the binding screen, with the user already logged in
        // within the app.
        Intent next = Shadows.shadowOf(register).getNextStartedActivity();
        assertEquals(BindPhoneVerifyCodeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(LoginSteps.users().isLogin());
        assertEquals("0000", LoginSteps.loginAnswer("user0401", "abc123"));
    }

    @Test
    public void aWrongCaptchaIsRefusedAndANewOneShown() {
        Activity register = registerScreen();
        String shown = StandInServer.captchaShown();
        // Typing "1111" when the shown captcha is "0000", and "0000" otherwise, makes the typed
        // value always differ from the one shown.
        submit(register, "user0402", "abc123", shown.equals("0000") ? "1111" : "0000");

        assertTrue(LoginSteps.shown("验证码错误"));
        // A refused captcha starts no next screen and makes no account, so the login answer is
        // "0".
        assertNull(Shadows.shadowOf(register).getNextStartedActivity());
        assertEquals("0", LoginSteps.loginAnswer("user0402", "abc123"));
    }

    @Test
    public void aPasswordEqualToTheNameIsRefused() {
        Activity register = registerScreen();
        // The name and the password are the same string, abc1234, which the screen refuses with
        // its password_same_as_username message.
        submit(register, "abc1234", "abc1234", StandInServer.captchaShown());

        assertTrue(LoginSteps.shown(register.getString(R.string.password_same_as_username)));
        assertEquals("0", LoginSteps.loginAnswer("abc1234", "abc1234"));
    }
}
