package com.briderel.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.lottery.Sports;
import com.briderel.activity.lottery.live.LiveScreens;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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

    /** Basketball results (as the H5 pages' "kjxx" call opens them) show each play's result; the filter lists their leagues. */
    @Test
    public void basketballResultsShowEachPlayAndFilterByLeague() {
        Activity results = App.show(new Intent(RuntimeEnvironment.getApplication(), NoticeZqMainActivity.class)
                .putExtra("lotNo", "jclq").putExtra("title", "竞彩篮球历史开奖"), null);
        View match = Notices.row(results.findViewById(R.id.noticeDetailList), 0);
        assertTrue(Notices.text(match, R.id.resultOne).matches("主胜|主负"));
        assertTrue(Notices.text(match, R.id.resultThree).matches("(大分|小分).*"));

        LiveScreens.touch(results, "筛选");
        List<String> leagues = new ArrayList<>();
        View filter = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (TextView league : Sports.views(filter, TextView.class)) {
            leagues.add(league.getText().toString());
        }
        assertTrue(leagues.toString(), leagues.contains("NBA"));
    }

    /** The title bar's 日期 lists the last days; an earlier one shows that day's results. */
    @Test
    public void theDateChooserShowsAnEarlierDay() {
        Activity results = App.show(new Intent(RuntimeEnvironment.getApplication(), NoticeZqMainActivity.class)
                .putExtra("lotNo", "jclq").putExtra("title", "竞彩篮球历史开奖"), null);
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - 2 * 86_400_000L));
        LiveScreens.touch(results, "日期");
        LoginSteps.tapInPopup(day);
        App.settle();
        assertTrue(Screen.texts(results).contains(day.substring(0, 4) + "年" + day.substring(4, 6) + "月" + day.substring(6) + "日"));
    }
}
