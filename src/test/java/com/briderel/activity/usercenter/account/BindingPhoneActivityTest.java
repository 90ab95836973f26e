/*
 * Binds a phone number to an account logged in by name, through the screen behind the
 * personal-data phone row. One test expects the number to be stored and shown masked. The other
 * sends a wrong SMS code and expects nothing to be bound. Both tests set centre through bindScreen
 * before they use it.
 */
package com.briderel.activity.usercenter.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bind a phone to an account that has none, from the personal-data screen. */
@RunWith(RobolectricTestRunner.class)
public class BindingPhoneActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    private static Activity centre;

    private static Activity bindScreen(String name) {
        // An account logged in by name, which a later test expects to have an empty mobileId until
        // a phone is bound.
        LoginSteps.loggedInByName(name, "abc123");
        // The activity that App.tab returns is passed to personalData, which taps 个人资料 on it.
        centre = AccountSteps.personalData(App.tab(App.start(), 4));
        return AccountSteps.open(centre, R.id.btn_phone, BindingPhoneActivity.class);
    }

    @Test
    public void bindsThePhoneAndShowsIt() {
        Activity screen = bindScreen("user1401");
        // askSmsCode returns the code for this phone, which is then typed into edit_code.
        String code = LoginSteps.askSmsCode(screen, R.id.editPhone, R.id.btnYanZhengMa, "13900001401");
        ((EditText) screen.findViewById(R.id.edit_code)).setText(code);
        screen.findViewById(R.id.btn_confirm).performClick();
        App.settle();

        assertTrue(screen.isFinishing());
        assertEquals("13900001401", LoginSteps.serverAccount().getString("mobileId"));
        AccountSteps.returnTo(centre, screen);
        // The masked form keeps the first three and the last four digits: 13900001401 is shown as
        // 139****1401.
        assertTrue(Screen.texts(centre).contains("139****1401"));
    }

    @Test
    public void aWrongCodeBindsNothing() {
        Activity screen = bindScreen("user1402");
        String code = LoginSteps.askSmsCode(screen, R.id.editPhone, R.id.btnYanZhengMa, "13900001402");
        ((EditText) screen.findViewById(R.id.edit_code)).setText(code.equals("111111") ? "222222" : "111111");
        screen.findViewById(R.id.btn_confirm).performClick();
        App.settle();

        assertTrue(LoginSteps.shown("验证码错误"));
        assertFalse(screen.isFinishing());
        // An empty mobileId means that no phone was bound.
        assertEquals("", LoginSteps.serverAccount().getString("mobileId"));
    }
}
