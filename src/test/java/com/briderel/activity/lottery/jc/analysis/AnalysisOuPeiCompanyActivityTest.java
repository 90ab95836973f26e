/*
 * Checks the 筛选 button on the 欧赔 tab of the football analysis. It must start the bookmaker chooser
 * for result with request code 101. In the chooser, unticking 公司乙 clears the select-all box, and
 * 完成 finishes with RESULT_OK. Once that result is handed back, the tab shows 公司甲 and 公司丙 but not
 * 公司乙.
 */
package com.briderel.activity.lottery.jc.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.lottery.live.LiveScreens;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** Choosing the European-odds bookmakers: the tab keeps the recommended one and those left ticked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AnalysisOuPeiCompanyActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void aBookmakerUntickedLeavesTheTab() {
        ZqAnalysisActivity analysis = ZqAnalysisActivityTest.analysis();
        LiveScreens.touch(analysis, "欧赔");
        // The wait ends once 公司乙 is among the analysis texts.
        StandIn.waitFor(() -> Screen.texts(analysis).contains("公司乙"));   // the odds rows have come in
        // Earlier starts are cleared, so the next started activity read below is the chooser.
        Shadows.shadowOf(analysis).clearNextStartedActivities();
        LiveScreens.touch(analysis.analysisOuPeiContentLayout, "筛选");

        ShadowActivity.IntentForResult request = Shadows.shadowOf(analysis).getNextStartedActivityForResult();
        assertEquals(101, request.requestCode);
        Activity companies = LiveScreens.show(request.intent, null);
        CheckBox all = companies.findViewById(R.id.selectCheckBox);
        assertTrue(all.isChecked());   // nothing saved yet: every bookmaker ticked
        LiveScreens.touch(companies, "公司乙");
        assertFalse(all.isChecked());
        LiveScreens.touch(companies, "完成");
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(companies).getResultCode());
        assertTrue(companies.isFinishing());
        // The result carries no intent, so the tab must rebuild from the choice the chooser kept.
        Shadows.shadowOf(analysis).receiveResult(request.intent, Activity.RESULT_OK, null);
        apptest.App.settle();

        List<String> shown = Screen.texts(analysis);
        // The recommended 公司甲 and the still-ticked 公司丙 remain, and only the unticked 公司乙 is gone.
        assertTrue(shown.toString(), shown.contains("公司甲") && shown.contains("公司丙") && !shown.contains("公司乙"));
    }
}
