/*
 * Checks that, once the application has started, the push token it got from the push SDK is kept
 * in the "addInfo" preferences under deviceToken and is sent to the server in a reg/merge request.
 */
package com.briderel.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import apptest.StandIn;
import com.umeng.message.PushAgent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The application's start: registration with the Umeng push service. */
@RunWith(RobolectricTestRunner.class)
public class QmcApplicationTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void thePushTokenIsKeptAndRegisteredWithTheServer() {
        // Robolectric has already created the application by the time the test runs, so its
        // start-up code has run.
        Application app = RuntimeEnvironment.getApplication();
        String token = PushAgent.getInstance(app).getRegistrationId();
        assertFalse(token.isEmpty());
        assertEquals(token, app.getSharedPreferences("addInfo", Context.MODE_PRIVATE).getString("deviceToken", ""));

        // Polls with waitFor, since the reg/merge request may arrive after this line is reached.
        assertTrue(StandIn.waitFor(() -> StandInServer.received("reg/merge").stream()
                .anyMatch(r -> token.equals(r.getString("token")))));
    }
}
