package com.briderel.activity.information;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import apptest.App;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** What the app's web pages were asked to load, and the views a user taps by their text. */
public final class Pages {

    private Pages() {
    }

    /** The address each web view inside this view last loaded. */
    public static List<String> loaded(View view) {
        List<String> urls = new ArrayList<>();
        if (view instanceof WebView) {
            urls.add(Shadows.shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                urls.addAll(loaded(((ViewGroup) view).getChildAt(i)));
            }
        }
        return urls;
    }

    /**
     * Brings up a page screen as App.show does, noting first the address its web view loads on
     * creation (once resumed it talks to the page through javascript: calls).
     */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent, List<String> firstLoaded) throws ClassNotFoundException {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).create();
        firstLoaded.addAll(loaded(screen.get().getWindow().getDecorView()));
        screen.start().postCreate(null).resume().visible();
        App.settle();
        return screen.get();
    }

    /** The visible text view showing exactly this text. */
    public static View withText(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
