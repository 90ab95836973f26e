/*
 * Tests password login on UserLoginActivity, reached through the SMS-code login screen's 账号登录
 * link. passwordLogin follows that link after building PersonalActivity as the starting context.
 * submit types the name and password, taps 登录 and settles. The tests check what the server
 * received, the finishing screen and its result, the app's login state, the shown messages and the
 * captcha layout. passwordLogin also keeps the SMS-code screen and its intent in fields, so a test
 * can hand the login result back to that screen.
 */
package com.briderel.activity.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import apptest.App;
import apptest.StandIn;

import com.alibaba.fastjson.JSONObject;

import com.briderel.activity.PersonalActivity;
import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.nibbana.classroom.R;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.server.StandInServer;

/** Password login, reached from the SMS-code login screen, and its captcha after repeated wrong passwords. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /**
     * These fields are set by passwordLogin and read after it in logsInWithNameAndPassword. JUnit
     * makes a fresh instance for each test, so they hold only that test's screens.
     */
    private Activity phoneLogin;
    private Intent passwordLoginIntent;

    /** The password login screen, as the SMS-code login screen opens it. */
    private Activity passwordLogin() {
        Activity personal = Robolectric.buildActivity(PersonalActivity.class).get();
        phoneLogin = App.show(new Intent(personal, NewUserLoginByPhoneCodeActivity.class), null);
        LoginSteps.tap(phoneLogin, "账号登录");
        passwordLoginIntent = App.next(phoneLogin);
        assertEquals(UserLoginActivity.class.getName(), passwordLoginIntent.getComponent().getClassName());
        return App.show(passwordLoginIntent, null);
    }

    private static void submit(Activity login, String name, String password) {
        ((EditText) login.findViewById(R.id.editUsername)).setText(name);
        ((EditText) login.findViewById(R.id.editPassword)).setText(password);
        LoginSteps.tap(login, "登录");
        App.settle();
    }

    @Test
    public void logsInWithNameAndPassword() {
        LoginSteps.registered("13900000201", "jk8ssl");
        Activity login = passwordLogin();
        submit(login, "13900000201", "jk8ssl");
        // the password goes as its MD5 in 32 hex digits, leading zeros kept
        List<JSONObject> sent = StandInServer.received("login/byCodeNew");
        // Taking the last entry picks this submit's request out of everything the server has
        // recorded for login/byCodeNew.
        assertEquals("0060e5f927882db9a0cd112a6d12f20b", sent.get(sent.size() - 1).getString("encPassword"));

        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
        assertTrue(LoginSteps.users().isLogin());
        assertEquals("13900000201", LoginSteps.users().getCurrentUser().getUserName());
        // Delivering RESULT_OK for the password-login intent back to the SMS-code screen makes
        // that screen finish too, so a successful login closes both screens.
        Shadows.shadowOf(phoneLogin).receiveResult(passwordLoginIntent, Activity.RESULT_OK, null);
        assertTrue(phoneLogin.isFinishing());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        LoginSteps.registered("13900000202", "abc123");
        Activity login = passwordLogin();
        submit(login, "13900000202", "abc124");

        assertTrue(LoginSteps.shown("用户名或密码错误"));
        assertFalse(login.isFinishing());
        // A refused password leaves the screen open and the app logged out.
        assertFalse(LoginSteps.users().isLogin());
    }

    @Test
    public void afterThreeWrongPasswordsTheCaptchaIsAskedAndTheRightOneLetsIn() {
        LoginSteps.registered("13900000203", "abc123");
        Activity login = passwordLogin();
        // Three wrong passwords go first; the captcha layout is still hidden after them.
        for (int i = 0; i < 3; i++) {
            submit(login, "13900000203", "wrong" + i);
        }
        assertEquals(View.GONE, login.findViewById(R.id.checkCodeLayout).getVisibility());
        // The captcha layout appears on the fourth try, and even the right password is not let in
        // until the captcha is typed.
        submit(login, "13900000203", "abc123");
        assertEquals(View.VISIBLE, login.findViewById(R.id.checkCodeLayout).getVisibility());
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.editCheckCode)).setText(StandInServer.captchaShown());
        login.findViewById(R.id.btn_login).performClick();
        App.settle();
        assertTrue(login.isFinishing());
    }

    @Test
    public void aTooShortNameIsRefusedBeforeSending() {
        Activity login = passwordLogin();
        // 139 has only three digits and is refused with the invalid-id warning, so the screen
        // stays open.
        submit(login, "139", "abc123");

        assertTrue(LoginSteps.shown(login.getString(R.string.login_invalid_id_warning)));
        assertFalse(login.isFinishing());
    }
}
