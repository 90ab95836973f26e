package com.briderel.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;
import com.briderel.activity.BuyActivity;
import com.briderel.activity.EntertainmentActivity;
import com.briderel.activity.InformationActivity;
import com.briderel.activity.JoinInfoActivity;
import com.briderel.activity.PersonalActivity;
import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.lottery.live.LiveScreens;
import com.briderel.activity.notice.NoticeMainActivity;
import com.briderel.activity.usercenter.OrderQueryActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.util.FileUtil;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The five-tab home, and the qmcai:// links other apps hand it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs once, before any test of the class, so every test shares what StandIn.start() sets up.
     */
    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void theFiveTabsBringUpTheirScreens() {
        // App.start returns the home itself, and every tab below is reached from it by its
        // zero-based place.
        MainActivity home = App.start();

        assertTrue(App.tab(home, 0) instanceof BuyActivity);
        assertTrue(App.tab(home, 1) instanceof JoinInfoActivity);
        assertTrue(App.tab(home, 2) instanceof ActionDetailActivity);
        Activity news = App.tab(home, 3);
        assertTrue(news instanceof InformationActivity);
        // containsAll passes only if all three category titles are shown, in any order, among the
        // screen's texts.
        assertTrue(Screen.texts(news).containsAll(Arrays.asList("彩票资讯", "开奖公告", "足球资讯")));
        // the home fetched the news categories from the server on its start
        assertTrue(FileUtil.readCache(home, "cache_name_lottery_news").contains(System.getProperty("app.server") + "/page/news"));
        Activity personal = App.tab(home, 4);
        assertTrue(personal instanceof PersonalActivity);
        assertTrue(Screen.texts(personal).contains("登录/注册"));
    }

    @Test
    public void aQmcaiLinkFromAnotherAppOpensItsScreenThroughTheHome() {
        // The link has only a scheme and a host and no component, so which screen takes it is left
        // to the package manager on the next line.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("qmcai://entertainment"));
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(MainActivity.class.getName(), handler.activityInfo.name);

        // setClassName makes the link explicit with the resolved package and class, so App.show
        // starts exactly the handler that was checked above.
        Activity home = App.show(link.setClassName(handler.activityInfo.packageName, handler.activityInfo.name), null);
        Intent next = App.next(home);
        assertEquals(EntertainmentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(App.show(next, null) instanceof EntertainmentActivity);
    }

    @Test
    public void aTabLinkSwitchesTheHomeToThatTab() {
        MainActivity home = (MainActivity) App.show(new Intent(Intent.ACTION_VIEW, Uri.parse("qmcai://fourthTab"))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class), null);
        Intent turn = App.next(home);
        assertEquals(3, turn.getIntExtra("mainTabIndex", -1));

        App.show(turn, null);
        // Showing the turn intent is what moves the static tabHost. Reading it before that line
        // would still give the tab the home opened on.
        assertEquals(3, MainActivity.tabHost.getCurrentTab());
    }

    /** The hall's four top shortcuts open the screens they name: the news tab, the draws, the orders, the user centre. */
    @Test
    public void theTopShortcutsOpenTheScreensTheyName() {
        // LoginSteps.loggedIn gives back an activity inside the home, and its parent is the
        // MainActivity that holds the tabs.
        MainActivity home = (MainActivity) LoginSteps.loggedIn("13900002706").getParent();
        Activity hall = App.tab(home, 0);

        // 全场资讯 starts no screen of its own once shown: it turns the home to the news tab (3), and
        // 用户中心 turns it to the personal tab (4).
        App.show(opened(hall, "全场资讯"), null);
        assertEquals(3, MainActivity.tabHost.getCurrentTab());
        assertTrue(App.show(opened(hall, "开奖"), null) instanceof NoticeMainActivity);
        assertTrue(App.show(opened(hall, "查询"), null) instanceof OrderQueryActivity);
        App.show(opened(hall, "用户中心"), null);
        assertEquals(4, MainActivity.tabHost.getCurrentTab());
        // the three lower shortcuts stand side by side, each with its word under its picture
        android.view.View lower = hall.findViewById(com.nibbana.classroom.R.id.bottomFunctionGridView);
        // Scrolls the lower grid fully into view at once (immediate is true), so the touch on 竞足单场
        // reaches a laid-out cell.
        lower.requestRectangleOnScreen(new android.graphics.Rect(0, 0, lower.getWidth(), lower.getHeight()), true);
        assertEquals(com.briderel.activity.lottery.jc.zq.ZqMainActivity.class.getName(), opened(hall, "竞足单场").getComponent().getClassName());
    }

    /** Touches the shortcut's word and gives the screen it starts. */
    private static Intent opened(Activity hall, String word) {
        // Empties the hall's queue of started activities. Without this, App.next could return a
        // screen started by an earlier shortcut instead of the one this touch starts.
        while (org.robolectric.Shadows.shadowOf(hall).getNextStartedActivity() != null) {
            // screens the hall started before
        }
        LiveScreens.touch(hall, word);
        Intent next = App.next(hall);
        // The message names the word, and the check fails when the touch started nothing or
        // started an intent with no component.
        assertTrue(word + " opened nothing", next != null && next.getComponent() != null);
        return next;
    }
}
