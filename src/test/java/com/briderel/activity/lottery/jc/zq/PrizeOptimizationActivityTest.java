package com.briderel.activity.lottery.jc.zq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.lottery.Sports;
import com.briderel.component.MyButton;
import com.briderel.component.jc.JcZqAgainstView;
import com.briderel.component.jc.QmcCheckBox;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import com.alibaba.fastjson.JSONObject;

import standin.server.StandInServer;

/** Prize optimisation: singles on two matches, 20 yuan split over them so that either pays about the same. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class PrizeOptimizationActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void averageOptimisationEvensThePrizesOfTheSingles() {
        Activity list = Sports.open("qmcai://jczdg");
        List<JcZqAgainstView> rows = Sports.views(list, JcZqAgainstView.class);
        Sports.views(rows.get(0), QmcCheckBox.class).get(0).performClick();
        Sports.views(rows.get(1), QmcCheckBox.class).get(0).performClick();
        list.findViewById(R.id.betBtn).performClick();
        Activity order = App.show(App.next(list), null);
        assertEquals("过关方式:  单关", Sports.text(order, R.id.buy_jc_older_guoguan_text));
        assertEquals("2注5倍 共20元", Sports.text(order, R.id.buy_jc_older_info));

        order.findViewById(R.id.buy_jc_prize_optimization_btn).performClick();
        Intent next = App.next(order);
        assertEquals(PrizeOptimizationActivity.class.getName(), next.getComponent().getClassName());
        Activity opt = App.show(next, null);
        assertEquals("10注 共20元", Sports.text(opt, R.id.prizeOptInfoText));

        ListView tickets = opt.findViewById(R.id.buy_jc_older_team_listview);
        assertEquals(2, tickets.getChildCount());
        int notes = 0;
        double[] prizes = new double[2];
        double maxOdds = 0;
        for (int i = 0; i < 2; i++) {
            String team = Sports.text(tickets.getChildAt(i), R.id.teamName);
            double odds = Double.parseDouble(team.substring(team.indexOf('(') + 1, team.indexOf(')')).trim());
            int share = Integer.parseInt(Sports.text(tickets.getChildAt(i), R.id.betAmountEdit));
            prizes[i] = Double.parseDouble(Sports.text(tickets.getChildAt(i), R.id.prize));
            maxOdds = Math.max(maxOdds, odds);
            assertEquals(share * 2 * odds, prizes[i], 0.005);
            notes += share;
        }
        assertEquals(10, notes);
        // evened out: the two prizes differ by less than what one note on the higher odds pays
        assertTrue(Math.abs(prizes[0] - prizes[1]) < 2 * maxOdds);
    }

    /** 2x1 and 3x1 on three matches, optimised at 20 yuan and paid: one ticket a combination, at the notes the optimiser split. */
    @Test
    public void twoAndThreeMatchParlaysArePaidWithTheOptimisedSplit() {
        Activity opt = optimisedParlays("13800000901");
        amountEdit(opt).setText("20");
        ListView tickets = opt.findViewById(R.id.buy_jc_older_team_listview);
        StringBuilder split = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            split.append(Sports.text(Sports.row(tickets, i), R.id.betAmountEdit)).append(',');
        }
        assertEquals("10注 共20元", Sports.text(opt, R.id.prizeOptInfoText));
        opt.findViewById(R.id.prizeOptPayBtn).performClick();
        Sports.paidOrder(opt, "pay123");

        JSONObject bet = lastBet();
        assertEquals("2000", bet.getString("amount"));
        assertEquals("1", bet.getString("prizeOptimizeType"));
        StringBuilder sent = new StringBuilder();
        for (String ticket : bet.getString("fendaRia").split("!")) {
            sent.append(ticket, ticket.indexOf('_') + 1, ticket.length() - 1).append(',');
        }
        assertEquals(split.toString(), sent.toString());
        // three 2x1 tickets (pass code 12001) and one 3x1 (13001), none a single
        assertEquals(3, bet.getString("fendaRia").split("301112001-").length - 1);
        assertTrue(bet.getString("fendaRia").contains("301113001-"));
    }

    /** An amount below one note a ticket is put back to one note each (with a toast), and that is what is paid. */
    @Test
    public void anAmountBelowTheMinimumIsPaidAsOneNoteATicket() {
        Activity opt = optimisedParlays("13800000902");
        amountEdit(opt).setText("2");
        assertEquals("购彩金额不能少于8元", Sports.toast());
        assertEquals("4注 共8元", Sports.text(opt, R.id.prizeOptInfoText));
        opt.findViewById(R.id.prizeOptPayBtn).performClick();
        Sports.paidOrder(opt, "pay123");
        assertEquals("800", lastBet().getString("amount"));
        assertEquals(4, lastBet().getString("fendaRia").split("_1\\^").length);
    }

    /** Three matches on the football list, 2x1 added to the default 3x1 on the order, then prize optimisation. */
    private static Activity optimisedParlays(String phone) {
        Activity list = Sports.open(Sports.payingUser(phone, 50, "pay123"), "qmcai://jcz");
        List<JcZqAgainstView> rows = Sports.views(list, JcZqAgainstView.class);
        for (int i = 0; i < 3; i++) {
            Sports.views(rows.get(i), QmcCheckBox.class).get(0).performClick();
        }
        list.findViewById(R.id.betBtn).performClick();
        Activity order = App.show(App.next(list), null);
        order.findViewById(R.id.buy_jc_older_show_guoguan_layout).performClick();
        for (MyButton pass : Sports.views(order, MyButton.class)) {
            if ("2串1".equals(pass.getBtnText())) {
                pass.performClick();
            }
        }
        assertEquals("4注1倍 共8元", Sports.text(order, R.id.buy_jc_older_info));
        order.findViewById(R.id.buy_jc_prize_optimization_btn).performClick();
        Activity opt = App.show(App.next(order), null);
        assertEquals(4, ((ListView) opt.findViewById(R.id.buy_jc_older_team_listview)).getChildCount());
        return opt;
    }

    /** The amount field under the list (each ticket row has a notes field of the same id). */
    private static EditText amountEdit(Activity opt) {
        List<EditText> edits = Sports.views(opt, EditText.class);
        return edits.get(edits.size() - 1);
    }

    private static JSONObject lastBet() {
        List<JSONObject> bets = StandInServer.received("bet/toBet2");
        return bets.get(bets.size() - 1);
    }
}
