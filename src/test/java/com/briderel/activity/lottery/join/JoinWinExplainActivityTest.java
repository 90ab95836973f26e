/*
 * Opens the group-buy hall by its link and taps its 合买说明 button. It checks that the rules screen
 * starts with the 合买 title and the app's rules text.
 */
package com.briderel.activity.lottery.join;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.lottery.Sports;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The group-buy rules page, from the hall's "合买说明" button: its title and text. */
@RunWith(RobolectricTestRunner.class)
public class JoinWinExplainActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void showsTheGroupBuyRules() {
        Activity hall = Sports.open("qmcai://joinbuyhall");
        LoginSteps.tap(hall, "合买说明");
        Intent next = App.next(hall);
        assertEquals(JoinWinExplainActivity.class.getName(), next.getComponent().getClassName());
        Activity rules = App.show(next, null);
        assertEquals("合买", Sports.text(rules, R.id.topCenterTitle));
        // Compares against the string resource as the activity resolves it, so the check follows
        // the resource's own text.
        assertEquals(rules.getString(com.briderel.R.string.join_hemai_explain), Sports.text(rules, R.id.mainMessageShowText));
    }
}
