package com.velrevel.activity.lottery.jc.zq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.widget.TextView;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.velrevel.activity.JdUser;
import com.velrevel.activity.RecommendMainActivity;
import com.velrevel.activity.lottery.football.JdJCBaseActivity;
import com.velrevel.activity.lottery.football.JdJCEventFilterActivity;
import com.velrevel.activity.lottery.football.JdJCOrdersActivity;
import com.velrevel.activity.lottery.orders.JdBetSuccessActivity;
import com.velrevel.componet.JdMyButton;

import com.velrevel.componet.JdMyCheckBox;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** Football on the recommendation site: pick matches, file them as a recommendation ("发荐单"). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
public class JdZqMainActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void picksTwoMatchesAndFilesThemAsAFreeRecommendation() {
        RecommendMainActivity site = JdUser.loggedIn("13700001401").site;
        Activity football = JdLists.football(site, "0");
        assertTrue(Screen.texts(football).contains("3"));   // 足球剩余荐单次数：3

        List<JdMyCheckBox> cells = com.briderel.activity.lottery.Sports.views(football, JdMyCheckBox.class);   // six a shown row
        assertTrue(cells.get(6).getWidth() > 0 && cells.get(6).getHeight() > 0);
        cells.get(0).performClick();
        cells.get(6).performClick();
        assertTrue(Screen.texts(football).contains("已选择2场比赛"));
        JdLists.tapWord(football, "确定");
        Intent toOrder = App.next(football);
        assertEquals(JdJCOrdersActivity.class.getName(), toOrder.getComponent().getClassName());

        Activity order = App.show(toOrder, null);
        assertTrue(Screen.texts(order).contains("过关方式:2串1"));
        assertTrue(Screen.texts(order).contains("1注1倍 共2元"));
        JdLists.tapWord(order, "过关方式:2串1");          // the pass-type panel opens over the list
        App.settle();
        JdLists.tapWord(order, "收起");
        JdLists.clickCell(order, "让胜(-1)");                // a second pick on the first match: two bets
        assertTrue(Screen.texts(order).contains("2注1倍 共4元"));
        JdLists.tapWord(order, "发荐单");
        App.settle();
        Intent toSuccess = App.next(order);
        assertEquals(JdBetSuccessActivity.class.getName(), toSuccess.getComponent().getClassName());
        Activity success = App.show(toSuccess, null);
        assertTrue(Screen.texts(success).contains("荐单成功"));
        JdLists.tapWord(success, "查看荐单");              // back to the site, on the new recommendation
        Intent toSite = App.next(success);
        assertEquals(RecommendMainActivity.class.getName(), toSite.getComponent().getClassName());
        assertTrue(toSite.getStringExtra("linkUrl").contains("jdOrderId=" + toSuccess.getStringExtra("orderId")));
        assertFalse(toSuccess.getStringExtra("orderId").isEmpty());   // the id the recommend service gave it

        Activity again = JdLists.football(site, "0");
        assertTrue(Screen.texts(again).contains("2"));      // one of today's three free recommendations used
    }

    /** The list's league filter: every league starts chosen; 反选 turns them all off, one tapped on, 确定 keeps it. */
    @Test
    public void theLeagueFilterKeepsTheLeaguesLeftChosen() {
        Activity football = JdLists.football("13700001402", "0");
        JdLists.click(football, "jcEventFilterIcon");
        Activity filter = App.show(App.next(football), null);
        assertEquals(JdJCEventFilterActivity.class, filter.getClass());
        List<JdMyButton> leagues = new ArrayList<>();
        for (android.view.View v : JdLists.all(filter.getWindow().getDecorView())) {
            if (v instanceof JdMyButton) leagues.add((JdMyButton) v);
        }
        assertTrue(leagues.size() > 1 && leagues.get(0).isOnClick());
        JdLists.tapWord(filter, "反选");
        assertFalse(leagues.get(1).isOnClick());
        // the chosen tab's word differs from the others' and reads on the white row
        int chosenTab = ((TextView) filter.findViewById(JdLists.id(filter, "jc_event_selected_cancel"))).getCurrentTextColor();
        assertNotEquals(((TextView) filter.findViewById(JdLists.id(filter, "jc_event_selected_all"))).getCurrentTextColor(), chosenTab);
        assertTrue(ColorUtils.calculateContrast(chosenTab, Color.WHITE) >= 4.5);
        leagues.get(0).performClick();
        JdLists.tapWord(filter, "确定");
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(filter).getResultCode());
        assertEquals(java.util.Collections.singletonList(leagues.get(0).getBtnText()), JdJCBaseActivity.selectedLeagues);
        JdJCBaseActivity.selectedLeagues.clear();
    }

    /** The title opens the play menu with the betting plays, the group buys hidden. */
    @Test
    public void theTitleOpensThePlayMenuOfTheBettingPlays() {
        Activity football = JdLists.football("13700001403", "1");
        JdLists.tapWord(football, "混合过关");
        android.view.View menu = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(menu.findViewById(JdLists.id(football, "bifenguoguan")).isShown());
        assertFalse(menu.findViewById(JdLists.id(football, "quanbuhemai")).isShown());
    }

    /** 清除 on the bet bar, touched where its word shows, asks first; 是 drops the picked matches. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void clearAsksBeforeItDropsThePickedMatches() {
        Activity football = JdLists.football("13700001404", "0");
        JdLists.pick(football, 0, 0);
        JdLists.pick(football, 1, 0);
        assertTrue(Screen.texts(football).contains("已选择2场比赛"));
        com.briderel.activity.lottery.live.LiveScreens.touch(football, "清除");
        assertTrue(JdLists.popup().contains("确定要清空已选赛事吗？"));
        JdLists.popupClick("是");
        assertFalse(Screen.texts(football).contains("已选择2场比赛"));
    }
}
