package com.briderel.activity.lottery.jc.replay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.lottery.Sports;
import com.briderel.component.jc.JcZqAgainstView;
import com.briderel.component.jc.JcZqBaseAgainstView;
import com.briderel.component.jc.QmcCheckBox;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** Game replay of a paid football order, from its detail: the order's matches, picked again, 2x1 at another multiple. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class GameReplayActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void replaysTheOrderAtFiveTimesItsMultiple() {
        Activity list = Sports.open(Sports.payingUser("13800000701", 20, "pay123"), "qmcai://jcz");
        List<JcZqAgainstView> rows = Sports.views(list, JcZqAgainstView.class);
        String home1 = Sports.text(rows.get(0), R.id.home_team_name);
        String home2 = Sports.text(rows.get(1), R.id.home_team_name);
        Sports.views(rows.get(0), QmcCheckBox.class).get(0).performClick();
        Sports.views(rows.get(1), QmcCheckBox.class).get(1).performClick();
        list.findViewById(R.id.betBtn).performClick();
        Activity order = App.show(App.next(list), null);
        order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
        // with the server's recommend switch for bet records off, as the app keeps it, the detail's button replays
        roboguice.RoboGuice.getInjector(org.robolectric.RuntimeEnvironment.getApplication()).getInstance(storage.PreferenceStore.class)
                .putString("recommendLottery", "newHistoryLocation", "0");
        Activity detail = Sports.paidOrder(order, "pay123");

        LoginSteps.tap(detail, "比赛复盘");
        Intent replayScreen = App.next(detail);
        assertEquals(GameReplayActivity.class.getName(), replayScreen.getComponent().getClassName());
        Activity replay = App.show(replayScreen, detail);
        assertTrue(StandIn.waitFor(() -> Screen.texts(replay).containsAll(Arrays.asList(home1, home2))));

        List<JcZqBaseAgainstView> matches = Sports.views(replay, JcZqBaseAgainstView.class);
        QmcCheckBox win = Sports.views(matches.get(0), QmcCheckBox.class).get(0);
        QmcCheckBox draw = Sports.views(matches.get(1), QmcCheckBox.class).get(1);
        win.performClick();
        draw.performClick();
        assertEquals("2串1", Sports.text(replay, R.id.buy_jc_older_guoguan_text).trim());
        ((EditText) replay.findViewById(R.id.buy_jc_older_beishu_edit)).setText("5");
        assertEquals("1注5倍 共10元", Sports.text(replay, R.id.buyPrizeInfo));
        // the prize of one note (2 x odds x odds, to the fen by the app's prize rule) times the multiple
        double note = com.briderel.util.lottery.PrizeCalculator.roundToCent(2 * Double.parseDouble(win.getCheckText()) * Double.parseDouble(draw.getCheckText()));
        String prize = String.format("%.2f元", 5 * note);
        assertEquals("模拟奖金:" + prize + "~" + prize, Sports.text(replay, R.id.buy_jc_older_prize_info).trim());
    }

    /** With the recommend switch on (the server's), a football order waiting for its matches offers to recommend it. */
    @Test
    public void aWaitingOrderOffersToRecommendIt() {
        Activity detail = paidFootballOrder("13800000702");
        assertEquals("推荐此单", Sports.text(detail, R.id.jianDanOrFuPanBtn));
        LoginSteps.tap(detail, "推荐此单");
        assertTrue(StandIn.waitFor(() -> "已荐单".equals(Sports.text(detail, R.id.jianDanOrFuPanBtn))));
        // opened again, the order's detail shows it recommended
        Activity again = App.show(detail.getIntent(), null);
        assertTrue(StandIn.waitFor(() -> "已荐单".equals(Sports.text(again, R.id.jianDanOrFuPanBtn))));
    }

    /** The detail of a paid football order offers 玩法复盘, and a finger on it opens the replay. */
    @Test
    public void theDetailOfAFootballOrderOffersItsPlayReplay() {
        Activity detail = paidFootballOrder("13800000703");

        assertTrue(Screen.texts(detail).toString(), Screen.texts(detail).contains("玩法复盘"));
        LoginSteps.tap(detail, "玩法复盘");
        assertEquals(GameReplayActivity.class.getName(), App.next(detail).getComponent().getClassName());
    }

    /** A new user with 20 yuan pays a 2串1 of the first two football matches; the order's detail. */
    private static Activity paidFootballOrder(String phone) {
        Activity list = Sports.open(Sports.payingUser(phone, 20, "pay123"), "qmcai://jcz");
        List<JcZqAgainstView> rows = Sports.views(list, JcZqAgainstView.class);
        Sports.views(rows.get(0), QmcCheckBox.class).get(0).performClick();
        Sports.views(rows.get(1), QmcCheckBox.class).get(1).performClick();
        list.findViewById(R.id.betBtn).performClick();
        Activity order = App.show(App.next(list), null);
        order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
        return Sports.paidOrder(order, "pay123");
    }

    /** A plain 3010 parlay read back for the replay: each match's picks, and the results a finished match hit (none before its end). */
    @Test
    public void marksThePicksAndTheResultsOfAFinishedMatch() {
        GameReplayManager replay = new GameReplayManager();
        replay.setReplayData(org.robolectric.RuntimeEnvironment.getApplication(), "3011", "301012001-20261213001(3,1)|20261213002(0)^");
        replay.buildResultBeans(com.briderel.util.JsonUtils.parseArray("[{\"day\":\"20261213\",\"teamId\":\"001\",\"matchResultFlag\":"
                + "{\"spf\":\"1\",\"rqSpf\":\"0\",\"bf\":\"11\",\"jqs\":\"2\",\"bqc\":\"31\"}},{\"day\":\"20261213\",\"teamId\":\"002\"}]",
                com.briderel.model.JcOrderDetatilBean.class));
        replay.refreshStates();

        java.util.Map<String, Boolean> first = replay.getSelectedStateMap().get("20261213001");
        assertEquals(Arrays.asList(true, true, false), Arrays.asList(first.get("30103"), first.get("30101"), first.get("30100")));
        assertEquals(false, first.get("userSelectNotSpf"));
        assertEquals(true, replay.getSelectedStateMap().get("20261213002").get("30100"));
        java.util.Map<String, Boolean> hit = replay.getResultStateMap().get("20261213001");
        assertEquals(Arrays.asList(true, false, true, true, true), Arrays.asList(hit.get("30101"), hit.get("30103"), hit.get("300711"), hit.get("30082"), hit.get("300931")));
        assertEquals(null, replay.getResultStateMap().get("20261213002"));
    }

    /** A match still without its result before a finished one: the finished match's results are still marked. */
    @Test
    public void marksTheResultsOfAFinishedMatchAfterOneStillPlaying() {
        GameReplayManager replay = new GameReplayManager();
        replay.setReplayData(org.robolectric.RuntimeEnvironment.getApplication(), "3011", "301012001-20261213001(3,1)|20261213002(0)^");
        replay.buildResultBeans(com.briderel.util.JsonUtils.parseArray("[{\"day\":\"20261213\",\"teamId\":\"001\"},{\"day\":\"20261213\",\"teamId\":\"002\",\"matchResultFlag\":"
                + "{\"spf\":\"0\",\"rqSpf\":\"0\",\"bf\":\"01\",\"jqs\":\"1\",\"bqc\":\"10\"}}]",
                com.briderel.model.JcOrderDetatilBean.class));
        replay.refreshStates();

        assertEquals(null, replay.getResultStateMap().get("20261213001"));
        java.util.Map<String, Boolean> hit = replay.getResultStateMap().get("20261213002");
        assertEquals(Arrays.asList(true, false, true, true), Arrays.asList(hit.get("30100"), hit.get("30103"), hit.get("300701"), hit.get("30081")));
    }
}
