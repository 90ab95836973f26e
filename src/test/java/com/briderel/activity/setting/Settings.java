package com.briderel.activity.setting;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apptest.App;

import com.nibbana.classroom.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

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
        View label = shown(screen.getWindow().getDecorView(), word);
        if (label == null) {
            throw new AssertionError("no view shows " + word);
        }
        int[] at = new int[2];
        label.getLocationInWindow(at);
        float x = at[0] + label.getWidth() / 2f;
        float y = at[1] + label.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static View shown(View view, String word) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && word.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
