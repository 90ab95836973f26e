/*
 * Plays the happy-poker screen: picked cards go onto the slip and are paid, and the bet codes sent
 * are compared. A 任选二 ticket of three cards gets the 投注号码错误 message. A touch on the 同花 diamond
 * option marks it picked and counts one bet.
 */
package com.briderel.activity.lottery.klpk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.lottery.Picks;
import com.briderel.component.pojo.OneBallView;

import java.util.List;

import apptest.Screen;
import apptest.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HappyPokerTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void anyOneAndAnyTwoBetsReachTheServerWithTheirCodes() {
        Activity screen = Picks.open(Picks.funded("13911114041", "20", "pay123"), "qmcai://happypoker");
        // Card 0 is the A, shown on the slip as A and sent as 01.
        Picks.pick(screen, 0);
        assertEquals("1/2", Picks.counted(screen));
        Activity slip = Picks.slip(screen);
        List<String> texts = Screen.texts(slip);
        assertTrue(texts.toString(), texts.contains("A"));
        assertTrue(texts.toString(), texts.contains("任选一 1注  2元"));
        Picks.more(slip);
        Picks.play(screen, "任选二");
        Picks.pick(screen, 0, 1);
        assertEquals("1/2", Picks.counted(screen));
        // Each bet is a play prefix, '-', its cards and '^', and bets are joined by '!'. So 任选一 on
        // 01 and 任选二 on 01,02 give 200901-01^!200902-01,02^.
        assertEquals("200901-01^!200902-01,02^", Picks.paid(Picks.slip(screen), "pay123"));
    }

    /** Three cards on 任选二 leave the code without its play prefix: the server refuses the ticket and says so. */
    @Test
    public void aTicketWithoutItsPlayPrefixIsRefused() {
        Activity screen = Picks.open(Picks.funded("13911114042", "20", "pay123"), "qmcai://happypoker");
        Picks.play(screen, "任选二");
        Picks.pick(screen, 0, 1, 2);
        String code = Picks.paid(Picks.slip(screen), "pay123");
        // Three cards on a two-card play leave no leading digits-and-dash prefix in the paid code.
        assertTrue(code, !code.matches("\\d+-.*"));
        // The refusal reaches the user as the message 投注号码错误.
        assertTrue(LoginSteps.shown("投注号码错误"));
    }

    /** On 同花 a touch on the 方片 card picks it: one bet counted, and the chosen card keeps its suit in sight. */
    @Test
    public void aTouchOnTheDiamondFlushPicksIt() {
        Activity screen = Picks.open("qmcai://happypoker");
        Picks.play(screen, "同花");
        OneBallView diamonds = Picks.ball(screen, "方片单选");
        Picks.tap(diamonds);
        // isOnClick reports the card's picked state after the tap.
        assertTrue(diamonds.isOnClick());
        assertEquals("1/2", Picks.counted(screen));
    }
}
