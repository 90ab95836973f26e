package com.briderel.activity.lottery.Pl3;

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
public class PaiLie3Test {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void oneDigitEachPlaceMakesOneBetOnTheSlip() {
        Activity screen = Picks.open("qmcai://pailie3");
        Picks.pick(screen, 1, 12, 23);
        assertEquals("1/2", Picks.counted(screen));
        List<String> slip = Screen.texts(Picks.slip(screen));
        assertTrue(slip.toString(), slip.contains("01 | 02 | 03"));
        assertTrue(slip.toString(), slip.contains("直选 1注  2元"));
    }
}
