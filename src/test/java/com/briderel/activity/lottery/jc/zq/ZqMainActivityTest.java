package com.briderel.activity.lottery.jc.zq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.lottery.Sports;
import com.briderel.activity.lottery.jc.JCOrdersActivity;
import com.briderel.activity.lottery.jc.analysis.ZqAnalysisActivity;
import com.briderel.activity.lottery.live.LiveScreens;
import com.briderel.component.jc.JcZqAgainstView;
import com.briderel.component.jc.QmcCheckBox;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Jingcai football list: the matches on sale with their odds, two matches picked, on to the order screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ZqMainActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void picksTwoMatchesAndOpensTheOrder() {
        ZqMainActivity list = (ZqMainActivity) Sports.open("qmcai://jcz");
        List<JcZqAgainstView> rows = Sports.views(list, JcZqAgainstView.class);
        assertTrue(rows.size() >= 2);
        for (JcZqAgainstView row : rows.subList(0, 2)) {
            assertFalse(Sports.text(row, R.id.home_team_name).isEmpty());
            assertTrue(Sports.views(row, QmcCheckBox.class).get(0).getCheckText().matches("\\d+\\.\\d\\d"));
        }

        // 更多玩法, touched where it shows, opens the row's dialog of all its plays
        LiveScreens.touch(rows.get(0), "更多\n玩法");
        android.app.Dialog plays = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(plays.isShowing());
        String match = Sports.text(rows.get(0), R.id.home_team_name) + " VS " + Sports.text(rows.get(0), R.id.guest_team_name);
        assertTrue(Sports.views(plays.getWindow().getDecorView(), android.widget.TextView.class).stream().anyMatch(t -> match.contentEquals(t.getText())));
        // a half/full-time cell, touched where it is drawn, is marked; 确定 keeps it for the match's next opening
        LiveScreens.touch(cell(plays, "胜胜"));
        assertTrue(cell(plays, "胜胜").isChecked());
        android.widget.ScrollView scroll = Sports.views(plays.getWindow().getDecorView(), android.widget.ScrollView.class).get(0);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());   // the user scrolls down to the buttons
        LiveScreens.touch(plays.getWindow().getDecorView(), "确定");
        assertFalse(plays.isShowing());
        assertEquals("已选1场比赛，1场也能投", Sports.text(list, R.id.zhuShu));   // the match now counts on the bottom bar
        LiveScreens.touch(rows.get(0), "更多\n玩法");
        plays = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(cell(plays, "胜胜").isChecked());
        plays.dismiss();

        Sports.views(rows.get(0), QmcCheckBox.class).get(0).performClick();
        assertEquals("已选1场比赛，1场也能投", Sports.text(list, R.id.zhuShu));
        Sports.views(rows.get(1), QmcCheckBox.class).get(2).performClick();
        assertEquals("已选择2场比赛", Sports.text(list, R.id.zhuShu));

        list.findViewById(R.id.betBtn).performClick();
        Intent order = App.next(list);
        assertEquals(JCOrdersActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(2, order.getIntExtra("jc_play_max_team_flag", 0));
    }

    private static QmcCheckBox cell(android.app.Dialog plays, String title) {
        return Sports.views(plays.getWindow().getDecorView(), QmcCheckBox.class).stream().filter(b -> title.equals(b.getChcekTitle())).findFirst().get();
    }

    /** A row's analysis panel sums up the two teams' past meetings that the server keeps. */
    @Test
    public void aRowsAnalysisPanelCountsTheTeamsMeetings() {
        Activity list = Sports.open("qmcai://jcz");
        JcZqAgainstView row = Sports.views(list, JcZqAgainstView.class).get(0);
        LiveScreens.touch(row, "分析");
        String meetings = apptest.Screen.texts(list).stream().filter(t -> t.contains("次交锋")).findFirst().orElse("");
        assertTrue(meetings, meetings.matches("近[1-9]\\d*次交锋.*"));
        LiveScreens.touch(list, meetings);   // the summary opens the match's full analysis
        assertEquals(ZqAnalysisActivity.class.getName(), App.next(list).getComponent().getClassName());
    }
}
