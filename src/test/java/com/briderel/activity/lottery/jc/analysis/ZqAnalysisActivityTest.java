package com.briderel.activity.lottery.jc.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.lottery.live.LiveScreens;
import com.briderel.model.analysis.ScoreBoardBean;
import com.briderel.model.score.JCCurrentScoreDataBean;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Football match analysis from a live-score row: the match header and the analysis tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ZqAnalysisActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The analysis of the first match on the score centre's football tab, opened by tapping its row. */
    static ZqAnalysisActivity analysis() {
        Activity football = LiveScreens.footballScores();
        ((View) football.findViewById(R.id.homeTeam).getParent()).performClick();
        return (ZqAnalysisActivity) LiveScreens.next(football);
    }

    /** The rows of an analysis page's list. */
    static int rows(View page) {
        if (page instanceof RecyclerView) {
            return ((RecyclerView) page).getAdapter().getItemCount();
        }
        for (int i = 0; page instanceof ViewGroup && i < ((ViewGroup) page).getChildCount(); i++) {
            int rows = rows(((ViewGroup) page).getChildAt(i));
            if (rows >= 0) {
                return rows;
            }
        }
        return -1;
    }

    @Test
    public void aScoreRowOpensTheAnalysisOfThatMatch() {
        Activity football = LiveScreens.footballScores();
        // the row of a match with its broadcast (it shows 看直播)
        View live = LiveScreens.views(football, R.id.liveLinkLayout).stream().filter(View::isShown).findFirst().get();
        ((View) live.getParent()).performClick();
        ZqAnalysisActivity analysis = (ZqAnalysisActivity) LiveScreens.next(football);
        JCCurrentScoreDataBean match = analysis.getIntent().getParcelableExtra("JCCurrentScoreDataBean");
        List<String> shown = Screen.texts(analysis);
        assertTrue(shown.contains(match.getHomeTeam()));
        assertTrue(shown.contains(match.getGuestTeam()));
        assertTrue(shown.contains(match.getLeagueName()));
        LiveScreens.touch(analysis, "看直播");   // the match's broadcast link
        assertEquals(View.VISIBLE, broadcasts().findViewById(R.id.layoutOne).getVisibility());
        LoginSteps.tapInPopup("取消");

        int records = rows(analysis.analysisAgainstContentLayout);
        int standings = rows(analysis.analysisMatchContentLayout);
        LiveScreens.click(analysis, "对阵");
        assertTrue(rows(analysis.analysisAgainstContentLayout) > records);
        LiveScreens.click(analysis.analysisAgainstContentLayout, "阵容");   // the head-to-head page's own tabs
        LiveScreens.click(analysis, "赛事");
        assertTrue(rows(analysis.analysisMatchContentLayout) > standings);
        // the home-only and away-only tables split each team's matches of the whole table; 近六场 counts six at most
        int all = played(analysis);
        LiveScreens.touch(analysis, "主场积分");
        TextView chosenTab = analysis.findViewById(R.id.tab_home_integra);
        assertNotEquals(((TextView) analysis.findViewById(R.id.tab_all_integral)).getCurrentTextColor(), chosenTab.getCurrentTextColor());
        int home = played(analysis);
        LiveScreens.touch(analysis, "客场积分");
        assertEquals(all, home + played(analysis));
        assertTrue(home > 0 && home < all);
        LiveScreens.touch(analysis, "近六场");
        List<ScoreBoardBean> six = table(analysis);
        assertTrue(!six.isEmpty() && six.stream().allMatch(r -> Integer.parseInt(r.getMatchCount()) <= 6));
        assertTrue(Screen.texts(analysis).contains(six.get(0).getTeamName()));
        RecyclerView standingsList = (RecyclerView) analysis.analysisMatchContentLayout.findViewById(R.id.analysis_list);
        standingsList.scrollToPosition(standingsList.getAdapter().getItemCount() - 1);
        apptest.App.settle();
        assertTrue(Screen.texts(analysis).contains("赛事介绍"));   // the list's own footer, not the play menu
        LiveScreens.click(analysis, "欧赔");
        assertTrue(Screen.texts(analysis).contains("公司甲"));
        LiveScreens.click(analysis, "盈亏");
        assertTrue(Screen.texts(analysis).contains("52000"));
        View back = analysis.findViewById(R.id.backFinishBtn);
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0);
        LiveScreens.click(analysis, "返回");
        assertTrue(analysis.isFinishing());
    }

    /** The rows of the table the standings page shows. */
    private static List<ScoreBoardBean> table(ZqAnalysisActivity analysis) {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(analysis.analysisMatchContentLayout, "matchadapter"), "items");
    }

    /** The matches the shown table counts, all teams together; its first row drawn. */
    private static int played(ZqAnalysisActivity analysis) {
        List<ScoreBoardBean> rows = table(analysis);
        assertTrue(Screen.texts(analysis).contains(rows.get(0).getTeamName()));
        return rows.stream().mapToInt(r -> Integer.parseInt(r.getMatchCount())).sum();
    }

    /** A match offers its broadcast: 看直播 on its score row lists the broadcast's link. */
    @Test
    public void aMatchInPlayOffersItsBroadcast() {
        Activity football = LiveScreens.footballScores();
        LiveScreens.touch(football, "看直播");
        assertEquals(View.VISIBLE, broadcasts().findViewById(R.id.layoutOne).getVisibility());
        LoginSteps.tapInPopup("取消");
    }

    /** The broadcast list's pop-up, showing. */
    private static View broadcasts() {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        return popup.getContentView();
    }

    @Test
    public void theHandicapTabShowsTheBookmakerChosenInItsFilter() {
        ZqAnalysisActivity analysis = analysis();
        LiveScreens.click(analysis, "亚盘");
        LiveScreens.click(analysis.analysisYaPanContentLayout, "欧亚转换");
        TextView handicapOf = (TextView) analysis.analysisYaPanContentLayout.findViewById(R.id.pkName);
        assertEquals("公司甲盘口", handicapOf.getText().toString());

        analysis.analysisYaPanContentLayout.findViewById(R.id.screenBtn).performClick();
        apptest.App.settle();   // ButterKnife re-arms its clicks on the next loop, as the app's looper does
        Dialog filter = ShadowDialog.getLatestDialog();
        GridView companies = (GridView) filter.findViewById(R.id.filterGridView);
        companies.performItemClick(companies.getChildAt(2), 2, 2);
        filter.findViewById(R.id.okButton).performClick();
        assertEquals("公司丙盘口", handicapOf.getText().toString());
    }
}
