package com.briderel.activity.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.buy.high.BetSuccessActivity;
import com.briderel.activity.lottery.Picks;
import com.briderel.activity.lottery.Sports;
import com.briderel.activity.lottery.live.LiveScreens;
import com.briderel.component.jc.JcZqAgainstView;
import com.briderel.component.jc.QmcCheckBox;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import standin.server.StandInServer;

/** A gold football bet with no beans: the app offers to buy the missing beans with cash, then places the bet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class GoldOrderForCashActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void buysTheMissingBeansWithCashAndPlacesTheBet() {
        Activity hall = Sports.open(Sports.funded("13800000304", "20"), "qmcai://valreDex");
        Activity order = order(hall);
        assertEquals("1注10倍 共20金豆", Sports.text(order, R.id.buy_jc_older_info));
        order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
        // no beans, but the cash covers them: the order hands over to the exchange
        Intent buyBeans = App.next(order);
        assertEquals(GoldOrderForCashActivity.class.getName(), buyBeans.getComponent().getClassName());
        Activity exchange = App.show(buyBeans, order);
        assertEquals("20金豆", Sports.text(exchange, R.id.orderAmount));
        assertEquals("20.00金豆", Sports.text(exchange, R.id.rechargeGoldAmount));
        assertEquals("(需花费0.20元兑换金豆)", Sports.text(exchange, R.id.rechargeAmount));
        assertEquals("20.00元", Sports.text(exchange, R.id.exchangeLimitAmount));
        LoginSteps.tap(exchange, "确认兑换");
        App.settle();
        Intent done = App.next(exchange);
        assertEquals(BetSuccessActivity.class.getName(), done.getComponent().getClassName());
        // 20 beans bought for 0.20 yuan and spent on the bet
        JSONObject bet = last(StandInServer.received("bet/toGoldBet3"));
        assertEquals("20", bet.getString("exchangeAmt"));
        assertEquals("2000", bet.getString("amount"));
        // the order's detail shows the 20 beans paid
        Activity success = App.show(done, exchange);
        LiveScreens.touch(success, "查看订单");
        Activity detail = App.show(App.next(success), null);
        assertEquals("订单金额(金豆)", Sports.text(detail, R.id.orderBetMoneyPromptView));
        assertEquals("20.00", Sports.text(detail, R.id.orderBetMoneyView));
        // the gold hall's menu 购彩记录 lists the order with its 20 beans
        LiveScreens.touch(hall.findViewById(R.id.settingBtn));
        LiveScreens.touch(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "购彩记录");
        Activity records = App.show(App.next(hall), null);
        assertTrue(StandIn.waitFor(() -> Screen.texts(records).contains("自购20.0金豆")));
    }

    /** 58 beans missing: the exchange buys all 58 (0.58 yuan), not one bean fewer. */
    @Test
    public void buysEveryMissingBean() {
        Activity hall = Sports.open(Sports.funded("13800000306", "20"), "qmcai://valreDex");
        Activity order = order(hall);
        ((EditText) order.findViewById(R.id.buy_jc_older_beishu_edit)).setText("29");
        order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
        Activity exchange = App.show(App.next(order), order);
        assertEquals("58金豆", Sports.text(exchange, R.id.orderAmount));
        LoginSteps.tap(exchange, "确认兑换");
        App.settle();
        assertEquals("58", last(StandInServer.received("bet/toGoldBet3")).getString("exchangeAmt"));
    }

    /** The cash went on beans elsewhere first: the refused exchange closes its loading dialog, so it can be tried again. */
    @Test
    public void aRefusedExchangeCanBeTriedAgain() {
        Activity hall = Sports.open(Sports.funded("13800000307", "20"), "qmcai://valreDex");
        Activity order = order(hall);
        order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
        Activity exchange = App.show(App.next(order), order);
        LoginSteps.api().exchangeGold(LoginSteps.users().getCurrentUser().getUserno(), "20.00", "22");
        int sent = StandInServer.received("bet/toGoldBet3").size();
        LoginSteps.tap(exchange, "确认兑换");
        App.settle();
        LoginSteps.tap(exchange, "确认兑换");
        App.settle();
        assertEquals(sent + 2, StandInServer.received("bet/toGoldBet3").size());
    }

    /** The order screen of a gold football bet on the first two matches, from the gold hall. */
    private static Activity order(Activity hall) {
        Activity list = Picks.goldLottery(hall, "竞彩足球");
        List<JcZqAgainstView> rows = Sports.views(list, JcZqAgainstView.class);
        Sports.views(rows.get(0), QmcCheckBox.class).get(0).performClick();
        Sports.views(rows.get(1), QmcCheckBox.class).get(1).performClick();
        list.findViewById(R.id.betBtn).performClick();
        return App.show(App.next(list), null);
    }

    private static JSONObject last(List<JSONObject> list) {
        return list.get(list.size() - 1);
    }
}
