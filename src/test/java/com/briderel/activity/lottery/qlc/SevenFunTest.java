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
    public void sevenNumbersMakeOneBetOnTheSlip() {
        Activity screen = Picks.open("qmcai://qile");
        Picks.pick(screen, 0, 1, 2, 3, 4, 5, 6);
        assertEquals("1/2", Picks.counted(screen));
        List<String> slip = Screen.texts(Picks.slip(screen));
        assertTrue(slip.toString(), slip.contains("01  02  03  04  05  06  07"));
        assertTrue(slip.toString(), slip.contains("普通投注 1注  2元"));
    }
}
