package com.briderel.activity.lottery.klpk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.briderel.activity.lottery.Picks;

import java.util.List;

import apptest.Screen;
import apptest.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HappyPokerTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void oneCardMakesOneBetOnTheSlip() {
        Activity screen = Picks.open("qmcai://happypoker");
        Picks.pick(screen, 0);
        assertEquals("1/2", Picks.counted(screen));
        List<String> slip = Screen.texts(Picks.slip(screen));
        assertTrue(slip.toString(), slip.contains("A"));
        assertTrue(slip.toString(), slip.contains("任选一 1注  2元"));
    }
}
