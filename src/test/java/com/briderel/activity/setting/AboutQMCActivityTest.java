/*
 * Robolectric test that opens the About screen from the launcher's settings and checks its texts,
 * including the version. It then taps 服务条款 and checks that the page opened is the bundled
 * service_clause.html, which contains that heading.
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
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class AboutQMCActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheServiceTerms() throws Exception {
        Activity about = Settings.row(Settings.fromLauncher(), R.id.aboutQMCLayout);
        // containsAll asks only that these texts appear somewhere on the screen, in any order.
        assertTrue(Screen.texts(about).containsAll(Arrays.asList("关于", "版本:v1.0.0", "隐私协议", "官方网站")));

        LoginSteps.tap(about, "服务条款");
        // The started intent is taken without being shown, and only its linkUrl extra is checked.
        Intent terms = App.next(about);

        String page = terms.getStringExtra("linkUrl");
        assertEquals("file:///android_asset/service_clause.html", page);
        try (InputStream in = about.getAssets().open(page.substring("file:///android_asset/".length()))) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file read as UTF-8.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("服务条款"));
        }
    }
}
