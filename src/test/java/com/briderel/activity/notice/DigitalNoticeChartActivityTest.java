package com.briderel.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import apptest.Screen;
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
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theTrendChartsDrawTabListsTheLatestDraw() {
        Activity chart = Notices.fromLotteryMenu("qmcai://ssq", "走势图");
        assertEquals(View.VISIBLE, chart.findViewById(R.id.chartHorizonTalScrollView).getVisibility());
        // the chart's rows stand in its scroll view, on screen
        ViewGroup rows = chart.findViewById(R.id.notice_ball_main_linear);
        // The rows are added only after the server replies, so the test polls until at least one
        // row exists.
        assertTrue(StandIn.waitFor(() -> rows.getChildCount() > 0));
        // the statistics rows (出现次数, 遗漏) are counted from the latest draws' omission values of both zones
        DigitalNoticeChartActivity stats = (DigitalNoticeChartActivity) chart;
        // Both miss arrays are set only once both zones' omission data have arrived; the test
        // reads them directly from the activity.
        assertTrue(StandIn.waitFor(() -> stats.missIntervals != null && stats.houMissIntervals != null));
        View content = chart.findViewById(R.id.contentScrollView);
        int[] at = new int[2];
        content.getLocationInWindow(at);
        // The rows must sit directly in the content scroll view, and that view's bottom edge must
        // lie within the window.
        assertTrue(rows.getParent() == content && content.getHeight() > 0 && at[1] + content.getHeight() <= chart.getWindow().getDecorView().getHeight());

        assertTrue(Screen.texts(chart).containsAll(java.util.Arrays.asList("开奖号码", "走势图", "期号")));
        chart.findViewById(R.id.winCode).performClick();   // 开奖号码
        assertEquals(View.VISIBLE, chart.findViewById(R.id.winCodeMainLayout).getVisibility());

        // The latest draw is fetched from the API, and its ssq entry supplies the issue and
        // winning code to look for in the list.
        String latest = JsonUtils.extractString("ssq",
                JsonUtils.parseObject(LoginSteps.api().queryLatestNotice(), ReturnBean.class).getResult());
        String issue = JsonUtils.extractString("batchCode", latest);
        ListView draws = chart.findViewById(R.id.entertainmentList);
        assertTrue(StandIn.waitFor(() -> draws.getAdapter() != null && draws.getAdapter().getCount() > 0));
        boolean shown = false;
        for (int i = 0; i < draws.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build each row afresh, so rows that are not
            // laid out on screen are checked too.
            View row = draws.getAdapter().getView(i, null, draws);
            // Rows name an issue by its last three digits plus 期; for example, an issue ending in
            // 045 shows as 045期.
            if ((issue.substring(issue.length() - 3) + "期").equals(Notices.text(row, R.id.batchCode))) {
                // Stripping non-digits from winCode means the separators do not matter; the digits
                // must equal the row's ball texts joined together.
                assertEquals(JsonUtils.extractString("winCode", latest).replaceAll("\\D", ""), Notices.allTexts(row.findViewById(R.id.winCodeLayout)));
                shown = true;
            }
        }
        // At least one row must have matched the latest issue.
        assertTrue(shown);

        // the settings dialog: 正序 chosen and 确定 touched where they are drawn
        com.briderel.activity.lottery.live.LiveScreens.touch(chart, "设置");
        android.app.Dialog settings = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        com.briderel.activity.lottery.live.LiveScreens.touch(settings.getWindow().getDecorView(), "正序");
        com.briderel.activity.lottery.live.LiveScreens.touch(settings.getWindow().getDecorView(), "确定");
        assertTrue(!settings.isShowing());
        // Confirming 正序 stores the chart setting for the activity's lotNo, which reads back as
        // true.
        assertTrue(roboguice.RoboGuice.getOrCreateBaseApplicationInjector(chart.getApplication())
                .getInstance(com.briderel.util.LotteryHelper.class).getChartSetting(stats.lotNo));
    }

    /** Happy 10's trend chart draws its rows, dividers and all, from the latest draws. */
    @Test
    public void theHappyTenTrendChartDrawsItsRows() {
        Activity chart = Notices.fromLotteryMenu("qmcai://happytenmin", "走势图");
        ViewGroup rows = chart.findViewById(R.id.notice_ball_main_linear);
        assertTrue(StandIn.waitFor(() -> rows.getChildCount() > 0));
        View balls = rows.getChildAt(0);
        // measure(0, 0) is unspecified in both directions, so the row takes its natural size;
        // layout and draw into a bitmap of that size then run its drawing code, dividers included,
        // outside any window.
        balls.measure(0, 0);
        assertTrue(balls.getMeasuredWidth() > 0 && balls.getMeasuredHeight() > 0);
        balls.layout(0, 0, balls.getMeasuredWidth(), balls.getMeasuredHeight());
        balls.draw(new Canvas(Bitmap.createBitmap(balls.getMeasuredWidth(), balls.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));

        assertTrue(Screen.texts(chart).contains("前一"));
        // 前一 switches to the first-position chart, whose rows and baiMissIntervals are filled once
        // the server replies.
        chart.findViewById(R.id.qianYiTextView).performClick();
        assertEquals(View.VISIBLE, chart.findViewById(R.id.qianChartHorizonTalScrollView).getVisibility());
        ViewGroup first = chart.findViewById(R.id.notice_first_ball_main_linear);
        assertTrue(StandIn.waitFor(() -> first.getChildCount() > 0 && ((DigitalNoticeChartActivity) chart).baiMissIntervals != null));
    }
}
