/*
 * Checks the basketball odds detail screen, which opens from the 赔率 tab of the analysis screen
 * that LqExplainActivityTest.explain() brings up. The first test taps the second bookmaker row and
 * checks what the detail gets and shows: the bookmaker's bid, its name, six rows, and each row's
 * odds and time on one line. It then closes the detail with 返回. For each of 欧赔, 让分 and 大小 it
 * checks that the first detail row matches the list's initial odds and the last detail row matches
 * its current odds. The second test checks that a destroyed detail is dropped from ActivityTracker
 * and from its analysisDataService's listeners.
 */
package com.briderel.activity.lottery.basketball;

import static com.briderel.activity.lottery.Sports.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.lottery.live.LiveScreens;
import com.briderel.model.LqOuOddsDetailBean;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** One bookmaker's basketball odds through the day, from the analysis' odds tab. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")   // as the analysis test, whose way in it takes
public class LqOddsDetailActivityTest {

    @BeforeClass
    public static void server() {
        // Runs once before any test in the class, so every screen below loads its data through
        // StandIn.
        StandIn.start();
    }

    @Test
    public void aBookmakerRowOpensItsOddsThroughTheDay() {
        LqExplainActivity explain = LqExplainActivityTest.explain();
        LiveScreens.click(explain, "赔率");
        // The second view with id listviewOne is taken as the bookmaker list.
        ListView bookmakers = (ListView) LiveScreens.views(explain, R.id.listviewOne).get(1);
        // Index 1 of the odds list is the bean behind row 1, the row tapped next, so the detail
        // can be checked against it.
        LqOuOddsDetailBean second = explain.oddsBean.getResult().getOddsSimple().get(1);
        // getChildAt(1) is the second visible row, which is position 1 only while the list is
        // scrolled to its top.
        bookmakers.performItemClick(bookmakers.getChildAt(1), 1, 1);

        LqOddsDetailActivity detail = (LqOddsDetailActivity) LiveScreens.next(explain);
        assertEquals(second.getBid(), detail.getIntent().getStringExtra("bid"));
        assertTrue(Screen.texts(detail).contains(second.getName()));
        ListView odds = (ListView) detail.findViewById(R.id.oddsDetailListView);
        assertEquals(6, odds.getAdapter().getCount());
        // getLocationInWindow fills [x, y], so value[0] and time[0] are left edges and value[1]
        // and time[1] are tops.
        int[] value = new int[2], time = new int[2];   // a change's odds and its time in one line
        odds.getChildAt(0).findViewById(R.id.current_sheng_cent).getLocationInWindow(value);
        odds.getChildAt(0).findViewById(R.id.lastUpdateTime).getLocationInWindow(time);
        // The odds start left of the time, and the tops differ by under 8 px; for example, 212
        // against 216 counts as one line.
        assertTrue(value[0] < time[0] && Math.abs(value[1] - time[1]) < 8);
        // the title bar's 返回 closes the odds
        LiveScreens.touch(detail, "返回");
        assertTrue(detail.isFinishing());

        // each kind's changes run from the bookmaker's first to its current odds on the list, each at its time
        for (String kind : new String[]{"欧赔", "让分", "大小"}) {
            LiveScreens.touch(explain, kind);
            android.view.View listed = bookmakers.getChildAt(1);
            // The home win's change between the listed current and initial odds; for example, 1.85
            // current against 1.80 initial gives a rise of 0.05, which reads red.
            double rise = Double.parseDouble(text(listed, R.id.current_home_win)) - Double.parseDouble(text(listed, R.id.init_home_win));
            if (kind.equals("欧赔") && rise != 0)   // the list's arrow colours: a rise reads red, a fall green
                assertEquals(explain.getResources().getColor(rise > 0 ? R.color.sign_red : R.color.sign_green), ((android.widget.TextView) listed.findViewById(R.id.current_home_win)).getCurrentTextColor());
            // The same row view is tapped for each kind, and each tap opens a fresh detail.
            bookmakers.performItemClick(listed, 1, 1);
            detail = (LqOddsDetailActivity) LiveScreens.next(explain);
            odds = (ListView) detail.findViewById(R.id.oddsDetailListView);
            // Calling getView with a null convertView builds rows that need not be on screen, so
            // the last row at count − 1 can be read.
            android.view.View first = odds.getAdapter().getView(0, null, odds), last = odds.getAdapter().getView(odds.getAdapter().getCount() - 1, null, odds);
            // The list's guest-then-home initial odds are joined and compared with the first row's
            // sheng-then-fu texts; kind names the failing tab.
            assertEquals(kind, text(listed, R.id.init_guest_win) + text(listed, R.id.init_home_win), text(first, R.id.current_sheng_cent) + text(first, R.id.current_fu_cent));
            assertEquals(kind, text(listed, R.id.current_guest_win) + text(listed, R.id.current_home_win), text(last, R.id.current_sheng_cent) + text(last, R.id.current_fu_cent));
            // The last change's time must read like 2000-01-01 12:00:00, that is, date and time to
            // the second.
            assertTrue(kind, text(last, R.id.lastUpdateTime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        }
    }

    /** Closed and gone, the odds are off the app's record of open screens and off the analysis service they listened to. */
    @Test
    public void closedOddsLeaveTheOpenScreensAndTheirService() {
        LqExplainActivity explain = LqExplainActivityTest.explain();
        LiveScreens.click(explain, "赔率");
        ListView bookmakers = (ListView) LiveScreens.views(explain, R.id.listviewOne).get(1);
        bookmakers.performItemClick(bookmakers.getChildAt(1), 1, 1);
        LqOddsDetailActivity detail = (LqOddsDetailActivity) LiveScreens.next(explain);
        LiveScreens.touch(detail, "返回");
        // Finishing alone does not run onDestroy under Robolectric, so it is called here before
        // the unregistering is checked.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(detail);
        assertFalse(roboguice.RoboGuice.getInjector(detail.getApplication()).getInstance(com.briderel.application.ActivityTracker.class)
                .getActivities().contains(detail));
        // The private analysisDataService field and its listeners list are read by reflection,
        // because neither is reachable otherwise.
        assertFalse(ReflectionHelpers.<java.util.List<?>>getField(ReflectionHelpers.getField(detail, "analysisDataService"), "listeners").contains(detail));
    }
}
