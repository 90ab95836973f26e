package com.velrevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.constants.AppConfig;
import app.util2.UserSession;
import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.velrevel.activity.lottery.jc.zq.JdZqMainActivity;
import com.velrevel.model.JdUserBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecommendMainActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void theSiteHandsItsUserToTheAppAndOpensFootballBetting() {
        JdUser user = JdUser.register("13700001301");
        RecommendMainActivity site = JdUser.openSite(AppConfig.qmjdUrl + "?toQmjd=true");
        assertTrue(Screen.texts(site).contains("全民荐单"));

        JdUser.pageFinished(site, AppConfig.qmjdUrl + "?clientReceive=true&userNo=" + user.userNo + "&accessToken=" + user.accessToken);
        JdUserBean saved = UserSession.getInstance().getUser();
        assertEquals(user.userNo, saved.getUserno());
        assertEquals("0.00", saved.getJdUserAccountBean().getBalance());

        assertTrue(JdUser.navigate(site, "recommendlottery://jczq?isCanBet=1&rechargeChannel=alipaySecurity"));
        Intent football = App.next(site);
        assertEquals(JdZqMainActivity.class.getName(), football.getComponent().getClassName());
        assertEquals("1", football.getStringExtra("isBetUser"));
        assertEquals(user.userNo, football.getStringExtra("userNo"));
    }

    /** A fresh app has no site user: asked for one (clientLogin), it hands the site none, whoever an earlier test logged in. */
    @Test
    public void aFreshAppGivesTheSiteNoUser() {
        JdUser.register("13700001302");
        RecommendMainActivity site = JdUser.openSite(AppConfig.qmjdUrl + "?toQmjd=true");
        JdUser.pageFinished(site, AppConfig.qmjdUrl + "?clientLogin=true");
        String login = org.robolectric.Shadows.shadowOf(site.webViewPlayDescription).getLastLoadedUrl();
        assertTrue(login, login.startsWith("javascript:clientLogin('',''"));
    }

    /** An ordinary link is loaded once, with the common parameters, and not handed back to the WebView. */
    @Test
    public void anOrdinaryLinkIsLoadedOnceWithTheCommonParameters() {
        RecommendMainActivity site = JdUser.openSite(AppConfig.qmjdUrl + "?toQmjd=true");
        assertTrue(JdUser.navigate(site, AppConfig.qmjdUrl + "/expert.html?id=7"));
        String loaded = org.robolectric.Shadows.shadowOf(site.webViewPlayDescription).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(AppConfig.qmjdUrl + "/expert.html?id=7&version="));
    }

    /** A page that takes the back key itself gets 关闭 beside 返回, which leaves the site. */
    @Test
    public void closeLeavesASiteThatTakesTheBackKey() {
        RecommendMainActivity site = JdUser.openSite(AppConfig.qmjdUrl + "?toQmjd=true&backH5Control=true");
        com.velrevel.activity.lottery.jc.zq.JdLists.tapWord(site, "关闭");
        assertTrue(site.isFinishing());
    }

    /** A page on another host than the app's server. */
    private static String otherHost(String url) {
        return url.replace("127.0.0.1", "localhost");
    }

    /** A page on another host that asks for the user (clientLogin) is not handed the user's number and token. */
    @Test
    public void aPageOnAnotherHostIsNotHandedTheUser() {
        JdUser user = JdUser.loggedIn("13700001303");
        JdUser.pageFinished(user.site, otherHost(AppConfig.qmjdUrl) + "?clientLogin=true");
        String last = org.robolectric.Shadows.shadowOf(user.site.webViewPlayDescription).getLastLoadedUrl();
        assertFalse(last, last.contains(user.accessToken));
    }

    /** A site opened on another host cannot hand the app a user of its choosing (clientReceive). */
    @Test
    public void aSiteOnAnotherHostCannotLogTheAppIn() {
        JdUser user = JdUser.register("13700001304");
        RecommendMainActivity site = JdUser.openSite(otherHost(AppConfig.qmjdUrl) + "?toQmjd=true");
        JdUser.pageFinished(site, otherHost(AppConfig.qmjdUrl) + "?clientReceive=true&userNo=" + user.userNo + "&accessToken=" + user.accessToken);
        assertNull(UserSession.getInstance().getUser());
    }

    /** A page on another host that the site navigates to gets no answer from the app's bridge. */
    @Test
    public void aPageOnAnotherHostGetsNoBridge() throws Exception {
        RecommendMainActivity site = JdUser.openSite(AppConfig.qmjdUrl + "?toQmjd=true");
        android.webkit.WebView web = site.webViewPlayDescription;
        org.robolectric.Shadows.shadowOf(web).getWebViewClient().onPageStarted(web, otherHost(AppConfig.qmjdUrl) + "/other.html", null);
        Object bridge = org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("webCallLocal");
        java.lang.reflect.Method setData = bridge.getClass().getMethod("setData", String.class);
        setData.setAccessible(true);
        setData.invoke(bridge, "{\"titleName\":\"别处\"}");
        App.settle();
        assertFalse(Screen.texts(site).contains("别处"));
    }
}
