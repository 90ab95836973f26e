package com.briderel.activity.lottery.jc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.lottery.Sports;
import com.briderel.component.MyButton;
import com.briderel.component.jc.JcZqAgainstView;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Jingcai football order: the picked matches, 2x1 at 2 yuan with its prize (2 x odds x odds), then pay (a new user has no balance). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class JCOrdersActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void twoMatchParlayCostsTwoYuanAndAsksANewUserToRecharge() {
        Activity list = Sports.open("qmcai://jcz");
        List<JcZqAgainstView> rows = Sports.views(list, JcZqAgainstView.class);
        String home = Sports.text(rows.get(0), R.id.home_team_name);
        QmcCheckBox win = Sports.views(rows.get(0), QmcCheckBox.class).get(0);
        QmcCheckBox draw = Sports.views(rows.get(1), QmcCheckBox.class).get(1);
        win.performClick();
        draw.performClick();
        list.findViewById(R.id.betBtn).performClick();
        Activity order = App.show(App.next(list), null);
        assertTrue(Screen.texts(order).contains(home));
        // the first match's pick, touched where its word is drawn on the order row, opens the match's plays
        com.briderel.activity.lottery.live.LiveScreens.touch(order.findViewById(R.id.jczqHunHeDetailTextView));
        android.app.Dialog plays = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(plays.isShowing());
        plays.dismiss();
        assertEquals("过关方式:  2串1", Sports.text(order, R.id.buy_jc_older_guoguan_text));

        assertEquals("1注1倍 共2元", Sports.text(order, R.id.buy_jc_older_info));
        // the odds' product rounded to the cent as the app's prize rule does (a 5 in the third decimal goes to the even cent)
        String prize = String.format("%.2f元", com.briderel.util.lottery.PrizeCalculator.roundToCent(
                2 * Double.parseDouble(win.getCheckText()) * Double.parseDouble(draw.getCheckText())));
        assertEquals("模拟奖金:" + prize + "~" + prize, Sports.text(order, R.id.buy_jc_older_prize_info).trim());
        order.findViewById(R.id.buy_jc_older_show_guoguan_layout).performClick();
        List<MyButton> passes = Sports.views(order, MyButton.class);
        assertEquals(1, passes.size());
        assertEquals("2串1", passes.get(0).getBtnText());
        assertTrue(passes.get(0).isOnClick());

        order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
        Sports.logInFor(order, "13800000101");
        Intent pay = App.next(order);
        assertEquals(RechargeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2.0元", pay.getStringExtra("orderAmount"));
    }
}
