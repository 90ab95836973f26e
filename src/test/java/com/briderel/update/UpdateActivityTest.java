package com.briderel.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;
import app.util.ApkUpdateHelper;
import com.nibbana.classroom.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** "Check for updates" in the settings, and the download of a newer version that it offers. */
@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @After
    public void withdrawRelease() {
        // Clears any offered release after every test, so a version offered by one test does not
        // leak into the next.
        StandInServer.release(null, null);
    }

    /** The settings screen, from the user centre tab. */
    private static Activity settings() {
        // Tab 4 of the home is the user centre, which holds the settings button.
        Activity personal = App.tab(App.start(), 4);
        personal.findViewById(R.id.settingBtn).performClick();
        return App.show(App.next(personal), null);
    }

    @Test
    public void withNoNewerVersionTheCheckSaysTheAppIsCurrent() {
        Activity settings = settings();
        settings.findViewById(R.id.checkUpdateLayout).performClick();

        // The answer to the check arrives later than the click, so the toast is polled for through
        // StandIn.waitFor instead of read at once.
        assertTrue(StandIn.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(Shadows.shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndVerifiedForInstalling() throws Exception {
        // Any bytes will do as the package, since the test only compares them with the downloaded
        // file.
        byte[] apk = "package of version 9.9.9".getBytes(StandardCharsets.UTF_8);
        StandInServer.release("9.9.9", apk);
        Activity settings = settings();
        settings.findViewById(R.id.checkUpdateLayout).performClick();

        Intent offer = App.next(settings);
        assertEquals(UpdateActivity.class.getName(), offer.getComponent().getClassName());
        Activity dialog = App.show(offer, null);
        assertTrue(Screen.texts(dialog).containsAll(Arrays.asList("9.9.9", "新版本 9.9.9", "立即更新")));
        dialog.findViewById(R.id.okButton).performClick();
        assertTrue(dialog.isFinishing());

        Intent download = Shadows.shadowOf(dialog).getNextStartedService();
        // The shadow does not run the service, so it is built here with the intent the dialog
        // started and given one start command (flags 0, start id 1).
        Robolectric.buildService(DownloadingService.class, download).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) dialog.getSystemService(Context.NOTIFICATION_SERVICE);
        // A one-slot array lets the lambda hand out the notification it found, since a lambda can
        // only capture effectively final locals.
        Notification[] shown = new Notification[1];
        assertTrue(StandIn.waitFor(() -> (shown[0] = Shadows.shadowOf(notifications).getNotification(0)) != null
                && String.valueOf(shown[0].tickerText).endsWith("下载完成")));

        File apkFile = ApkUpdateHelper.getApkFile(dialog.getPackageName());
        assertArrayEquals(apk, Files.readAllBytes(apkFile.toPath()));
        // Tapping the notification must view the downloaded file, so its content intent has to
        // point at the same file whose bytes were just checked.
        Intent install = Shadows.shadowOf(shown[0].contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apkFile), install.getData());
    }
}
