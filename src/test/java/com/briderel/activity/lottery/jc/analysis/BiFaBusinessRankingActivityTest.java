/*
 * Opens a football match analysis through ZqAnalysisActivityTest.analysis(), switches it to the 盈亏
 * tab and taps the current-ranking link, then checks the ranking screen that opens. That screen
 * must list eight rows, showing the first row's teams as "home VS away". After a switch to the 亏损
 * tab it must show the loss heading and still eight rows.
 */
package com.briderel.activity.lottery.jc.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.lottery.live.LiveScreens;
import com.briderel.model.analysis.RankingBean;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Betfair ranking from the analysis' profit-and-loss tab: traded volume, bankers' profit and loss. */
@RunWith(RobolectricTestRunner.class)
public class BiFaBusinessRankingActivityTest {

    @BeforeClass
    public static void server() {
        // Runs once before this class's test, so StandIn is started before any activity is
        // created.
        StandIn.start();
    }

    @Test
    public void theRankingLinkOpensTheTradedVolumeRankingAndItsOtherTabs() {
        ZqAnalysisActivity analysis = ZqAnalysisActivityTest.analysis();
        LiveScreens.click(analysis, "盈亏");
        analysis.findViewById(R.id.currentRanking).performClick();
        // The cast fails if the link opens any other screen.
        BiFaBusinessRankingActivity ranking = (BiFaBusinessRankingActivity) LiveScreens.next(analysis);

        ListView rows = (ListView) ranking.findViewById(R.id.businessRankingList);
        assertEquals(8, LiveScreens.items(rows).getCount());
        RankingBean first = (RankingBean) LiveScreens.items(rows).getItem(0);
        assertTrue(Screen.texts(ranking).contains(first.getHomeName() + "VS" + first.getAwayName()));

        LiveScreens.click(ranking, "亏损");
        assertTrue(Screen.texts(ranking).contains("本场亏损排名："));
        // The same ListView is read again, so the 亏损 tab refills that list rather than showing
        // another one.
        assertEquals(8, LiveScreens.items(rows).getCount());
    }
}
