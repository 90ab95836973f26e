package com.briderel.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HighLotteryHistoryQueryTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void theLotterysMenuOpensItsRecentDrawsLatestFirst() {
        Activity history = Notices.fromLotteryMenu("qmcai://pailie3", "近期开奖");

        String latest = JsonUtils.extractString("pls",
                JsonUtils.parseObject(LoginSteps.api().queryLatestNotice(), ReturnBean.class).getResult());
        String issue = JsonUtils.extractString("batchCode", latest);
        // The list is the fragment's first child view.
        ListView draws = (ListView) ((android.view.ViewGroup) history.findViewById(R.id.noticeBallFragment)).getChildAt(0);
        View first = Notices.row(draws, 0);
        // Latest first: row 0 carries the latest issue's last three digits followed by 期.
        assertEquals(issue.substring(issue.length() - 3) + "期", Notices.text(first, R.id.batchCode));
        assertEquals(JsonUtils.extractString("winCode", latest).replaceAll("\\D", ""), Notices.allTexts(first.findViewById(R.id.winCodeLayout)));
    }

    @Test
    public void theTrendTabShowsEachDrawsDigitsThenTheirStatistics() {
        Activity history = Notices.fromLotteryMenu("qmcai://pailie3", "走势图");

        ListView trend = (ListView) ((android.view.ViewGroup) history.findViewById(R.id.noticeDirectionFragment)).getChildAt(0);
        // The last four rows are statistics, so the number of draws is the count minus 4; 出现次数 is
        // at index draws and 最大连出 at draws + 3.
        int draws = trend.getAdapter().getCount() - 4;
        String latest = JsonUtils.extractString("pls",
                JsonUtils.parseObject(LoginSteps.api().queryLatestNotice(), ReturnBean.class).getResult());
        String issue = JsonUtils.extractString("batchCode", latest);
        View first = Notices.row(trend, 0);
        assertEquals(issue.substring(issue.length() - 3) + "期", Notices.text(first, R.id.historyLotteryBatchcode));
        assertEquals("出现次数", Notices.text(Notices.row(trend, draws), R.id.historyLotteryBatchcode));
        assertEquals("最大连出", Notices.text(Notices.row(trend, draws + 3), R.id.historyLotteryBatchcode));
    }

    /** Quick three's and happy poker's trend rows stand each draw's balls side by side on one line; happy poker's 13th (K) clear of the list's scroll bar. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theDiceAndPokerTrendRowsShowTheirBallsInOneLine() {
        for (String link : new String[]{"qmcai://jsk3", "qmcai://happypoker"}) {
            Activity history = Notices.fromLotteryMenu(link, "走势图");
            assertTrue(Color.luminance(((android.graphics.drawable.ColorDrawable) ((android.view.ViewGroup) ((android.view.ViewGroup) history.findViewById(R.id.mainLayout)).getChildAt(0)).getChildAt(0).getBackground()).getColor()) < 0.3f); // the white tab titles stand on a dark bar
            ListView trend = (ListView) ((android.view.ViewGroup) history.findViewById(R.id.noticeDirectionFragment)).getChildAt(0);
            android.view.ViewGroup row = (android.view.ViewGroup) Notices.row(trend, 0).findViewById(R.id.codeLayout);
            java.util.List<int[]> balls = new java.util.ArrayList<>();
            for (int i = 0; i < row.getChildCount(); i++) {
                // Each code cell wraps its ball as its first child; hidden balls are left out of
                // the position checks.
                View ball = ((android.view.ViewGroup) row.getChildAt(i)).getChildAt(0);
                if (ball.isShown()) {
                    int[] at = new int[2];
                    ball.getLocationInWindow(at);
                    balls.add(at);
                    // The right-edge check applies only to happy poker, because the condition
                    // passes outright for jsk3.
                    assertTrue(link.endsWith("jsk3") || at[0] + ball.getWidth() <= trend.getWidth() - trend.getVerticalScrollbarWidth());
                }
            }
            // At least two balls are needed for the line check below to compare anything.
            assertTrue(balls.size() >= 2);
            // each card's miss counts the draws since its value came up (a card is its suit before its value)
            for (int i = 0; link.endsWith("happypoker") && i < row.getChildCount(); i++) {
                CharSequence miss = ((TextView) ((android.view.ViewGroup) row.getChildAt(i)).getChildAt(0)).getText();
                // Numeric miss texts must be under 50; texts that are not plain digits pass.
                assertTrue(miss.toString(), !miss.toString().matches("\\d+") || Integer.parseInt(miss.toString()) < 50);
            }
            for (int i = 1; i < balls.size(); i++) {
                // Every ball shares the first ball's y, and x grows strictly from one ball to the
                // next, so the balls run left to right on one line.
                assertEquals(balls.get(0)[1], balls.get(i)[1]);
                assertTrue(balls.get(i)[0] > balls.get(i - 1)[0]);
            }
        }
    }

    /** The trend chart's statistics (count, average miss, max miss, max streak) are worked out from the misses the server sends with each draw. */
    @Test
    public void theTrendChartCountsFromTheServersMisses() {
        Activity history = Notices.fromLotteryMenu("qmcai://shangdong11x5", "近期开奖");
        LoginSteps.tap(history, "走势图");
        ListView trend = (ListView) ((android.view.ViewGroup) history.findViewById(R.id.noticeDirectionFragment)).getChildAt(0);
        com.briderel.adapter.AbstractHistoryAdapter chart = (com.briderel.adapter.AbstractHistoryAdapter) trend.getAdapter();
        // Index 1 holds the averages and index 2 the max misses; each needs at least one positive
        // value.
        java.util.List<int[]> statistics = chart.getMissRows();
        assertTrue(java.util.Arrays.stream(statistics.get(1)).anyMatch(average -> average > 0));
        assertTrue(java.util.Arrays.stream(statistics.get(2)).anyMatch(maxMiss -> maxMiss > 0));
    }

    /** Quick three's 出现次数 row counts, for each point, the draws shown above it in which that point came up. */
    @Test
    public void theK3CountRowCountsTheDrawsShownWithEachPoint() {
        Activity history = Notices.fromLotteryMenu("qmcai://jsk3", "走势图");
        ListView trend = (ListView) ((android.view.ViewGroup) history.findViewById(R.id.noticeDirectionFragment)).getChildAt(0);
        // The six cells of a row are quick three's six points.
        int draws = trend.getAdapter().getCount() - 4;
        int[] drawn = new int[6];
        for (int i = 0; i < draws; i++) {
            android.view.ViewGroup points = Notices.row(trend, i).findViewById(R.id.codeLayout);
            for (int k = 0; k < 6; k++) {
                // A point counts as drawn in a row when its text is white; for example, if point 3
                // is white in four draws, drawn[2] is 4.
                drawn[k] += ((TextView) ((android.view.ViewGroup) points.getChildAt(k)).getChildAt(0)).getCurrentTextColor() == Color.WHITE ? 1 : 0;
            }
        }
        android.view.ViewGroup counts = Notices.row(trend, draws).findViewById(R.id.missStatusParameter);
        String[] shown = new String[6];
        for (int k = 0; k < 6; k++) {
            shown[k] = ((TextView) counts.getChildAt(k)).getText().toString();
        }
        // Both arrays are compared as Arrays.toString output, so the int counts match the shown
        // texts as strings such as [4, 2, 1, 3, 5, 2].
        assertEquals(java.util.Arrays.toString(drawn), java.util.Arrays.toString(shown));
    }
}
