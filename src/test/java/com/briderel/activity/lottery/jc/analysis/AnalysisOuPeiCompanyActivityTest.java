package com.briderel.activity.lottery.jc.analysis;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import apptest.StandIn;

import com.briderel.activity.lottery.live.LiveScreens;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** Choosing the European-odds bookmakers: with none chosen, the tab keeps only the recommended one. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisOuPeiCompanyActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void choosingNoBookmakerLeavesOnlyTheRecommendedOne() {
        ZqAnalysisActivity analysis = ZqAnalysisActivityTest.analysis();
        LiveScreens.click(analysis, "欧赔");
        StandIn.waitFor(() -> apptest.Screen.texts(analysis).contains("公司甲"));   // the odds rows have come in
        int rows = ZqAnalysisActivityTest.rows(analysis.analysisOuPeiContentLayout);
        Shadows.shadowOf(analysis).clearNextStartedActivities();
        analysis.analysisOuPeiContentLayout.findViewById(R.id.filterLayout).performClick();

        ShadowActivity.IntentForResult request = Shadows.shadowOf(analysis).getNextStartedActivityForResult();
        assertEquals(101, request.requestCode);
        Activity companies = LiveScreens.show(request.intent, null);
        companies.findViewById(R.id.selectCheckBox).performClick();
        companies.findViewById(R.id.topSelectBtn).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(companies).getResultCode());
        Shadows.shadowOf(analysis).receiveResult(request.intent, Activity.RESULT_OK, null);

        assertEquals(rows - 2, ZqAnalysisActivityTest.rows(analysis.analysisOuPeiContentLayout));
    }
}
