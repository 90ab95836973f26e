/*
 * Robolectric tests of the JC match results. The football results are opened from the hall's row,
 * and the basketball ones by starting NoticeZqMainActivity with lotNo jclq and a title. The tests
 * cover results shown per play, and a row's drop view opened by a touch on the home team's name.
 * They also cover the league filter and play menu popups, taken through Robolectric's latest popup
 * window, and the date chooser. Several tests check the last request StandInServer received, so
 * each one depends on what StandIn answers.
 */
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
import com.briderel.component.notice.NoticeLqPullDownLayout;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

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
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theHallsFootballRowOpensTheFinishedMatchesWithTheirScores() {
        Activity hall = Notices.hall();
        View row = Notices.hallRow(hall, "竞彩足球");
        LiveScreens.touch(row, "竞彩足球");
        Activity results = App.show(App.next(hall), null);
        // The title text must read 竞彩足球历史开奖, as the hall row passes it on.
        assertTrue(Screen.texts(results).contains("竞彩足球历史开奖"));

        ListView matches = results.findViewById(R.id.noticeDetailList);
        // Headers and footers are taken off the count, so at least one match must be listed.
        assertTrue(matches.getAdapter().getCount() - matches.getHeaderViewsCount() - matches.getFooterViewsCount() > 0);
        // the header names the day whose matches are listed
        String header = Notices.text(results.getWindow().getDecorView(), R.id.currentData);
        for (int i = 0; i < LiveScreens.items(matches).getCount(); i++) {
            String day = ((com.briderel.model.notice.NoticeJcBean) LiveScreens.items(matches).getItem(i)).getDay();
            // Each listed match's day, held as yyyyMMdd, is cut at 4, 6 and the end into the
            // header's yyyy年MM月dd日 form. A match from another day fails this.
            assertEquals(day.substring(0, 4) + "年" + day.substring(4, 6) + "月" + day.substring(6) + "日", header);
        }
        View match = Notices.row(matches, 0);
        // Both scores read as two numbers around " : ", for example 2 : 1.
        assertTrue(Notices.text(match, R.id.teamScore).matches("\\d+ : \\d+"));
        assertTrue(Notices.text(match, R.id.halfResult).matches("\\d+ : \\d+"));
        // the latest match is opened on its results per play: the score play shows the score
        assertEquals(Notices.text(match, R.id.teamScore).replace(" ", ""), Notices.text(match, R.id.resultFive));
        assertEquals(View.GONE, results.findViewById(R.id.noListDataLayout).getVisibility());
        // a touch on the next match's team opens its results per play
        View next = Notices.row(matches, 1);
        // The second match starts closed. Its drop view turns visible only after the touch.
        assertEquals(View.GONE, next.findViewById(R.id.dropView).getVisibility());
        LiveScreens.touch(next, Notices.text(next, R.id.homeTeamName));
        assertEquals(View.VISIBLE, next.findViewById(R.id.dropView).getVisibility());
        assertEquals(Notices.text(next, R.id.teamScore).replace(" ", ""), Notices.text(next, R.id.resultFive));
        // the play's name stands before its result in the result's row
        assertTrue(Notices.allTexts((View) next.findViewById(R.id.resultFive).getParent())
                .startsWith("比分" + Notices.text(next, R.id.teamScore).replace(" ", "")));
    }

    /** Basketball results (as the H5 pages' "kjxx" call opens them) show each play's result; the filter lists their leagues. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void basketballResultsShowEachPlayAndFilterByLeague() {
        Activity results = App.show(new Intent(RuntimeEnvironment.getApplication(), NoticeZqMainActivity.class)
                .putExtra("lotNo", "jclq").putExtra("title", "竞彩篮球历史开奖"), null);
        View match = Notices.row(results.findViewById(R.id.noticeDetailList), 0);
        assertTrue(Notices.text(match, R.id.resultOne).matches("主胜|主负"));
        // Only the start is fixed: 大分 or 小分, followed by any text.
        assertTrue(Notices.text(match, R.id.resultThree).matches("(大分|小分).*"));
        // a touch on the next match's team opens its results per play
        View next = Notices.row(results.findViewById(R.id.noticeDetailList), 1);
        LiveScreens.touch(next, Notices.text(next, R.id.homeTeamName));
        assertTrue(Notices.text(next, R.id.resultOne).matches("主胜|主负"));
        assertTrue(Notices.allTexts((View) next.findViewById(R.id.resultOne).getParent())
                .startsWith("胜负" + Notices.text(next, R.id.resultOne)));
        assertEquals(View.VISIBLE, next.findViewById(R.id.dropView).getVisibility());

        LiveScreens.touch(results, "筛选");
        List<String> leagues = new ArrayList<>();
        // The filter shows in a popup, so its view comes from the application's latest popup
        // window, not from the activity.
        View filter = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (TextView league : Sports.views(filter, TextView.class)) {
            leagues.add(league.getText().toString());
        }
        // leagues.toString() is the failure message, so a failure lists the leagues found.
        assertTrue(leagues.toString(), leagues.contains("NBA"));
    }

    /** A finished basketball match's results that lack a play (here 大小分) show "--" on that play's row. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aBasketballResultLackingAPlayShowsDashesOnItsRow() {
        Activity results = App.show(new Intent(RuntimeEnvironment.getApplication(), NoticeZqMainActivity.class)
                .putExtra("lotNo", "jclq").putExtra("title", "竞彩篮球历史开奖"), null);
        View match = Notices.row(results.findViewById(R.id.noticeDetailList), 0);
        ((NoticeLqPullDownLayout) match.findViewById(R.id.dropView)).setMatchResultData(
                "{\"3001\":{\"result\":\"主胜\",\"odds\":\"1.40\"},\"3002\":{\"result\":\"主胜\",\"odds\":\"1.70\"},"
                        + "\"3003\":{\"result\":\"主胜1-5\",\"odds\":\"4.20\"}}", "-5.5", "210.5");
        assertEquals("主胜", Notices.text(match, R.id.resultOne));
        // With no entry for that play, its result shows -- followed by the 210.5 passed in, in
        // brackets.
        assertEquals("--(210.5)", Notices.text(match, R.id.resultThree));
        assertEquals("--", Notices.text(match, R.id.oddsThree));
        // The fourth row shows 3003's result as given.
        assertEquals("主胜1-5", Notices.text(match, R.id.resultFour));
    }

    /**
     * The JC football and basketball results by play (screens no start site in the app's code opens): the play's
     * title opens the play menu, and a play picked there becomes the title and loads that play's results.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theTitleOfTheResultsByPlayOpensThePlayMenu() {
        // Columns: the title the screen opens on, the play to pick, the title expected after the
        // pick, the request path, and the lotNo that request must carry.
        String[][] screens = {{"竞足胜平负", "让球胜平负", "竞足让球胜平负", "/race/jczq/result", "3006"},
                {"竞篮胜负", "让分胜负", "竞篮让分胜负", "/race/jclq/result", "3002"}};
        for (String[] s : screens) {
            Activity results = App.show(new Intent(RuntimeEnvironment.getApplication(),
                    s[0].startsWith("竞足") ? NoticeJcActivity.class : NoticeLqActivity.class), null);
            LiveScreens.touch(results, s[0]);
            android.widget.PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(menu.isShowing());
            LiveScreens.touch(menu.getContentView(), s[1]);
            // Picking a play closes the menu before the title and request are checked.
            assertTrue(!menu.isShowing());
            assertEquals(s[2], Notices.text(results.getWindow().getDecorView(), R.id.topTitleText));
            // The newest request on the play's path is the one sent by the pick.
            List<com.alibaba.fastjson.JSONObject> sent = standin.server.StandInServer.received(s[3]);
            assertEquals(s[4], sent.get(sent.size() - 1).getString("lotNo"));
        }
    }

    /** The title bar's 日期 lists the last days; an earlier one shows that day's results. */
    @Test
    public void theDateChooserShowsAnEarlierDay() {
        Activity results = App.show(new Intent(RuntimeEnvironment.getApplication(), NoticeZqMainActivity.class)
                .putExtra("lotNo", "jclq").putExtra("title", "竞彩篮球历史开奖"), null);
        // Two days before now, 2 x 86,400,000 ms, formatted yyyyMMdd in the device's default time
        // zone, to match the chooser's item text.
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - 2 * 86_400_000L));
        LiveScreens.touch(results, "日期");
        LoginSteps.tapInPopup(day);
        App.settle();
        // After the pick and settling, the screen shows that day in its 年月日 form.
        assertTrue(Screen.texts(results).contains(day.substring(0, 4) + "年" + day.substring(4, 6) + "月" + day.substring(6) + "日"));
    }
}
