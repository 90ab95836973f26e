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
    public void directAndGroupBetsReachTheServerWithTheirCodes() {
        Activity screen = Picks.open(Picks.funded("13911114003", "20", "pay123"), "qmcai://pailie3");
        Picks.pick(screen, 1, 12, 23);
        assertEquals("1/2", Picks.counted(screen));
        Activity slip = Picks.slip(screen);
        List<String> texts = Screen.texts(slip);
        assertTrue(texts.toString(), texts.contains("01 | 02 | 03"));
        assertTrue(texts.toString(), texts.contains("直选 1注  2元"));
        Picks.more(slip);
        Picks.play(screen, "组三单式");
        Picks.pick(screen, 1, 12);
        // Both bets appear in the order they were added, each closed by ^ and joined by !.
        assertEquals("200201-01,02,03^!200202-01,01,02^", Picks.paid(Picks.slip(screen), "pay123"));
    }
}
