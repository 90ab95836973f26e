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

import apptest.StandIn;

import com.briderel.model.score.JCCurrentScoreDataBean;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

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
    public void todaysMatchesAreSplitIntoUnfinishedAndFinished() {
        Activity basketball = basketballScores();
        LiveScreens.click(basketball, "已结束");

        int shown = 0;
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        for (int tab = 0; tab < 2; tab++) {
            ListAdapter matches = list(basketball, tab).getAdapter();
            for (int i = 0; matches != null && i < matches.getCount(); i++) {
                JCCurrentScoreDataBean match = (JCCurrentScoreDataBean) matches.getItem(i);
                assertTrue(match.getEvent().startsWith(today));
                if (tab == 0) {
                    assertNotEquals("4", match.getState());
                } else {
                    assertEquals("4", match.getState());
                }
                shown++;
            }
        }
        assertEquals(4, shown);
    }
}
