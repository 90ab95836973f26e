package com.briderel.activity.home;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.briderel.activity.BuyActivity;
import com.briderel.activity.lottery.live.LiveScreens;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import apptest.App;
import apptest.StandIn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The start job: from the launcher through the splash's own hand-over to the home tabs, with the hall's data from the server. */
    @Test
    public void launcherReachesHomeTabsWithServerData() {
        MainActivity home = App.start();
        Activity hall = App.tab(home, 0);
        assertTrue(hall instanceof BuyActivity);
        TextView homeTeam = hall.findViewById(R.id.homeTeamNameView);
        assertFalse(homeTeam.getText().toString().isEmpty());
    }

    /** A finger on the splash's 跳过 hands over to the home at once, before its 3-second countdown ends. */
    @Test
    public void skipOpensTheHomeBeforeTheCountdownEnds() {
        StartActivity splash = App.splash();
        StandIn.waitFor(() -> splash.findViewById(R.id.jump_layout).getVisibility() == View.VISIBLE);
        LiveScreens.touch(splash, "跳过");
        assertNotNull(Shadows.shadowOf(splash).peekNextStartedActivity());
        assertTrue(App.tab(App.home(splash), 0) instanceof BuyActivity);
    }
}
