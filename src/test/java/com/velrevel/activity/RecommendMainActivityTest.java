package com.velrevel.activity;

import static org.junit.Assert.assertEquals;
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
}
