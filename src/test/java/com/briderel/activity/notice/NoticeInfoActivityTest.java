/*
 * Robolectric tests of a draw's detail screen, reached by clicking the newest row of a lottery's
 * history. latestDetail records that row's issue and numbers, so the detail can be checked against
 * what the history showed. Other tests check that the detail's buttons open 双色球's buy screen (Ssq)
 * and a bundled rules page, and that the 玩法说明 button sits in the title bar.
 */
package com.briderel.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.lottery.ssq.Ssq;
import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.lottery.Sports;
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
        // issue works as an out-parameter: slot 0 takes the row's issue, and slot 1 takes the
        // texts of its balls joined together.
        issue[0] = Notices.text(row, R.id.textHeaderLotteryTerm);
        String numbers = Notices.allTexts(row.findViewById(R.id.headerOpenNumLayout));
        issue[1] = numbers;
        // The click goes to the header row's own layout inside the list row. The screen it starts
        // is taken with App.next and shown.
        row.findViewById(R.id.noticeHistoryHeaderListLayout).performClick();
        return App.show(App.next(history), null);
    }

    /**
     * The qualifiers fix a 360x640dp xhdpi screen, so the layout under test has a known size.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aDrawsDetailShowsItsNumbersAndPrizeTable() {
        String[] issue = new String[2];
        Activity detail = latestDetail("双色球", issue);

        assertTrue(Screen.texts(detail).contains("第" + issue[0] + "期"));
        assertTrue(Screen.texts(detail).contains("一等奖"));
        // the sales and the pool each follow their label
        java.util.List<String> texts = Screen.texts(detail);
        // Each value must be the text right after its label in Screen.texts' order.
        assertEquals(Sports.text(detail, R.id.textSaleAmount), texts.get(texts.indexOf("本期销量：") + 1));
        assertEquals(Sports.text(detail, R.id.textPoolAmountValue), texts.get(texts.indexOf("奖池滚存：") + 1));
        // Both screens join their balls' texts the same way, so the detail must show exactly the
        // digits the history row showed.
        assertEquals(issue[1], Notices.allTexts(detail.findViewById(R.id.openNumLayout)));
        // the 一等奖 row shows its own bets and amount, nothing of another prize's row
        ListView prizes = detail.findViewById(R.id.noticeInfoList);
        com.briderel.model.NoticePrizeDetailBean first = (com.briderel.model.NoticePrizeDetailBean)
                com.briderel.activity.lottery.live.LiveScreens.items(prizes).getItem(0);
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (TextView t : com.briderel.activity.lottery.Sports.views(Notices.row(prizes, 1), TextView.class)) {
            // Only views that are shown and not empty are kept, so hidden fields of the row's
            // layout can't enter the list.
            if (t.isShown() && t.getText().length() > 0) {
                shown.add(t.getText().toString());
            }
        }
        // Order matters: the prize name, then its number of bets, then its amount, all from the
        // first item the adapter holds.
        assertEquals(java.util.Arrays.asList("一等奖", first.getPrizeNum(), first.getPizeAmt()), shown);
    }

    @Test
    public void itsBetButtonOpensThatLotterysBuyScreen() {
        Activity detail = latestDetail("双色球", new String[2]);

        LoginSteps.tap(detail, "立即投注");

        // Only the started screen's class is compared. The buy screen isn't launched.
        assertEquals(Ssq.class.getName(), App.next(detail).getComponent().getClassName());
    }

    @Test
    public void itsRulesButtonOpensTheLotterysRulesPage() throws Exception {
        Activity detail = latestDetail("双色球", new String[2]);

        // 玩法说明 stands at the title bar's right, beside the title
        assertEquals(((android.view.View) detail.findViewById(R.id.topCenterTitle).getParent()).getParent(),
                detail.findViewById(R.id.topSelectBtn).getParent());
        com.briderel.activity.lottery.live.LiveScreens.touch(detail, "玩法说明");
        Intent rules = App.next(detail);

        String page = rules.getStringExtra("linkUrl");
        // Each part of this path must match.
        assertEquals("file:///android_asset/assetslottery/doubleColor/index.html", page);
        try (InputStream in = detail.getAssets().open(page.substring("file:///android_asset/".length()))) {
            // read() gives -1 on an empty stream, and a first byte of 0 also fails, so the asset
            // must exist and begin with a non-zero byte.
            assertTrue(in.read() > 0);
        }
    }
}
