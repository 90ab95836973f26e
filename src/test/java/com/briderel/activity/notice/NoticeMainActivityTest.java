/*
 * Robolectric tests of the draw notice hall. Each row shows a lottery's newest draw, and the tests
 * check these against the API's queryLatestNotice answer. A touch on a row's name opens that
 * lottery's history, and StandInServer.received shows which lotNo the history request carried. The
 * quick lotteries' balls, dice and cards are read back through numbers(), which turns texts,
 * nested layouts and background pictures into one comparable string. With no active network the
 * hall shows its empty layout. A tap on it, once the network is back, loads the list.
 */
package com.briderel.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.lottery.live.LiveScreens;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.List;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NoticeMainActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    private static String latestWinCode(String key) {
        // The result field holds JSON text. It is keyed by lottery, for example ssq, and each
        // entry carries a winCode.
        ReturnBean latest = JsonUtils.parseObject(LoginSteps.api().queryLatestNotice(), ReturnBean.class);
        // Two extractions: first the lottery's entry by key, then its winCode string.
        return JsonUtils.extractString("winCode", JsonUtils.extractString(key, latest.getResult()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theHallShowsEachLotterysLatestDrawUnderItsOwnName() {
        Activity hall = Notices.hall();

        View ssq = Notices.row(hall.findViewById(R.id.noticeMainList), 0);
        assertEquals("双色球", Notices.text(ssq, R.id.textLotteryName));
        // The tip's issue is its digits alone. The term view must show those digits followed by "
        // 期".
        String issue = Notices.text(ssq, R.id.textTip).replaceAll("\\D", "");
        assertEquals(issue + " 期", Notices.text(ssq, R.id.textLotteryTerm));
        // Taking out the non-digits drops the winCode's separators, so its digits line up with the
        // balls' joined texts.
        assertEquals(latestWinCode("ssq").replaceAll("\\D", ""), Notices.allTexts(ssq.findViewById(R.id.openNumLayout)));

        View dlt = Notices.row(hall.findViewById(R.id.noticeMainList), 1);
        assertEquals("大乐透", Notices.text(dlt, R.id.textLotteryName));
        assertEquals(latestWinCode("dlt").replaceAll("\\D", ""), Notices.allTexts(dlt.findViewById(R.id.openNumLayout)));

        // the football row names the match day of the last result
        String jczq = JsonUtils.extractString("jczq", JsonUtils.parseObject(LoginSteps.api().queryLatestNotice(), ReturnBean.class).getResult());
        // For 竞彩足球 the term shown is the jczq entry's phase, followed by " 期".
        assertEquals(JsonUtils.extractString("phase", jczq) + " 期", Notices.text(Notices.hallRow(hall, "竞彩足球"), R.id.textLotteryTerm));

        // the balls stand in one row, inside the row that a touch on the lottery's name opens
        ssq = Notices.row(hall.findViewById(R.id.noticeMainList), 0);
        ViewGroup balls = ssq.findViewById(R.id.openNumLayout);
        View last = balls.getChildAt(balls.getChildCount() - 1);
        // Equal tops for the first and last ball mean they didn't wrap onto a second line.
        assertEquals(balls.getChildAt(0).getTop(), last.getTop());
        assertTrue(last.getRight() <= balls.getWidth());
        LiveScreens.touch(ssq, "双色球");
        // The history is shown, and its title extra must be 双色球历史开奖.
        assertEquals("双色球历史开奖", LiveScreens.show(App.next(hall), null).getIntent().getStringExtra("title"));
        List<com.alibaba.fastjson.JSONObject> sent = StandInServer.received("notice/noticeList");
        // The newest noticeList request is the one this touch sent, and for 双色球 it must carry
        // lotNo 1001.
        assertEquals("1001", sent.get(sent.size() - 1).getString("lotNo"));
    }

    /** The numbers a draw's views show: their digits (a card's A, J, Q, K too), a die's face by the picture it names (lucky_dice_3: 3), a card's suit (happy_poker_icon_fang: fang). */
    private static String numbers(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().replaceAll("[^0-9AJQK]", "");
        }
        if (view instanceof ViewGroup) {
            StringBuilder numbers = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                numbers.append(numbers(((ViewGroup) view).getChildAt(i)));
            }
            return numbers.toString();
        }
        // Any view other than a text or a group is read by its background: the shadow gives the
        // resource id the drawable was made from, and getResourceEntryName turns that into its
        // name.
        String name = view.getResources().getResourceEntryName(Shadows.shadowOf(view.getBackground()).getCreatedFromResId());
        // Poker names lose only their prefix, so happy_poker_icon_hong_tao gives hong_tao. All
        // other names keep only their digits.
        return name.replaceAll(name.startsWith("happy_poker_icon_") ? "happy_poker_icon_" : "\\D", "");
    }

    private static int centre(android.graphics.drawable.Drawable picture) {
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) picture).getBitmap();
        // Reads one pixel at the bitmap's centre, for example (20, 20) on a 40x40 bitmap. The
        // drawable must be a BitmapDrawable or the cast fails.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** 快三 (Anhui, 1008), 新快乐十分 (1805) and 快乐扑克 (2009, three cards side by side, each its suit and value on one card): a touch on the row's name opens its history, which lists the row's draw. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aQuickLotterysRowShowsTheDrawItsHistoryLists() {
        // Each pair is the name the hall row shows and the lotNo the history request must send.
        for (String[] lottery : new String[][]{{"快三", "1008"}, {"新快乐十分", "1805"}, {"快乐扑克", "2009"}}) {
            // A fresh hall is opened on each pass, because the previous pass left it for a history
            // screen.
            Activity hall = Notices.hall();
            View row = Notices.hallRow(hall, lottery[0]);
            // The card checks run only for 2009. The three cards are children of the first card's
            // parent.
            ViewGroup cards = "2009".equals(lottery[1]) ? (ViewGroup) row.findViewById(R.id.frist_pokerLayout).getParent() : null;
            for (int i = 0; cards != null && i < 3; i++) {
                ViewGroup card = (ViewGroup) cards.getChildAt(i);
                assertEquals(cards.getHeight(), card.getHeight());
                // Each card fills the strip's height and shows a first child with width and a
                // second child inside its right edge. Each card also starts at or right of the
                // previous card's right edge, so the cards don't overlap.
                assertTrue(card.getChildAt(0).getWidth() > 0 && card.getChildAt(1).getRight() <= card.getWidth() && card.getLeft() >= (i == 0 ? 0 : cards.getChildAt(i - 1).getRight()));
            }
            if (cards != null) {
                // the suits' pictures (黑桃, 红桃, 梅花, 方块) each in a colour of its own
                assertEquals(4, java.util.stream.IntStream.of(R.drawable.happy_poker_icon_hei_tao, R.drawable.happy_poker_icon_hong_tao, R.drawable.happy_poker_icon_mei_hua,
                        R.drawable.happy_poker_icon_fang).map(id -> centre(hall.getDrawable(id))).distinct().count());
            }
            String term = Notices.text(row, R.id.textLotteryTerm).replaceAll("\\D", "");
            // The term and numbers are read before the touch, while the hall's row is still the
            // view being checked.
            String drawn = numbers(row.findViewById(R.id.openNumLayout));
            LiveScreens.touch(row, lottery[0]);
            Activity history = LiveScreens.show(App.next(hall), null);
            List<com.alibaba.fastjson.JSONObject> sent = StandInServer.received("notice/noticeList");
            assertEquals(lottery[1], sent.get(sent.size() - 1).getString("lotNo"));
            // the newest draw heads the list (a draw made since the hall loaded puts the row's second)
            ListView list = history.findViewById(R.id.noticehistoryList);
            // If the hall's term heads the history, it is compared in row 0's header views.
            // Otherwise it is compared in row 1's normal views.
            boolean first = term.equals(Notices.text(Notices.row(list, 0), R.id.textHeaderLotteryTerm));
            View listed = Notices.row(list, first ? 0 : 1);
            assertEquals(term, Notices.text(listed, first ? R.id.textHeaderLotteryTerm : R.id.textNormalLotteryTerm));
            // The lottery's name is the failure message, so a failing pass names its lottery.
            assertEquals(lottery[0], drawn, numbers(listed.findViewById(first ? R.id.headerOpenNumLayout : R.id.normalOpenNumLayout)));
        }
    }

    @Test
    public void offlineTheHallSaysSoAndATapLoadsItOnceOnline() {
        MainActivity home = App.start();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = Shadows.shadowOf(connectivity);
        // The active network is kept so the same one can be restored further on.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the device offline when the hall loads.
        network.setActiveNetworkInfo(null);

        Activity hall = Notices.link(home, "qmcai://noticemain");
        // Offline, the empty layout shows and the list is gone.
        assertEquals(View.VISIBLE, hall.findViewById(R.id.noBetDataLayout).getVisibility());
        assertEquals(View.GONE, hall.findViewById(R.id.noticeMainList).getVisibility());

        network.setActiveNetworkInfo(online);
        // The network comes back before the tap, so the reload made by the tap can succeed.
        hall.findViewById(R.id.noBetDataLayout).performClick();
        // Settles so the reload's answer is applied before visibility is checked.
        App.settle();

        assertEquals(View.GONE, hall.findViewById(R.id.noBetDataLayout).getVisibility());
        assertTrue(hall.findViewById(R.id.noticeMainList).getVisibility() == View.VISIBLE);
        assertEquals("双色球", Notices.text(Notices.row(hall.findViewById(R.id.noticeMainList), 0), R.id.textLotteryName));
    }
}
