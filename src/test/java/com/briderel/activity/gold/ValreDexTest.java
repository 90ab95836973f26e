package com.briderel.activity.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.lottery.Sports;
import com.briderel.activity.usercenter.ExchangeActivity;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The gold-bean hall: the gold lotteries with their profit share; exchanging asks a visitor to log in first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ValreDexTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void listsTheGoldLotteriesAndOpensTheExchangeAfterLogin() {
        Activity hall = Sports.open("qmcai://valreDex");
        assertTrue(Screen.texts(hall).containsAll(Arrays.asList("金豆加奖盘", "竞彩足球", "竞彩足球盈利比例", "竞彩篮球", "双色球盈利比例")));
        hall.findViewById(R.id.exchangeGoldBtn).performClick();
        Sports.logInFor(hall, "13800000301");
        Intent exchange = App.next(hall);
        assertEquals(ExchangeActivity.class.getName(), exchange.getComponent().getClassName());
        // the new user's cash balance shows once logged in
        assertEquals("0.00", Sports.text(hall, R.id.cashBalance));
    }
}
