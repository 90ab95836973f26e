/*
 * Drives the football live-score screen the way a user reaches it: each test opens the score
 * centre by its deep link, takes the football tab's screen, then taps, touches or edits match
 * beans and checks the lists, toasts and server requests. The helpers read a tab's match beans
 * through its unwrapped adapter, read the comma-joined followed events from the preference store,
 * and format dates relative to the current clock. A follow is made by clicking the follow layout
 * and then settling, so its request and toast have come back before anything is checked.
 */
package com.briderel.activity.lottery.newlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.livescore.LiveScoreAdapter;
import app.livescore.ScoreListAdapter;
import app.toast.LivingPushDialog;
import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.lottery.jc.analysis.ZqAnalysisActivity;
import com.briderel.activity.lottery.live.LiveScreens;
import com.briderel.model.score.JCCurrentScoreDataBean;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import roboguice.RoboGuice;
import storage.PreferenceStore;

/** Football live scores: by date and by lottery, following a match, the goal-push offer. */
@RunWith(RobolectricTestRunner.class)
public class NewFootBallLiveActivityTest {

    @BeforeClass
    public static void server() {
        // Runs once before the class's tests, so the screens' requests have a server to answer
        // them.
        StandIn.start();
    }

    static NewFootBallLiveActivity football() {
        return (NewFootBallLiveActivity) LiveScreens.footballScores();
    }

    static List<JCCurrentScoreDataBean> matches(NewFootBallLiveActivity football, int tab) {
        // The tab index picks the list in liveScoreLists (0 is the dated list, 1 the issue list
        // seen below); items() unwraps any header/footer adapter so the cast to ScoreListAdapter
        // holds.
        return ((ScoreListAdapter) LiveScreens.items(football.liveScoreLists[tab])).getMatches();
    }

    static PreferenceStore store() {
        return RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(PreferenceStore.class);
    }

    static String followed(String lottery) {
        // Reads key "event" plus the lottery in the "addInfo" store, e.g. "eventjczq"; an empty
        // string means nothing is followed.
        return store().getString("addInfo", "event" + lottery, "");
    }

