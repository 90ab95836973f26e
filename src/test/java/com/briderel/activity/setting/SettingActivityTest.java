/*
 * Covers the settings screen's vibration switch and the rows shown to a logged-out user. The
 * switch state is stored in PreferenceStore under addInfo/shock, obtained through the app's
 * RoboGuice injector. The stored flag is true when vibration is off, the reverse of the switch's
 * selected state, and a second visit must show what was stored.
 */
package com.briderel.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.home.MainActivity;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import storage.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void theVibrationSwitchTurnedOffStaysOffOnTheNextVisit() {
        MainActivity home = App.start();
        Activity setting = Settings.open(App.tab(home, 4));
        // Selected means vibration on, the state these tests start from; one click turns it off
        // and stores shock as true.
        assertTrue(setting.findViewById(R.id.shock_switch).isSelected());

        setting.findViewById(R.id.shock_switch).performClick();
        setting.finish();

        // the shake pickers read this flag before vibrating
        assertTrue(Settings.app(PreferenceStore.class).getBoolean2("addInfo", "shock", false));
        // Settings is opened again on the same home screen, so the new activity must read the
        // stored flag to show the switch off.
        Activity again = Settings.open(App.tab(home, 4));
        assertFalse(again.findViewById(R.id.shock_switch).isSelected());
    }

    @Test
    public void tappingTheVibrationRowFlipsTheSwitchBack() {
        Activity setting = Settings.fromLauncher();

        assertTrue(setting.findViewById(R.id.shock_switch).getHeight() > 0);
        // Two taps on the row text flip the switch twice, back to selected, so the flag reads
        // false even with true passed as the default.
        LoginSteps.tap(setting, "震动");
        LoginSteps.tap(setting, "震动");

        assertTrue(setting.findViewById(R.id.shock_switch).isSelected());
        assertFalse(Settings.app(PreferenceStore.class).getBoolean2("addInfo", "shock", true));
    }

    @Test
    public void loggedOutThereIsNoLogoutRow() {
        Activity setting = Settings.fromLauncher();

        // With nobody logged in, the logout row is GONE while the listed labels of the other rows
        // are all on screen.
        assertEquals(View.GONE, setting.findViewById(R.id.logoutLayout).getVisibility());
        assertTrue(Screen.texts(setting).containsAll(Arrays.asList("推送设置", "小额免密设置", "摇一摇设置", "查看消息", "客服热线",
                "微信公众号", "分享给好友", "帮助中心", "网络诊断", "检查更新", "关于")));
    }
}
