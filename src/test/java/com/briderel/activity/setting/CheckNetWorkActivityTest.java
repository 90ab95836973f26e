package com.briderel.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import apptest.Screen;
import apptest.StandIn;

import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckNetWorkActivityTest {

    @BeforeClass
    public static void server() {
        // Runs once before any test in the class, so every test here shares what StandIn.start
        // sets up.
        StandIn.start();
    }

    @Test
    public void theDiagnosisReportsTheAppsServerAsReachable() {
        Activity check = Settings.row(Settings.fromLauncher(), R.id.checkNetWorkLayout);
        TextView http = check.findViewById(R.id.text_http_result_s);

        // The HTTP result can appear after the screen opens, so the text is polled with
        // StandIn.waitFor rather than read once; the current text is the failure message.
        assertTrue(http.getText().toString(), StandIn.waitFor(() -> http.getText().toString().startsWith("ip1: code: 200")));
        assertEquals("ip1: 127.0.0.1", ((TextView) check.findViewById(R.id.text_dns_result_s)).getText().toString());
        assertEquals("--", ((TextView) check.findViewById(R.id.text_user_name)).getText().toString());
        assertTrue(Screen.texts(check).containsAll(java.util.Arrays.asList("网络诊断", "用户名", "HTTP连接", "确定")));
    }
}
