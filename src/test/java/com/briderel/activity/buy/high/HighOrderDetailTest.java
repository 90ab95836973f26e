package com.briderel.activity.buy.high;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.briderel.activity.buy.OrderConfirmActivity;
import com.briderel.activity.usercenter.ZhuihaoQueryActivity;

import java.util.Collections;
import java.util.List;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.lottery.Picks;
import com.briderel.activity.lottery.ssq.Ssq;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.briderel.activity.lottery.live.LiveScreens;
import com.nibbana.classroom.R;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HighOrderDetailTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** Paying the slip logged out asks for a login first; with no money yet the order goes on to pay-and-bet. */
    @Test
    public void payingLoggedOutLogsInThenPaysTheOrderDirectly() {
        Activity ssq = Picks.open("qmcai://ssq");
        Picks.pick(ssq, 2, 6, 11, 18, 25, 30, 33 + 2);
        Activity slip = Picks.slip(ssq);

        LoginSteps.tap(slip, "投注");
        Intent login = App.next(slip);
        assertEquals(NewUserLoginByPhoneCodeActivity.class.getName(), login.getComponent().getClassName());
        Activity loginScreen = App.show(login, null);
        LoginSteps.logIn(loginScreen, "13911112001");
        Shadows.shadowOf(slip).receiveResult(login, Shadows.shadowOf(loginScreen).getResultCode(), Shadows.shadowOf(loginScreen).getResultIntent());
        App.settle();

        Intent pay = App.next(slip);
        assertEquals(RechargeActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getBooleanExtra("isDirectionPay", false));
        assertEquals("2元", pay.getStringExtra("orderAmount"));
    }

    /** Three issues on the slip make a tracking plan: the server takes three issues' money and the chase list opens. */
    @Test
    public void threeIssuesMakeATrackingPlan() {
        Activity ssq = Picks.open(Picks.funded("13911112003", "20", "pay123"), "qmcai://ssq");
        Picks.pick(ssq, 2, 6, 11, 18, 25, 30, 33 + 2);
        Activity slip = Picks.slip(ssq);
        ((EditText) slip.findViewById(R.id.zhuiHaoEdit)).setText("3");
        assertTrue(Screen.texts(slip).toString(), Screen.texts(slip).contains("1注1倍3期"));

        LoginSteps.tap(slip, "投注");
        Intent confirm = App.next(slip);
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        Activity order = App.show(confirm, slip);
        Picks.pay(order, "pay123");

        assertEquals(ZhuihaoQueryActivity.class.getName(), App.next(order).getComponent().getClassName());
        assertEquals("14.00", LoginSteps.serverAccount().getString("balance"));
        List<JSONObject> bets = StandInServer.received("bet/toBet2");
        assertEquals("3", bets.get(bets.size() - 1).getString("num"));
    }

    /** The slip's multiple typed on its keypad: the slip and the bet sent carry 5 times the stake. */
    @Test
    public void theKeypadSetsTheMultiple() {
        Activity ssq = Picks.open(Picks.funded("13911112024", "20", "pay123"), "qmcai://ssq");
        Picks.pick(ssq, 2, 6, 11, 18, 25, 30, 33 + 2);
        Activity slip = Picks.slip(ssq);
        slip.findViewById(R.id.betEdit).performClick();
        LoginSteps.tapInPopup("5");
        LoginSteps.tapInPopup("确定");
        assertTrue(Screen.texts(slip).toString(), Screen.texts(slip).contains("1注5倍1期"));

        LoginSteps.tap(slip, "投注");
        Activity order = App.show(App.next(slip), slip);
        Picks.pay(order, "pay123");
        App.next(order);
        List<JSONObject> bets = StandInServer.received("bet/toBet2");
        assertEquals("5", bets.get(bets.size() - 1).getString("multiple"));
        assertEquals("10.00", LoginSteps.serverAccount().getString("balance"));
    }

    /** 删除 on a bet of the slip takes that bet off: the slip counts one bet fewer. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void deleteTakesOneBetOffTheSlip() {
        Activity slip = Picks.open("qmcai://highorderdetail?lotNo=1001&randomNum=2");
        assertTrue(Screen.texts(slip).toString(), Screen.texts(slip).contains("2注1倍1期"));
        LiveScreens.touch(slip, "删除");
        assertTrue(Screen.texts(slip).toString(), Screen.texts(slip).contains("1注1倍1期"));
    }

    /** A link's second bet without its numbers is not made up from the first bet's numbers. */
    @Test
    public void aLinkBetWithoutNumbersIsNotCopiedFromTheOneBefore() {
        Activity slip = Picks.open("qmcai://highorderdetail?lotNo=1001&zhuShu=1&fendaRia=100101-01,02,03,04,05,06|01^!100101");
        // before, the second bet was the first one again: two rows of 01,02,03,04,05,06  01
        assertTrue(Screen.texts(slip).toString(), Collections.frequency(Screen.texts(slip), "01,02,03,04,05,06  01") < 2);
    }

    /** "Continue picking" on a machine-picked slip (a qmcai link) goes on to the lottery's own screen. */
    @Test
    public void continuePickingOnAMachinePickedSlipOpensTheLottery() {
        Activity slip = Picks.open("qmcai://highorderdetail?lotNo=1001&randomNum=1");
        LoginSteps.tap(slip, "继续选号");
        assertEquals(Ssq.class.getName(), App.next(slip).getComponent().getClassName());
    }

    /** A gold-bean slip of three issues is paid from the beans: a user with cash but no beans is sent to top up, not on to confirm the order. */
    @Test
    public void aGoldChaseWithoutBeansGoesToTopUp() {
        Activity hall = Picks.open(Picks.funded("13911112013", "1000", "pay123"), "qmcai://valreDex");
        Activity ssc = Picks.goldLottery(hall, "时时彩");
        Picks.pick(ssc, 3);
        Activity slip = Picks.slip(ssc);
        ((EditText) slip.findViewById(R.id.zhuiHaoEdit)).setText("3");
        assertTrue(Screen.texts(slip).toString(), Screen.texts(slip).contains("60金豆"));   // less than the user's 1000 yuan cash
        LoginSteps.tap(slip, "金豆付款");
        Intent next = App.next(slip);
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("valreDex", false));
    }
}
