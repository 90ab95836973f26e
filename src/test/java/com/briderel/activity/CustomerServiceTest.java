/*
 * Checks the user centre's two customer-service entries, tapped by their text through
 * LoginSteps.tap. The chat test logs a user in first and checks the user number handed to the chat
 * screen. The hotline tests first write a service-hours rule into PreferenceStore and then tap the
 * entry. Outside the rule's closed range the tap starts a dial intent; inside it, no screen starts
 * and a popup shows the rule's text.
 */
package com.briderel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;
import storage.PreferenceStore;

/** Customer service from the user centre: the online chat (Qiyu, a stand-in screen here) and the hotline. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void onlineServiceOpensTheChatForTheLoggedInUser() {
        Activity personal = LoginSteps.loggedIn("13900000801");
        LoginSteps.tap(personal, "在线客服");

        Intent chat = App.next(personal);
        assertEquals(ServiceMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The chat must be told the number of the user LoginSteps reports as logged in.
        assertEquals(LoginSteps.users().getCurrentUser().getUserno(), chat.getStringExtra(ServiceMessageActivity.EXTRA_USER_ID));
    }

    /**
     * The rule is stored under section addInfo, key timeSet. Its part before the slash is the
     * closed range, and its part after the slash is the text the popup shows.
     */
    private static void serviceHours(String rule) {
        RoboGuice.getOrCreateBaseApplicationInjector(RuntimeEnvironment.getApplication()).getInstance(PreferenceStore.class)
                .putString("addInfo", "timeSet", rule);
    }

    @Test
    public void theHotlineIsDialledOutsideTheClosedHours() {
        Activity personal = App.tab(App.start(), 4);
        // 00:00-00:00 is an empty range, so no time of day falls in it and the tap must dial.
        serviceHours("00:00-00:00/客服工作时间为：全天");
        LoginSteps.tap(personal, "客服热线");

        Intent dial = App.next(personal);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-0018-666", dial.getDataString());
    }

    @Test
    public void inTheClosedHoursTheHotlineTellsTheServiceHoursInstead() {
        Activity personal = App.tab(App.start(), 4);
        // 00:00-23:59 spans nearly the whole day, so the test relies on the clock falling inside
        // it when the entry is tapped.
        serviceHours("00:00-23:59/客服工作时间为：8：00-次日2：00");
        LoginSteps.tap(personal, "客服热线");
        App.settle();

        assertNull(org.robolectric.Shadows.shadowOf(personal).getNextStartedActivity());
        // The screen's texts serve as the failure message, to show what appeared instead of the
        // popup.
        assertTrue(apptest.Screen.texts(personal).toString(), popupShows("客服工作时间为：8：00-次日2：00"));
    }

    /** The popup starts with the server's hours, and states no hours of its own after them. */
    private static boolean popupShows(String start) {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.TextView prompt = popup.getContentView().findViewById(com.nibbana.classroom.R.id.windowPromptString);
        String text = prompt.getText().toString();
        // This is true only while the popup shows, its text starts with the given hours, and no
        // digit, colon, digit remains after them. The colon may be ASCII or full-width, and (?s)
        // lets the match cross line breaks, so a trailing "9:00" fails.
        return popup.isShowing() && text.startsWith(start) && !text.substring(start.length()).matches("(?s).*\\d[:：]\\d.*");
    }
}
