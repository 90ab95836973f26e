/*
 * Drives the bank-card quick-pay channel twice for one user. The first 50 yuan payment, with
 * UmpayQuickPay set to answer paid, opens BindBankCardAndPayActivity, where the owner and card are
 * filled in, an SMS code is fetched and typed, and the result goes back to the recharge screen,
 * which must then show 50.00元. The second payment goes to BankCardListActivity instead, which must
 * list the card just bound.
 */
package com.briderel.recharge.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.nibbana.classroom.R;
import com.umpay.quickpay.UmpayQuickPay;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** UnionPay large amounts ("nowPay"): a first payment binds the card with an SMS code, later ones list the card. */
@RunWith(RobolectricTestRunner.class)
public class BindBankCardAndPayActivityTest {

    private static final String PHONE = "13900002001";

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /**
     * Runs after each test, failing ones included, so a paid flag left on cannot make a later test
     * pass.
     */
    @After
    public void unpaid() {
        UmpayQuickPay.setPaidForTest(false);
    }

    @Test
    public void firstLargePaymentBindsTheCardAndCreditsThePaidAmount() {
        RechargeActivity recharge = Cashier.recharge(LoginSteps.loggedIn(PHONE));
        Cashier.choose(recharge, "银行卡快捷支付");
        UmpayQuickPay.setPaidForTest(true);
        Cashier.pay(recharge, "50");
        Intent request = App.next(recharge);
        Activity bind = App.show(request, null);
        assertEquals(BindBankCardAndPayActivity.class, bind.getClass());
        Cashier.owner(bind, R.id.realNameText, R.id.personIdCardEdit, R.id.bankName, R.id.bankCardIdEdit);
        ((EditText) bind.findViewById(R.id.userMobileId)).setText(PHONE);
        LoginSteps.tap(bind, "获取验证码");
        // The code comes in asynchronously, so waiting until the server has one for PHONE keeps
        // the next line from typing null.
        StandIn.waitFor(() -> StandInServer.smsCodeSentTo(PHONE) != null);
        ((EditText) bind.findViewById(R.id.verificationCode)).setText(StandInServer.smsCodeSentTo(PHONE));
        bind.findViewById(R.id.completeBinding).performClick();
        // The bind screen was started for a result, and the balance check below depends on the
        // recharge screen receiving that result.
        Cashier.returnTo(recharge, request, bind);
        assertEquals("50.00元", Cashier.balance(recharge));

        Cashier.pay(recharge, "50");
        Activity cards = App.show(App.next(recharge), null);
        assertEquals(BankCardListActivity.class, cards.getClass());
        // 3445 is the last four digits of 6222020200112233445, the number Cashier.owner typed, so
        // the list shows the card from the first payment.
        assertTrue(Screen.texts(cards).toString(), Screen.texts(cards).toString().contains("3445"));
    }
}
