package com.briderel.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeZqMainActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void theHallsFootballRowOpensTheFinishedMatchesWithTheirScores() {
        Activity hall = Notices.hall();
        View row = Notices.hallRow(hall, "竞彩足球");
        row.findViewById(R.id.noticeMainListLayout).performClick();
        Activity results = App.show(App.next(hall), null);
        assertTrue(Screen.texts(results).contains("竞彩足球历史开奖"));

        ListView matches = results.findViewById(R.id.noticeDetailList);
        assertTrue(matches.getAdapter().getCount() - matches.getHeaderViewsCount() - matches.getFooterViewsCount() > 0);
        View match = Notices.row(matches, 0);
        assertTrue(Notices.text(match, R.id.teamScore).matches("\\d+ : \\d+"));
        assertTrue(Notices.text(match, R.id.halfResult).matches("\\d+ : \\d+"));
        // the latest match is opened on its results per play: the score play shows the score
        assertEquals(Notices.text(match, R.id.teamScore).replace(" ", ""), Notices.text(match, R.id.resultFive));
        assertEquals(View.GONE, results.findViewById(R.id.noListDataLayout).getVisibility());
    }
}
