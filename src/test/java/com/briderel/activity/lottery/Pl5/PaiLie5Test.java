package com.briderel.activity.lottery.Pl5;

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
public class PaiLie5Test {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void singleAndCompoundBetsReachTheServerWithTheirCodes() {
        Activity screen = Picks.open(Picks.funded("13911114005", "20", "pay123"), "qmcai://pailie5");
        Picks.pick(screen, 1, 12, 23, 34, 45);
        assertEquals("1/2", Picks.counted(screen));
        Activity slip = Picks.slip(screen);
        List<String> texts = Screen.texts(slip);
        assertTrue(texts.toString(), texts.contains("01 | 02 | 03 | 04 | 05"));
        assertTrue(texts.toString(), texts.contains("直选 1注  2元"));
        Picks.more(slip);
        // In the expected code this compound bet carries 02,03 in its first position, with
        // positions split by |, while the single bet lists one digit per position split by commas.
        Picks.pick(screen, 2, 3, 12, 23, 34, 45);
        assertEquals("200301-01,02,03,04,05^!200302-02,03|02|03|04|05^", Picks.paid(Picks.slip(screen), "pay123"));
    }
}
