/*
 * Opens settings from the user-centre tab of a logged-in user and exercises the logout row's
 * confirmation popup. Confirming finishes settings, clears the local login and brings back the
 * tab's 登录/注册 text; the old token is then checked through loginByToken. Cancelling leaves settings
 * open and the user logged in.
 */
package com.briderel.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logout from the settings screen, after a confirmation. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityLogoutTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /**
     * Unlike Settings.open, this checks that the started intent targets SettingActivity. It also
     * shows the screen under the personal screen's parent, so the tab host can be inspected after
     * logout.
     */
    private static Activity settings(Activity personal) {
        personal.findViewById(R.id.settingBtn).performClick();
        Intent next = App.next(personal);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        return App.show(next, personal.getParent());
    }

    @Test
    public void logsOutAfterConfirming() {
        Activity personal = LoginSteps.loggedIn("13900000901");
        // User number and token are read before logout, because the token check afterwards still
        // needs them.
        String userNo = LoginSteps.users().getCurrentUser().getUserno();
        String token = LoginSteps.users().getCurrentUser().getAccessToken();
        Activity settings = settings(personal);
        settings.findViewById(R.id.logoutLayout).performClick();
        LoginSteps.tapInPopup("确定");

        assertTrue(settings.isFinishing());
        assertFalse(LoginSteps.users().isLogin());
        // Tab 4 of the MainActivity parent is the same tab whose settings button was pressed, now
        // showing the logged-out entry.
        assertTrue(Screen.texts(App.tab((com.briderel.activity.home.MainActivity) personal.getParent(), 4)).contains("登录/注册"));
        // the server no longer knows the old session
        assertEquals("0", com.briderel.util.JsonUtils.parseObject(LoginSteps.api().loginByToken(userNo, token), com.briderel.model.ReturnBean.class).getErrorCode());
    }

    @Test
    public void cancellingKeepsTheUserLoggedIn() {
        Activity settings = settings(LoginSteps.loggedIn("13900000902"));
        settings.findViewById(R.id.logoutLayout).performClick();
        LoginSteps.tapInPopup("取消");

        // Cancelling only dismisses the popup: settings stays open and the login flag stays set.
        assertFalse(settings.isFinishing());
        assertTrue(LoginSteps.users().isLogin());
        // the title bar: 设置, and 返回 closes the screen
        assertTrue(Screen.texts(settings).contains("设置"));
        com.briderel.activity.lottery.live.LiveScreens.touch(settings, "返回");
        assertTrue(settings.isFinishing());
    }
}
