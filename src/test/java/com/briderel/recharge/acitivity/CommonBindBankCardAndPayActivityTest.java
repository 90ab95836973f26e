package com.briderel.recharge.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * PayEco quick pay ("ecoQuickPay"): after the real-name verification a user without cards adds one, and
 * the order goes to the PayEco plugin, whose stand-in has none of the plugin's keys: it reports that it
 * could not start, and nothing is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonBindBankCardAndPayActivityTest {

    private static final String PHONE = "13900003001";

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void newCardGoesToThePayEcoPluginAndStaysUnpaid() {
        RechargeActivity recharge = Cashier.recharge(LoginSteps.loggedIn(PHONE));
        Cashier.choose(recharge, "银行卡支付");
        Cashier.pay(recharge, "10");
        Cashier.verifyRealName(recharge);
        Activity bind = App.show(App.next(recharge), null);
        assertEquals(CommonBindBankCardAndPayActivity.class, bind.getClass());
        Cashier.owner(bind, R.id.realNameText, R.id.personIdCardEdit, R.id.bankName, R.id.bankCardIdEdit);
        ((EditText) bind.findViewById(R.id.userMobileId)).setText(PHONE);
        bind.findViewById(R.id.completeBinding).performClick();
        App.settle();
        assertTrue(LoginSteps.shown("支付插件初始化失败"));
        assertEquals("0.00", Cashier.serverBalance());

        // the next time the card just added is listed, and a new card can still be added
        bind.finish();
        Cashier.pay(recharge, "10");
        Activity cards = App.show(App.next(recharge), null);
        assertEquals(CommonBankCardListActivity.class, cards.getClass());
        LoginSteps.tap(cards, "添加新银行卡");
        assertEquals(CommonBindBankCardAndPayActivity.class.getName(), App.next(cards).getComponent().getClassName());
    }
}
