package com.briderel.activity.lottery.k3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.briderel.activity.lottery.Picks;
import com.briderel.activity.lottery.live.LiveScreens;
import com.briderel.util.UiUtils;

import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Anhui K3 opens on its sum play (和值) with the open issue's countdown and the latest draws a row each; a sum bet, the lowest and the highest sum the slip's 机选1注 draws, a sum the dice pick (确定 with nothing picked) and a two-different bet (chosen from the play menu by its name), three different numbers the dice pick and a three-same 222 by hand are paid, and a 二同号复选 bet with the slip's machine-picked 二同号 bet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OldK3Test {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void sumAndTwoDifferentBetsReachTheServerWithTheirCodes() {
        Activity screen = Picks.open(Picks.funded("13911114031", "20", "pay123"), "qmcai://anhuik3");
        List<String> texts = Screen.texts(screen);
        assertTrue(texts.toString(), texts.contains("和值"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("距") && t.contains("期截止")));
        assertTrue(texts.toString(), texts.stream().filter(t -> t.matches("\\d+期")).count() >= 4);
        // the last draw names its issue before its numbers; the latest draws' columns have their heads
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("\\d+期 +\\d +\\d +\\d")) && texts.contains("形态") && texts.contains("和值"));
        assertEquals(14, Picks.balls(screen).size());
        Picks.pick(screen, 0, 1);
        assertEquals("2/4", Picks.counted(screen));
        Activity slip = Picks.slip(screen);
        // the slip's 机选1注 draws a sum the panel offers (4-17): the random source pinned at the first, then the 14th
        Random random = ReflectionHelpers.getStaticField(UiUtils.class, "random");
        ReflectionHelpers.setStaticField(UiUtils.class, "random", new Random() {
            int picks;

            @Override
            public int nextInt() {
                return picks++ == 0 ? 0 : 2 * 13;   // randomInRange takes nextInt() >>> 1 modulo the options
            }
        });
        try {
            LiveScreens.touch(slip, "机选1注");
            LiveScreens.touch(slip, "机选1注");
        } finally {
            ReflectionHelpers.setStaticField(UiUtils.class, "random", random);
        }
        assertTrue(Screen.texts(slip).toString(), Screen.texts(slip).containsAll(List.of("04", "17")));
        Picks.more(slip);
        // 确定 with nothing picked rolls the dice, which pick one sum
        LiveScreens.touch(screen, "确定");
        assertEquals("1/2", Picks.counted(screen));
        String sum = Picks.balls(screen).stream().filter(b -> b.getShowId() == 1).findFirst().get().getNum();
        Picks.more(Picks.slip(screen));
        Picks.play(screen, "二不同号");
        assertEquals(6, Picks.balls(screen).size());
        Picks.pick(screen, 0, 1);
        assertEquals("1/2", Picks.counted(screen));
        Picks.more(Picks.slip(screen));
        // 三不同号: 确定 with nothing picked rolls three dice, which pick three different numbers (one bet)
        Picks.play(screen, "三不同号");
        LiveScreens.touch(screen, "确定");
        assertEquals("1/2", Picks.counted(screen));
        String three = Picks.balls(screen).stream().filter(b -> b.getShowId() == 1).map(b -> b.getNum()).collect(Collectors.joining(","));
        Picks.more(Picks.slip(screen));
        // 三同号: 222 by hand, shown and sent as 222
        Picks.play(screen, "三同号");
        LiveScreens.touch(Picks.ball(screen, "222"));
        LiveScreens.touch(screen, "确定");
        Activity slip2 = App.show(App.next(screen), null);
        assertTrue(Screen.texts(slip2).toString(), Screen.texts(slip2).contains("222"));
        assertEquals("100810-4,5^!100810-4^!100810-17^!100810-" + Integer.valueOf(sum) + "^!100850-1,2^!100840-" + three + "^!100820-222^", Picks.paid(slip2, "pay123"));
    }

    /** 二同号复选: 22* and 44* by their words, 确定; the slip names the play and the server gets both pairs. */
    @Test
    public void twoSameMultiplePairsReachTheServer() {
        Activity screen = Picks.open(Picks.funded("13911114033", "20", "pay123"), "qmcai://anhuik3");
        Picks.play(screen, "二同号");
        Picks.tap(Picks.ball(screen, "22*"));
        Picks.tap(Picks.ball(screen, "44*"));
        assertEquals("2/4", Picks.counted(screen));
        Activity slip = Picks.slip(screen);
        assertTrue(Screen.texts(slip).toString(), Screen.texts(slip).contains("二同号 2注  4元"));
        // the slip's 机选1注 after the 复选 line draws a 二同号 pair and a different single
        LiveScreens.touch(slip, "机选1注");
        assertTrue(Screen.texts(slip).toString(), Screen.texts(slip).contains("二同号 1注  2元"));
        String drawn = Screen.texts(slip).stream().filter(t -> t.matches("0([1-6])#0(?!\\1)[1-6]")).findFirst().orElseThrow(() -> new AssertionError(Screen.texts(slip)));
        assertEquals("100831-22*,44*^!100830-" + drawn.charAt(1) + drawn.charAt(1) + "#" + drawn.charAt(4) + "^", Picks.paid(slip, "pay123"));
    }
}
