package com.briderel.activity.usercenter.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import apptest.App;

import com.briderel.activity.common.newlogin.LoginSteps;

/** The way to the personal-data screen and the screens it opens. */
public final class AccountSteps {

    private AccountSteps() {
    }

    /** From the user-centre tab ("个人资料") to the personal-data screen. */
    public static Activity personalData(Activity personal) {
        LoginSteps.tap(personal, "个人资料");
        Intent next = App.next(personal);
        assertEquals(PersonalCenterActivity.class.getName(), next.getComponent().getClassName());
        return App.show(next, null);
    }

    /** Clicks a row of the personal-data screen and brings up the screen it opens. */
    public static Activity open(Activity centre, int row, Class<? extends Activity> expected) {
        centre.findViewById(row).performClick();
        Intent next = App.next(centre);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return App.show(next, null);
    }

    /** Hands a screen's result back to the personal-data screen, as Android does when it closes. */
    public static void returnTo(Activity centre, Activity closed) {
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(closed);
        org.robolectric.Shadows.shadowOf(centre).receiveResult(closed.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        App.settle();
    }
}
