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

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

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

    @Test
    public void withoutBetsTheListIsEmpty() {
        Activity bets = RecordSteps.tab(betRecords(LoginSteps.loggedIn("13400002002")), 0);

        assertFalse(Screen.texts(bets).contains("自购2.0元"));
        assertTrue(Screen.texts(bets).toString(), Screen.texts(bets).contains(bets.getString(com.briderel.R.string.record_buy_defult_text)));
    }
}
