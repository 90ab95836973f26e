package com.velrevel.activity.lottery.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.lottery.live.LiveScreens;
import com.velrevel.activity.lottery.jc.zq.JdLists;
import com.velrevel.model.JdBetAndGiftPojo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The rules a football recommendation passes before it is filed: two matches for a parlay, the balance. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JdJCOrdersActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** Two matches picked (their first odds), on to the order screen. */
    private static Activity order(Activity football) {
        JdLists.pick(football, 0, 0);
        JdLists.pick(football, 1, 0);
        JdLists.tapWord(football, "确定");
        return App.show(App.next(football), null);
    }

    @Test
    public void aParlayNeedsTwoMatches() {
        Activity football = JdLists.football("13700001501", "0");
        JdLists.pick(football, 0, 0);
        JdLists.tapWord(football, "确定");
        assertTrue(JdLists.messages().contains("请至少选择两场比赛！"));
        assertNull(Shadows.shadowOf(football).getNextStartedActivity());
    }

    @Test
    public void aBetBeyondTheBalanceGoesToRechargeWithTheOrder() {
        Activity order = order(JdLists.football("13700001502", "1"));
        EditText multiple = (EditText) order.findViewById(JdLists.id(order, "buy_jc_older_beishu_edit"));
        LiveScreens.touch(order, "倍");          // the multiple field, by its label
        assertTrue(multiple.isFocused());
        multiple.setText("3");
        assertTrue(apptest.Screen.texts(order).contains("1注3倍 共6元"));
        // the 过关方式 panel opened and closed: the rows under it stay on the screen
        String parlay = ((android.widget.TextView) order.findViewById(JdLists.id(order, "buy_jc_older_guoguan_text"))).getText().toString();
        LiveScreens.touch(order, parlay);
        LiveScreens.touch(order, "收起");
        LiveScreens.touch(order, "荐单方式:");
        JdLists.tapWord(order, "仅荐单");
        assertTrue(apptest.Screen.texts(order).contains("今日免费次数:"));
        JdLists.tapWord(order, "荐单方式:");
        App.settle();
        JdLists.tapWord(order, "购买并荐单");   // back to buying: the choice, then the button
        JdLists.tapWord(order, "购买并荐单");   // 2 yuan (the switch set the multiple back to 1) on a new (empty) account
        App.settle();
        Intent recharge = App.next(order);
        assertEquals(order.getPackageName() + ".recommend.start.recharge", recharge.getAction());
        assertEquals("2元", recharge.getStringExtra("orderAmount"));
        JdBetAndGiftPojo bet = (JdBetAndGiftPojo) recharge.getSerializableExtra("recommendBet");
        assertEquals("200", bet.getAmount());
        assertTrue(bet.getBet_code().startsWith("30111"));
    }

    @Test
    public void aMultipleTooLongForAnIntIsCappedAt100000() {
        Activity order = order(JdLists.football("13700001503", "1"));
        EditText multiple = (EditText) order.findViewById(JdLists.id(order, "buy_jc_older_beishu_edit"));
        multiple.setText("12345678901");
        assertEquals("100000", multiple.getText().toString());
    }

    /** A recommendation reply that is no JSON: the loading closes and the failure is shown, as for a failed request. */
    @Test
    public void aRecommendReplyThatIsNoJsonIsReportedAsAFailedRecommendation() {
        JdJCOrdersActivity order = (JdJCOrdersActivity) order(JdLists.football("13700001504", "0"));
        String recommend = app.constants.AppConfig.recommendUrl;
        app.constants.AppConfig.recommendUrl = System.getProperty("app.server") + "/page";   // an HTML page in place of the reply
        try {
            JdLists.tapWord(order, "发荐单");
            assertTrue(StandIn.waitFor(() -> JdLists.messages().contains("荐单失败:请求失败")));
        } finally {
            app.constants.AppConfig.recommendUrl = recommend;
        }
        assertNull(order.loadingDialog);
    }
}
