package com.briderel.activity.lottery.k3;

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
 * The play names and codes this screen branches on are blanked in its source, and so are its first play's
 * columns: no ball panel shows and nothing can be bet (see the notes); what runs is the screen with the open
 * issue's countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class OldK3Test {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void opensOnTheOpenIssueWithItsCountdown() {
        Activity screen = Picks.open("qmcai://anhuik3");
        List<String> texts = Screen.texts(screen);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("距") && t.contains("期截止")));
    }
}
