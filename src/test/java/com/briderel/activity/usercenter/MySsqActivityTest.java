package com.briderel.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.lottery.ssq.Ssq;
import com.briderel.activity.buy.high.BetSuccessActivity;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.lottery.Picks;
import com.briderel.activity.lottery.Sports;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My gold SSQ: a plan run out is taken again for free; today's free bet is placed, after it bets are bought with beans. */
@RunWith(RobolectricTestRunner.class)
public class MySsqActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void reactivatesThePlanAndPlacesTodaysFreeBet() {
        MainActivity home = App.start();
        Activity personal = App.tab(home, 4);
        personal.findViewById(R.id.userName).performClick();
        Sports.logIn(App.next(personal), "13800000303");
        Activity mySsq = Sports.open(home, "qmcai://mySsqActivity");
        assertEquals("已到期", Sports.text(mySsq, R.id.mySsqCurrentState));
        // the run-out plan still names its bet button: bets bought with beans
        assertEquals("金豆购买", Sports.text(mySsq, R.id.btnBetNow));
        com.briderel.activity.lottery.live.LiveScreens.touch(mySsq, "领取免费");
        // the app shows the server's word in its one shared toast
        assertEquals("领取成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals("今日未领取", Sports.text(mySsq, R.id.mySsqCurrentState));
        assertEquals("1注", Sports.text(mySsq, R.id.currentlyAvailableBetValue));
        com.briderel.activity.lottery.live.LiveScreens.touch(mySsq, "免费领取");
        Intent ssq = App.next(mySsq);
        assertEquals(Ssq.class.getName(), ssq.getComponent().getClassName());
        // a free bet of the plan, not one bought with gold
        assertFalse(ssq.getBooleanExtra("isGoldBuy", false));
        Activity picks = App.show(ssq, null);
        Picks.pick(picks, 2, 6, 11, 18, 25, 30, 33 + 2);
        Activity slip = Picks.slip(picks);
        slip.findViewById(R.id.betBtn).performClick();
        App.settle();
        assertEquals(BetSuccessActivity.class.getName(), App.next(slip).getComponent().getClassName());
        // today's free bet is taken: the plan now offers bets bought with beans
        mySsq = Sports.open(home, "qmcai://mySsqActivity");
        assertEquals("今日已领取", Sports.text(mySsq, R.id.mySsqCurrentState));
        assertEquals("0注", Sports.text(mySsq, R.id.currentlyAvailableBetValue));
        mySsq.findViewById(R.id.btnBetNow).performClick();
        assertTrue(App.next(mySsq).getBooleanExtra("isGoldBuy", false));
    }
}
