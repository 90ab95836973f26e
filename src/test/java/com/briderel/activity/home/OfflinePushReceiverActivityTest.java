/*
 * Imitates a tap on a push from a vendor channel: an explicit intent carrying a JSON body extra is
 * shown on OfflinePushReceiverActivity. The receiver must finish at once and hand over to
 * StartActivity, and that splash must in turn start MainActivity.
 */
package com.briderel.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import apptest.App;
import apptest.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push opened from a phone maker's push channel while the app is not running. */
@RunWith(RobolectricTestRunner.class)
public class OfflinePushReceiverActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void aVendorChannelPushClickStartsTheAppThroughItsSplash() {
        // The body extra is a JSON string with a msg_id and a nested body holding a title and a
        // text.
        Intent click = new Intent(RuntimeEnvironment.getApplication(), OfflinePushReceiverActivity.class)
                .putExtra("body", "{\"msg_id\":\"m3\",\"body\":{\"title\":\"加奖\",\"text\":\"今日加奖\"}}");
        Activity receiver = App.show(click, null);

        // The receiver closes itself and leaves the screen to the splash it starts.
        assertTrue(receiver.isFinishing());
        Intent next = App.next(receiver);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // Shows the splash and reads the intent it starts next, which must open the home.
        assertEquals(MainActivity.class.getName(), App.next(App.show(next, null)).getComponent().getClassName());
    }
}
