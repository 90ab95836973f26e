package com.briderel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import apptest.App;
import apptest.StandIn;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import standin.server.StandInServer;

/** The device facts the app collects at its start and sends along with its requests. */
@RunWith(RobolectricTestRunner.class)
public class LotteryHelperTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void theDevicesIdentityGoesWithTheRequestsAfterTheStart() {
        Application app = RuntimeEnvironment.getApplication();
        // READ_PHONE_STATE is granted first so the app is allowed to read the device id.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000017");
        // Earlier tests may already have sent start-ups, so only a count above this one shows that
        // this start sent one.
        int before = StandInServer.received("startUpAndUserInfo/networking").size();

        App.start();

        assertTrue(StandIn.waitFor(() -> StandInServer.received("startUpAndUserInfo/networking").size() > before));
        List<JSONObject> startUps = StandInServer.received("startUpAndUserInfo/networking");
        // The last request received is the one from this start.
        assertEquals("860000000000017", startUps.get(startUps.size() - 1).getString("imei"));
        assertEquals("860000000000017", app.getSharedPreferences("addInfo", Context.MODE_PRIVATE).getString("imei", ""));
    }
}
