package com.briderel.activity.lottery.ssq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.graphics.ColorUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briderel.activity.buy.high.HighOrderDetail;
import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.lottery.Picks;
import com.briderel.component.pojo.OneBallView;
import com.nibbana.classroom.R;

import java.util.List;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SsqTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The red balls stand eight to a line, the first lines on screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void sixRedAndOneBlueMakeOneBetOnTheSlip() {
        Activity ssq = Picks.open("qmcai://ssq");
        List<OneBallView> balls = Picks.balls(ssq);
        assertEquals(33 + 16, balls.size());
        assertTrue(balls.subList(0, 16).stream().allMatch(ball -> Picks.shown(ssq, ball)));
        // the latest draws: balls with their big:small and odd:even after their labels (no 3D group shape)
        List<String> shown = Screen.texts(ssq);
        assertTrue(shown.toString(), shown.contains("大小") && shown.contains("奇偶") && !shown.contains("组六") && !shown.contains("组三"));
        for (int red : new int[]{0, 4, 9, 16, 22, 31}) {
            Picks.tap(balls.get(red));
        }
        Picks.tap(balls.get(33 + 7));
        assertEquals("1", ((TextView) ssq.findViewById(R.id.zhuShu)).getText().toString().replaceAll("\\D", ""));
        assertEquals("2", ((TextView) ssq.findViewById(R.id.amount)).getText().toString().replaceAll("\\D", ""));
        // the tip line above the bet bar reads on its background
        TextView tip = (TextView) ((ViewGroup) ssq.findViewById(R.id.mutil_text_layout)).getChildAt(0);
        int under = ((BitmapDrawable) ssq.findViewById(R.id.bottomTiShiLayout).getBackground()).getBitmap().getPixel(0, 0);
        assertTrue(tip.getText().length() > 0 && ColorUtils.calculateContrast(tip.getCurrentTextColor(), under) >= 4.5);

        ssq.findViewById(R.id.betBtn).performClick();
        Intent slip = App.next(ssq);
        assertEquals(HighOrderDetail.class.getName(), slip.getComponent().getClassName());
        Activity detail = App.show(slip, null);
        List<String> texts = Screen.texts(detail);
        assertTrue(texts.toString(), texts.contains("01  05  10  17  23  32  08"));
        assertTrue(texts.toString(), texts.contains("双色球 1注  2元"));
    }

    /** A new user first meets the guide laid over the pick screen, its 跳过 at the foot; 跳过 closes it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void firstUseGuideCoversThePickScreenAndSkipClosesIt() {
        Activity ssq = Picks.open("qmcai://ssq");
        int[] at = new int[2];
        ssq.findViewById(R.id.guideCancelBtn).getLocationInWindow(at);
        assertTrue(at[1] > ssq.getWindow().getDecorView().getHeight() / 2);
        LoginSteps.tap(ssq, "跳过");
        assertFalse(Screen.texts(ssq).contains("跳过"));
    }

    /** Betting with nothing picked lets the machine pick: one whole bet, six red and one blue. */
    @Test
    public void betWithNothingPickedMachinePicksOneBet() {
        Activity ssq = Picks.open("qmcai://ssq");
        ssq.findViewById(R.id.betBtn).performClick();
        App.settle();
        List<OneBallView> balls = Picks.balls(ssq);
        int red = 0;
        int blue = 0;
        for (int i = 0; i < balls.size(); i++) {
            if (balls.get(i).getShowId() != 0) {
                if (i < 33) red++; else blue++;
            }
        }
        assertEquals(6, red);
        assertEquals(1, blue);
        assertEquals("1", ((TextView) ssq.findViewById(R.id.zhuShu)).getText().toString().replaceAll("\\D", ""));
    }

    /** The bottom bar's 机选 offers 1注/5注/10注: five machine-picked bets go to the slip. */
    @Test
    public void machinePickOfFiveBetsFillsTheSlip() {
        Activity ssq = Picks.open("qmcai://ssq");
        LoginSteps.tap(ssq, "机选");
        LoginSteps.tapInPopup("5注");
        List<String> slip = Screen.texts(App.show(App.next(ssq), null));
        assertEquals(slip.toString(), 5, slip.stream().filter("双色球 1注  2元"::equals).count());
        assertTrue(slip.toString(), slip.contains("5注1倍1期") && slip.contains("10元"));
    }

    /** Seven red and two blue are a compound pick: every six of the seven with each blue, 7 x 2 = 14 bets. */
    @Test
    public void compoundPickCountsEveryCombination() {
        Activity ssq = Picks.open("qmcai://ssq");
        Picks.pick(ssq, 0, 1, 2, 3, 4, 5, 6, 33, 34);
        assertEquals("14/28", Picks.counted(ssq));
        List<String> slip = Screen.texts(Picks.slip(ssq));
        assertTrue(slip.toString(), slip.contains("01  02  03  04  05  06  07  01  02"));
        assertTrue(slip.toString(), slip.contains("双色球 14注  28元"));
    }

    /** Dan/tuo: two banker reds with every four of five drag reds, one blue: C(5,4) = 5 bets. */
    @Test
    public void danTuoPickCountsTheDragCombinations() {
        Activity ssq = Picks.open("qmcai://ssq");
        Picks.play(ssq, "胆拖投注");
        Picks.pick(ssq, 0, 1, 33 + 2, 33 + 3, 33 + 4, 33 + 5, 33 + 6, 66);
        assertEquals("5/10", Picks.counted(ssq));
        List<String> slip = Screen.texts(Picks.slip(ssq));
        assertTrue(slip.toString(), slip.contains("[01  02] 03  04  05  06  07  01"));
        assertTrue(slip.toString(), slip.contains("双色球 5注  10元"));
    }
}
