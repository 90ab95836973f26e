package com.briderel.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** One order's detail, opened from the bet records, and "bet these numbers again". */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MoneyDetailCommonActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void showsTheOrderAndBetsItsNumbersAgain() {
        Activity personal = LoginSteps.loggedIn("13900002401");
        RecordSteps.recharged(20);
        String issue = RecordSteps.issueOnSale();
        // bet(1) places one two-yuan bet (amount 200) on one issue, which the 20-yuan recharge
        // above pays for.
        String orderId = RecordSteps.bet(1).getString("orderId");
        Activity bets = RecordSteps.tab(OrderQueryActivityTest.betRecords(personal), 0);
        LoginSteps.tap(bets, "自购2.0元");
        Activity detail = App.show(App.next(bets), null);

        List<String> texts = Screen.texts(detail);
        // "1注 1倍" and the numbers come from RecordSteps.bet's multiple 1 and its
        // "01,02,03,04,05,06|09" selection.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(orderId, "双色球", "2.00", "1注 1倍", "01 02 03 04 05 06 | 09")));
        // The issue is read before the bet, so "第…期" must name the issue that was on sale when the
        // bet was placed.
        assertTrue(texts.toString(), texts.contains("第" + issue + "期"));

        LoginSteps.tap(detail, "继续买此号");
        Intent again = App.next(detail);
        assertEquals(com.briderel.activity.buy.high.HighOrderDetail.class.getName(), again.getComponent().getClassName());
        // the slip holds the order's numbers again
        List<String> slip = Screen.texts(App.show(again, null));
        // The slip writes the same numbers comma-separated, with a double space before the blue
        // ball.
        assertTrue(slip.toString(), slip.containsAll(Arrays.asList("01,02,03,04,05,06  09", "双色球 1注  2元")));
        // the bet button opens the order's lottery
        LoginSteps.tap(detail, "双色球投注");
        // The tap goes to the detail screen, which holds the "双色球投注" button; the slip was only
        // shown for reading.
        assertEquals(com.briderel.activity.lottery.ssq.Ssq.class.getName(), App.next(detail).getComponent().getClassName());
    }

    /** The reason typed in the recommendation's dialog reaches the server as typed, its plus and percent signs too. */
    @Test
    public void theRecommendReasonReachesTheServerAsTyped() {
        Activity personal = LoginSteps.loggedIn("13900002402");
        RecordSteps.recharged(20);
        RecordSteps.bet(1);
        Activity bets = RecordSteps.tab(OrderQueryActivityTest.betRecords(personal), 0);
        LoginSteps.tap(bets, "自购2.0元");
        MoneyDetailCommonActivity detail = (MoneyDetailCommonActivity) App.show(App.next(bets), null);
        detail.recommendDialog = new com.briderel.component.ShareInputDialog(detail);
        detail.recommendDialog.setListener(new MoneyDetailCommonInputListener(detail, "R1"));
        detail.recommendDialog.show();
        ((android.widget.EditText) detail.recommendDialog.findViewById(com.nibbana.classroom.R.id.shareContent)).setText("1+1 稳胆 100%");
        detail.recommendDialog.findViewById(com.nibbana.classroom.R.id.okBtn).performClick();
        String path = "/recommend/jiandan/updateRecommendReson";
        assertTrue(StandIn.waitFor(() -> !standin.server.StandInServer.received(path).isEmpty()));
        assertEquals("1+1 稳胆 100%", standin.server.StandInServer.received(path).get(0).getString("recommendReason"));
    }
}
