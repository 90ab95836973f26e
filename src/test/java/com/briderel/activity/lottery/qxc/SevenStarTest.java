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
    public void singleAndCompoundBetsReachTheServerWithTheirCodes() {
        Activity screen = Picks.open(Picks.funded("13911114007", "20", "pay123"), "qmcai://qixing");
        Picks.pick(screen, 1, 12, 23, 34, 45, 56, 67);
        // Seven picks, one in each position, make one 2-yuan bet.
        assertEquals("1/2", Picks.counted(screen));
        Activity slip = Picks.slip(screen);
        List<String> texts = Screen.texts(slip);
        assertTrue(texts.toString(), texts.contains("01 | 02 | 03 | 04 | 05 | 06 | 07"));
        assertTrue(texts.toString(), texts.contains("直选 1注  2元"));
        Picks.more(slip);
        Picks.pick(screen, 2, 3, 12, 23, 34, 45, 56, 67);
        // The second line carries 02,03 in its first position, with | between positions, so it
        // counts 2 x 1 x 1 x 1 x 1 x 1 x 1 = 2 bets.
        assertEquals("200401-01,02,03,04,05,06,07^!200402-02,03|02|03|04|05|06|07^", Picks.paid(Picks.slip(screen), "pay123"));
    }
}
