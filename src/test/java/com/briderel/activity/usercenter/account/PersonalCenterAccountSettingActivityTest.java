/*
 * Drives the login-password screen for an account without a phone, where the phone, its SMS code
 * and a new password are submitted together. The tests check the outcome by trying logins through
 * LoginSteps.loginAnswer. "0000" is the answer they expect from a login that succeeds.
 */
package com.briderel.activity.usercenter.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login password for an account without a phone: phone, SMS code and a new login password in one step. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterAccountSettingActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    private static Activity centre;

    /**
     * Logs in by name with password abc123, which aPasswordWasNotChanged-style checks later rely
     * on.
     */
    private static Activity settingScreen(String name) {
        LoginSteps.loggedInByName(name, "abc123");
        centre = AccountSteps.personalData(App.tab(App.start(), 4));
        return AccountSteps.open(centre, R.id.btn_password, PersonalCenterAccountSettingActivity.class);
    }

    /**
     * Fills only the code and password fields. The phone field is filled before this is called, by
     * askSmsCode or by the test itself.
     */
    private static void submit(Activity screen, String phone, String code, String password) {
        ((EditText) screen.findViewById(R.id.editVerifyCode)).setText(code);
        ((EditText) screen.findViewById(R.id.editPwd)).setText(password);
        LoginSteps.tap(screen, "下一步");
        App.settle();
    }

    @Test
    public void bindsAPhoneWithANewLoginPassword() {
        Activity screen = settingScreen("user1301");
        String code = LoginSteps.askSmsCode(screen, R.id.editPhone, R.id.btnYanZhengMa, "13900001301");
        submit(screen, "13900001301", code, "new456");

        assertTrue(screen.isFinishing());
        // The phone number and the new password now log in, which shows that both were stored.
        assertEquals("0000", LoginSteps.loginAnswer("13900001301", "new456"));
        AccountSteps.returnTo(centre, screen);
        assertTrue(Screen.texts(centre).contains("139****1301"));
    }

    @Test
    public void aWrongCodeChangesNothing() {
        Activity screen = settingScreen("user1302");
        String code = LoginSteps.askSmsCode(screen, R.id.editPhone, R.id.btnYanZhengMa, "13900001302");
        // Sends a code that differs from the real one, so the step has to fail.
        submit(screen, "13900001302", code.equals("111111") ? "222222" : "111111", "new456");

        assertTrue(LoginSteps.shown("验证码错误"));
        assertFalse(screen.isFinishing());
        // The old name and password still log in, so the refused step changed nothing.
        assertEquals("0000", LoginSteps.loginAnswer("user1302", "abc123"));
    }

    @Test
    public void aTooShortPasswordIsRefusedBeforeSending() {
        Activity screen = settingScreen("user1303");
        ((EditText) screen.findViewById(R.id.editPhone)).setText("13900001303");
        // "ab12" is four characters long, and the screen is expected to refuse it with
        // password_mix_invalid_warning.
        submit(screen, "13900001303", "123456", "ab12");

        assertTrue(LoginSteps.shown(screen.getString(R.string.password_mix_invalid_warning)));
    }
}
