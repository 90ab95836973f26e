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
public class JdBasketBallActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void picksTwoMatchesAndFilesThemAsAFreeRecommendation() {
        RecommendMainActivity site = JdUser.loggedIn("13700001601").site;
        Activity basketball = JdLists.open(site, "recommendlottery://jclq?isCanBet=0");
        assertTrue(Screen.texts(basketball).contains("3"));   // 篮球剩余荐单次数：3
        JdLists.pick(basketball, 0, "jclq_check02");           // home win of the first two matches
        JdLists.pick(basketball, 1, "jclq_check02");
        assertTrue(Screen.texts(basketball).contains("已选择2场比赛"));
        JdLists.click(basketball, "betBtn");
        Intent toOrder = App.next(basketball);
        assertEquals(JdJcLqOrderActivity.class.getName(), toOrder.getComponent().getClassName());

        Activity order = App.show(toOrder, null);
        assertTrue(Screen.texts(order).contains("1注1倍 共2元"));
        JdLists.click(order, "buy_jc_older_ok_btn");
        App.settle();
        Intent toSuccess = App.next(order);
        assertEquals(JdBetSuccessActivity.class.getName(), toSuccess.getComponent().getClassName());
        assertTrue(Screen.texts(App.show(toSuccess, null)).contains("荐单成功"));

        assertTrue(Screen.texts(JdLists.open(site, "recommendlottery://jclq?isCanBet=0")).contains("2"));
        assertTrue(Screen.texts(JdLists.open(site, "recommendlottery://jczq?isCanBet=0")).contains("3"));   // football's count is its own
    }
}
