package com.briderel.activity.apicloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import apptest.StandIn;

import com.briderel.activity.lottery.Picks;
import com.briderel.recharge.acitivity.RechargeActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * The APICloud container: its engine is a stand-in here (no H5 widget runs), so the page's side of the
 * bridge is played by the test through the stand-in's receiveEventFromH5.
 */
@RunWith(RobolectricTestRunner.class)
public class H5ContainerActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void theGuidePageIsToldWhichPageItIsWhenItAsks() throws Exception {
        H5ContainerActivity container = (H5ContainerActivity) Picks.open("qmcai://circleIndex");

        container.receiveEventFromH5("initEventSend", "{}");

        // Only the last event sent counts as the reply, so anything the container sent earlier
        // does not affect the check.
        JSONObject told = container.getEventsSentToH5().get(container.getEventsSentToH5().size() - 1);
        assertEquals("initEventTake", told.getString("name"));
        // The extra object is matched by substring, so the page name may sit under any key inside
        // it.
        assertTrue(told.toString(), told.getJSONObject("extra").toString().contains("qmjd_gonglue"));
    }

    @Test
    public void aCouponChosenOnThePageGoesBackToTheScreenThatAskedForIt() {
        Activity container = Picks.open("qmcai://circleIndex");

        ((H5ContainerActivity) container).receiveEventFromH5("jsSetApp",
                "{\"type\":\"6\",\"data\":{\"cidCoupon\":\"c-9\",\"textCoupon\":\"满10减2\",\"awards\":\"2\",\"couponNum\":1}}");

        ShadowActivity shadow = Shadows.shadowOf(container);
        // Finishing with RESULT_OK hands the chosen coupon back to whichever screen started the
        // container for a result.
        assertTrue(container.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent coupon = shadow.getResultIntent();
        assertEquals("c-9", coupon.getStringExtra("cidCoupon"));
        // couponNum arrives as the JSON number 1 but must be read back as the string "1", so the
        // container turns it into text.
        assertEquals("1", coupon.getStringExtra("couponNum"));
    }

    /** A bet the page pays directly, 150 in cents: the recharge screen is asked for 1.5 yuan, cents and all. */
    @Test
    public void aBetPaidDirectlyFromThePageAsksTheRechargeScreenForItsAmountWithTheCents() {
        Activity container = Picks.open("qmcai://circleIndex");

        ((H5ContainerActivity) container).receiveEventFromH5("jsSetApp",
                "{\"type\":\"10\",\"data\":{\"amount\":\"150\",\"lotNo\":\"F47104\",\"multiple\":\"1\"}}");

        Intent recharge = Shadows.shadowOf(container).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // 150 is in cents, and 150 / 100 = 1.5, so the text keeps the half yuan instead of showing
        // 1元 or 2元.
        assertEquals("1.5元", recharge.getStringExtra("orderAmount"));
    }

    /** The same for a recommendation's bet (the page's other direct pay). */
    @Test
    public void aRecommendationPaidDirectlyFromThePageAsksTheRechargeScreenForItsAmountWithTheCents() {
        Activity container = Picks.open("qmcai://circleIndex");

        ((H5ContainerActivity) container).receiveEventFromH5("jsSetApp",
                "{\"type\":\"8\",\"data\":{\"amount\":\"150\",\"lotNo\":\"F47104\",\"multiple\":\"1\"}}");

        Intent recharge = Shadows.shadowOf(container).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // Type 8 must reach the same amount text as type 10 above.
        assertEquals("1.5元", recharge.getStringExtra("orderAmount"));
    }
}
