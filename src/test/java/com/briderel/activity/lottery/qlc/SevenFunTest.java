package com.briderel.activity.lottery.qlc;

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
public class SevenFunTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void singleAndCompoundBetsReachTheServerWithTheirCodes() {
        Activity screen = Picks.open(Picks.funded("13911114051", "20", "pay123"), "qmcai://qile");
        Picks.pick(screen, 0, 1, 2, 3, 4, 5, 6);
        // Seven numbers make one bet of 2 yuan, shown as 1/2.
        assertEquals("1/2", Picks.counted(screen));
        Activity slip = Picks.slip(screen);
        List<String> texts = Screen.texts(slip);
        assertTrue(texts.toString(), texts.contains("01  02  03  04  05  06  07"));
        assertTrue(texts.toString(), texts.contains("普通投注 1注  2元"));
        Picks.more(slip);
        Picks.pick(screen, 0, 1, 2, 3, 4, 5, 6, 7);
        // Eight numbers form C(8,7) = 8 seven-number bets, 8 x 2 = 16 yuan.
        assertEquals("8/16", Picks.counted(screen));
        // The slip's two lines are paid together; each line's code ends with ^ and the lines are
        // joined by !.
        assertEquals("100301-01,02,03,04,05,06,07^!100302-01,02,03,04,05,06,07,08^", Picks.paid(Picks.slip(screen), "pay123"));
    }

    /** A tap on the shake button picks one bet at random. */
    @Test
    public void theShakeButtonPicksOneBet() {
        Activity screen = Picks.open("qmcai://qile");
        Picks.tap(screen.findViewById(com.nibbana.classroom.R.id.yaoYiYaoBtn));
        // A single shake gives one 2-yuan bet.
        assertEquals("1/2", Picks.counted(screen));
    }
}
