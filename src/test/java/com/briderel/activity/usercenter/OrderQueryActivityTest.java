package com.briderel.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.model.BetQueryBean;

import com.alibaba.fastjson.JSONObject;
import com.briderel.activity.lottery.live.LiveScreens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import standin.server.StandInServer;

/** Bet records (the user centre's "购彩记录"): the user's bets, each opening its order detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderQueryActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The bet-records screen (its first tab, all bets) of a user, from the user centre. */
    static Activity betRecords(Activity personal) {
        LoginSteps.tap(personal, "购彩记录");
        Intent next = App.next(personal);
        assertEquals(OrderQueryActivity.class.getName(), next.getComponent().getClassName());
        Activity records = App.show(next, personal.getParent());
        return records;
    }

    @Test
    public void listsTheBetAndOpensItsDetail() {
        Activity personal = LoginSteps.loggedIn("13400002001");
        RecordSteps.recharged(20);
        String orderId = RecordSteps.bet(1).getString("orderId");

        Activity bets = RecordSteps.tab(betRecords(personal), 0);
        List<String> texts = Screen.texts(bets);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("全部彩种", "全部订单", "近1个月", "双色球", "等待开奖", "自购2.0元")));

        LoginSteps.tap(bets, "自购2.0元");
        Intent detail = App.next(bets);
        assertEquals(MoneyDetailCommonActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderId, detail.getStringExtra("id"));
    }

    /** A list longer than the screen: the title and the filter row stay above it, and a finger on a filter word picks what the server is asked. */
    @Test
    public void aFullListKeepsTheTitleAndFiltersAboveIt() {
        Activity personal = LoginSteps.loggedIn("13400002003");
        RecordSteps.recharged(20);
        for (int i = 0; i < 10; i++) {
            RecordSteps.bet(1);
        }
        Activity bets = RecordSteps.tab(betRecords(personal), 0);
        android.widget.ListView list = bets.findViewById(com.briderel.R.id.cashQueryListView);
        assertTrue(list.getLastVisiblePosition() < list.getCount() - 1);   // the rows run past the screen's foot
        assertTrue(Screen.texts(bets).contains("购彩记录"));

        LiveScreens.touch(bets, "近1个月");
        LiveScreens.touch(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "近1周");
        List<JSONObject> asked = StandInServer.received("order/betList");
        assertEquals("4", asked.get(asked.size() - 1).getString("dateType"));
        LiveScreens.touch(bets, "全部彩种");
        // the lottery filter offers the lotteries the user bet on (the stand-in asked for those of the orders, type 1)
        android.view.View lotteries = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(java.util.Arrays.asList("全部彩种", "双色球"), com.briderel.activity.lottery.Sports.views(lotteries, android.widget.TextView.class).stream()
                .filter(t -> t.isShown() && t.length() > 0).map(t -> t.getText().toString()).collect(java.util.stream.Collectors.toList()));
        List<JSONObject> types = StandInServer.received("queryLot/userBetType");
        assertEquals("1", types.get(types.size() - 1).getString("type"));
        LiveScreens.touch(lotteries, "双色球");
        asked = StandInServer.received("order/betList");
        assertEquals("1001", asked.get(asked.size() - 1).getString("lotNo"));
        assertTrue(Screen.texts(bets).containsAll(java.util.Arrays.asList("双色球", "近1周", "自购2.0元")));

        // 已中奖 asks for the won orders (none has won), 待开奖 for the orders waiting for their draw
        LiveScreens.touch(bets, "全部订单");
        LiveScreens.touch(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "已中奖");
        asked = StandInServer.received("order/betList");
        assertEquals("4", asked.get(asked.size() - 1).getString("state"));
        assertTrue(Screen.texts(bets).toString(), Screen.texts(bets).contains("暂无投注记录") && !Screen.texts(bets).contains("自购2.0元"));
        LiveScreens.touch(bets, "已中奖");
        LiveScreens.touch(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "待开奖");
        asked = StandInServer.received("order/betList");
        assertEquals("0", asked.get(asked.size() - 1).getString("state"));
        assertTrue(Screen.texts(bets).toString(), Screen.texts(bets).containsAll(java.util.Arrays.asList("待开奖", "等待开奖", "自购2.0元"))
                && !Screen.texts(bets).contains("暂无投注记录"));
        // the title bar's 返回 closes the records
        LiveScreens.touch(bets, "返回");
        assertTrue(bets.isFinishing());
    }

    @Test
    public void withoutBetsTheListIsEmpty() {
        Activity bets = RecordSteps.tab(betRecords(LoginSteps.loggedIn("13400002002")), 0);

        assertFalse(Screen.texts(bets).contains("自购2.0元"));
        assertTrue(Screen.texts(bets).toString(), Screen.texts(bets).contains(bets.getString(com.briderel.R.string.record_buy_defult_text)));
    }
}
