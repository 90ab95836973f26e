package com.briderel.recharge.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** What the recharge screen refuses or asks for first: no amount, less than 10 yuan, a cancelled payment, no sign-in. */
@RunWith(RobolectricTestRunner.class)
public class RechargeRulesTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void confirmingBeforeTypingAnAmountAsksForOne() {
        // An empty field must be caught before an order is created, so the transaction id stays
        // the empty string.
        RechargeActivity recharge = Cashier.recharge(LoginSteps.loggedIn("13900008001"));
        recharge.findViewById(R.id.rechangeConfirmBtn).performClick();
        assertTrue(LoginSteps.shown("请输入充值金额"));
        assertEquals("", recharge.transactionId);
    }

    @Test
    public void lessThanTenYuanIsRefused() {
        RechargeActivity recharge = Cashier.recharge(LoginSteps.loggedIn("13900008002"));
        // 9 is one below the 10-yuan floor, the largest whole amount that must still be refused.
        Cashier.pay(recharge, "9");
        assertTrue(LoginSteps.shown("充值金额不能低于10元"));
        assertEquals("", recharge.transactionId);
    }

    @Test
    public void aPaymentCancelledOnThePayScreenLeavesTheBalanceAtZero() {
        RechargeActivity recharge = Cashier.recharge(LoginSteps.loggedIn("13900008003"));
        Cashier.choose(recharge, "港澳通");
        Cashier.pay(recharge, "10");
        // The pay screen answers 1001 for this channel and amount. The two balance checks that
        // follow prove nothing was credited, either on screen or on the server.
        assertEquals(1001, Cashier.answer(recharge));
        assertEquals("0.00元", Cashier.balance(recharge));
        assertEquals("0.00", Cashier.serverBalance());
    }

    @Test
    public void signedOutTheRechargeScreenAsksToSignInAndClosesWhenThatIsCancelled() {
        // Tab 4 of a freshly started app is the user centre, reached here without signing in.
        Activity personal = App.tab(App.start(), 4);
        RechargeActivity recharge = Cashier.recharge(personal);
        ShadowActivity.IntentForResult login = Shadows.shadowOf(recharge).getNextStartedActivityForResult();
        assertEquals(NewUserLoginByPhoneCodeActivity.class.getName(), login.intent.getComponent().getClassName());
        // The login screen is started for a result with request code 1000. Answering that request
        // with RESULT_CANCELED is what must make the recharge screen finish.
        assertEquals(1000, login.requestCode);
        Shadows.shadowOf(recharge).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertTrue(recharge.isFinishing());
    }
}
