package com.briderel.activity.lottery.zc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.stream.Collectors;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.lottery.Sports;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Football pools, pick 9: the 14 matches, ten of them picked (ten bets), its order with a banker (胆), then pay (a new user has no balance). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FootBallR9ActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void tenMatchesMakeTenBetsAndABankerOnTheOrderNine() {
        Activity pools = Sports.open("qmcai://footballr9activity");
        ListView matches = pools.findViewById(R.id.buyZcListView);
        assertEquals(14, matches.getAdapter().getCount());
        for (int i = 0; i < 10; i++) {
            View row = Sports.row(matches, i);
            row.findViewById(R.id.superHomeLayout).performClick();
        }
        assertEquals("已选10场", Sports.text(pools, R.id.messageText));
        assertEquals("共10注20元", Sports.text(pools, R.id.zhuShu));
        pools.findViewById(R.id.betBtn).performClick();
        Intent order = App.next(pools);
        assertEquals(ZcOrderActivity.class.getName(), order.getComponent().getClassName());
        Activity o = App.show(order, null);
        assertEquals("任选九投注", Sports.text(o, R.id.topCenterTitle));
        assertTrue(Screen.texts(o).contains(Sports.text(Sports.row(matches, 0), R.id.homeTeamName)));
        assertTrue(Screen.texts(o).contains("10注1倍 共20元"));
        // the first match made a banker: the other nine give nine bets; its 胆 differs from the others' and reads on both
        com.briderel.activity.lottery.live.LiveScreens.touch(o, "胆");
        List<TextView> dans = Sports.views(o, TextView.class).stream().filter(t -> t.getId() == R.id.zcOrderDanIcon && t.isShown()).collect(Collectors.toList());
        int chosen = ((GradientDrawable) dans.get(0).getBackground()).getColor().getDefaultColor();
        int other = ((GradientDrawable) dans.get(1).getBackground()).getColor().getDefaultColor();
        assertNotEquals(chosen, other);
        assertTrue(ColorUtils.calculateContrast(dans.get(0).getCurrentTextColor(), chosen) >= 4.5);
        assertTrue(ColorUtils.calculateContrast(dans.get(1).getCurrentTextColor(), other) >= 4.5);
        assertTrue(Screen.texts(o).contains("9注1倍 共18元"));
        o.findViewById(R.id.buyZcOlderBetBtn).performClick();
        Sports.logInFor(o, "13800000103");
        Intent pay = App.next(o);
        assertEquals(RechargeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("18.0元", pay.getStringExtra("orderAmount"));
    }
}
