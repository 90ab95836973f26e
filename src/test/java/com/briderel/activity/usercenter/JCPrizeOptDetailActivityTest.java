package com.briderel.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.lottery.Sports;
import com.briderel.component.jc.JcZqAgainstView;
import com.briderel.component.jc.QmcCheckBox;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** A prize-optimised football order's detail: the optimised singles with their notes, then the tickets issued. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class JCPrizeOptDetailActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void showsTheNotesOfEachOptimisedSingleAndItsTicket() {
        // The match list is opened by its app link; the same password given to Sports.payingUser
        // is used again by Sports.paidOrder below.
        Activity list = Sports.open(Sports.payingUser("13800000801", 30, "pay123"), "qmcai://jczdg");
        List<JcZqAgainstView> rows = Sports.views(list, JcZqAgainstView.class);
        String home1 = Sports.text(rows.get(0), R.id.home_team_name);
        String home2 = Sports.text(rows.get(1), R.id.home_team_name);
        // The first check box of each row is the pick that the detail screens later show as the
        // home team's "胜".
        Sports.views(rows.get(0), QmcCheckBox.class).get(0).performClick();
        Sports.views(rows.get(1), QmcCheckBox.class).get(0).performClick();
        list.findViewById(R.id.betBtn).performClick();
        // App.next yields the intent the list started, and App.show builds that screen with no
        // parent.
        Activity order = App.show(App.next(list), null);
        order.findViewById(R.id.buy_jc_prize_optimization_btn).performClick();
        Activity optimised = App.show(App.next(order), null);
        ListView singles = optimised.findViewById(R.id.buy_jc_older_team_listview);
        // The expected texts pair notes1 with home1, so the optimised rows must keep the order of
        // the picks.
        String notes1 = Sports.text(singles.getChildAt(0), R.id.betAmountEdit);
        String notes2 = Sports.text(singles.getChildAt(1), R.id.betAmountEdit);
        optimised.findViewById(R.id.prizeOptPayBtn).performClick();
        Activity detail = Sports.paidOrder(optimised, "pay123");

        // The paid order's "中奖详情" must open JCPrizeOptDetailActivity; the intent is checked before
        // it is shown, so a wrong target fails here.
        LoginSteps.tap(detail, "中奖详情");
        Intent optDetail = App.next(detail);
        assertEquals(JCPrizeOptDetailActivity.class.getName(), optDetail.getComponent().getClassName());
        Activity opt = App.show(optDetail, null);
        List<String> singlesShown = Arrays.asList(home1 + " 胜", notes1 + "注", home2 + " 胜", notes2 + "注");
        // The detail fills in from the server, so StandIn.waitFor polls until all four texts
        // appear; on failure the message lists what was on screen.
        assertTrue(Screen.texts(opt).toString(), StandIn.waitFor(() -> Screen.texts(opt).containsAll(singlesShown)));

        assertTrue(Screen.texts(opt).contains("奖金优化详情"));
        com.briderel.activity.lottery.live.LiveScreens.touch(opt, "奖金优化");
        Intent ticketScreen = App.next(opt);
        assertEquals(JCPrizeOptTicketDetailActivity.class.getName(), ticketScreen.getComponent().getClassName());
        Activity tickets = App.show(ticketScreen, null);
        // Each ticket is headed "(竞彩/N注)" with its own note count, and the single is shown as "单关"
        // with the home team's win.
        List<String> ticketsShown = Arrays.asList("(竞彩/" + notes1 + "注)", "单关", home1 + " 胜", "(竞彩/" + notes2 + "注)");
        assertTrue(Screen.texts(tickets).toString(), StandIn.waitFor(() -> Screen.texts(tickets).containsAll(ticketsShown)));
    }
}
