package com.briderel.activity.lottery.ssc;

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

/** SSC opens on one-star direct: one row of ten digits (the units place); one digit is one bet. Each play's bet carries its play code. */
@RunWith(RobolectricTestRunner.class)
public class SscTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void oneStarAndTwoStarBetsReachTheServerWithTheirCodes() {
        // The pay password given to funded is the one paid with on the last line, so the two must
        // match.
        Activity screen = Picks.open(Picks.funded("13911114011", "20", "pay123"), "qmcai://ssc");
        // One row of ten digits makes ten balls.
        assertEquals(10, Picks.balls(screen).size());
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).contains("猜中即中奖10元"));
        // Index 3 is digit 3; the count reads bets over yuan, 1/2, matching the slip's 1注 2元.
        Picks.pick(screen, 3);
        assertEquals("1/2", Picks.counted(screen));
        Activity slip = Picks.slip(screen);
        List<String> texts = Screen.texts(slip);
        // The four dashes stand for the unpicked places, and 3 sits in the units place.
        assertTrue(texts.toString(), texts.contains("- - - - 3"));
        assertTrue(texts.toString(), texts.contains("一星直选 1注  2元"));
        // This returns from the slip to the pick screen, so the next play adds to the same slip.
        Picks.more(slip);
        Picks.play(screen, "二星直选");
        Picks.pick(screen, 1, 12);
        // Each bet is its play code, a dash, the digits and then ^, and the bets are joined by !;
        // in the two-star bet, index 12 is digit 2 in the second row.
        assertEquals("100701-3^!100702-1,2^", Picks.paid(Picks.slip(screen), "pay123"));
    }
}
