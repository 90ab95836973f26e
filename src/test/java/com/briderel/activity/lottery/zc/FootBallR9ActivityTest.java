package com.briderel.activity.lottery.zc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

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

/** Football pools, pick 9: the 14 matches, nine of them picked (one bet), its order, then pay (a new user has no balance). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FootBallR9ActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void nineMatchesMakeOneBetAndOpenTheOrder() {
        Activity pools = Sports.open("qmcai://footballr9activity");
        ListView matches = pools.findViewById(R.id.buyZcListView);
        assertEquals(14, matches.getAdapter().getCount());
        for (int i = 0; i < 9; i++) {
            View row = Sports.row(matches, i);
            row.findViewById(R.id.superHomeLayout).performClick();
        }
        assertEquals("已选9场", Sports.text(pools, R.id.messageText));
        assertEquals("共1注2元", Sports.text(pools, R.id.zhuShu));
        pools.findViewById(R.id.betBtn).performClick();
        Intent order = App.next(pools);
        assertEquals(ZcOrderActivity.class.getName(), order.getComponent().getClassName());
        Activity o = App.show(order, null);
        assertEquals("任选九投注", Sports.text(o, R.id.topCenterTitle));
        assertTrue(Screen.texts(o).contains(Sports.text(Sports.row(matches, 0), R.id.homeTeamName)));
        assertTrue(Screen.texts(o).contains("1注1倍 共2元"));
        o.findViewById(R.id.buyZcOlderBetBtn).performClick();
        Sports.logInFor(o, "13800000103");
        Intent pay = App.next(o);
        assertEquals(RechargeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2.0元", pay.getStringExtra("orderAmount"));
    }
}
