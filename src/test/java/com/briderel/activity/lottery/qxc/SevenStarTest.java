package com.briderel.activity.lottery.qxc;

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
public class SevenStarTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void oneDigitEachPlaceMakesOneBetOnTheSlip() {
        Activity screen = Picks.open("qmcai://qixing");
        Picks.pick(screen, 1, 12, 23, 34, 45, 56, 67);
        assertEquals("1/2", Picks.counted(screen));
        List<String> slip = Screen.texts(Picks.slip(screen));
        assertTrue(slip.toString(), slip.contains("01 | 02 | 03 | 04 | 05 | 06 | 07"));
        assertTrue(slip.toString(), slip.contains("直选 1注  2元"));
    }
}
