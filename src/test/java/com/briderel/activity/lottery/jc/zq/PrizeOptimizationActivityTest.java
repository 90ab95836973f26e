package com.briderel.activity.lottery.jc.zq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.lottery.Sports;
import com.briderel.component.jc.JcZqAgainstView;
import com.briderel.component.jc.QmcCheckBox;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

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
}
