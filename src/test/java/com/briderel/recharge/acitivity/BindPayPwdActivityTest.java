/*
 * Tests BindPayPwdActivity in its change mode. changeScreen registers a phone with login password
 * abc123, binds pay123 through the API, logs in and opens the screen from the personal-data
 * pay-password button. submit fills the old, new and confirm fields, taps 确定 and settles. One case
 * checks a change that is accepted. The others feed a wrong old password, a new password of digits
 * only, a confirmation that differs and a new password equal to the old one, and each checks that
 * the server still answers for pay123.
 */
package com.briderel.recharge.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.usercenter.account.AccountSteps;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change the pay password from the personal-data screen (the screen's "update" mode). */
@RunWith(RobolectricTestRunner.class)
public class BindPayPwdActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** A user whose pay password is pay123, on the change-pay-password screen. */
    private static Activity changeScreen(String phone) {
        String userNo = LoginSteps.registered(phone, "abc123");
        // Binding through the API instead of the screens gives every test a known old password to
        // type.
        LoginSteps.api().bindPayPassword(userNo, "pay123");
        Activity centre = AccountSteps.personalData(LoginSteps.loggedIn(phone));
        return AccountSteps.open(centre, R.id.btn_pay_password, BindPayPwdActivity.class);
    }

    private static void submit(Activity screen, String old, String newPassword, String confirm) {
        ((EditText) screen.findViewById(R.id.editOldPayPassword)).setText(old);
        ((EditText) screen.findViewById(R.id.editPayPassword)).setText(newPassword);
        ((EditText) screen.findViewById(R.id.editPayPasswordConfirm)).setText(confirm);
        LoginSteps.tap(screen, "确定");
        App.settle();
    }

    @Test
    public void changesThePayPassword() {
        Activity screen = changeScreen("13900001601");
        // The personal-data button must start the screen with initFlag updatePayPassword, the mode
        // that asks for the old password.
        assertEquals("updatePayPassword", screen.getIntent().getStringExtra("initFlag"));
        submit(screen, "pay123", "pay456", "pay456");

        assertTrue(screen.isFinishing());
        // The server is asked about the new password and must give the answer these tests expect
        // for the stored one.
        assertEquals("0000", LoginSteps.payPasswordAnswer("pay456"));
    }

    @Test
    public void aWrongOldPayPasswordIsRefused() {
        Activity screen = changeScreen("13900001602");
        submit(screen, "pay999", "pay456", "pay456");

        assertTrue(LoginSteps.shown("原支付密码错误"));
        assertFalse(screen.isFinishing());
        // The refused change must leave pay123 as the stored password.
        assertEquals("0000", LoginSteps.payPasswordAnswer("pay123"));
        // the title bar: 修改支付密码, and 返回 closes the screen
        assertTrue(apptest.Screen.texts(screen).contains("修改支付密码"));
        // Touching 返回 in the title bar must close the screen even after a refusal.
        com.briderel.activity.lottery.live.LiveScreens.touch(screen, "返回");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aNewPasswordOfDigitsOnlyIsRefused() {
        Activity screen = changeScreen("13900001603");
        // 456456 has no letters, so the letter-and-digit rule refuses it before anything is sent.
        submit(screen, "pay123", "456456", "456456");

        assertTrue(LoginSteps.shown(screen.getString(R.string.password_mix_invalid_warning)));
        assertEquals("0000", LoginSteps.payPasswordAnswer("pay123"));
    }

    @Test
    public void aConfirmationThatDiffersIsRefused() {
        Activity screen = changeScreen("13900001604");
        // pay456 against pay457 differs only in the last character, which is still enough to be
        // refused.
        submit(screen, "pay123", "pay456", "pay457");

        assertTrue(LoginSteps.shown(screen.getString(R.string.password_diff_warning)));
        assertEquals("0000", LoginSteps.payPasswordAnswer("pay123"));
    }

    @Test
    public void aNewPasswordEqualToTheOldOneIsRefused() {
        Activity screen = changeScreen("13900001605");
        // Old, new and confirmation are all pay123: the confirmation matches, so only the
        // same-as-old rule can refuse it.
        submit(screen, "pay123", "pay123", "pay123");

        assertTrue(LoginSteps.shown(screen.getString(R.string.password_same_as_oldPassword)));
        assertFalse(screen.isFinishing());
        assertEquals("0000", LoginSteps.payPasswordAnswer("pay123"));
    }
}
