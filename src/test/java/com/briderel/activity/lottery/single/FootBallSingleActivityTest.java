package com.briderel.activity.lottery.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.lottery.Sports;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.component.single.JcSingleAgainstView;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Beijing single: the matches with win/draw/lose cells, one picked, its order and prize (65% of 2 x odds). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FootBallSingleActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void picksOneMatchAndShowsItsOrder() {
        Activity list = Sports.open("qmcai://bjdc");
        List<JcSingleAgainstView> rows = Sports.views(list, JcSingleAgainstView.class);
        assertTrue(rows.size() >= 2);
        // a day's head: its title at the left, its arrow at the right in the same row
        android.view.View icon = com.briderel.activity.lottery.live.LiveScreens.views(list, R.id.buy_jczq_title_icon).get(0);
        android.view.View title = ((android.view.View) icon.getParent()).findViewById(R.id.buy_jc_textview);
        assertTrue(icon.getLeft() >= title.getRight() && icon.getTop() < title.getBottom() && title.getTop() < icon.getBottom());
        List<QmcCheckBox> cells = Sports.views(rows.get(0), QmcCheckBox.class);
        assertEquals(3, cells.size());
        assertEquals("请至少选择1场比赛", Sports.text(list, R.id.zhuShu));
        cells.get(0).performClick();
        assertEquals("已选择1场比赛", Sports.text(list, R.id.zhuShu));

        list.findViewById(R.id.betBtn).performClick();
        Intent next = App.next(list);
        assertEquals(SingleOrderActivity.class.getName(), next.getComponent().getClassName());
        Activity order = App.show(next, null);
        assertTrue(Screen.texts(order).contains(Sports.text(rows.get(0), R.id.homeTeamName)));
        assertEquals("过关方式:  单关", Sports.text(order, R.id.buy_jc_older_guoguan_text));
        assertEquals("1注 1倍 共2元", Sports.text(order, R.id.buy_jc_older_info));
        // a Beijing single pays 65% of stake x odds
        String prize = String.format("%.2f元", 2 * Double.parseDouble(cells.get(0).getCheckText()) * 0.65);
        assertEquals("理论奖金:" + prize + "~" + prize, Sports.text(order, R.id.buy_jc_older_prize_info).trim());
    }

    /** 比分 (lot 5005): a match's score button opens the score picker with its score cells. */
    @Test
    public void theScoreButtonOpensTheScorePicker() {
        Activity list = Sports.open("qmcai://bjdc");
        int score = java.util.Arrays.asList(((FootBallSingleActivity) list).lotNos).indexOf("5005");
        list.findViewById(R.id.topTitleLayout).performClick();
        com.briderel.activity.common.newlogin.LoginSteps.tapInPopup(list.getResources().getStringArray(com.briderel.R.array.football_single_play_choose_type)[score]);
        Sports.views(list, JcSingleAgainstView.class).get(0).findViewById(R.id.showDetailButton).performClick();
        android.widget.PopupWindow picker = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        assertFalse(Sports.views(picker.getContentView(), QmcCheckBox.class).isEmpty());
    }

    /** A volume key on the Beijing single screen is left to the system; the screen takes only back. */
    @Test
    public void aVolumeKeyIsLeftToTheSystem() {
        Activity list = Sports.open("qmcai://bjdc");
        android.view.KeyEvent volumeUp = new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP);
        assertFalse(list.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_UP, volumeUp));
    }

    /** A touch on a match's analysis panel (its head-to-head line) opens the analysis of the match the server was asked about. */
    @Test
    public void aTouchOnTheAnalysisPanelOpensTheMatchAnalysis() {
        Activity list = Sports.open("qmcai://bjdc");
        Sports.views(list, JcSingleAgainstView.class).get(0).findViewById(R.id.analysisClickLayout).performClick();
        App.settle();
        android.widget.TextView history = list.findViewById(R.id.jc_event_history);
        assertTrue(history.getText().toString().contains("次交锋"));
        com.briderel.activity.lottery.live.LiveScreens.touch(history);
        Intent next = App.next(list);
        assertEquals(com.briderel.activity.lottery.jc.analysis.ZqAnalysisActivity.class.getName(), next.getComponent().getClassName());
        List<com.alibaba.fastjson.JSONObject> asked = standin.server.StandInServer.received("/jcdata/clasli");
        assertEquals(asked.get(asked.size() - 1).getString("event"), next.getStringExtra("event"));
    }

    /** The filter lists the leagues the server's match list names; leaving one out hides its matches. */
    @Test
    public void theLeagueFilterListsTheLeaguesAndHidesOneLeftOut() {
        Activity list = Sports.open("qmcai://bjdc");
        list.findViewById(R.id.jcEventFilterIcon).performClick();
        Intent filterIntent = App.next(list);
        Activity filter = App.show(filterIntent, null);
        List<com.briderel.component.MyButton> leagues = Sports.views(filter, com.briderel.component.MyButton.class);
        assertEquals(2, leagues.size());
        String left = leagues.get(0).getBtnText().replace(" ", "");
        leagues.get(0).performClick();
        filter.findViewById(R.id.buy_jc_event_filter_ok).performClick();
        org.robolectric.Shadows.shadowOf(list).receiveResult(filterIntent, org.robolectric.Shadows.shadowOf(filter).getResultCode(),
                org.robolectric.Shadows.shadowOf(filter).getResultIntent());
        App.settle();
        List<JcSingleAgainstView> rows = Sports.views(list, JcSingleAgainstView.class);
        assertFalse(rows.isEmpty());
        for (JcSingleAgainstView row : rows) {
            assertFalse(Screen.texts(list).toString(), Sports.views(row, android.widget.TextView.class).stream()
                    .anyMatch(t -> left.equals(t.getText().toString())));
        }
        FootBallSingleActivity.selectedLeagues.clear();
    }

    /** 胜负过关 (5006): its filter opens on the match type and the leagues the server names for it. */
    @Test
    public void theWinLosePassFilterListsItsTypeAndLeagues() {
        Activity list = Sports.open("qmcai://bjdc");
        list.findViewById(R.id.topTitleLayout).performClick();
        com.briderel.activity.common.newlogin.LoginSteps.tapInPopup("胜负过关");
        list.findViewById(R.id.jcEventFilterIcon).performClick();
        Activity filter = App.show(App.next(list), null);
        List<com.briderel.component.MyButton> buttons = Sports.views(filter, com.briderel.component.MyButton.class);
        assertEquals(3, buttons.size());
        assertTrue(buttons.stream().anyMatch(b -> "足球".equals(b.getBtnText().replace(" ", ""))));
    }
}
