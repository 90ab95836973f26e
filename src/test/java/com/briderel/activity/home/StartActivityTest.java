package com.briderel.activity.home;

import android.app.Activity;
import android.widget.TextView;

import com.briderel.activity.BuyActivity;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apptest.App;
import apptest.StandIn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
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
}
