/*
 * Checks the home's news tab (index 3) and two news screens started directly by intent. Web pages
 * are checked through the URLs that Pages.loaded reports for the window. Expected URLs start with
 * the app.server property, so they follow whatever port ServerPort chose. Long-loading lists are
 * awaited with StandIn.waitFor, and touches go through LiveScreens at the place where a text is
 * drawn.
 */
package com.briderel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import apptest.Screen;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.home.MainActivity;
import com.briderel.activity.information.JcProspectActivity;
import com.briderel.activity.information.LotteryNewsActivity;
import com.briderel.activity.information.Pages;
import com.briderel.activity.lottery.live.LiveScreens;
import com.briderel.adapter.NewsListAdapter;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InformationActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void eachNewsCategoryTabOpensItsPageFromTheServer() {
        Activity news = App.tab(App.start(), 3);
        assertTrue(Screen.texts(news).contains("头条彩讯"));
        // Each URL must begin with the server's news page for category 1 followed by further
        // parameters. The failure message lists every URL that loaded.
        assertTrue(Pages.loaded(news.getWindow().getDecorView()).toString(), Pages.loaded(news.getWindow().getDecorView()).stream()
                .anyMatch(url -> url.startsWith(System.getProperty("app.server") + "/page/news?category=1&")));

        // the pages get the room below the tabs, beside the picker's arrow
        assertTrue(news.findViewById(R.id.viewpager).getHeight() > news.findViewById(R.id.fl_arrow_down).getHeight());
        // Clicking the 足球资讯 tab must move the pager to page index 2, and the page loaded there
        // asks for category 3.
        Pages.withText(news.getWindow().getDecorView(), "足球资讯").performClick();
        App.settle();

        assertEquals(2, ((ViewPager) news.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(Pages.loaded(news.getWindow().getDecorView()).toString(), Pages.loaded(news.getWindow().getDecorView()).stream()
                .anyMatch(url -> url.startsWith(System.getProperty("app.server") + "/page/news?category=3&")));
    }

    /** 栏目 beside the tabs, touched where its word shows, opens the channel picker. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theArrowOpensTheChannelPicker() {
        Activity news = App.tab(App.start(), 3);
        // The touch lands where the word 栏目 is drawn, so it also proves nothing covers the word
        // there.
        com.briderel.activity.lottery.live.LiveScreens.touch(news, "栏目");
        // The picker's title 切换栏目 must now be among the visible texts.
        assertTrue(Screen.texts(news).contains("切换栏目"));
    }

    @Test
    public void offlineTheNewsPagesShowTheBundledNoNetworkPage() throws Exception {
        MainActivity home = App.start();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network set before the tab opens, the pages are built offline from the
        // start.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);

        Activity news = App.tab(home, 3);

        assertTrue(Pages.loaded(news.getWindow().getDecorView()).contains("file:///android_asset/wifi.html"));
        // The asset must exist: open throws if wifi.html is not bundled, which fails the test.
        news.getAssets().open("wifi.html").close();
    }

    /** 彩票新闻 and 竞彩前瞻, as the news menu's entries start them: a tapped row opens its article. */
    @Test
    public void aNewsRowOpensItsArticleAndTheJcPreviewOpens() {
        App.start();
        // App.start comes first so the app is running before the list screen is started directly
        // with App.show.
        Activity list = App.show(new Intent(RuntimeEnvironment.getApplication(), LotteryNewsActivity.class), null);
        ListView rows = list.findViewById(R.id.lotteryNewsList);
        assertTrue(StandIn.waitFor(() -> rows.getAdapter() != null && !rows.getAdapter().isEmpty()));
        // The list holds header or footer views, so its adapter is a HeaderViewListAdapter,
        // unwrapped here to reach the news items themselves.
        NewsListAdapter news = (NewsListAdapter) ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        LiveScreens.touch(list, news.getItems().get(0).getTitle());

        // The intent the tapped row started is shown as a screen, whose texts must include the
        // section name and the same title.
        Activity article = App.show(App.next(list), null);
        assertTrue(Screen.texts(article).toString(), Screen.texts(article).contains("彩票新闻"));
        assertTrue(Screen.texts(article).contains(news.getItems().get(0).getTitle()));
        LiveScreens.touch(article, "返回");
        // A touch on 返回 must finish the article screen.
        assertTrue(article.isFinishing());

        Activity preview = App.show(new Intent(RuntimeEnvironment.getApplication(), JcProspectActivity.class), null);
        // The preview screen, started directly, must show its title 竞彩前瞻.
        assertTrue(Screen.texts(preview).contains("竞彩前瞻"));
    }
}
