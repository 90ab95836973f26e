package com.briderel.activity.common.newlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.PersonalActivity;
import com.briderel.activity.home.MainActivity;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.server.StandInServer;

/** Phone + SMS-code login (one step: an unknown number registers), and the checks before it sends. */
@RunWith(RobolectricTestRunner.class)
public class NewUserLoginByPhoneCodeActivityTest {

    /**
     * The server starts once for the whole class, so every test shares its state; that is why each
     * test uses its own phone number (…101, …102, …103).
     */
    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void logsInFromTheUserCentreWithTheSmsCode() {
        MainActivity home = App.start();
        // Tab 4 shows 登录/注册 only while nobody is logged in, so this also checks the starting
        // state.
        Activity personal = App.tab(home, 4);
        assertTrue(Screen.texts(personal).contains("登录/注册"));
        personal.findViewById(R.id.userName).performClick();
        // The login intent is taken from the click and shown, so the real navigation is tested
        // rather than a hand-built activity.
        Intent next = App.next(personal);
        assertEquals(NewUserLoginByPhoneCodeActivity.class.getName(), next.getComponent().getClassName());
        Activity login = App.show(next, null);

        LoginSteps.logIn(login, "13900000101");

        // Success both finishes the screen and hands back RESULT_OK; reopening tab 4 then shows
        // the number and a 0.00 balance.
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
        assertTrue(Screen.texts(App.tab(home, 4)).containsAll(java.util.Arrays.asList("13900000101", "0.00")));
    }

    private static Activity loginScreen() {
        // get() returns the activity without running its lifecycle; it only serves as the Context
        // for the intent.
        Activity personal = Robolectric.buildActivity(PersonalActivity.class).get();
        return App.show(new Intent(personal, NewUserLoginByPhoneCodeActivity.class), null);
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndTheScreenStays() {
        Activity login = loginScreen();
        // askSmsCode returns the code the server sent; the code typed next is whichever of 111111
        // and 222222 differs from it, so it is wrong whatever was sent.
        String code = LoginSteps.askSmsCode(login, R.id.editPhoneNum, R.id.btnYanZhengMa, "13900000102");
        ((EditText) login.findViewById(R.id.editVerifyCode)).setText(code.equals("111111") ? "222222" : "111111");
        // The agreement is ticked so that the wrong code is the only reason left for a refusal.
        login.findViewById(R.id.agreement_checkbox).performClick();
        login.findViewById(R.id.btn_login).performClick();
        App.settle();

        assertTrue(LoginSteps.shown("验证码错误"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void anInvalidNumberGetsNoCode() {
        Activity login = loginScreen();
        ((EditText) login.findViewById(R.id.editPhoneNum)).setText("1390000");
        LoginSteps.tap(login, "获取验证码");
        App.settle();

        assertTrue(LoginSteps.shown(login.getString(R.string.phone_number_invalid_warning)));
        // Null means the server never received a request for this seven-digit number.
        assertNull(StandInServer.smsCodeSentTo("1390000"));
    }

    @Test
    public void withoutAgreeingToTheTermsNothingIsSent() {
        Activity login = loginScreen();
        String code = LoginSteps.askSmsCode(login, R.id.editPhoneNum, R.id.btnYanZhengMa, "13900000103");
        ((EditText) login.findViewById(R.id.editVerifyCode)).setText(code);
        // The agreement box is left unticked on purpose.
        login.findViewById(R.id.btn_login).performClick();
        App.settle();

        assertTrue(LoginSteps.shown(login.getString(R.string.check_service)));
        assertFalse(login.isFinishing());
        // The code really was sent, so the refusal comes from the missing tick alone.
        assertEquals(code, StandInServer.smsCodeSentTo("13900000103"));
    }

    @Test
    public void theHelpMenuDialsTheHotline() {
        Activity login = loginScreen();
        LoginSteps.tap(login, "帮助");
        LoginSteps.tapInPopup("客服热线");
        Intent dial = App.next(login);
        // Only the action and the tel scheme are checked, not the number dialled.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
    }
}
