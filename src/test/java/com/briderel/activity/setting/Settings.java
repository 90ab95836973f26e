package com.briderel.activity.setting;

import android.app.Activity;

import apptest.App;

import com.nibbana.classroom.R;

import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;

/** The settings screen as the user-centre tab opens it, the screens its rows open, and the app's own parts. */
final class Settings {

    private Settings() {
    }

    static Activity open(Activity personal) {
        personal.findViewById(R.id.settingBtn).performClick();
        return App.show(App.next(personal), null);
    }

    static Activity fromLauncher() {
        return open(App.tab(App.start(), 4));
    }

    static Activity row(Activity setting, int row) {
        setting.findViewById(row).performClick();
        return App.show(App.next(setting), null);
    }

    static <T> T app(Class<T> type) {
        return RoboGuice.getOrCreateBaseApplicationInjector(RuntimeEnvironment.getApplication()).getInstance(type);
    }

    /** A finger on the word shown and off again: the touch goes to what lies under it, as on the phone. */
    static void touch(Activity screen, String word) {
        com.briderel.activity.lottery.live.LiveScreens.touch(screen, word);
    }
}
