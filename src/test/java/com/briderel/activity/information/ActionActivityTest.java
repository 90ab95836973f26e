package com.briderel.activity.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.lottery.Picks;
import com.briderel.activity.lottery.live.LiveScreens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActionActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void aPromotionInTheListOpensItsPage() throws Exception {
        Activity promotions = Picks.open("qmcai://actionActivity");
        assertTrue(Screen.texts(promotions).containsAll(java.util.Arrays.asList("活动", "每日签到", "新手任务", "帮助中心")));

        LiveScreens.touch(promotions, "新手任务");
        Intent opened = App.next(promotions);
        assertEquals(ActionDetailActivity.class.getName(), opened.getComponent().getClassName());

        java.util.List<String> loaded = new java.util.ArrayList<>();
        // Pages.open fills loaded after create and before resume, so its first entry is the
        // address the web view loaded on creation.
        Activity page = Pages.open(opened, loaded);
        assertTrue(Screen.texts(page).toString(), Screen.texts(page).contains("活动"));
        String url = opened.getStringExtra("linkUrl");
        assertTrue(url, url.startsWith(System.getProperty("app.server") + "/page/"));
        // The first loaded address only has to begin with linkUrl, so the page may add its own
        // query to it.
        assertTrue(loaded.toString(), loaded.get(0).startsWith(url));

        // the title bar's 返回 closes the list
        LiveScreens.touch(promotions, "返回");
        assertTrue(promotions.isFinishing());
    }
}
