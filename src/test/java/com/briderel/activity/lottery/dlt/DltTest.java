package com.briderel.activity.lottery.dlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.lottery.Picks;
import com.nibbana.classroom.R;

import java.util.List;

import apptest.Screen;
import apptest.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DltTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void fiveFrontAndTwoBackMakeOneBetOnTheSlip() {
        Activity screen = Picks.open("qmcai://dlt");
        // The current issue shows as digits followed by 期; the screen's texts are the failure
        // message.
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).stream().anyMatch(t -> t.matches("\\d+期")));
        // Indices 0 to 4 are front balls 01 to 05, and indices 35 and 36 come out on the slip as
        // back balls 01 and 02.
        Picks.pick(screen, 0, 1, 2, 3, 4, 35, 36);
        assertEquals("1/2", Picks.counted(screen));
        List<String> slip = Screen.texts(Picks.slip(screen));
        assertTrue(slip.toString(), slip.contains("01  02  03  04  05  01  02"));
        assertTrue(slip.toString(), slip.contains("大乐透 1注  2元"));
    }

    /** An additional bet (追加) costs one yuan more a bet: the slip's total is 3 yuan for the one bet. */
    @Test
    public void additionalBetCostsAYuanMoreABet() {
        Activity screen = Picks.open("qmcai://dlt");
        Picks.pick(screen, 0, 1, 2, 3, 4, 35, 36);
        Activity slip = Picks.slip(screen);
        assertTrue(Screen.texts(slip).toString(), Screen.texts(slip).contains("2元"));
        LoginSteps.tap(slip, "追加投注");
        assertTrue(Screen.texts(slip).toString(), Screen.texts(slip).contains("3元"));
    }
}
