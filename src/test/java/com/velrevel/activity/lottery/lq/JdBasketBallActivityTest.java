/*
 * Drives the recommendation site's basketball list under Robolectric against the StandIn server.
 * One test picks two matches, confirms them, files the order as a free recommendation, and checks
 * that the basketball count of recommendations left drops from 3 to 2 while football's stays 3.
 * The other test points the match-list URL at an HTML page and expects the failed-request message.
 * Each test logs in with its own phone number, so the counts of one do not affect the other.
 */
package com.velrevel.activity.lottery.lq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.velrevel.activity.JdUser;
import com.velrevel.activity.RecommendMainActivity;
import com.velrevel.activity.lottery.jc.zq.JdLists;
import com.velrevel.activity.lottery.orders.JdBetSuccessActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Basketball on the recommendation site: pick matches, file them as a recommendation. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
public class JdBasketBallActivityTest {

    @BeforeClass
    public static void server() {
        // Started once for the whole class; both tests talk to this server.
        StandIn.start();
    }

    @Test
    public void picksTwoMatchesAndFilesThemAsAFreeRecommendation() {
        RecommendMainActivity site = JdUser.loggedIn("13700001601").site;
        Activity basketball = JdLists.open(site, "recommendlottery://jclq?isCanBet=0");
        assertTrue(Screen.texts(basketball).contains("3"));   // 篮球剩余荐单次数：3
        java.util.List<com.velrevel.componet.JdMyCheckBox> cells =
                com.briderel.activity.lottery.Sports.views(basketball, com.velrevel.componet.JdMyCheckBox.class);   // six a shown row
        // With six cells a row, index 7 is the second row's home win (index 1 is the first row's).
        // The size check makes sure that row is laid out before it is clicked.
        assertTrue(cells.get(7).getWidth() > 0 && cells.get(7).getHeight() > 0);
        cells.get(1).performClick();                           // home win of the first two matches
        cells.get(7).performClick();
        assertTrue(Screen.texts(basketball).contains("已选择2场比赛"));
        JdLists.tapWord(basketball, "确定");
        Intent toOrder = App.next(basketball);
        assertEquals(JdJcLqOrderActivity.class.getName(), toOrder.getComponent().getClassName());

        Activity order = App.show(toOrder, null);
        // One combination of the two matches at multiple 1 costs 2 yuan in all.
        assertTrue(Screen.texts(order).contains("1注1倍 共2元"));
        JdLists.tapWord(order, "发荐单");
        // Lets the filing request finish before the next started screen is read.
        App.settle();
        Intent toSuccess = App.next(order);
        assertEquals(JdBetSuccessActivity.class.getName(), toSuccess.getComponent().getClassName());
        assertTrue(Screen.texts(App.show(toSuccess, null)).contains("荐单成功"));

        // A fresh open of the basketball list now shows 2 left after one recommendation.
        assertTrue(Screen.texts(JdLists.open(site, "recommendlottery://jclq?isCanBet=0")).contains("2"));
        assertTrue(Screen.texts(JdLists.open(site, "recommendlottery://jczq?isCanBet=0")).contains("3"));   // football's count is its own
    }

    @Test
    public void aMatchListReplyThatIsNoJsonIsReportedAsAFailedRequest() {
        RecommendMainActivity site = JdUser.loggedIn("13700001602").site;
        String race = app.constants.AppConfig.raceDataUrl;
        // raceDataUrl is a static field shared by every test in the run.
        app.constants.AppConfig.raceDataUrl = System.getProperty("app.server") + "/page/";   // an HTML page in place of the list
        try {
            JdLists.open(site, "recommendlottery://jclq?isCanBet=0");
        } finally {
            // Restored in finally so that a throwing open cannot leave later tests reading the
            // HTML page.
            app.constants.AppConfig.raceDataUrl = race;
        }
        assertTrue(JdLists.messages().contains("请求失败"));
    }
}