    static String day(int offset, String format) {
        // Adds offset whole days of 86,400,000 ms to now and formats in the default zone, so
        // day(-1, "yyyyMMdd") is yesterday's compact date and day(1, "yyyy-MM-dd") tomorrow's
        // dashed one.
        return new SimpleDateFormat(format).format(new Date(System.currentTimeMillis() + offset * 86_400_000L));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void followingAMatchListsItUnderFollowedAndOffersGoalPush() {
        NewFootBallLiveActivity football = football();
        football.findViewById(R.id.guanZhuLayout).performClick();
        // Settling lets the follow request answer before the toast, the store and the counter are
        // read.
        App.settle();

        assertEquals("已成功关注", LiveScreens.toast());
        String event = followed("jczq");
        // The stored event begins with today's compact date, since the tab opened on today's
        // matches.
        assertTrue(event, event.startsWith(day(0, "yyyyMMdd")));
        assertEquals("1", ((TextView) football.findViewById(R.id.guanZhuEventNumbers)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LivingPushDialog);
        // The goal-push offer is dismissed so it does not cover the touches below.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn).performClick();

        // Touching the 关注 word switches the screen to its followed list, whose expandable adapter
        // here holds one group.
        LiveScreens.touch(football, "关注");
        LiveScoreAdapter care = (LiveScoreAdapter) football.careList.getExpandableListAdapter();
        List<List<JCCurrentScoreDataBean>> groups = care.getGroups();
        assertEquals(1, groups.size());
        JCCurrentScoreDataBean followed = groups.get(0).get(0);
        assertEquals(event, followed.getEvent());
        assertTrue(Screen.texts(football).contains("竞足 共关注1场"));
        // a touch on the followed row's team opens its analysis, and the group stays open
        LiveScreens.touch(football.careList, followed.getHomeTeam());
        android.content.Intent analysis = App.next(football);
        assertEquals(ZqAnalysisActivity.class.getName(), analysis.getComponent().getClassName());
        assertEquals(event, analysis.getStringExtra("event"));
        assertTrue(football.careList.isGroupExpanded(0));
        // while the match runs, its 动画直播 opens the animation page
        followed.setProgressedTime("30");
        // The row only changes after notifyDataSetChanged and a settle let the list redraw it.
        care.notifyDataSetChanged();
        App.settle();
        LiveScreens.touch(football.careList, "动画直播");
        android.content.Intent animation = App.next(football);
        assertEquals("动画直播", animation.getStringExtra("actionTitle"));
        assertTrue(animation.getStringExtra("linkUrl").contains("value=" + event));
        assertTrue(football.careList.isGroupExpanded(0));
        // once it has finished, its row (the same view) shows no 动画直播
        followed.setProgressedTime("");
        // An empty time, state "4" and memo 完场 together are the finished match the row is redrawn
        // from.
        followed.setState("4");
        followed.setStateMemo("完场");
        care.notifyDataSetChanged();
        App.settle();
        assertTrue(!Screen.texts(football).contains("动画直播"));
    }

    /** Leaving the live scores hands the followed football matches of a logged-in user to the server. */
    @Test
    public void leavingUploadsTheFollowedMatches() {
        // The user is logged in before the screen opens, since only a logged-in user's follows are
        // uploaded.
        com.briderel.activity.common.newlogin.LoginSteps.loggedIn("13900003001");
        NewFootBallLiveActivity football = football();
        football.findViewById(R.id.guanZhuLayout).performClick();
        App.settle();
        // Finishing the screen is what sends the follows; settling lets the request reach the
        // server before it is read.
        football.finish();
        App.settle();
        List<com.alibaba.fastjson.JSONObject> sent = standin.server.StandInServer.received("/matchInfoCallback");
        // The last /matchInfoCallback body's matchInfo is itself JSON; its "6" entry holds the
        // followed jczq events as one bracketed list, "[" plus the stored string plus "]".
        assertEquals("[" + followed("jczq") + "]", com.alibaba.fastjson.JSON.parseObject(sent.get(sent.size() - 1).getString("matchInfo")).getString("6"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void previousDayShowsThatDaysMatchesUntilTheListEnds() {
        NewFootBallLiveActivity football = football();
        // clickRow climbs from the 上一天 text to the nearest view with a click listener, as the
        // listener may sit on a parent.
        LiveScreens.clickRow(football, "上一天");

        assertEquals(day(-1, "yyyy-MM-dd"), football.dateTexts[0].getText().toString());
        for (JCCurrentScoreDataBean match : matches(football, 0)) {
            assertTrue(match.getEvent().startsWith(day(-1, "yyyyMMdd")));
        }
        // the day's matches have finished: each row shows 完场 and its half-time score, and no 动画直播
        java.util.List<String> shown = Screen.texts(football);
        // A row is counted by its code text, a 周 day character then 00 and one digit, such as
        // 周三001; 完场 and the half-time score must each appear exactly that many times.
        long rows = shown.stream().filter(t -> t.matches("周.00\\d")).count();
        assertTrue(shown.toString(), rows > 0);
        assertEquals(shown.toString(), rows, shown.stream().filter("完场"::equals).count());
        assertEquals(shown.toString(), rows, shown.stream().filter(t -> t.matches("半场\\d+:\\d+")).count());
        assertTrue(shown.toString(), !shown.contains("动画直播"));
        // a running match (the elapsed time the server sends mid-play) shows 动画直播, which opens its animation page
        JCCurrentScoreDataBean running = matches(football, 0).get(0);
        running.setProgressedTime("30");
        ((ScoreListAdapter) LiveScreens.items(football.liveScoreLists[0])).notifyDataSetChanged();
        App.settle();
        LiveScreens.touch(football, "动画直播");
        android.content.Intent animation = App.next(football);
        assertEquals("动画直播", animation.getStringExtra("actionTitle"));
        assertTrue(animation.getStringExtra("linkUrl").contains("value=" + running.getEvent()));
        running.setProgressedTime("");
        ((ScoreListAdapter) LiveScreens.items(football.liveScoreLists[0])).notifyDataSetChanged();
        App.settle();
        assertTrue(!Screen.texts(football).contains("动画直播"));
        LiveScreens.clickRow(football, "上一天");
        // A second step back finds no earlier day and only toasts.
        assertEquals("暂无上一天数据", LiveScreens.toast());
    }

    /** Back from another lottery's tab, 下一天 steps from the day the page still shows to the next one. */
    @Test
    public void nextDayAfterATabChangeShowsTomorrow() {
        NewFootBallLiveActivity football = football();
        LiveScreens.touch(football, "北单");
        LiveScreens.touch(football, "竞足");
        // Switching to 北单 and back must leave today's date on the football page, the day 下一天 steps
        // from.
        assertEquals(day(0, "yyyy-MM-dd"), football.dateTexts[0].getText().toString());

        LiveScreens.touch(football, "下一天");
        List<com.alibaba.fastjson.JSONObject> sent = standin.server.StandInServer.received("/jcdata/scoreList");
        // The last score-list request names tomorrow, in compact form, as its expect.
        assertEquals(day(1, "yyyyMMdd"), sent.get(sent.size() - 1).getString("expect"));
        assertEquals(day(1, "yyyy-MM-dd"), football.dateTexts[0].getText().toString());
        for (JCCurrentScoreDataBean match : matches(football, 0)) {
            assertTrue(match.getEvent().startsWith(day(1, "yyyyMMdd")));
        }
    }

    @Test
    public void anotherLotteryTabListsThatLotterysMatchesByIssue() {
        NewFootBallLiveActivity football = football();
        LiveScreens.click(football, "北单");

        // The 北单 list heads with an issue, today's compact date plus 期, in dateTexts[1] rather
        // than a dashed date.
        assertEquals(day(0, "yyyyMMdd") + "期", football.dateTexts[1].getText().toString());
        List<JCCurrentScoreDataBean> matches = matches(football, 1);
        assertEquals(4, matches.size());
        // Four matches come back for this tab; the first carries lottery id "5".
        assertEquals("5", matches.get(0).getLottid());
    }

    @Test
    public void noMoreThanFortyMatchesCanBeFollowed() {
        NewFootBallLiveActivity football = football();
        StringBuilder forty = new StringBuilder();
        for (int i = 1; i <= 40; i++) {
            // Builds 40 comma-joined events, yesterday's compact date plus 1 to 40, so the store
            // is already at the limit before the click.
            forty.append(i > 1 ? "," : "").append(day(-1, "yyyyMMdd")).append(i);
        }
        store().putString("addInfo", "eventjczq", forty.toString());

        football.findViewById(R.id.guanZhuLayout).performClick();
        // At the limit the click only toasts, and the stored string stays exactly as written.
        assertEquals("最多关注40场比赛", LiveScreens.toast());
        assertEquals(forty.toString(), followed("jczq"));
    }
}
