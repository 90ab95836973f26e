package com.velrevel.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import apptest.App;
import apptest.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The sub-app's pay password: set it (with a security question) when a bet asks for it, then pay with it. */
@RunWith(RobolectricTestRunner.class)
public class JdBindPayInfoActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void setsThePayPasswordTheBetThenAsksFor() {
        Activity order = JdPay.bigOrder("13700001801");
        Activity bind = JdPay.bindScreen(order);
        assertEquals(JdBindPayInfoActivity.class, bind.getClass());
        JdPay.bind(bind, "pay123456", "pay123456", "北京");
        assertTrue(bind.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(bind).getResultCode());

        JdPay.pay(order, "pay123456");
        Intent recharge = App.next(order);                   // the server took the password; the empty account needs money
        assertEquals(order.getPackageName() + ".recommend.start.recharge", recharge.getAction());
        assertEquals("50元", recharge.getStringExtra("orderAmount"));
    }
}
