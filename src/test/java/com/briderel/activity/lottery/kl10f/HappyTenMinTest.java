package com.briderel.activity.lottery.kl10f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.briderel.activity.lottery.Picks;
import com.nibbana.classroom.R;

import java.util.List;

import apptest.Screen;
import apptest.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The screen with the open issue's countdown and the latest draws; its plays' panels, picked and put on the slip.
 * The project gives no bet code of this lottery (its formatters are blank), so a bet is not paid.
 */
@RunWith(RobolectricTestRunner.class)
public class HappyTenMinTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The latest draws take a few rows, so the balls of 选一数投 show above the bottom bar. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void opensOnTheOpenIssueWithItsCountdown() {
        Activity screen = Picks.open("qmcai://happytenmin");
        assertTrue(Picks.balls(screen).subList(0, 6).stream().allMatch(ball -> Picks.shown(screen, ball)));
        List<String> texts = Screen.texts(screen);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("距") && t.contains("期截止")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("\\d+期")));
        // a draw's issue and its numbers stand on one line
        TextView code = screen.findViewById(R.id.winCode);
        TextView issue = ((View) code.getParent()).findViewById(R.id.batchCode);
        int[] codeAt = new int[2];
        int[] issueAt = new int[2];
        code.getLocationInWindow(codeAt);
        issue.getLocationInWindow(issueAt);
        assertTrue(issue.getText() + " / " + code.getText(), issue.getText().toString().matches("\\d+期") && code.getText().length() > 0 && Math.abs(codeAt[1] - issueAt[1]) < code.getHeight());
    }

    /** 选一数投 (its default) takes one ball of its 18; 选三前直 one ball in each of its three rows of 20. */
    @Test
    public void eachPlayPicksOnItsOwnRows() {
        Activity screen = Picks.open("qmcai://happytenmin");
        assertEquals(18, Picks.balls(screen).size());
        Picks.pick(screen, 4);
        assertEquals("1/2", Picks.counted(screen));
        Picks.play(screen, "选三前直");
        assertEquals(60, Picks.balls(screen).size());
        Picks.pick(screen, 0, 21, 42);
        assertEquals("1/2", Picks.counted(screen));
        List<String> slip = Screen.texts(Picks.slip(screen));
        assertTrue(slip.toString(), slip.stream().anyMatch(t -> t.startsWith("选三前直")));
    }

    /** 任选二 with nine of its 20 balls picked makes C(9,2) = 36 bets, 72 yuan. */
    @Test
    public void nineBallsOfAnyTwoAreCounted() {
        Activity screen = Picks.open("qmcai://happytenmin");
        Picks.play(screen, "任选二");
        Picks.pick(screen, 0, 1, 2, 3, 4, 5, 6, 7, 8);
        assertEquals("36/72", Picks.counted(screen));
    }
}
