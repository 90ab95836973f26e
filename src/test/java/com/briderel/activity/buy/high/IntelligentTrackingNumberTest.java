package com.briderel.activity.buy.high;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briderel.activity.buy.OrderConfirmActivity;
import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.lottery.Picks;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.nibbana.classroom.R;

import java.util.List;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import standin.server.StandInServer;

/** Smart chase from an SSC slip: the app plans ten issues for a 30% return at least, and the plan is paid. */
@RunWith(RobolectricTestRunner.class)
public class IntelligentTrackingNumberTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void plansTenIssuesAndPaysThePlan() {
        Activity ssc = Picks.open(Picks.funded("13911112011", "100", "pay123"), "qmcai://ssc");
        Picks.pick(ssc, 3);
        Activity slip = Picks.slip(ssc);
        slip.findViewById(R.id.joinBtn).performClick();
        Intent plan = App.next(slip);
        assertEquals(IntelligentTrackingNumber.class.getName(), plan.getComponent().getClassName());
        Activity chase = App.show(plan, slip);
        List<String> texts = Screen.texts(chase);
        assertTrue(texts.toString(), texts.contains("方案：追10期 全程最低盈利率30%"));
        assertTrue(texts.toString(), texts.contains("共72元"));

        LoginSteps.tap(chase, "付款");
        Intent confirm = App.next(chase);
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        Activity order = App.show(confirm, chase);
        Picks.pay(order, "pay123");
        App.settle();
        List<JSONObject> bets = StandInServer.received("bet/toBet2");
        JSONObject bet = bets.get(bets.size() - 1);
        // ten issues, multiples rising so that each issue's win still returns 30%: 36 bets of 2 yuan
        assertEquals("10", bet.getString("num"));
        assertEquals("7200", bet.getString("amount"));
        assertEquals("28.00", LoginSteps.serverAccount().getString("balance"));
    }

    /** A plan is made for one bet only: with a second bet on the slip the app says so and opens no plan. */
    @Test
    public void twoBetsOnTheSlipMakeNoPlan() {
        Activity ssc = Picks.open("qmcai://ssc");
        Picks.pick(ssc, 3);
        Activity slip = Picks.slip(ssc);
        LoginSteps.tap(slip, "机选1注");
        assertTrue(Screen.texts(slip).toString(), Screen.texts(slip).contains("2注1倍1期"));
        slip.findViewById(R.id.joinBtn).performClick();
        App.settle();
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("暂支持单笔追号", ((TextView) popup.findViewById(R.id.windowTopString)).getText().toString());
        assertNull(Shadows.shadowOf(slip).getNextStartedActivity());
    }

    /** A two-star bet is planned at its own prize (100 yuan): one multiple an issue keeps the 30% return. */
    @Test
    public void aTwoStarBetIsPlannedAtItsOwnPrize() {
        Activity ssc = Picks.open("qmcai://ssc");
        Picks.play(ssc, "二星直选");
        Picks.pick(ssc, 1, 12);
        Activity slip = Picks.slip(ssc);
        slip.findViewById(R.id.joinBtn).performClick();
        List<String> texts = Screen.texts(App.show(App.next(slip), slip));
        assertTrue(texts.toString(), texts.contains("共20元"));
    }
    /** The 调整方案 tab offers 取消/生成方案; the plan it makes is listed with 重新设置 beside 付款. */
    @Test
    public void theAdjustTabMakesAPlanOfItsOwn() {
        Activity ssc = Picks.open("qmcai://ssc");
        Picks.pick(ssc, 3);
        Activity slip = Picks.slip(ssc);
        slip.findViewById(R.id.joinBtn).performClick();
        Activity chase = App.show(App.next(slip), slip);
        LoginSteps.tap(chase, "调整方案");
        App.settle();
        assertTrue(Screen.texts(chase).toString(), Screen.texts(chase).contains("生成方案"));
        LoginSteps.tap(chase, "生成方案");
        App.settle();
        assertTrue(Screen.texts(chase).toString(), Screen.texts(chase).containsAll(java.util.Arrays.asList("重新设置", "付款")));
    }

    /** A number pasted into the adjust tab's profit field that is too long for an int is capped at 50000 like any above it. */
    @Test
    public void aTooLongProfitIsCappedAt50000() {
        Activity ssc = Picks.open("qmcai://ssc");
        Picks.pick(ssc, 3);
        Activity slip = Picks.slip(ssc);
        slip.findViewById(R.id.joinBtn).performClick();
        IntelligentTrackingNumber chase = (IntelligentTrackingNumber) App.show(App.next(slip), slip);
        LoginSteps.tap(chase, "调整方案");
        App.settle();
        chase.customProfitEdit.setText("99999999999");
        assertEquals("50000", chase.customProfitEdit.getText().toString());
    }

    /** A gold-bean plan is paid from the beans: a user with cash but no beans is sent to top up, not on to confirm the order. */
    @Test
    public void aGoldPlanWithoutBeansGoesToTopUp() {
        Activity hall = Picks.open(Picks.funded("13911112012", "1000", "pay123"), "qmcai://valreDex");
        Activity ssc = Picks.goldLottery(hall, "时时彩");
        Picks.pick(ssc, 3);
        Activity slip = Picks.slip(ssc);
        slip.findViewById(R.id.joinBtn).performClick();
        Activity chase = App.show(App.next(slip), slip);
        assertTrue(Screen.texts(chase).toString(), Screen.texts(chase).contains("共514金豆"));   // less than the user's 1000 yuan cash
        LoginSteps.tap(chase, "金豆付款");
        Intent next = App.next(chase);
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("valreDex", false));
    }
}
