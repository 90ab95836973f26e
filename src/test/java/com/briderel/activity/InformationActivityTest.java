package com.briderel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.home.MainActivity;
import com.briderel.activity.information.Pages;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void eachNewsCategoryTabOpensItsPageFromTheServer() {
        Activity news = App.tab(App.start(), 3);
        assertTrue(Pages.loaded(news.getWindow().getDecorView()).toString(), Pages.loaded(news.getWindow().getDecorView()).stream()
                .anyMatch(url -> url.startsWith(System.getProperty("app.server") + "/page/news?category=1&")));

        // the pages get the room below the tabs, beside the picker's arrow
        assertTrue(news.findViewById(R.id.viewpager).getHeight() > news.findViewById(R.id.fl_arrow_down).getHeight());
        Pages.withText(news.getWindow().getDecorView(), "足球资讯").performClick();
        App.settle();

        assertEquals(2, ((ViewPager) news.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(Pages.loaded(news.getWindow().getDecorView()).toString(), Pages.loaded(news.getWindow().getDecorView()).stream()
                .anyMatch(url -> url.startsWith(System.getProperty("app.server") + "/page/news?category=3&")));
    }

    @Test
    public void offlineTheNewsPagesShowTheBundledNoNetworkPage() throws Exception {
        MainActivity home = App.start();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);

        Activity news = App.tab(home, 3);

        assertTrue(Pages.loaded(news.getWindow().getDecorView()).contains("file:///android_asset/wifi.html"));
        news.getAssets().open("wifi.html").close();
    }
}
