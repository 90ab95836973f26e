package com.briderel.activity.lottery.join;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.lottery.Sports;
import com.nibbana.classroom.R;

/** What a user does to launch a group buy: a pick-9 slip of 8 yuan (8 shares), two shares bought. */
public final class GroupBuy {

    private GroupBuy() {
    }

    /** Launches the case from the football-pools order; returns the screen the app opens next (the bet result). */
    public static Intent launch(MainActivity home) {
        Activity pools = Sports.open(home, "qmcai://footballr9activity");
        ListView matches = pools.findViewById(R.id.buyZcListView);
        for (int i = 0; i < 9; i++) {
            View row = Sports.row(matches, i);
            row.findViewById(R.id.superHomeLayout).performClick();
            if (i < 2) {
                row.findViewById(R.id.superVsLayout).performClick();
            }
        }
        pools.findViewById(R.id.betBtn).performClick();
        Activity order = App.show(App.next(pools), null);
        order.findViewById(R.id.joinBetBtn).performClick();
        Activity join = App.show(App.next(order), null);
        // shares of 1元 stand chosen, as the screen counts them; the rates show once 显示百分比 is ticked
        org.junit.Assert.assertTrue(((android.widget.RadioButton) join.findViewById(R.id.oneRadio)).isChecked());
        org.junit.Assert.assertFalse(join.findViewById(R.id.percentageLayout).isShown());
        com.briderel.activity.lottery.live.LiveScreens.touch(join, "显示百分比");
        org.junit.Assert.assertTrue(join.findViewById(R.id.percentageLayout).isShown());
        join.findViewById(R.id.joinRenGouAddBtn).performClick();
        join.findViewById(R.id.joinRenGouAddBtn).performClick();
        LoginSteps.tap(join, "投注");
        Sports.bindPayPassword(join, "pay123");
        LoginSteps.tap(join, "投注");
        Sports.pay("pay123");
        StandIn.waitFor(join::isFinishing);
        return App.next(join);
    }
}
