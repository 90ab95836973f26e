package com.briderel.activity.setting;

import android.app.Activity;
import android.content.Intent;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void explore() {
        Activity personal = LoginSteps.loggedIn("13900000101");
        personal.findViewById(R.id.settingBtn).performClick();
        Intent intent = App.next(personal);
        Activity setting = App.show(intent, null);
        System.out.println("XX SETTING " + Screen.texts(setting));
        int[] rows = {R.id.pushMsgLayout, R.id.noPwdSetLayout, R.id.shakeLayout, R.id.viewNewsLayout, R.id.checkNetWorkLayout,
                R.id.aboutQMCLayout, R.id.shareLayout, R.id.weichatLayout, R.id.helpCenterLayout};
        for (int row : rows) {
            try {
                setting.findViewById(row).performClick();
                Intent next = App.next(setting);
                System.out.println("XX NEXT " + next + " " + (next == null ? "" : next.getExtras()));
                Activity screen = App.show(next, null);
                System.out.println("XX SCREEN " + screen.getClass().getSimpleName() + " " + Screen.texts(screen));
            } catch (Throwable e) {
                System.out.println("XX FAIL " + setting.getResources().getResourceEntryName(row) + " " + e);
                e.printStackTrace(System.out);
            }
        }
    }
}
