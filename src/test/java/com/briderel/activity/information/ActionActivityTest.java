package com.briderel.activity.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.lottery.Picks;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void aPromotionInTheListOpensItsPage() throws Exception {
        Activity promotions = Picks.open("qmcai://actionActivity");
        assertTrue(Screen.texts(promotions).containsAll(java.util.Arrays.asList("每日签到", "新手任务", "帮助中心")));

        android.view.View row = (android.view.View) Pages.withText(promotions.getWindow().getDecorView(), "新手任务").getParent();
        row.findViewById(com.nibbana.classroom.R.id.activityListLayout).performClick();
        Intent opened = App.next(promotions);
        assertEquals(ActionDetailActivity.class.getName(), opened.getComponent().getClassName());

        java.util.List<String> loaded = new java.util.ArrayList<>();
        Pages.open(opened, loaded);
        String url = opened.getStringExtra("linkUrl");
        assertTrue(url, url.startsWith(System.getProperty("app.server") + "/page/"));
        assertTrue(loaded.toString(), loaded.get(0).startsWith(url));
    }
}
