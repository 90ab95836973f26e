package com.briderel.activity.lottery.elevenXuanFive;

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

/**
 * Its plays' bet codes are blanked in its source (the formatter gives no prefix, so nothing reaches the server):
 * what runs is the screen with the open issue's countdown and the latest draws, and picking and counting.
 */
@RunWith(RobolectricTestRunner.class)
public class ElevenSelectFiveTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void opensOnTheOpenIssueWithItsCountdown() {
        Activity screen = Picks.open("qmcai://shangdong11x5");
        List<String> texts = Screen.texts(screen);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("距") && t.contains("期截止")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("\\d+期")));
    }

    /** It opens on its default play, any five (任选五): five balls tapped are one bet on the slip. */
    @Test
    public void fiveBallsOfAnyFiveMakeOneBet() {
        Activity screen = Picks.open("qmcai://shangdong11x5");
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).contains("任选五"));
        Picks.pick(screen, 0, 1, 2, 3, 4);
        assertEquals("1/2", Picks.counted(screen));
        List<String> slip = Screen.texts(Picks.slip(screen));
        assertTrue(slip.toString(), slip.contains("任选五 1注  2元"));
    }
}
