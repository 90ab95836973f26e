/*
 * Feeds push payloads to PushMessageService the way the push SDK does, then checks the results.
 * These are notifications, inbox rows in DatabaseManager, push/log requests, the screen a click
 * opens, and a silent APK download on Wi-Fi. Two tests send broadcasts instead and check that the
 * push service is started and that the connectivity receiver is registered. A release set on
 * StandInServer is withdrawn after every test.
 */
package com.briderel.controller.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import apptest.App;
import apptest.StandIn;
import app.database.DatabaseManager;
import app.util.ApkUpdateHelper;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.home.StartActivity;
import com.briderel.activity.lottery.ssq.Ssq;
import com.briderel.model.QMCMessage;
import com.briderel.update.DownloadingService;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import roboguice.RoboGuice;
import standin.server.StandInServer;

/** Messages the Umeng push SDK hands the app's push service: notification, inbox, and silent updates. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageServiceTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /**
     * Withdraws any release a test set, such as version 9.9.9 below, so that it does not leak into
     * later tests.
     */
    @After
    public void withdrawRelease() {
        StandInServer.release(null, null);
    }

    /** Hands a push to the app's push service, as the push SDK does. */
    private static void deliver(String push) {
        Intent message = new Intent().putExtra("body", push);
        Robolectric.buildService(PushMessageService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void aPushIsNotifiedKeptInTheInboxLoggedAndOpensItsPage() {
        MainActivity running = App.start();
        // Counts the push/log requests already received, so the new one is found at index logged.
        int logged = StandInServer.received("push/log").size();
        // The payload has the title and text under body; the systemMessage key under extra is the
        // category the inbox is read by below.
        deliver("{\"msg_id\":\"m1\",\"body\":{\"title\":\"开奖通知\",\"text\":\"双色球今晚开奖\"},\"extra\":{\"systemMessage\":\"\",\"1001\":\"\"}}");

        NotificationManager notifications = (NotificationManager) running.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(StandIn.waitFor(() -> Shadows.shadowOf(notifications).getAllNotifications().size() == 1));
        assertTrue(StandIn.waitFor(() -> StandInServer.received("push/log").size() > logged));
        // The logged content is the title followed by the text, with nothing between them.
        assertEquals("开奖通知双色球今晚开奖", StandInServer.received("push/log").get(logged).getString("content"));
        List<QMCMessage> inbox = RoboGuice.getOrCreateBaseApplicationInjector(RuntimeEnvironment.getApplication())
                .getInstance(DatabaseManager.class).loadPushMessages("systemMessage");
        assertEquals(1, inbox.size());
        assertEquals("开奖通知", inbox.get(0).getTitle());
        assertEquals("双色球今晚开奖", inbox.get(0).getContent());

        Notification shown = Shadows.shadowOf(notifications).getAllNotifications().get(0);
        // The intent saved in the notification's PendingIntent is the one a tap would start.
        Intent click = Shadows.shadowOf(shown.contentIntent).getSavedIntent();
        Activity opened = App.show(click, null);
        // If the tap lands on StartActivity, the screen it goes on to is followed.
        if (opened instanceof StartActivity) {
            opened = App.show(App.next(opened), null);
        }
        assertEquals(Ssq.class.getName(), App.next(opened).getComponent().getClassName());
    }

    @Test
    public void anUpdatePushDownloadsSilentlyOnWifiEvenWithPushesSwitchedOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // All four push categories are switched off, yet the update must still download.
        app.getSharedPreferences("pushState", Context.MODE_PRIVATE).edit().putBoolean("cashPush", false)
                .putBoolean("winningPush", false).putBoolean("actionPush", false).putBoolean("couponPush", false).commit();
        // An active, connected Wi-Fi network, which the silent download needs.
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        byte[] apk = "package of version 9.9.9".getBytes(StandardCharsets.UTF_8);
        // The server offers version 9.9.9 with these bytes; the payload below points at its
        // download URL.
        StandInServer.release("9.9.9", apk);

        deliver("{\"msg_id\":\"m2\",\"body\":{\"title\":\"\",\"text\":\"\"},\"extra\":{\"download\":\""
                + System.getProperty("app.server") + "/apk/9.9.9.apk\"}}");

        // A one-element array, so the lambda can store the started intent while the outer variable
        // stays effectively final.
        Intent[] download = new Intent[1];
        assertTrue(StandIn.waitFor(() -> (download[0] = Shadows.shadowOf(app).getNextStartedService()) != null));
        assertEquals(DownloadingService.class.getName(), download[0].getComponent().getClassName());
        assertTrue(download[0].getBooleanExtra("isSilentDownload", false));
        // The download is silent, so no notification is shown.
        assertFalse(Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size() > 0);

        // Robolectric records the started service without running it, so the test runs
        // DownloadingService with the same intent.
        Robolectric.buildService(DownloadingService.class, download[0]).create().startCommand(0, 1);
        java.io.File apkFile = ApkUpdateHelper.getApkFile(app.getPackageName());
        // Waits until the file has every byte: "package of version 9.9.9" is 24 bytes in UTF-8.
        assertTrue(StandIn.waitFor(() -> apkFile.length() == apk.length));
        assertArrayEquals(apk, Files.readAllBytes(apkFile.toPath()));
    }

    @Test
    public void aSwitchedOffCouponCategoryLetsADrawPushThrough() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("pushState", Context.MODE_PRIVATE).edit().putBoolean("couponPush", false).commit();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        deliver("{\"msg_id\":\"m5\",\"body\":{\"title\":\"开奖通知\",\"text\":\"x\"},\"extra\":{\"systemMessage\":\"\",\"1001\":\"\"}}");

        assertTrue(StandIn.waitFor(() -> Shadows.shadowOf(notifications).getAllNotifications().size() == 1));
    }

    @Test
    public void aMeizuPushReachesThePushServiceAndAConnectivityChangeItsReceiver() {
        Application app = App.start().getApplication();
        String push = "{\"msg_id\":\"m3\",\"body\":{\"title\":\"t\",\"text\":\"x\"},\"extra\":{}}";
        // A Meizu push broadcast, with the app's package name as its category and the payload in
        // "body".
        app.sendBroadcast(new Intent("com.meizu.flyme.push.intent.MESSAGE").addCategory(app.getPackageName()).putExtra("body", push));
        Intent connectivity = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        app.sendBroadcast(connectivity);
        // Idling the main looper delivers both broadcasts before the checks.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(PushMessageService.class.getName(), started.getComponent().getClassName());
        // The service receives the payload unchanged.
        assertEquals(push, started.getStringExtra("body"));
        assertTrue(Shadows.shadowOf(app).getReceiversForIntent(connectivity).stream()
                .anyMatch(r -> r instanceof com.briderel.util.ConnectionChangeReceiver));
    }

    @Test
    public void aConnectivityChangeOnADeviceWithoutAMobileRadioReachesItsReceiverWithoutACrash() {
        Application app = App.start().getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No network info for TYPE_MOBILE, as on a device without a mobile radio; the test passes
        // if the broadcast raises no exception.
        Shadows.shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        Intent connectivity = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        app.sendBroadcast(connectivity);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(Shadows.shadowOf(app).getReceiversForIntent(connectivity).stream()
                .anyMatch(r -> r instanceof com.briderel.util.ConnectionChangeReceiver));
    }
}
