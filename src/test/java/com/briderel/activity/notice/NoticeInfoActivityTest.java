package com.briderel.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.lottery.ssq.Ssq;
import com.briderel.activity.common.newlogin.LoginSteps;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class NoticeInfoActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The detail of the latest draw, opened from its row in the lottery's history. */
    private static Activity latestDetail(String name, String[] issue) {
        ListView list = Notices.history(name).findViewById(R.id.noticehistoryList);
        Activity history = (Activity) list.getContext();
        android.view.View row = Notices.row(list, 0);
        issue[0] = Notices.text(row, R.id.textHeaderLotteryTerm);
        String numbers = Notices.allTexts(row.findViewById(R.id.headerOpenNumLayout));
        issue[1] = numbers;
        row.findViewById(R.id.noticeHistoryHeaderListLayout).performClick();
        return App.show(App.next(history), null);
    }

    @Test
    public void aDrawsDetailShowsItsNumbersAndPrizeTable() {
        String[] issue = new String[2];
        Activity detail = latestDetail("双色球", issue);

        assertTrue(Screen.texts(detail).contains("第" + issue[0] + "期"));
        assertTrue(Screen.texts(detail).contains("一等奖"));
        assertEquals(issue[1], Notices.allTexts(detail.findViewById(R.id.openNumLayout)));
    }

    @Test
    public void itsBetButtonOpensThatLotterysBuyScreen() {
        Activity detail = latestDetail("双色球", new String[2]);

        LoginSteps.tap(detail, "立即投注");

        assertEquals(Ssq.class.getName(), App.next(detail).getComponent().getClassName());
    }

    @Test
    public void itsRulesButtonOpensTheLotterysRulesPage() throws Exception {
        Activity detail = latestDetail("双色球", new String[2]);

        detail.findViewById(R.id.topSelectBtn).performClick();
        Intent rules = App.next(detail);

        String page = rules.getStringExtra("linkUrl");
        assertEquals("file:///android_asset/assetslottery/doubleColor/index.html", page);
        try (InputStream in = detail.getAssets().open(page.substring("file:///android_asset/".length()))) {
            assertTrue(in.read() > 0);
        }
    }
}
