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

/** SSC opens on one-star direct: one row of ten digits (the units place); one digit is one bet. */
@RunWith(RobolectricTestRunner.class)
public class SscTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void oneDigitOfTheUnitsPlaceMakesOneBetOnTheSlip() {
        Activity screen = Picks.open("qmcai://ssc");
        assertEquals(10, Picks.balls(screen).size());
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).contains("猜中即中奖10元"));
        Picks.pick(screen, 3);
        assertEquals("1/2", Picks.counted(screen));
        List<String> slip = Screen.texts(Picks.slip(screen));
        assertTrue(slip.toString(), slip.contains("- - - - 3"));
        assertTrue(slip.toString(), slip.contains("一星直选 1注  2元"));
    }
}
