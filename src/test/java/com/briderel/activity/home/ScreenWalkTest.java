package com.briderel.activity.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TabHost;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;
import com.briderel.activity.lottery.live.LiveScreens;
import com.nibbana.classroom.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The screens a user reaches by touch from the start, on a phone of 360 by 740 dp. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** Each tab by its place in the tab bar, then sign-in, a lottery of the hall and the group-buy lottery pop-up. */
    @Test
    public void everyControlOnTheWayInHasASizeAPlaceOnTheScreenAndTakesItsTouch() {
        MainActivity home = App.start();
        TabHost tabHost = MainActivity.tabHost;
        List<String> faults = new ArrayList<>();
        Activity[] tabs = new Activity[5];
        for (int i = 0; i < 5; i++) {
            // the middle tab's place is taken by the home's round shortcut to it
            LiveScreens.touch(i == 2 ? home.findViewById(R.id.mainCenterTab) : tabHost.getTabWidget().getChildTabViewAt(i));
            assertEquals(i, tabHost.getCurrentTab());
            tabs[i] = App.tab(home, i);
            check(tabs[i], tabs[i].getWindow().getDecorView(), faults);
        }
        LiveScreens.touch(tabs[4], "登录/注册");
        Activity signIn = LiveScreens.next(tabs[4]);
        check(signIn, signIn.getWindow().getDecorView(), faults);
        LiveScreens.touch(tabs[0], "双色球");
        Activity lottery = LiveScreens.next(tabs[0]);
        // a new user first meets the lottery's guide laid over it, and closes it with its 跳过
        LiveScreens.touch(lottery, "跳过");
        check(lottery, lottery.getWindow().getDecorView(), faults);
        LiveScreens.touch(tabs[1], "全部彩种");
        check(tabs[1], Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView(), faults);
        assertEquals(new ArrayList<String>(), faults);
    }

    private static void check(Activity screen, View window, List<String> faults) {
        for (String fault : Screen.faults(window)) {
            faults.add(screen.getClass().getSimpleName() + ": " + fault);
        }
    }
}
