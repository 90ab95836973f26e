/*
 * Covers BindQuestionActivity in two uses. Opened from personal data by a user with a pay
 * password, it binds the first question of person_center_bind_question together with the typed
 * answer, and the personal-data screen then lists that question. Opened with the isforgetpwd
 * extra, as forgotScreen does for a user whose question and answer were set through the API, a
 * right answer starts BindPayPwdActivity with initFlag forgetPayPassword, and a wrong one leaves
 * the screen open and the old password in place.
 */
package com.briderel.recharge.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.usercenter.account.AccountSteps;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The security question: bound from personal data; answered to reset a forgotten pay password. */
@RunWith(RobolectricTestRunner.class)
public class BindQuestionActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    private static String question(Activity screen) {
        // The assertions compare against the array's first entry, so the screen must bind that
        // question when the user picks none.
        return screen.getResources().getStringArray(R.array.person_center_bind_question)[0];
    }

    private static void answer(Activity screen, String answer) {
        ((EditText) screen.findViewById(R.id.editAnswer)).setText(answer);
        LoginSteps.tap(screen, "确定");
        // answer types into editAnswer, taps 确定 and settles, so the server's reply has arrived
        // before any assertion.
        App.settle();
    }

    @Test
    public void bindsTheQuestionFromPersonalData() {
        String userNo = LoginSteps.registered("13900001701", "abc123");
        LoginSteps.api().bindPayPassword(userNo, "pay123");
        Activity centre = AccountSteps.personalData(LoginSteps.loggedIn("13900001701"));
        Activity screen = AccountSteps.open(centre, R.id.btn_question, BindQuestionActivity.class);
        answer(screen, "王芳");

        assertTrue(screen.isFinishing());
        // No question is picked, so the server must hold the array's first entry.
        assertEquals(question(screen), LoginSteps.serverAccount().getString("safeQuestion"));
        // Only after the result is handed back does the centre list the bound question.
        AccountSteps.returnTo(centre, screen);
        assertTrue(Screen.texts(centre).contains(question(screen)));
    }

    /** A user with pay password and question, on the screen the pay-password dialog's "forgot" link opens. */
    private static Activity forgotScreen(String phone) {
        String userNo = LoginSteps.registered(phone, "abc123");
        // setPayPassword stores the password, question and answer in one call, so the forgot
        // screen has an answer to check 王芳 against.
        LoginSteps.api().setPayPassword(userNo, "pay123", "您母亲的姓名是？", "王芳");
        Activity personal = LoginSteps.loggedIn(phone);
        // The intent is built by hand with isforgetpwd set to true, as the pay-password dialog's
        // forgot link would build it.
        Intent forgot = new Intent().setClass(personal, BindQuestionActivity.class).putExtra("isforgetpwd", true);
        return App.show(forgot, null);
    }

    @Test
    public void theRightAnswerLeadsToANewPayPassword() {
        Activity screen = forgotScreen("13900001702");
        answer(screen, "王芳");

        Intent next = App.next(screen);
        assertEquals(BindPayPwdActivity.class.getName(), next.getComponent().getClassName());
        // forgetPayPassword is the mode that sets a new pay password without the old one.
        assertEquals("forgetPayPassword", next.getStringExtra("initFlag"));
        // Only the new password and its confirmation are typed on this screen, and the old pay123
        // is never given.
        Activity reset = App.show(next, null);
        ((EditText) reset.findViewById(R.id.editPayPassword)).setText("new789");
        ((EditText) reset.findViewById(R.id.editPayPasswordConfirm)).setText("new789");
        reset.findViewById(R.id.btn_confirm).performClick();
        App.settle();
        assertTrue(reset.isFinishing());
        // The server must give the answer these tests expect for a stored password when asked
        // about new789.
        assertEquals("0000", LoginSteps.payPasswordAnswer("new789"));
    }

    @Test
    public void aWrongAnswerIsRefused() {
        Activity screen = forgotScreen("13900001703");
        answer(screen, "李四");

        assertTrue(LoginSteps.shown("安全问题答案错误"));
        assertFalse(screen.isFinishing());
        // A wrong answer must leave pay123 in place.
        assertEquals("0000", LoginSteps.payPasswordAnswer("pay123"));
    }

    @Test
    public void theForgotScreenIsTitledAsPayPasswordRecovery() {
        Activity screen = forgotScreen("13900001704");

        assertTrue(Screen.texts(screen).contains("找回支付密码"));
        // In forgot mode the title names pay-password recovery, and the plain 安全问题 title must not
        // appear.
        assertFalse(Screen.texts(screen).contains("安全问题"));
    }
}
