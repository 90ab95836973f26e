package com.briderel.activity.lottery.basketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jingcai basketball order: the picks, 2x1 at 2 yuan with its prize (2 x odds x odds), a pick added in the match's all-plays dialog, then pay. */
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
        LiveScreens.touch(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定");   // the once-per-install 温馨提示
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
        assertEquals("过关方式:  2串1", Sports.text(order, R.id.buy_jc_older_guoguan_text));
        assertEquals("1注1倍 共2元", Sports.text(order, R.id.buy_jc_older_info));
        String prize = Sports.text(order, R.id.buy_jc_older_prize_info).trim();   // the odds' product to the cent (the app rounds by the third decimal alone)
        assertTrue(prize, prize.matches("理论奖金:(\\d+\\.\\d\\d)元~\\1元"));
        double odds = 2 * Double.parseDouble(homeWin.getCheckText()) * Double.parseDouble(big.getCheckText());
        assertEquals(odds, Double.parseDouble(prize.substring(5, prize.indexOf('元'))), 0.01);

        LiveScreens.touch(order.findViewById(R.id.jclqHunHeDetailTextView));   // the first match's picks, touched where drawn, open all its plays
        PopupWindow plays = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(plays.isShowing());
        List<QmcCheckBox> cells = Sports.views(plays.getContentView(), QmcCheckBox.class);
        List<String> titles = new ArrayList<>();
        for (QmcCheckBox cell : cells) {
            titles.add(cell.getChcekTitle());
            assertTrue(cell.getHeight() > 0 && cell.getCheckText().matches("\\d+\\.\\d\\d"));
        }
        List<String> margins = Arrays.asList("1-5", "6-10", "11-15", "16-20", "21-25", "26+");
        List<String> expected = new ArrayList<>(Arrays.asList("客胜", "主胜", "客胜", "主胜", "大", "小"));
        expected.addAll(margins);
        expected.addAll(margins);
        assertEquals(expected, titles);
        assertTrue(cells.get(1).isChecked());   // the 主胜 picked on the list
        touchTitle(cells.get(6));   // 主胜 by 1-5
        assertTrue(cells.get(6).isChecked());
        LiveScreens.touch(plays.getContentView(), "确定");
        assertFalse(plays.isShowing());
        assertEquals("主胜 主胜 1-5", Sports.text(order, R.id.jclqHunHeDetailTextView).trim().replaceAll("\\s+", " "));
        assertEquals("2注1倍 共4元", Sports.text(order, R.id.buy_jc_older_info));

        order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
        Sports.logInFor(order, "13800000102");
        Intent pay = App.next(order);
        assertEquals(RechargeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("4.0元", pay.getStringExtra("orderAmount"));

        LiveScreens.touch(order.findViewById(R.id.lqOlderDeleteIcon));   // the first match's delete mark
        assertFalse(Screen.texts(order).contains(Sports.text(rows.get(0), R.id.homeTeamName)));
    }

    /** A finger on a cell's title, drawn in the middle of its left half, and off again. */
    static void touchTitle(View cell) {
        View root = cell.getRootView();
        int[] at = new int[2];
        cell.getLocationInWindow(at);
        float x = at[0] + cell.getWidth() / 4f, y = at[1] + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        App.settle();
    }
}
