package com.briderel.activity.gold.gunqiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.alibaba.fastjson.JSONObject;
import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.lottery.Sports;
import com.briderel.activity.usercenter.MoneyDetailActivity;
import com.briderel.component.gunqiu.InstantQuessBaseOddsLayout;
import com.briderel.component.gunqiu.InstantQuessOddsLayout;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

import standin.server.StandInServer;

/** The in-play guess: the matches not yet finished with their win/draw/lose odds; a guess paid in beans. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InstantQuessActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void guessesFiftyBeansOnAHomeWin() throws Exception {
        MainActivity home = Sports.funded("13800000305", "20");
        // 10 yuan exchanged for 1000 beans through the app's server interface
        LoginSteps.api().exchangeGold(LoginSteps.users().getCurrentUser().getUserno(), "10.00", "22");
        Activity guess = Sports.open(home, "qmcai://instantQuessActivity");
        assertTrue(Screen.texts(guess).contains("金豆1000.00"));
        // a match row: its number and league, then its odds
        assertTrue(Screen.texts(guess).stream().anyMatch(t -> t.matches("00\\d (超级|甲级)联赛")));
        InstantQuessOddsLayout win = null;
        for (InstantQuessOddsLayout cell : Sports.views(guess, InstantQuessOddsLayout.class)) {
            if (win == null && cellSays(cell, "胜")) {
                win = cell;
            }
        }
        // the first visit's guide was skipped as the screen opened (Sports.open); the match rows' 胜 touched where it is drawn
        com.briderel.activity.lottery.live.LiveScreens.touch(guess, "全部");
        com.briderel.activity.lottery.live.LiveScreens.touch(guess, "胜");
        PopupWindow dialog = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View bet = dialog.getContentView();
        List<String> shown = com.velrevel.activity.lottery.jc.zq.JdLists.texts(bet);   // the limit after its label
        assertTrue(shown.toString(), shown.get(shown.indexOf("限额") + 1).matches("\\d+金豆"));
        // the pop-up's quick amount, touched where its word is drawn
        com.briderel.activity.lottery.live.LiveScreens.touch(bet.getRootView(), "50");
        assertEquals("50金豆", Sports.text(bet, R.id.betAmountEdit));
        slide(bet.findViewById(R.id.slideBar));
        App.settle();
        List<JSONObject> bets = StandInServer.received("bet/toGoldBet3");
        JSONObject sent = bets.get(bets.size() - 1);
        assertEquals("3022", sent.getString("lotNo"));
        assertEquals("5000", sent.getString("amount"));
        assertTrue(sent.getString("fendaRia").startsWith("302201-" + sent.getString("batchCode") + "("));
        // the beans are taken: the bottom bar shows what is left
        assertTrue(Screen.texts(guess).contains("金豆950.00"));
        // the bottom bar's 竞猜记录 opens the beans' account detail
        com.briderel.activity.lottery.live.LiveScreens.click(guess, "竞猜记录");
        assertEquals(MoneyDetailActivity.class.getName(), App.next(guess).getComponent().getClassName());

        // all the plays of that match
        View row = (View) win.getParent();
        while (row.findViewById(R.id.instantQuessAllPlay) == null) {
            row = (View) row.getParent();
        }
        String homeTeam = Sports.text(row, R.id.homeTeamName);
        LoginSteps.tap(row, "全部玩法");
        Activity plays = App.show(App.next(guess), null);
        assertTrue(Screen.texts(plays).contains(homeTeam));
        // the first play's group, its name and its odds
        assertTrue(Screen.texts(plays).toString(), Screen.texts(plays).contains("让球"));
        // the first visit lays the guide over the screen; the user skips it
        com.briderel.activity.lottery.live.LiveScreens.touch(plays, "跳过");
        // a finger on a play's 玩法说明 opens its tip with the play's title, and 我知道了 closes it
        String play = Sports.text((View) plays.findViewById(R.id.playMethodHelp).getParent(), R.id.buy_jc_textview);
        com.briderel.activity.lottery.live.LiveScreens.touch(plays, "玩法说明");
        PopupWindow tip = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        assertTrue(cellSays(tip.getContentView(), play));
        assertTrue(cellSays(tip.getContentView(), "我知道了"));
        com.briderel.activity.lottery.live.LiveScreens.click(tip.getContentView(), "我知道了");
        assertTrue(!tip.isShowing());
        // the match's 动画直播 opens its animation page
        com.briderel.activity.lottery.live.LiveScreens.touch(plays, "动画直播");
        assertEquals("动画直播", App.next(plays).getStringExtra("actionTitle"));

        // the plays 两队进球 and 单双, picked in the title's menu, show odds; a guess on each reaches the server
        String title = "全部玩法";
        View open = bet;
        for (String[] pick : new String[][]{{"两队进球", "是", "3028"}, {"单双", "单", "3027"}}) {
            // the pop-up, showing the guess placed, closes at a touch on the dimmed screen above it
            tapTop(open.getRootView());
            com.briderel.activity.lottery.live.LiveScreens.touch(guess.findViewById(R.id.topTitleLayout), title);
            com.briderel.activity.lottery.live.LiveScreens.touch(
                    Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), pick[0]);
            title = pick[0];
            assertTrue(StandIn.waitFor(() -> Sports.views(guess, InstantQuessBaseOddsLayout.class).stream().anyMatch(c -> cellSays(c, pick[1]))));
            InstantQuessBaseOddsLayout cell = Sports.views(guess, InstantQuessBaseOddsLayout.class).stream().filter(c -> cellSays(c, pick[1])).findFirst().get();
            assertTrue(Sports.text(cell, R.id.playOddsView).matches("\\d+\\.\\d\\d"));
            com.briderel.activity.lottery.live.LiveScreens.touch(cell, pick[1]);
            View pay = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            com.briderel.activity.lottery.live.LiveScreens.touch(pay.getRootView(), "50");
            slide(pay.findViewById(R.id.slideBar));
            open = pay;
            App.settle();
            bets = StandInServer.received("bet/toGoldBet3");
            sent = bets.get(bets.size() - 1);
            assertEquals(pick[2], sent.getString("lotNo"));
            assertTrue(sent.getString("fendaRia").startsWith(pick[2] + "01-" + sent.getString("batchCode") + "("));
        }
        assertTrue(Screen.texts(guess).contains("金豆850.00"));
        // the bottom bar's 竞猜记录, touched where it is drawn, lists the three guesses
        com.briderel.activity.lottery.live.LiveScreens.touch(guess, "竞猜记录");
        Activity record = App.show(App.next(guess), null);
        List<JSONObject> asked = StandInServer.received("order/goldBetList");
        assertEquals("gq", asked.get(asked.size() - 1).getString("lotNo"));
        List<String> rows = Screen.texts(record);
        assertTrue(rows.toString(), !rows.contains("暂无投注记录") && rows.contains("两队进球") && rows.contains("单双"));
        assertEquals(rows.toString(), 3, com.briderel.activity.lottery.live.LiveScreens.items(
                (android.widget.ListView) record.findViewById(R.id.cashQueryListView)).getCount());
    }

    @Test
    public void theLeagueFilterKeepsOnlyTheLeaguesLeftTicked() {
        Activity guess = Sports.open("qmcai://instantQuessActivity");
        // the rows' leagues come from the clock's matches: the first row's league is unticked
        List<String> rows = Screen.texts(guess).stream().filter(t -> t.matches("00\\d .+")).collect(Collectors.toList());
        String league = rows.get(0).substring(4);
        guess.findViewById(R.id.jcEventFilterLayout).performClick();
        LoginSteps.tapInPopup(league);
        LoginSteps.tapInPopup("确定");
        App.settle();
        assertTrue(Screen.texts(guess).stream().noneMatch(t -> t.matches("00\\d " + league)));
        assertTrue(Screen.texts(guess).containsAll(rows.stream().filter(t -> !t.endsWith(" " + league)).collect(Collectors.toList())));
    }

    @Test
    public void aSixthFavoriteIsSavedWhileFewerThanFortyAre() {
        Activity guess = Sports.open("qmcai://instantQuessActivity");
        storage.PreferenceStore store = roboguice.RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(storage.PreferenceStore.class);
        String five = "20200101901,20200101902,20200101903,20200101904,20200101905";
        store.putString("addInfo", "", five);
        guess.findViewById(R.id.guanZhuLayout).performClick();
        String saved = store.getString2("addInfo", "", "");
        assertTrue(saved, saved.startsWith(five + ",") && saved.split(",").length == 6);
    }

    private static boolean cellSays(View cell, String word) {
        for (TextView t : Sports.views(cell, TextView.class)) {
            if (word.contentEquals(t.getText())) {
                return true;
            }
        }
        return false;
    }

    /** A finger on the top edge of a window and off again. */
    private static void tapTop(View root) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, root.getWidth() / 2f, 4, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, root.getWidth() / 2f, 4, 0));
        App.settle();
    }

    /** A finger drags the slide bar's handle past its end and lets go. */
    private static void slide(View bar) {
        long now = SystemClock.uptimeMillis();
        float end = bar.getWidth() * 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, end, 1, 0));
        bar.measure(View.MeasureSpec.makeMeasureSpec(bar.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bar.getHeight(), View.MeasureSpec.EXACTLY));
        bar.layout(bar.getLeft(), bar.getTop(), bar.getRight(), bar.getBottom());
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, end, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, end, 1, 0));
    }
}
