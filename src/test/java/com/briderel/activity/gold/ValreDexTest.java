package com.briderel.activity.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.lottery.Sports;
import com.briderel.activity.usercenter.ExchangeActivity;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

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
        LoginSteps.tap(hall, "兑换金豆");
        // The exchange intent is read only after the login, because a visitor's tap leads to login
        // first.
        Sports.logInFor(hall, "13800000301");
        Intent exchange = App.next(hall);
        assertEquals(ExchangeActivity.class.getName(), exchange.getComponent().getClassName());
        // the new user's cash balance shows once logged in
        assertEquals("0.00", Sports.text(hall, R.id.cashBalance));
    }

    /** Each entry of the hall opens the screen of the lottery it names, in gold mode (the single-match one on its singles list). */
    @Test
    public void eachEntryOpensTheLotteryItNames() {
        Map<String, String> screens = new HashMap<>();
        // Names and class suffixes alternate in the array: 24 strings give 12 pairs, matching the
        // 12 entries asserted below. For example, i = 0 maps 竞彩足球 to jc.zq.ZqMainActivity.
        String[] named = {"竞彩足球", "jc.zq.ZqMainActivity", "竞彩单关", "jc.zq.ZqMainActivity", "竞彩篮球", "basketball.BasketBallActivity",
                "竞猜世界杯", "gold.gunqiu.InstantQuessActivity", "双色球", "ssq.Ssq", "大乐透", "dlt.Dlt", "老11选5", "elevenXuanFive.ElevenSelectFive",
                "夜场11选5", "xinjiang11xuan5.XinJiang11xuan5", "时时彩", "ssc.Ssc", "新快三", "newk3.NewK3", "快乐十分", "kl10f.HappyTenMin",
                "快乐扑克", "klpk.HappyPoker"};
        for (int i = 0; i < named.length; i += 2) {
            screens.put(named[i], named[i + 1]);
        }
        Activity hall = Sports.open("qmcai://valreDex");
        GridView grid = hall.findViewById(R.id.valreDexGridView);
        assertEquals(12, grid.getAdapter().getCount());
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Passing a null convertView makes the adapter build a fresh row for index i; clicking
            // that row must start the named screen.
            View item = grid.getAdapter().getView(i, null, grid);
            String name = Sports.text(item, R.id.lotteryName);
            item.performClick();
            Intent screen = App.next(hall);
            // The leading "." makes the suffix match whole package segments. A name missing from
            // the map gives ".null", and the assertion fails with the name and class in its
            // message.
            assertTrue(name + " opens " + screen.getComponent().getClassName(), screen.getComponent().getClassName().endsWith("." + screens.get(name)));
            assertTrue(screen.getBooleanExtra("valreDex", false));
            // Only 竞彩单关 carries isDanGuan true, although it shares ZqMainActivity with 竞彩足球; the
            // entry's name serves as the failure message.
            assertEquals(name, "竞彩单关".equals(name), screen.getBooleanExtra("isDanGuan", false));
        }
    }
}
