package com.briderel.activity.lottery.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import apptest.StandIn;

import com.alibaba.fastjson.JSONObject;
import com.briderel.activity.buy.high.BetSuccessActivity;
import com.briderel.activity.lottery.Sports;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.server.StandInServer;

/** Launch a group buy: an 8-yuan pick-9 slip split into 8 one-yuan shares, two of them taken by the initiator. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class JoinActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void turnsTheSlipIntoACaseWithTheInitiatorsShares() {
        Intent result = GroupBuy.launch(Sports.funded("13800000201", "20"));
        assertEquals(BetSuccessActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(result.getStringExtra("heMaiOrderId").isEmpty());

        List<JSONObject> cases = StandInServer.received("bet/startCase");
        JSONObject started = cases.get(cases.size() - 1);
        assertEquals("4002", started.getString("lotNo"));
        // 8 yuan is sent as 800; one share is 100, and the two shares bought make 200.
        assertEquals("800", started.getString("amount"));
        assertEquals("100", started.getString("minAmt"));
        assertEquals("200", started.getString("buyAmt"));
    }
}
