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
        LiveScreens.clickRow(analysis, "公司甲");
        AnalysisZqOddsDetailActivity detail = (AnalysisZqOddsDetailActivity) LiveScreens.next(analysis);
        assertTrue(Screen.texts(detail).contains("欧赔"));
        ListView odds = (ListView) detail.findViewById(R.id.ouPeiOddsDetailList);
        assertEquals(6, odds.getAdapter().getCount());
        String first = ((OddsDetailBean) odds.getAdapter().getItem(0)).getHomeWin();
        // the same-odds figures: past matches at these odds and how often the home side won
        assertTrue(((TextView) detail.findViewById(R.id.allWinFirst)).getText().toString().matches("\\d+场"));
        assertTrue(((TextView) detail.findViewById(R.id.originInitWinSecond)).getText().toString().matches("\\d+%"));

        // the same-odds help words open their help pages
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
        assertEquals(6, odds.getAdapter().getCount());
        assertTrue(!first.equals(((OddsDetailBean) odds.getAdapter().getItem(0)).getHomeWin()));
    }
}
