package com.briderel.activity.lottery.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;

import apptest.App;
import apptest.StandIn;

import com.alibaba.fastjson.JSONObject;

import com.briderel.model.score.JCCurrentScoreDataBean;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import standin.server.StandInServer;

/** Basketball scores: today's matches split into unfinished and finished. */
@RunWith(RobolectricTestRunner.class)
public class BasketBallScoresActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The score centre's basketball tab, opened by the app's own link. */
    static Activity basketballScores() {
        Activity scores = LiveScreens.link("qmcai://basketballscoresactivity");
        return LiveScreens.tab((TabHost) scores.findViewById(R.id.tabhost), 1, scores);
    }

    /** The score centre's 筛选, touched where drawn over its basketball tab: the list of days it offers. */
    static ListView days(Activity scores, Activity basketball) {
        TabHost tabs = (TabHost) scores.findViewById(R.id.tabhost);
        // the centre finds its tab's screen in its LocalActivityManager, where its tab host keeps it
        Object record = ReflectionHelpers.callConstructor(ReflectionHelpers.loadClass(BasketBallScoresActivityTest.class.getClassLoader(),
                "android.app.LocalActivityManager$LocalActivityRecord"), ReflectionHelpers.ClassParameter.from(String.class, tabs.getCurrentTabTag()),
                ReflectionHelpers.ClassParameter.from(android.content.Intent.class, basketball.getIntent()));
        ReflectionHelpers.setField(record, "activity", basketball);
        ReflectionHelpers.<java.util.Map<String, Object>>getField(((android.app.ActivityGroup) scores).getLocalActivityManager(), "mActivities")
                .put(tabs.getCurrentTabTag(), record);
        LiveScreens.touch(scores, "筛选");
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listview_date_filter);
    }

    /** The match list of a tab (0 unfinished, 1 finished). */
    static ListView list(Activity basketball, int tab) {
        return (ListView) LiveScreens.views(basketball, R.id.currentScorelist).get(tab);
    }

    /** Taps the first shown row whose league is (or is not) NBA: the row itself, or an NBA row's live button. */
    static void openMatch(Activity basketball, boolean nba) {
        for (int tab = 0; tab < 2; tab++) {
            if (tab == 1) {
                LiveScreens.click(basketball, "已结束");
            }
            ListView list = list(basketball, tab);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                JCCurrentScoreDataBean match = (JCCurrentScoreDataBean) list.getItemAtPosition(list.getPositionForView(row));
                if ("NBA".equals(match.getLeagueName()) == nba) {
                    (nba ? row.findViewById(R.id.actionPlayLayout) : row).performClick();
                    return;
                }
            }
        }
        fail("no " + (nba ? "NBA" : "other") + " match shown");
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void todaysMatchesAreSplitIntoUnfinishedAndFinished() {
        Activity basketball = basketballScores();
        LiveScreens.click(basketball, "已结束");

        int shown = 0, nbaTab = -1;
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        for (int tab = 0; tab < 2; tab++) {
            ListAdapter matches = list(basketball, tab).getAdapter();
            for (int i = 0; matches != null && i < matches.getCount(); i++) {
                JCCurrentScoreDataBean match = (JCCurrentScoreDataBean) matches.getItem(i);
                assertTrue(match.getEvent().startsWith(today));
                if (tab == 0) {
                    assertNotEquals("9", match.getState());
                } else {
                    assertEquals("9", match.getState());
                }
                shown++;
                if ("NBA".equals(match.getLeagueName())) {
                    nbaTab = tab;
                }
            }
        }
        assertEquals(4, shown);
        // the NBA match's row: its 文字直播, touched where it is drawn, opens the match's text live
        if (nbaTab == 0) {
            LiveScreens.click(basketball, "未完赛");
        }
        LiveScreens.touch(list(basketball, nbaTab), "文字直播");
        assertEquals(NBABasketBallDirectBroadCast.class.getName(), App.next(basketball).getComponent().getClassName());
    }

    /** The score centre's 筛选 lists the days around today; a picked day is asked of the server and its matches shown. */
    @Test
    public void filterListsTheDaysAndShowsThePickedOne() {
        Activity scores = LiveScreens.link("qmcai://basketballscoresactivity");
        TabHost tabs = (TabHost) scores.findViewById(R.id.tabhost);
        Activity basketball = LiveScreens.tab(tabs, 1, scores);
        ListView dates = days(scores, basketball);
        String tomorrow = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + 86_400_000L));
        assertEquals(3, dates.getAdapter().getCount());
        assertEquals(tomorrow, dates.getAdapter().getItem(2));

        dates.performItemClick(null, 2, 2);
        App.settle();
        List<JSONObject> sent = StandInServer.received("analysisJl/immediateScore");
        assertEquals(tomorrow, sent.get(sent.size() - 1).getString("date"));
        ListAdapter matches = list(basketball, 0).getAdapter();
        assertTrue(matches.getCount() > 0);
        for (int i = 0; i < matches.getCount(); i++) {
            assertTrue(((JCCurrentScoreDataBean) matches.getItem(i)).getEvent().startsWith(tomorrow));
        }
    }
}
