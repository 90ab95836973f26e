/*
 * Checks the league filter reached from the football list's filter icon. The filter's result is
 * fed back into the list by hand. The chosen leagues live in the static
 * JCBaseActivity.selectedLeagues, so the @After method clears it to keep tests apart. The first
 * test inverts the choice, picks one league, and checks that the other league's matches leave the
 * list. The second test checks that OK with no league picked keeps the filter open, and that
 * cancel then leaves the earlier choice as it was.
 */
package com.briderel.activity.lottery.jc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.lottery.Sports;
import com.briderel.component.MyButton;
import com.briderel.component.jc.JcZqAgainstView;
import com.nibbana.classroom.R;
import com.velrevel.activity.lottery.jc.zq.JdLists;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

/** League filter of the football list: the invert tab, one league picked, the list shows only its matches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JCEventFilterActivityTest {

    @BeforeClass
    public static void server() {
        // Started once before any test of the class.
        StandIn.start();
    }

    /**
     * Runs after each test, so the next test opens the list with no league filter left over.
     */
    @After
    public void allLeagues() {
        // the chosen leagues are kept in a static list shared by the football screens
        JCBaseActivity.selectedLeagues.clear();
    }

    @Test
    public void leavingALeagueOutHidesItsMatches() {
        Activity list = Sports.open("qmcai://jcz");
        list.findViewById(R.id.jcEventFilterIcon).performClick();
        Intent filterIntent = App.next(list);
        assertEquals(JCEventFilterActivity.class.getName(), filterIntent.getComponent().getClassName());
        Activity filter = App.show(filterIntent, null);
        List<MyButton> leagues = Sports.views(filter, MyButton.class);
        // The data gives two leagues, and both start ticked.
        assertEquals(2, leagues.size());
        assertTrue(leagues.get(0).isOnClick() && leagues.get(1).isOnClick());
        JdLists.tapWord(filter, "反选");   // none left, then the first league alone
        assertFalse(leagues.get(0).isOnClick() || leagues.get(1).isOnClick());
        leagues.get(0).performClick();
        // Spaces are stripped so the name can be compared with a row's game_name text.
        String left = leagues.get(1).getBtnText().replace(" ", "");
        JdLists.tapWord(filter, "确定");
        assertTrue(filter.isFinishing());
        // Robolectric does not deliver the result itself, so the filter's code and intent are
        // handed to the list.
        Shadows.shadowOf(list).receiveResult(filterIntent, Shadows.shadowOf(filter).getResultCode(), Shadows.shadowOf(filter).getResultIntent());
        App.settle();
        List<JcZqAgainstView> rows = Sports.views(list, JcZqAgainstView.class);
        assertFalse(rows.isEmpty());
        for (JcZqAgainstView row : rows) {
            // No remaining row may belong to the league left out.
            assertFalse(left.equals(Sports.text(row, R.id.game_name)));
        }
    }
    /** With every league left out, OK only warns; cancelling then keeps the leagues chosen before. */
    @Test
    public void cancellingAfterAnEmptyChoiceKeepsTheLeaguesChosenBefore() {
        Activity list = Sports.open("qmcai://jcz");
        list.findViewById(R.id.jcEventFilterIcon).performClick();
        Intent filterIntent = App.next(list);
        Activity filter = App.show(filterIntent, null);
        JdLists.tapWord(filter, "反选");
        // Inverting leaves none ticked, so one tap leaves exactly one league chosen.
        Sports.views(filter, MyButton.class).get(0).performClick();
        JdLists.tapWord(filter, "确定");
        Shadows.shadowOf(list).receiveResult(filterIntent, Shadows.shadowOf(filter).getResultCode(), Shadows.shadowOf(filter).getResultIntent());
        App.settle();
        // The list is copied, because the static list itself may change in the steps that follow.
        List<String> chosen = new java.util.ArrayList<>(JCBaseActivity.selectedLeagues);
        assertEquals(1, chosen.size());

        list.findViewById(R.id.jcEventFilterIcon).performClick();
        Activity again = App.show(App.next(list), null);
        // Every ticked button is tapped off, which leaves no league chosen.
        for (MyButton league : Sports.views(again, MyButton.class)) {
            if (league.isOnClick()) {
                league.performClick();   // none left
            }
        }
        JdLists.tapWord(again, "确定");
        // With no league chosen, OK does not finish the filter.
        assertFalse(again.isFinishing());
        again.findViewById(R.id.cancelButton).performClick();
        // Cancel leaves the static list equal to the copy taken before.
        assertEquals(chosen, JCBaseActivity.selectedLeagues);
    }
}
