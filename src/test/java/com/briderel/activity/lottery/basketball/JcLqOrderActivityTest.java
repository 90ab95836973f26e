package com.briderel.activity.lottery.basketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.lottery.Sports;
import com.briderel.activity.lottery.live.LiveScreens;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.component.lq.JcLqHunHeAgainstView;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Jingcai basketball order: the picks, 2x1 at 2 yuan with its prize (2 x odds x odds), then pay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JcLqOrderActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void twoMatchParlayShowsItsPrizeAndAsksANewUserToRecharge() {
        Activity list = Sports.open("qmcai://BasketBallActivity");
        List<JcLqHunHeAgainstView> rows = Sports.views(list, JcLqHunHeAgainstView.class);
        QmcCheckBox homeWin = Sports.views(rows.get(0), QmcCheckBox.class).get(1);
        QmcCheckBox big = Sports.views(rows.get(1), QmcCheckBox.class).get(4);
        homeWin.performClick();
        big.performClick();
        list.findViewById(R.id.betBtn).performClick();
        // the order screen covers the list, which pauses it as a phone does (its 5 s timed reload stops then)
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        Activity order = App.show(App.next(list), null);

        List<String> shown = Screen.texts(order);
        assertTrue(shown.contains(Sports.text(rows.get(0), R.id.homeTeamName)));
        assertTrue(shown.contains("主胜") && shown.contains("大分"));
        LiveScreens.touch(order.findViewById(R.id.jclqHunHeDetailTextView));   // the first match's picks, touched where drawn, open all its plays
        android.widget.PopupWindow plays = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(plays != null && plays.isShowing());
        plays.dismiss();
        assertEquals("过关方式:  2串1", Sports.text(order, R.id.buy_jc_older_guoguan_text));
        assertEquals("1注1倍 共2元", Sports.text(order, R.id.buy_jc_older_info));
        String prize = String.format("%.2f元", 2 * Double.parseDouble(homeWin.getCheckText()) * Double.parseDouble(big.getCheckText()));
        assertEquals("理论奖金:" + prize + "~" + prize, Sports.text(order, R.id.buy_jc_older_prize_info).trim());

        order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
        Sports.logInFor(order, "13800000102");
        Intent pay = App.next(order);
        assertEquals(RechargeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2.0元", pay.getStringExtra("orderAmount"));

        LiveScreens.touch(order.findViewById(R.id.lqOlderDeleteIcon));   // the first match's delete mark
        assertFalse(Screen.texts(order).contains(Sports.text(rows.get(0), R.id.homeTeamName)));
    }
}
