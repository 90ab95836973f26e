package com.briderel.activity.lottery.live;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import apptest.App;

import com.briderel.activity.home.MainActivity;

import java.util.ArrayList;
import java.util.List;
import com.nibbana.classroom.R;

import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The live-score and analysis screens as the app opens them: its deep links, tab hosts and the screens they start. */
public final class LiveScreens {

    private LiveScreens() {
    }

    /** From the launcher, through the home's deep-link handler (as a push or H5 link reaches it), to the screen it opens. */
    public static Activity link(String link) {
        MainActivity home = App.start();
        ReflectionHelpers.callInstanceMethod(home, "onNewIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        return show(App.next(home), null);
    }

    /** The score centre's football tab, opened by the app's own link. */
    public static Activity footballScores() {
        Activity scores = link("qmcai://footballscoresactivity");
        return tab((TabHost) scores.findViewById(R.id.tabhost), 0, scores);
    }

    /** Switches a screen's tab host to a tab and brings up that tab's screen inside its host. */
    public static Activity tab(TabHost tabHost, int index, Activity host) {
        tabHost.setCurrentTab(index);
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(Shadows.shadowOf(tabHost).getCurrentTabSpec());
        return show(spec.getContentAsIntent(), host);
    }

    /** Brings up the screen an intent names; a tab's screen gets its host as getParent(), as a LocalActivityManager gives it. */
    public static Activity show(Intent intent, Activity parent) {
        return App.show(intent, parent);
    }

    /** Brings up the next screen the activity starts. */
    public static Activity next(Activity activity) {
        Intent next = App.next(activity);
        if (next == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " started no screen");
        }
        return show(next, null);
    }

    /** The text of the last toast shown (the app reuses one toast and sets its text view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast != null && toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString()
                : ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the first shown view with this text (a tab title, a button), as the user taps it, and lets the requests answer. */
    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** The same, within one part of a screen (a page of a pager). */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        view.performClick();
        App.settle();
    }

    /** A finger on this word and off again, where it shows: the view under it takes the tap (a word laid on an image button). */
    public static void touch(Activity activity, String text) {
        touch(activity.getWindow().getDecorView(), text);
    }

    /** The same, for the word within one part of a window: a list row, or a dialog's or a popup's root view. */
    public static void touch(View within, String text) {
        View word = find(within, text);
        if (word == null) {
            throw new AssertionError("no view shows " + text);
        }
        touch(word);
    }

    /** A finger on the centre of this view's drawn bounds and off again, in its window (an image-only control). */
    public static void touch(View view) {
        View root = view.getRootView();
        // a frame drawn first, as the phone draws them: a pager's scroll to its page moves on as it draws
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888)));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        App.settle();
    }

    /** Taps the row (the nearest clickable view) that shows this text, as the user taps a list row. */
    public static void clickRow(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("no row shows " + text + " on " + activity.getClass().getSimpleName());
        }
        view.performClick();
        App.settle();
    }

    /** A list's own adapter (without the header and footer rows a list view adds). */
    public static ListAdapter items(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The views with this id, shown or not, in layout order (one per page or list row). */
    public static List<View> views(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The shown text view under this view that shows this word, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
