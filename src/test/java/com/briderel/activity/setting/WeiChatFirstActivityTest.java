/*
 * Opens the official-account row from settings and follows its focus entry to
 * WeiChatSecondActivity, then checks that page's heading and its 返回.
 */
package com.briderel.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeiChatFirstActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void theOfficialAccountPageLeadsToHowToFollowIt() {
        Activity first = Settings.row(Settings.fromLauncher(), R.id.weichatLayout);
        assertTrue(Screen.texts(first).contains("微信公众号"));

        // The click starts the second page; App.next takes the intent it started and App.show runs
        // it as a live activity.
        first.findViewById(R.id.linearLayout_focus).performClick();
        Activity second = App.show(App.next(first), null);

        assertEquals(WeiChatSecondActivity.class, second.getClass());
        assertTrue(Screen.texts(second).contains("如何关注我们"));
        // the title bar's 返回 closes the page
        Settings.touch(second, "返回");
        assertTrue(second.isFinishing());
    }
}
