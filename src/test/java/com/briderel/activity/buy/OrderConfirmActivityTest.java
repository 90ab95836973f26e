/*
 * Takes a 双色球 slip from picking to payment on the order confirm screen, against the server started
 * once for the class and with a separate phone number per test. The first test has no pay password
 * yet, so paying goes through binding one first. Only after that does Picks.pay enter it, and the
 * server balance and the last bet/toBet2 request are checked. orderOf builds an account already
 * funded with the pay password pay123 and leaves the confirm screen open. The remaining tests use
 * it to try a wrong password and a balance spent by another bet before paying.
 */
package com.briderel.activity.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.util.List;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.lottery.Picks;
import com.alibaba.fastjson.JSONObject;
import com.briderel.activity.usercenter.MoneyDetailCommonActivity;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.recharge.acitivity.BindPayInfoActivity;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.nibbana.classroom.R;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void confirmingWithThePayPasswordPlacesTheBetFromTheBalance() {
        Activity personal = LoginSteps.loggedIn("13911112002");
        Picks.recharge(personal, "20");
        // The personal tab's parent is the main screen, which Picks.open takes to follow the qmcai
        // link.
        Activity ssq = Picks.open((MainActivity) personal.getParent(), "qmcai://ssq");
        Picks.pick(ssq, 0, 1, 2, 3, 4, 5, 33);
        Activity slip = Picks.slip(ssq);
        slip.findViewById(R.id.betBtn).performClick();
        App.settle();
        Intent confirm = App.next(slip);
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        Activity order = App.show(confirm, slip);
        // 2 yuan taken from the 20 of the balance: nothing to recharge, so no recharge row
        assertTrue(Screen.texts(order).toString(), Screen.texts(order).containsAll(java.util.Arrays.asList("双色球", "订单金额", "2.00元", "余额抵扣")));
        assertFalse(Screen.texts(order).toString(), Screen.texts(order).contains("0.00元"));

        // no pay password yet: at or above the no-password limit (the server's is 0) the order asks to bind one first: the order asks for one first
        LoginSteps.tap(order, "立即支付");
        LoginSteps.tapInPopup("确认");
        Intent bind = App.next(order);
        assertEquals(BindPayInfoActivity.class.getName(), bind.getComponent().getClassName());
        Activity payInfo = App.show(bind, null);
        ((EditText) payInfo.findViewById(R.id.editPayPassword)).setText("pay123");
        ((EditText) payInfo.findViewById(R.id.editPayPasswordConfirm)).setText("pay123");
        ((EditText) payInfo.findViewById(R.id.editAnswer)).setText("王芳");
        payInfo.findViewById(R.id.btn_confirm).performClick();
        // Settling lets the bind request reach the server before Picks.pay, so the password exists
        // when it is entered.
        App.settle();

        Picks.pay(order, "pay123");

        // paid: the order detail opens, and the server has taken the 2 yuan
        Intent detail = App.next(order);
        assertEquals(MoneyDetailCommonActivity.class.getName(), detail.getComponent().getClassName());
        // 20.00 funded minus the 2.00 order leaves 18.00 on the server.
        assertEquals("18.00", LoginSteps.serverAccount().getString("balance"));
        List<JSONObject> bets = StandInServer.received("bet/toBet2");
        // The server is shared by every test in the class, so only its last bet/toBet2 request is
        // this order's.
        assertEquals("100101-01,02,03,04,05,06|01^", bets.get(bets.size() - 1).getString("fendaRia"));
        assertTrue(detail.getStringExtra("orderId").startsWith("O"));
    }

    private static Activity orderOf(String phone, String yuan) {
        // Picks.funded gives the phone's account the given yuan and the pay password pay123, so
        // orders built here skip the bind step.
        Activity ssq = Picks.open(Picks.funded(phone, yuan, "pay123"), "qmcai://ssq");
        Picks.pick(ssq, 0, 1, 2, 3, 4, 5, 33);
        Activity slip = Picks.slip(ssq);
        slip.findViewById(R.id.betBtn).performClick();
        return App.show(App.next(slip), slip);
    }

    @Test
    public void aWrongPayPasswordPlacesNoBet() {
        Activity order = orderOf("13911112004", "20");
        Picks.pay(order, "pay124");
        App.settle();
        assertTrue(LoginSteps.shown("支付密码错误"));
        // Nothing started means neither the order detail nor the cashier opened after the wrong
        // password.
        assertNull(Shadows.shadowOf(order).getNextStartedActivity());
        // The balance stays at the funded 20.00, so the failed payment moved no money.
        assertEquals("20.00", LoginSteps.serverAccount().getString("balance"));
    }

    /** The balance was spent elsewhere (1002 from the server): the order goes on to pay-and-bet. */
    @Test
    public void moneySpentMeanwhileSendsTheOrderToPayAndBet() {
        // The extra bet below goes straight through the API for the same user, so this screen
        // still shows the old balance when Picks.pay runs.
        Activity order = orderOf("13911112005", "10");
        BetAndGiftPojo elsewhere = new BetAndGiftPojo();
        elsewhere.setUserno(LoginSteps.users().getCurrentUser().getUserno());
        elsewhere.setLotno("1001");
        elsewhere.setBet_code("100101-01,02,03,04,05,07|01^");
        elsewhere.setAmount("1000");
        elsewhere.setLotmulti("1");
        elsewhere.setBatchnum("1");
        LoginSteps.api().placeBet(elsewhere, false);
        Picks.pay(order, "pay123");
        Intent payAndBet = App.next(order);
        assertTrue(LoginSteps.shown("余额不足，请充值"));
        assertEquals(RechargeActivity.class.getName(), payAndBet.getComponent().getClassName());
        // The recharge screen is started in its pay-and-bet mode, marked by isDirectionPay, rather
        // than as a plain top-up.
        assertTrue(payAndBet.getBooleanExtra("isDirectionPay", false));
    }
}
