/*
 * Opens the score centre by its deep link and checks its two sport tabs, the pages each tab brings
 * up with the centre as host, the title bar's league-library link and the push-settings shortcut.
 * Tab pages come from LiveScreens.tab, which switches the tab host and shows the tab's intent with
 * the centre as parent; taps go through click for plain views and through touch where a word sits
 * over another control.
 */
package com.briderel.activity.lottery.newlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.constants.AppConfig;
import com.briderel.activity.lottery.live.BasketBallScoresActivity;
import com.briderel.activity.lottery.live.LiveScreens;
import com.briderel.model.score.JCCurrentScoreDataBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The score centre: a football and a basketball tab, and the push-settings shortcut on the followed tab. */
@RunWith(RobolectricTestRunner.class)
public class NewMatchScoresActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void linkOpensTodaysFootballMatchesAndTheBasketballTab() {
        NewMatchScoresActivity scores = (NewMatchScoresActivity) LiveScreens.link("qmcai://footballscoresactivity");
        assertTrue(Screen.texts(scores).containsAll(Arrays.asList("足球", "篮球")));
        // Tab 0 is brought up with scores as its parent, as the tab host would host it.
        NewFootBallLiveActivity football = (NewFootBallLiveActivity) LiveScreens.tab(scores.mTabHost, 0, scores);

        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        List<JCCurrentScoreDataBean> matches = NewFootBallLiveActivityTest.matches(football, 0);
        assertEquals(4, matches.size());
        assertTrue(matches.get(0).getEvent().startsWith(today));
        List<String> shown = Screen.texts(football);
        assertTrue(shown.contains(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        assertTrue(shown.contains(matches.get(0).getHomeTeam()));

        Activity basketball = LiveScreens.tab(scores.mTabHost, 1, scores);
        assertTrue(basketball instanceof BasketBallScoresActivity);
        assertTrue(Screen.texts(basketball).containsAll(Arrays.asList("未完赛", "已结束")));

        // the title bar's 资料库 opens the league list page
        Shadows.shadowOf(scores).clearNextStartedActivities();
        LiveScreens.click(scores, "资料库");
        // With the queue cleared above, the next started activity can only be the one the 资料库
        // click started.
        Intent library = Shadows.shadowOf(scores).getNextStartedActivity();
        assertEquals(ActionDetailActivity.class.getName(), library.getComponent().getClassName());
        assertEquals(AppConfig.leagueListUrl, library.getStringExtra("linkUrl"));
    }

    @Test
    public void pushShortcutOnTheFollowedTabAsksAGuestToLogIn() {
        NewMatchScoresActivity scores = (NewMatchScoresActivity) LiveScreens.link("qmcai://footballscoresactivity");
        NewFootBallLiveActivity football = (NewFootBallLiveActivity) LiveScreens.tab(scores.mTabHost, 0, scores);
        // The shortcut stays hidden while the plain match list shows.
        assertEquals(View.GONE, scores.pushSettingImage.getVisibility());

        // Clicking the 关注 word on the football page is what makes the centre show its push
        // shortcut.
        LiveScreens.click(football, "关注");
        assertEquals(View.VISIBLE, scores.pushSettingImage.getVisibility());
        Shadows.shadowOf(scores).clearNextStartedActivities();
        scores.pushSettingImage.performClick();
        // A guest gets the phone-code login, started for a result with request code 1001.
        ShadowActivity.IntentForResult login = Shadows.shadowOf(scores).getNextStartedActivityForResult();
        assertEquals(NewUserLoginByPhoneCodeActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1001, login.requestCode);
    }

    /** The tabs and a match's 关注, touched where their words show: the chosen tab, the followed match. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void tabsAndAMatchsFollowTakeTheTouchOnTheirWords() {
        NewMatchScoresActivity scores = (NewMatchScoresActivity) LiveScreens.link("qmcai://footballscoresactivity");
        // Touch sends a real down/up pair at the word's centre, so the tab widget under the title,
        // not the text view, must take it.
        LiveScreens.touch(scores, "篮球");
        assertEquals(1, scores.mTabHost.getCurrentTab());
        // The chosen tab's indicator is selected as well as the current index moved.
        assertTrue(scores.mTabHost.getTabWidget().getChildTabViewAt(1).isSelected());
        LiveScreens.touch(scores, "足球");
        assertEquals(0, scores.mTabHost.getCurrentTab());

        NewFootBallLiveActivity football = (NewFootBallLiveActivity) LiveScreens.tab(scores.mTabHost, 0, scores);
        // zqGuanZhuBtn matches once per row; the first is taken, and its parent is the area where
        // the row's 关注 word is looked up.
        View star = LiveScreens.views(football, com.briderel.R.id.zqGuanZhuBtn).get(0);
        LiveScreens.touch((View) star.getParent(), "关注");
        assertEquals("已成功关注", LiveScreens.toast());
        // The first match in today's list is the one now marked followed.
        assertTrue(NewFootBallLiveActivityTest.matches(football, 0).get(0).isGuanZhu());
    }
}
