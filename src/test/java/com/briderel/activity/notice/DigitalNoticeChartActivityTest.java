package com.briderel.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DigitalNoticeChartActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void theTrendChartsDrawTabListsTheLatestDraw() {
        Activity chart = Notices.fromLotteryMenu("qmcai://ssq", "走势图");
        assertEquals(View.VISIBLE, chart.findViewById(R.id.chartHorizonTalScrollView).getVisibility());

        chart.findViewById(R.id.winCode).performClick();
        assertEquals(View.VISIBLE, chart.findViewById(R.id.winCodeMainLayout).getVisibility());

        String latest = JsonUtils.extractString("ssq",
                JsonUtils.parseObject(LoginSteps.api().queryLatestNotice(), ReturnBean.class).getResult());
        String issue = JsonUtils.extractString("batchCode", latest);
        ListView draws = chart.findViewById(R.id.entertainmentList);
        assertTrue(StandIn.waitFor(() -> draws.getAdapter() != null && draws.getAdapter().getCount() > 0));
        boolean shown = false;
        for (int i = 0; i < draws.getAdapter().getCount(); i++) {
            View row = draws.getAdapter().getView(i, null, draws);
            if ((issue.substring(issue.length() - 3) + "期").equals(Notices.text(row, R.id.batchCode))) {
                assertEquals(JsonUtils.extractString("winCode", latest).replaceAll("\\D", ""), Notices.allTexts(row.findViewById(R.id.winCodeLayout)));
                shown = true;
            }
        }
        assertTrue(shown);
    }
}
