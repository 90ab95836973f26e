/*
 * Checks the user-centre tab, tab 4 of the main screen, logged in and logged out, against the
 * server started once for the class. Most checks read the intent the tab started through App.next
 * and compare its target class and extras. Logged out, the account entries start the phone-code
 * login instead of their own screens. The hotline test asks the server for its rule, then compares
 * two taps against the device clock. The message test checks the unread mark and the link opened.
 * Each logged-in test uses its own phone number.
 */
package com.briderel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.lottery.live.LiveScreens;
import com.briderel.activity.usercenter.account.PersonalCenterActivity;
import com.briderel.activity.usercenter.account.AccountQueryActivity;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

/** The user-centre tab: logged out it leads to login; logged in it shows the account the server keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PersonalActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void showsTheAccountAndOpensItsStatements() {
        Activity personal = LoginSteps.loggedIn("13900000701");
        List<String> texts = Screen.texts(personal);
        // The whole text list is the failure message, so a missing entry shows everything the
        // screen did render.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("13900000701", "0.00", "可提现(元)", "金豆", "充值", "提现", "个人资料", "账户明细")));
        assertFalse(texts.contains("登录/注册"));
        // A positive height shows the recharge button was laid out at the configured screen size,
        // not merely present in the view tree.
        assertTrue(personal.findViewById(R.id.btn_recharge).getHeight() > 0);

        LoginSteps.tap(personal, "可提现(元)");
        Intent next = App.next(personal);
        assertEquals(AccountQueryActivity.class.getName(), next.getComponent().getClassName());
        // The statements open on their first page; -1 as the default makes a missing extra fail
        // instead of passing as 0.
        assertEquals(0, next.getIntExtra("index", -1));

        // the head of the page (personInfoBtn): a finger on 查看个人资料 opens the personal details
        LiveScreens.touch(personal, "查看个人资料");
        assertEquals(PersonalCenterActivity.class.getName(), App.next(personal).getComponent().getClassName());
    }

    @Test
    public void loggedOutTheAccountEntriesLeadToLogin() {
        MainActivity home = App.start();
        Activity personal = App.tab(home, 4);
        assertTrue(Screen.texts(personal).contains("登录/注册"));

        // The cash container is clicked by id; it and the 个人资料 entry must each start the
        // phone-code login.
        personal.findViewById(R.id.container_account_cash).performClick();
        assertEquals(NewUserLoginByPhoneCodeActivity.class.getName(), App.next(personal).getComponent().getClassName());
        LoginSteps.tap(personal, "个人资料");
        assertEquals(NewUserLoginByPhoneCodeActivity.class.getName(), App.next(personal).getComponent().getClassName());
    }

    /** Each tap fetches the server's rule for the hotline ("closed hours/message"); outside those hours a tap dials. */
    @Test
    public void theHotlineDialsOnEveryTapOutsideItsClosedHours() {
        Activity personal = LoginSteps.loggedIn("13900000703");
        LoginSteps.tap(personal, "客服热线");
        App.settle();
        assertTrue(StandInServer.received("config/valueById").stream().anyMatch(r -> "hotLine".equals(r.getString("id"))));
        String now = new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date());
        // The closed window is strictly between 02:00 and 08:00; HH:mm strings sort like times, so
        // at 05:30 closed is true and no dial is expected, while at 09:00 a dial is.
        boolean closed = now.compareTo("02:00") > 0 && now.compareTo("08:00") < 0;
        for (int tap = 0; tap < 2; tap++) {
            // Clearing the started-activity queue makes getNextStartedActivity see only this tap,
            // so the second pass cannot pick up the first pass's dial.
            Shadows.shadowOf(personal).clearNextStartedActivities();
            LoginSteps.tap(personal, "客服热线");
            Intent dial = Shadows.shadowOf(personal).getNextStartedActivity();
            // A missing intent or one with another action counts as no dial; the tap must dial
            // exactly when the hotline is open.
            assertEquals(!closed, dial != null && Intent.ACTION_DIAL.equals(dial.getAction()));
        }
    }

    @Test
    public void anUnreadMessageIsMarkedAndTheMessagesOpen() {
        // a new account has the server's unread welcome message
        Activity personal = LoginSteps.loggedIn("13900000702");
        assertEquals(android.view.View.VISIBLE, personal.findViewById(R.id.un_red_sign).getVisibility());

        personal.findViewById(R.id.messageBtn).performClick();
        Intent next = App.next(personal);
        assertEquals(com.briderel.activity.information.ActionDetailActivity.class.getName(), next.getComponent().getClassName());
        // The messages open in the web detail screen pointed at the message link from AppConfig.
        assertEquals(com.briderel.constants.AppConfig.liaoqiuMessageUrl, next.getStringExtra("linkUrl"));
    }
}
