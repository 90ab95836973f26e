/*
 * Launches and pays a group buy on a 20-yuan account with GroupBuy.launch, then shows the result
 * intent it returns as the success page and checks its texts. Tapping 查看订单 must start the case
 * detail for the same group-buy order id the result intent carried, and must finish the success
 * page.
 */
package com.briderel.activity.buy.high;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.briderel.activity.lottery.Sports;
import com.briderel.activity.lottery.join.GroupBuy;
import com.briderel.activity.lottery.join.JoinDetailActivity;

import java.util.List;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.velrevel.activity.lottery.jc.zq.JdLists;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The result page after a paid bet (here a group buy launched and paid): it tells what was bought and opens the case. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BetSuccessActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void showsTheBoughtCaseAndOpensIt() {
        Intent result = GroupBuy.launch(Sports.funded("13911112021", "20"));
        Activity success = App.show(result, null);
        List<String> texts = Screen.texts(success);
        assertTrue(texts.toString(), texts.contains("合买成功"));
        assertTrue(texts.toString(), texts.contains("任选九合买成功"));
        assertTrue(texts.toString(), texts.contains("查看订单"));

        JdLists.tapWord(success, "查看订单");
        Intent detail = App.next(success);
        assertEquals(JoinDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id enters the success page as heMaiOrderId and leaves as hemaiid; a mismatch would
        // open a different case.
        assertEquals(result.getStringExtra("heMaiOrderId"), detail.getStringExtra("hemaiid"));
        // The success page finishes after opening the detail, so going back skips past it.
        assertTrue(success.isFinishing());
    }
}
