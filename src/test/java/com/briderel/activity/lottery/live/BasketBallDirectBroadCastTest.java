package com.briderel.activity.lottery.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ExpandableListView;

import apptest.Screen;
import apptest.StandIn;

import com.briderel.model.score.JCCurrentScoreDataBean;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Basketball live detail from a score row: score by quarter, players' statistics, expected line-ups; NBA text broadcast. */
@RunWith(RobolectricTestRunner.class)
public class BasketBallDirectBroadCastTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void aMatchRowOpensItsStatisticsAndLineups() {
        Activity basketball = BasketBallScoresActivityTest.basketballScores();
        BasketBallScoresActivityTest.openMatch(basketball, false);
        Activity detail = LiveScreens.next(basketball);
        assertEquals(BasketBallDirectBroadCast.class, detail.getClass());
        JCCurrentScoreDataBean match = (JCCurrentScoreDataBean) detail.getIntent().getParcelableExtra("JCCurrentScoreDataBean");
        List<String> shown = Screen.texts(detail);
        assertTrue(shown.contains(match.getHomeTeam()));
        assertTrue(shown.contains(match.getGuestTeam()));

        LiveScreens.click(detail, "技术统计");
        ExpandableListView stats = (ExpandableListView) detail.findViewById(R.id.basketBallSkillGroupList);
        assertEquals(2, stats.getExpandableListAdapter().getGroupCount());
        assertTrue(stats.getExpandableListAdapter().getChildrenCount(0) > 5);
        LiveScreens.click(detail, "阵容预测");
        ExpandableListView lineups = (ExpandableListView) detail.findViewById(R.id.basketBallLineupGroupList);
        assertTrue(lineups.getExpandableListAdapter().getGroupCount() > 0);
    }

    @Test
    public void anNbaMatchOpensTheNbaBroadcast() {
        Activity basketball = BasketBallScoresActivityTest.basketballScores();
        BasketBallScoresActivityTest.openMatch(basketball, true);
        Activity detail = LiveScreens.next(basketball);
        assertEquals(NBABasketBallDirectBroadCast.class, detail.getClass());
        JCCurrentScoreDataBean match = (JCCurrentScoreDataBean) detail.getIntent().getParcelableExtra("JCCurrentScoreDataBean");
        assertTrue(Screen.texts(detail).contains(match.getHomeTeam()));
    }
}
