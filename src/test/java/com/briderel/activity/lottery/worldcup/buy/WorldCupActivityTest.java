package com.briderel.activity.lottery.worldcup.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.lottery.Sports;
import com.briderel.activity.lottery.live.LiveScreens;
import com.briderel.activity.lottery.worldcup.order.WorldCupOrdersActivity;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** World Cup champion bet: the teams with probability and odds, two picked, their order (one note each), one taken off again, then pay (a new user has no balance). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WorldCupActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void picksTwoTeamsAndOpensTheOrder() {
        Activity cup = Sports.open("qmcai://worldcupActivity");
        List<CheckBox> buy = Sports.views(cup, CheckBox.class);
        assertTrue(buy.size() >= 2);
        assertEquals("请至少选择一支球队", Sports.text(cup, R.id.zhuShu));
        buy.get(0).performClick();
        buy.get(1).performClick();
        assertEquals("已选择2支球队", Sports.text(cup, R.id.zhuShu));
        cup.findViewById(R.id.betBtn).performClick();
        Intent order = App.next(cup);
        assertEquals(WorldCupOrdersActivity.class.getName(), order.getComponent().getClassName());

        Activity o = App.show(order, null);
        assertEquals("过关方式:  仅支持单关", Sports.text(o, R.id.buy_jc_older_guoguan_text));
        assertEquals("2注1倍 共4元", Sports.text(o, R.id.buy_jc_older_info));
        // one of the two teams wins: the prize runs from 2 yuan at the lower odds to 2 yuan at the higher
        ListView teams = cup.findViewById(R.id.buy_world_cup_listview);
        double first = Double.parseDouble(Sports.text(teams.getChildAt(0), R.id.oddsTv));
        double second = Double.parseDouble(Sports.text(teams.getChildAt(1), R.id.oddsTv));
        assertEquals(String.format("理论奖金:%.2f元~%.2f元", 2 * Math.min(first, second), 2 * Math.max(first, second)),
                Sports.text(o, R.id.buy_jc_older_prize_info).trim());
        LiveScreens.touch(o.findViewById(R.id.worldCupDeleteImg));   // the first team's delete mark
        assertEquals("1注1倍 共2元", Sports.text(o, R.id.buy_jc_older_info));
        o.findViewById(R.id.buy_jc_older_ok_btn).performClick();
        Sports.logInFor(o, "13800000104");
        Intent pay = App.next(o);
        assertEquals(RechargeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2.0元", pay.getStringExtra("orderAmount"));
    }
}
