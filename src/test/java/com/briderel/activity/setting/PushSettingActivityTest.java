/*
 * Tests the push-notification settings screen and the statuses read back through getPushMessages.
 * One path starts logged out: tapping the row starts login, and the test hands the login result
 * back to settings by hand before the push screen opens. The other path starts logged in and
 * leaves without saving.
 */
package com.briderel.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.model.PushStateBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PushSettingActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** What the server keeps for the logged-in user: push type -> status. */
    private static String keptStatus(String pushType) {
        // Returns the error code itself when it isn't 0000, so a failed query surfaces as a code
        // such as 1001. Null means the list came back without that push type.
        ReturnBean kept = JsonUtils.parseObject(LoginSteps.api().getPushMessages(LoginSteps.users().getUserBean().getUserno()), ReturnBean.class);
        if (!"0000".equals(kept.getErrorCode())) {
            return kept.getErrorCode();
        }
        for (PushStateBean state : JsonUtils.parseArray(kept.getResult(), PushStateBean.class)) {
            if (pushType.equals(state.getPushType())) {
                return state.getStatus();
            }
        }
        return null;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void afterLoggingInTheSwitchesSavedAreKeptByTheServer() {
        Activity setting = Settings.fromLauncher();
        setting.findViewById(R.id.pushMsgLayout).performClick();
        // Logged out, the row first starts a login intent. The test shows that intent, logs in,
        // then passes the login's result code and intent back with receiveResult, as on a real
        // return.
        Intent request = App.next(setting);
        Activity login = App.show(request, null);
        LoginSteps.logIn(login, "13900000121");
        ShadowActivity answered = Shadows.shadowOf(login);
        // Pending started intents are cleared before the result is delivered. That way the next
        // App.next returns the screen started in response rather than the earlier login intent.
        Shadows.shadowOf(setting).clearNextStartedActivities();
        Shadows.shadowOf(setting).receiveResult(request, answered.getResultCode(), answered.getResultIntent());

        Activity push = App.show(App.next(setting), null);
        assertEquals(PushSettingActivity.class, push.getClass());
        assertTrue(Screen.texts(push).contains("免打扰"));
        // A positive height shows the button was laid out on the configured 360x640dp screen, not
        // just inflated.
        assertTrue(push.findViewById(R.id.quiet_btn).getHeight() > 0);
        push.findViewById(R.id.quiet_btn).performClick();
        Settings.touch(push, "保存设置");

        // The screen may finish after the save tap rather than during it, so waitFor polls
        // isFinishing before the kept statuses are read. The one quiet-button tap leaves both mute
        // and xjtc at 1.
        assertTrue(StandIn.waitFor(push::isFinishing));
        assertEquals("1", keptStatus("mute"));
        assertEquals("1", keptStatus("xjtc"));
    }

    @Test
    public void leavingWithoutSavingSendsNothing() {
        Activity push = Settings.row(Settings.open(LoginSteps.loggedIn("13900000122")), R.id.pushMsgLayout);
        push.findViewById(R.id.quiet_btn).performClick();

        push.onBackPressed();
        LoginSteps.tapInPopup("不保存");

        assertTrue(push.isFinishing());
        // 1001 is the error code keptStatus passes through, so nothing was stored for this fresh
        // user.
        assertEquals("1001", keptStatus("mute"));
    }
}
