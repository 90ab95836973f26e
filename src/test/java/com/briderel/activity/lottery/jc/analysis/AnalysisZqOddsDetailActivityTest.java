package com.briderel.activity.lottery.jc.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.lottery.live.LiveScreens;
import com.briderel.model.analysis.OddsDetailBean;
import com.briderel.model.analysis.OddsKellyBean;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A bookmaker's odds through the day, from the analysis' European odds tab; switching bookmakers. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisZqOddsDetailActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void aBookmakerRowOpensItsOddsHistoryAndAnotherCanBeChosen() {
        ZqAnalysisActivity analysis = ZqAnalysisActivityTest.analysis();
        LiveScreens.click(analysis, "欧赔");
        android.support.v7.widget.RecyclerView list = analysis.analysisOuPeiContentLayout.findViewById(R.id.analysis_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);   // down past the head's charts to the companies
        App.settle();
        LiveScreens.clickRow(analysis, "公司甲");
        AnalysisZqOddsDetailActivity detail = (AnalysisZqOddsDetailActivity) LiveScreens.next(analysis);
        assertTrue(Screen.texts(detail).contains("欧赔"));
        runsFromListedOdds(detail, 0);
        // the same-odds figures: past matches at these odds and how often the home side won
        assertTrue(((TextView) detail.findViewById(R.id.allWinFirst)).getText().toString().matches("\\d+场"));
        assertTrue(((TextView) detail.findViewById(R.id.originInitWinSecond)).getText().toString().matches("\\d+%"));

        // the same-odds tab's help words open their help pages
        LiveScreens.touch(detail, "同赔分析");
        LiveScreens.touch(detail.findViewById(R.id.initialHelp));
        assertTrue(App.next(detail).getStringExtra("linkUrl").contains("historyComp.html"));
        android.view.View changeHelp = detail.findViewById(R.id.oddsChangeHelp);   // further down the same-odds page
        changeHelp.requestRectangleOnScreen(new android.graphics.Rect(0, 0, changeHelp.getWidth(), changeHelp.getHeight()), true);
        App.settle();
        LiveScreens.touch(changeHelp);
        assertTrue(App.next(detail).getStringExtra("linkUrl").contains("compChange.html"));

        LiveScreens.touch(detail, "公司丙");   // a company in the left-hand column, touched on its name
        App.settle();
        runsFromListedOdds(detail, 2);
    }

    /** The detail lists six changes of the company at row of the list, hours apart, the first its first odds on the list, the last its current. */
    private static void runsFromListedOdds(AnalysisZqOddsDetailActivity detail, int row) {
        ListView odds = (ListView) detail.findViewById(R.id.ouPeiOddsDetailList);
        assertEquals(6, odds.getAdapter().getCount());
        for (int i = 1; i < 6; i++) {
            String before = ((OddsDetailBean) odds.getAdapter().getItem(i - 1)).getUpdateTime();
            assertTrue(before, before.compareTo(((OddsDetailBean) odds.getAdapter().getItem(i)).getUpdateTime()) < 0);
        }
        OddsDetailBean first = (OddsDetailBean) odds.getAdapter().getItem(0), last = (OddsDetailBean) odds.getAdapter().getItem(5);
        OddsKellyBean listed = (OddsKellyBean) detail.companyListView.getAdapter().getItem(row);
        java.util.List<com.alibaba.fastjson.JSONObject> sent = standin.server.StandInServer.received("/jcdata/oddsDetail");
        assertEquals(listed.getCid(), sent.get(sent.size() - 1).getString("cid"));
        assertEquals(listed.getHomeWin() + " " + listed.getStandoff() + " " + listed.getGuestWin(),
                last.getHomeWin() + " " + last.getStandOff() + " " + last.getGuestWin());
        assertEquals(listed.getFirstHomeWin() + " " + listed.getFirstStandoff() + " " + listed.getFirstGuestWin(),
                first.getHomeWin() + " " + first.getStandOff() + " " + first.getGuestWin());
    }
}
