package com.briderel.activity.lottery.newk3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.lottery.Picks;
import com.briderel.activity.lottery.live.LiveScreens;
import com.nibbana.classroom.R;

import java.util.List;
import java.util.stream.Collectors;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Jiangsu K3 (the K3 screen of lottery 1009, OldK3's plays): it opens on its first play (sum) with the open
 * issue's countdown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewK3Test {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void opensOnTheSumPlayWithTheOpenIssuesCountdown() {
        Activity screen = Picks.open("qmcai://jsk3");
        assertEquals(NewK3.class, screen.getClass());
        List<String> texts = Screen.texts(screen);
        assertTrue(texts.toString(), texts.contains("和值"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("距") && t.contains("期截止")));
    }

    /** 二同号单选: pair 11 with 5 by hand, the slip's 机选1注, then one machine pick on the pick screen; each sends the
     * pair once, the slip shows what was drawn and names the play on the hand and slip lines. */
    @Test
    public void twoSamePicksByHandAndMachineSendThePairOnce() {
        Activity screen = Picks.open(Picks.funded("13911114032", "20", "pay123"), "qmcai://jsk3");
        screen.findViewById(R.id.topTitleLayout).performClick();
        LoginSteps.tapInPopup("二同号");
        Picks.pick(screen, 0, 10);
        Activity first = Picks.slip(screen);
        LiveScreens.touch(first, "机选1注");
        List<String> lines = Screen.texts(first);
        assertEquals(lines.toString(), 2, lines.stream().filter("二同号 1注  2元"::equals).count());
        // the slip's machine pick shows pair#single, the single never the pair's number
        String slipDrawn = lines.stream().filter(t -> t.matches("0([1-6])#0(?!\\1)[1-6]")).findFirst().orElseThrow(() -> new AssertionError(lines));
        Picks.more(first);
        LoginSteps.tap(screen, "机选");
        LoginSteps.tapInPopup("1注");
        Activity slip = App.show(App.next(screen), null);
        List<String> drawn = Screen.texts(slip).stream().filter(t -> t.matches("0[1-6]#0[1-6]")).collect(Collectors.toList());
        drawn.remove(slipDrawn);
        String code = "100930-" + drawn.get(0).charAt(1) + drawn.get(0).charAt(1) + "#" + drawn.get(0).charAt(4) + "^";
        assertEquals("100930-11#5^!100930-" + slipDrawn.charAt(1) + slipDrawn.charAt(1) + "#" + slipDrawn.charAt(4) + "^!" + code,
                Picks.paid(slip, "pay123"));
    }

    /** The sum play's quick bets: 大 picks the sums 11 to 17, 单 then keeps the odd ones. */
    @Test
    public void bigThenOddPicksTheOddBigSums() {
        Activity screen = Picks.open("qmcai://jsk3");
        LoginSteps.tap(screen, "大");
        assertEquals("7/14", Picks.counted(screen));
        LoginSteps.tap(screen, "单");
        assertEquals("4/8", Picks.counted(screen));
    }
}
