package com.briderel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.alibaba.fastjson.JSONObject;
import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.lottery.Sports;
import com.briderel.activity.lottery.join.GroupBuy;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.server.StandInServer;

/** The group-buy hall: an open case with its lottery, initiator, share price, total and what is left. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class JoinInfoActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void listsTheOpenCase() {
        MainActivity home = Sports.funded("13800000202", "20");
        GroupBuy.launch(home);
        Activity hall = Sports.open(home, "qmcai://joinbuyhall");
        List<String> shown = Screen.texts(hall);
        assertTrue(shown.containsAll(java.util.Arrays.asList("任选九", "13800000202", "1.0元", "8.0元", "6.0元")));

        // sorting by amount: the first tap asks the server for ascending order, the second for descending
        LoginSteps.tap(hall, "金额");
        App.settle();
        assertEquals("totalAmt ASC", lastSort());
        LoginSteps.tap(hall, "金额");
        App.settle();
        assertEquals("totalAmt DESC", lastSort());

        // one lottery chosen from the title's menu: the hall asks for that lottery alone; it has no case, so the list
        // gives way to the empty page
        LoginSteps.tap(hall, "全部彩种");
        LoginSteps.tapInPopup("双色球");
        App.settle();
        List<JSONObject> asked = StandInServer.received("caseLot/hallList");
        assertEquals("1001", asked.get(asked.size() - 1).getString("lotNo"));
        assertTrue(Screen.texts(hall).contains("双色球"));
        assertFalse(Screen.texts(hall).contains("13800000202"));
        assertTrue(Screen.texts(hall).contains(hall.getString(com.briderel.R.string.no_data_show_hemai)));
    }

    private static String lastSort() {
        List<JSONObject> asked = StandInServer.received("caseLot/hallList");
        JSONObject last = asked.get(asked.size() - 1);
        return last.getString("orderBy") + " " + last.getString("orderDir");
    }
}
