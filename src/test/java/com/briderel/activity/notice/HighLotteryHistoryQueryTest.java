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
public class HighLotteryHistoryQueryTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void theLotterysMenuOpensItsRecentDrawsLatestFirst() {
        Activity history = Notices.fromLotteryMenu("qmcai://pailie3", R.id.lastLottery);

        String latest = JsonUtils.extractString("pls",
                JsonUtils.parseObject(LoginSteps.api().queryLatestNotice(), ReturnBean.class).getResult());
        String issue = JsonUtils.extractString("batchCode", latest);
        ListView draws = (ListView) ((android.view.ViewGroup) history.findViewById(R.id.noticeBallFragment)).getChildAt(0);
        View first = Notices.row(draws, 0);
        assertEquals(issue.substring(issue.length() - 3) + "期", Notices.text(first, R.id.batchCode));
        assertEquals(JsonUtils.extractString("winCode", latest).replaceAll("\\D", ""), Notices.allTexts(first.findViewById(R.id.winCodeLayout)));
    }

    /** The trend chart's statistics (count, average miss, max miss, max streak) are worked out from the misses the server sends with each draw. */
    @Test
    public void theTrendChartCountsFromTheServersMisses() {
        Activity history = Notices.fromLotteryMenu("qmcai://shangdong11x5", R.id.lastLottery);
        LoginSteps.tap(history, "走势图");
        ListView trend = (ListView) ((android.view.ViewGroup) history.findViewById(R.id.noticeDirectionFragment)).getChildAt(0);
        com.briderel.adapter.AbstractHistoryAdapter chart = (com.briderel.adapter.AbstractHistoryAdapter) trend.getAdapter();
        assertEquals(chart.getCount(), chart.getMissRows().size());
        java.util.List<int[]> statistics = chart.getNumberRows();
        assertTrue(java.util.Arrays.stream(statistics.get(1)).anyMatch(average -> average > 0));
        assertTrue(java.util.Arrays.stream(statistics.get(2)).anyMatch(maxMiss -> maxMiss > 0));
    }
}
