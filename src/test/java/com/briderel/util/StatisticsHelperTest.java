package com.briderel.util;

import static org.junit.Assert.assertTrue;

import apptest.App;
import apptest.StandIn;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The in-house analytics: what the user does is reported to the analytics server. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsHelperTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /**
     * Searches every report received on /analytics/event for an entry in its data array with both
     * the given key and type. A report without data is skipped, and false means no match has
     * arrived yet.
     */
    private static boolean eventReported(String key, String type) {
        for (JSONObject report : StandInServer.received("/analytics/event")) {
            JSONArray data = report.getJSONArray("data");
            for (int i = 0; data != null && i < data.size(); i++) {
                if (key.equals(data.getJSONObject(i).getString("key")) && type.equals(data.getJSONObject(i).getString("type"))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void switchingTheHomeTabIsReportedAsAnEvent() {
        App.tab(App.start(), 3);

        // Switching to tab index 3 is expected to be reported as key "fourth" with type "3".
        // waitFor polls because the report may arrive after the tap.
        assertTrue(StandIn.waitFor(() -> eventReported("fourth", "3")));
    }
}
