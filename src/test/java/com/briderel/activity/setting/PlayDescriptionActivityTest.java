/*
 * Opens a lottery's rules screen through a deep link. It checks that the screen's web view loads
 * the bundled asset page, then reads that asset to confirm it holds the rule text.
 */
package com.briderel.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.information.Pages;
import com.briderel.activity.lottery.Picks;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class PlayDescriptionActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void aLotterysRulesLinkShowsItsBundledRulesPage() throws Exception {
        Activity rules = Picks.open("qmcai://playDesc&1001");
        assertTrue(Screen.texts(rules).contains("双色球玩法说明"));

        String page = Pages.loaded(rules.getWindow().getDecorView()).get(0);
        assertEquals("file:///android_asset/setting_help_center_lottery_kind_ssq.html", page);
        try (InputStream in = rules.getAssets().open(page.substring("file:///android_asset/".length()))) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("蓝球"));
        }
    }
}
