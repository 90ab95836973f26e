/*
 * Robolectric tests of a lottery's draw history, opened from the hall through Notices.history. The
 * first page lists ten draws under the screen's title, newest first, each with its prize pool.
 * Each tap on the list's last row appends the next ten. After the third page, a further tap adds
 * nothing and 已至尾页 is shown.
 */
package com.briderel.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeHistoryActivityTest {

    @BeforeClass
    public static void server() {
        // Runs once before the class's tests, so the history's requests are answered. The counts
        // of 10, 20 and 30 below rest on the draws StandIn answers with for 双色球.
        StandIn.start();
    }

    private static int rows(ListView list) {
        // The adapter of a ListView with headers or footers counts those rows too, so they are
        // taken off. For example, ten draws plus the 查看更多 footer give a count of 11, and 11 - 0 -
        // 1 = 10.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static void tapMore(ListView list) {
        // the footer row ("查看更多") below the last draw
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        // Settles the app so the appended page is in the adapter before the caller counts rows.
        App.settle();
    }

    @Test
    public void aLotterysHistoryListsItsDrawsNewestFirstWithThePool() {
        Activity history = Notices.history("双色球");
        assertTrue(Screen.texts(history).contains("双色球历史开奖"));

        ListView list = history.findViewById(R.id.noticehistoryList);
        View title = history.findViewById(R.id.topCenterTitle);   // the title shows above the draws
        // A height of 0 would mean the title was never laid out. Its bottom at or above the list's
        // top means it doesn't cover the first draw.
        assertTrue(title.getHeight() > 0 && title.getBottom() <= list.getTop());
        assertEquals(10, rows(list));
        View latest = Notices.row(list, 0);
        View before = Notices.row(list, 1);
        // The pool reads like 奖池：1000元, digits only between the label and 元.
        assertTrue(Notices.text(latest, R.id.prizePoolText).matches("奖池：\\d+元"));
        // Row 0 is laid out as the header row, so its issue sits in textHeaderLotteryTerm, while
        // later rows use textNormalLotteryTerm.
        long latestIssue = Long.parseLong(Notices.text(latest, R.id.textHeaderLotteryTerm));
        assertTrue(latestIssue > Long.parseLong(Notices.text(before, R.id.textNormalLotteryTerm)));
    }

    @Test
    public void tappingMoreAddsTheNextTenDraws() {
        ListView list = Notices.history("双色球").findViewById(R.id.noticehistoryList);
        // Row 9 is the last draw of the first page, and the appended draws must be older than it.
        long tenth = Long.parseLong(Notices.text(Notices.row(list, 9), R.id.textNormalLotteryTerm));

        tapMore(list);

        assertEquals(20, rows(list));
        assertTrue(tenth > Long.parseLong(Notices.text(Notices.row(list, 10), R.id.textNormalLotteryTerm)));
    }

    @Test
    public void pastTheLastPageItSaysSo() {
        ListView list = Notices.history("双色球").findViewById(R.id.noticehistoryList);

        tapMore(list);
        tapMore(list);
        assertEquals(30, rows(list));
        // This tap comes after the third page, so it must leave the count at 30.
        tapMore(list);

        assertEquals(30, rows(list));
        assertTrue(LoginSteps.shown("已至尾页"));
    }
}
