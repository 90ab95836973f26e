/*
 * Drives the nickname screen from the personal-data screen and checks both what the server keeps
 * and what the screens show. Each test logs in with its own phone number, so no two tests share an
 * account. nickNameScreen must run before any test reads centre or calls AccountSteps.returnTo,
 * because it is what sets centre.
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

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Set a nickname from the personal-data screen. */
@RunWith(RobolectricTestRunner.class)
public class BindNickNameActivityTest {

    /**
     * JUnit runs this once for the class, before its first test.
     */
    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /**
     * Holds the personal-data screen from the latest nickNameScreen call, so a test can hand the
     * closed nickname screen's result back to it.
     */
    private static Activity centre;

    @Before
    public void freshProcess() {
        // a new app process: the app's shared alert (a static singleton) holds nothing from an earlier test
        ReflectionHelpers.setStaticField(app.toast.CommonAlertDialog.class, "instance", null);
    }

    /**
     * Logs in, opens personal data, then clicks the nickname row, and asserts that the screen
     * which opens is BindNickNameActivity.
     */
    private static Activity nickNameScreen(String phone) {
        centre = AccountSteps.personalData(LoginSteps.loggedIn(phone));
        return AccountSteps.open(centre, R.id.btn_nickname, BindNickNameActivity.class);
    }

    /**
     * Types the nickname and taps 确定. App.settle then lets whatever the tap starts finish before
     * the test asserts.
     */
    private static void submit(Activity screen, String nickName) {
        ((EditText) screen.findViewById(R.id.nickNameEditText)).setText(nickName);
        LoginSteps.tap(screen, "确定");
        App.settle();
    }

    @Test
    public void theNewNicknameIsKeptAndShown() {
        Activity screen = nickNameScreen("13900001201");
        submit(screen, "彩民abc");

        assertTrue(screen.isFinishing());
        assertEquals("彩民abc", LoginSteps.serverAccount().getString("nickName"));
        // The centre is checked only after the closed screen's result is handed back, since the
        // test has to deliver that result itself.
        AccountSteps.returnTo(centre, screen);
        assertTrue(Screen.texts(centre).contains("彩民abc"));
    }

    @Test
    public void aNicknameOfAnotherUserIsRefused() {
        LoginSteps.registered("13900001202", "abc123");
        Activity screen = nickNameScreen("13900001203");
        // This is the nickname of the account registered above, so the server refuses it with
        // 该昵称已被使用.
        submit(screen, "13900001202");

        assertTrue(LoginSteps.shown("该昵称已被使用"));
        assertFalse(screen.isFinishing());
        assertEquals("13900001203", LoginSteps.serverAccount().getString("nickName"));
    }

    @Test
    public void aTooShortNicknameIsRefusedBeforeSending() {
        Activity screen = nickNameScreen("13900001204");
        // "abc" is three characters long, and the screen refuses it with nickName_invalid_warning.
        // The account keeps its phone-number nickname.
        submit(screen, "abc");

        assertTrue(LoginSteps.shown(screen.getString(R.string.nickName_invalid_warning)));
        assertEquals("13900001204", LoginSteps.serverAccount().getString("nickName"));
    }

    @Test
    public void theSameNicknameIsNotSentAgain() {
        Activity screen = nickNameScreen("13900001205");
        // The account's current nickname is its phone number, so this submits an unchanged
        // nickname.
        submit(screen, "13900001205");

        assertTrue(LoginSteps.shown(screen.getString(R.string.newNickName_equals_oldNickName)));
        assertFalse(screen.isFinishing());
        // the title bar: 修改昵称, and 返回 closes the screen
        assertTrue(Screen.texts(screen).contains("修改昵称"));
        com.briderel.activity.lottery.live.LiveScreens.touch(screen, "返回");
        assertTrue(screen.isFinishing());
    }
}
