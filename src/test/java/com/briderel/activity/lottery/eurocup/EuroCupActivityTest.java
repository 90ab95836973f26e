package com.briderel.activity.lottery.eurocup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.lottery.Sports;
import com.briderel.activity.lottery.live.LiveScreens;
import com.briderel.activity.usercenter.RecordSteps;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import standin.server.StandInServer;

/** Euro Cup champion bet: the nations with their odds, one picked, its order (5 times by default), then the bet, which the server refuses for want of balance, and recharge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EuroCupActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void picksATeamAndOpensTheOrder() {
        Activity cup = Sports.open("qmcai://eurocupActivity");
        String odds = Sports.text(cup, R.id.oddsRight);
        LiveScreens.touch(cup, Sports.text(cup, R.id.nationalNameLeft));
        LiveScreens.touch(cup, Sports.text(cup, R.id.nationalNameRight));
        assertEquals("已选择2支球队", Sports.text(cup, R.id.zhuShu));
        cup.findViewById(R.id.betBtn).performClick();
        Intent order = App.next(cup);
        assertEquals(EuroCupOrdersActivity.class.getName(), order.getComponent().getClassName());

        Activity o = App.show(order, null);
        assertTrue(Screen.texts(o).contains(Sports.text(cup, R.id.nationalNameLeft)));
        // the first team's delete mark takes it off the order
        LiveScreens.touch(o.findViewById(R.id.jc_older_delete_icon));
        assertTrue(!Screen.texts(o).contains(Sports.text(cup, R.id.nationalNameLeft)));
        assertTrue(Screen.texts(o).contains(Sports.text(cup, R.id.nationalNameRight)));
        // 5 times by default: 10 yuan, paying 10 x odds
        assertEquals(String.format("1注  5倍  共10元 理论奖金:%.2f元~%.2f元", 10 * Double.parseDouble(odds), 10 * Double.parseDouble(odds)),
                Sports.text(o, R.id.buy_jc_older_info).replace('\n', ' ').trim());
        o.findViewById(R.id.buy_jc_older_ok_btn).performClick();
        Sports.logInFor(o, "13800000105");
        o.findViewById(R.id.buy_jc_older_ok_btn).performClick();
        Intent pay = App.next(o);
        assertEquals(RechargeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("10.0元", pay.getStringExtra("orderAmount"));
        assertEquals("余额不足，请充值", Sports.toast());
    }

    /** On the 冠亚军竞猜 page a touch on a pair's names picks the pair, which the order gets as that page's pick. */
    @Test
    public void aTouchOnAPairsNamesPicksThePair() {
        Activity cup = Sports.open("qmcai://eurocupActivity");
        LiveScreens.touch(cup, "冠亚军竞猜");
        View pairs = cup.findViewById(R.id.myListGuanYaJun);
        List<View> rows = LiveScreens.views(cup, R.id.itemlinearLayout);
        assertEquals(48 * 2, rows.get(0).getHeight());   // a pair's row is its layout's 48dp high
        String first = Sports.text(rows.get(0), R.id.nationalNameRight);
        String second = Sports.text(rows.get(1), R.id.nationalNameRight);
        LiveScreens.touch(pairs, first);
        assertEquals("已选择1组球队", Sports.text(cup, R.id.zhuShu));
        LiveScreens.touch(rows.get(1), second);
        cup.findViewById(R.id.betBtn).performClick();
        Intent order = App.next(cup);
        assertEquals(1, order.getIntExtra("PlayIndex", 0));

        // in the order each pair is one row; its delete mark takes that pair off and the count follows
        Activity o = App.show(order, null);
        assertTrue(Sports.text(o, R.id.buy_jc_older_info).startsWith("2注"));
        View mark = o.findViewById(R.id.jc_older_delete_icon);
        assertTrue(mark.getWidth() >= 32 * 2 && mark.getHeight() >= 32 * 2);
        LiveScreens.touch(mark);
        assertTrue(!Screen.texts(o).contains(first));
        assertTrue(Screen.texts(o).contains(second));
        assertTrue(Sports.text(o, R.id.buy_jc_older_info).startsWith("1注"));
    }

    /** At 60 yuan (30 times, above the password-free limit) the order has the user bind a pay password, then asks for it; the bet reaches the server with it. */
    @Test
    public void aBetAboveTheFreeLimitIsPaidWithThePayPassword() {
        Activity personal = LoginSteps.loggedIn("13800000106");
        RecordSteps.recharged(80);
        Activity cup = Sports.open((MainActivity) personal.getParent(), "qmcai://eurocupActivity");
        LiveScreens.touch(cup, Sports.text(cup, R.id.nationalNameLeft));
        cup.findViewById(R.id.betBtn).performClick();
        Activity o = App.show(App.next(cup), null);
        ((EditText) o.findViewById(R.id.buy_jc_older_beishu_edit)).setText("30");
        o.findViewById(R.id.buy_jc_older_ok_btn).performClick();
        Sports.bindPayPassword(o, "pay123");
        o.findViewById(R.id.buy_jc_older_ok_btn).performClick();
        App.settle();
        View panel = o.findViewById(R.id.confirmPayPwdLayout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((EditText) panel.findViewById(R.id.payPwdEdit)).setText("pay123");
        LoginSteps.tap(panel, "确定");
        assertTrue(StandIn.waitFor(o::isFinishing));

        List<JSONObject> bets = StandInServer.received("bet/toBet2");
        JSONObject bet = bets.get(bets.size() - 1);
        assertEquals("pay123", bet.getString("encPassword"));
        assertEquals("6000", bet.getString("amount"));
    }

    /** Closed and gone, the cup is off its cup and analysis services: no later reply or error calls back into it. */
    @Test
    public void aClosedCupIsOffItsServices() {
        Activity cup = Sports.open("qmcai://eurocupActivity");
        cup.finish();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(cup);
        for (String service : new String[]{"euroCupService", "analysisDataService"}) {
            Object listened = ReflectionHelpers.getField(cup, service);
            assertFalse(service, ReflectionHelpers.<List<?>>getField(listened, "listeners").contains(cup));
            assertNull(service, ReflectionHelpers.getField(listened, "errorListener"));
        }
    }
}
