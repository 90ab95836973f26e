/*
 * Covers pay-and-bet, where a slip from an account without money goes to the cashier instead of
 * the order confirm screen. paidByAlipay runs that cashier with the intent it was given and picks
 * Alipay. It makes PayTask report a paid result and returns the intent for
 * DirectionPaySuccessActivity, asserting its status. The tests show that page and check the server
 * balance, the last bet/directPay2 or recommendation request, and what the page's buttons start.
 * One test switches the JVM locale to German for a decimal comma and restores it. Another places a
 * JC football bet and files the paid order as a recommendation.
 */
package com.briderel.activity.buy.high;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.lottery.Picks;
import com.briderel.activity.lottery.Sports;
import com.briderel.activity.lottery.live.LiveScreens;
import com.briderel.component.jc.JcZqAgainstView;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.activity.usercenter.MoneyDetailCommonActivity;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.nibbana.classroom.R;

import java.util.List;
import java.util.Locale;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/** Pay-and-bet: a user with no money pays the slip by Alipay; back in the app, the result page tells the bet is placed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DirectionPaySuccessActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void paidByAlipayTheBetIsPlaced() {
        // The account has no money, so 投注 leads to the cashier in pay-and-bet mode, which the next
        // assertion pins.
        Activity ssq = Picks.open((MainActivity) LoginSteps.loggedIn("13911112031").getParent(), "qmcai://ssq");
        Picks.pick(ssq, 0, 1, 2, 3, 4, 5, 33);
        Activity slip = Picks.slip(ssq);
        slip.findViewById(R.id.betBtn).performClick();
        App.settle();
        Intent payAndBet = App.next(slip);
        assertTrue(payAndBet.getBooleanExtra("isDirectionPay", false));
        Intent result = paidByAlipay(slip, payAndBet);
        Activity success = App.show(result, null);
        assertEquals("0.00", LoginSteps.serverAccount().getString("balance"));   // 2 yuan paid in, 2 spent on the bet
        List<String> texts = Screen.texts(success);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("彩票付款", "充值成功")));
        // No 继续支付 means the Alipay payment covered the whole bet and nothing is left to pay.
        assertFalse(texts.toString(), texts.contains("继续支付"));
        List<JSONObject> pays = StandInServer.received("bet/directPay2");
        JSONObject paid = pays.get(pays.size() - 1);
        // The server is shared by the class, so the last bet/directPay2 request is the one
        // carrying this slip's picks.
        assertEquals("100101-01,02,03,04,05,06|01^", paid.getString("fendaRia"));

        success.findViewById(R.id.checkOrderBtn).performClick();
        App.settle();
        Intent detail = App.next(success);
        assertEquals(MoneyDetailCommonActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(result.getStringExtra("orderId"), detail.getStringExtra("orderId"));
    }

    /** A phone set to a decimal comma (German here): the cashier still works out the 2 yuan to pay, and the bet is placed. */
    @Test
    public void withADecimalCommaTheBetIsStillPaid() {
        Locale locale = Locale.getDefault();
        // Locale.setDefault changes the default for the whole JVM, so the finally restores it even
        // when an assertion fails and later tests keep the original locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            Activity ssc = Picks.open((MainActivity) LoginSteps.loggedIn("13911112033").getParent(), "qmcai://ssc");
            Picks.pick(ssc, 3);
            Activity slip = Picks.slip(ssc);
            slip.findViewById(R.id.betBtn).performClick();
            App.settle();
            paidByAlipay(slip, App.next(slip));
            assertEquals("0.00", LoginSteps.serverAccount().getString("balance"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** A JC football bet paid by Alipay: the success page offers 发荐单, and a finger on it files the paid order as a recommendation. */
    @Test
    public void aPaidJcBetIsRecommendedFromItsSuccessPage() {
        Activity list = Sports.open("qmcai://jcz");
        List<JcZqAgainstView> rows = Sports.views(list, JcZqAgainstView.class);
        Sports.views(rows.get(0), QmcCheckBox.class).get(0).performClick();
        Sports.views(rows.get(1), QmcCheckBox.class).get(0).performClick();
        list.findViewById(R.id.betBtn).performClick();
        Activity order = App.show(App.next(list), null);
        order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
        // The login happens on the order screen after its confirm button, and the order then goes
        // on to the cashier for that account.
        Sports.logInFor(order, "13911112032");
        Intent result = paidByAlipay(order, App.next(order));
        Activity success = App.show(result, null);
        assertTrue(Screen.texts(success).toString(), Screen.texts(success).contains("推荐入库"));

        LiveScreens.touch(success, "发荐单");
        // The confirmation text appears only after a server round trip, so StandIn.waitFor polls
        // instead of checking once.
        assertTrue(StandIn.waitFor(() -> Screen.texts(success).contains("您已经成功荐单！")));
        List<JSONObject> filed = StandInServer.received("/recommend/addJiandanV2");
        // The filed recommendation must name the order the payment produced, read from the result
        // intent's orderId.
        assertEquals(result.getStringExtra("orderId"), filed.get(filed.size() - 1).getString("orderId"));
    }

    /** On the cashier the screen opened for pay-and-bet: Alipay, paid, back in the app; the result page it opens. */
    private static Intent paidByAlipay(Activity screen, Intent payAndBet) {
        // The cashier is built from the pay-and-bet intent itself so it gets the same extras, and
        // it is given the calling screen as its parent.
        ActivityController<RechargeActivity> cashier = Robolectric.buildActivity(RechargeActivity.class, payAndBet);
        Shadows.shadowOf(cashier.get()).setParent(screen);
        RechargeActivity recharge = cashier.setup().visible().get();
        App.settle();
        ListView types = recharge.findViewById(R.id.rechargeTypeList);
        // Every row of the payment-type list is rendered from the adapter and the one named 支付宝支付
        // is clicked; if none has that name, nothing is clicked.
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            View type = types.getAdapter().getView(i, null, types);
            if ("支付宝支付".contentEquals(((TextView) type.findViewById(R.id.rechargeTypeName)).getText())) {
                type.performClick();
            }
        }
        // setPaidForTest(true) makes the Alipay call report a paid result; the finally resets it
        // so later tests do not inherit it.
        PayTask.setPaidForTest(true);
        try {
            recharge.findViewById(R.id.rechangeConfirmBtn).performClick();
            App.settle();
            cashier.pause().resume();   // back from the Alipay app
            App.settle();
        } finally {
            PayTask.setPaidForTest(false);
        }

        Intent result = App.next(recharge);
        assertEquals(DirectionPaySuccessActivity.class.getName(), result.getComponent().getClassName());
        // The result page is accepted only with status 4, so every test using this helper relies
        // on that check.
        assertEquals("4", result.getStringExtra("status"));
        return result;
    }
}
