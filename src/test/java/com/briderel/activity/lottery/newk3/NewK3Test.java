package com.briderel.activity.lottery.newk3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.lottery.Picks;

import java.util.List;

import apptest.Screen;
import apptest.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jiangsu K3 (the K3 screen of lottery 1009, OldK3's plays): it opens on its first play (sum) with the open
 * issue's countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class NewK3Test {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void opensOnTheSumPlayWithTheOpenIssuesCountdown() {
        Activity screen = Picks.open("qmcai://jsk3");
        assertEquals(NewK3.class, screen.getClass());
        List<String> texts = Screen.texts(screen);
        assertTrue(texts.toString(), texts.contains("和值"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("距") && t.contains("期截止")));
    }

    /** The sum play's quick bets: 大 picks the sums 11 to 17, 单 then keeps the odd ones. */
    @Test
    public void bigThenOddPicksTheOddBigSums() {
        Activity screen = Picks.open("qmcai://jsk3");
        LoginSteps.tap(screen, "大");
        assertEquals("7/14", Picks.counted(screen));
        LoginSteps.tap(screen, "单");
        assertEquals("4/8", Picks.counted(screen));
    }
}
