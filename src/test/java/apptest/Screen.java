package apptest;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.util.ReflectionHelpers;

/** What a screen shows: the texts of its visible views, and a picture of it. */
public final class Screen {

    private Screen() {
    }

    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the window into a PNG file (a real picture only in Robolectric's NATIVE graphics mode). */
    public static void save(Activity activity, String file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The controls of a window (views that take a click, and text fields) that a finger can't use: 0 px wide or
     * high, off the window where nothing scrolls them in, or covered at their centre by another view that takes
     * the touch.
     */
    public static List<String> faults(View root) {
        List<String> faults = new ArrayList<>();
        faults(root, root, faults);
        return faults;
    }

    private static void faults(View root, View view, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view != root && isControl(view)) {
            String name = view.getClass().getSimpleName() + (view.getId() >>> 24 == 0x7f ? " " + view.getResources().getResourceEntryName(view.getId()) : "");
            Rect shown = new Rect();
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " is 0 px");
            } else if (!view.getGlobalVisibleRect(shown)) {
                if (!scrolls(view)) {
                    faults.add(name + " is off the screen");
                }
            } else {
                View taker = taker(root, shown.exactCenterX(), shown.exactCenterY());
                if (taker != null && !within(view, taker) && !within(taker, view)) {
                    faults.add(name + " is covered by " + taker.getClass().getSimpleName());
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                faults(root, ((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }

    /** A view that takes a click or a touch of its own, or a text field (a web page has no size under Robolectric). */
    private static boolean isControl(View view) {
        Object listeners = ReflectionHelpers.getField(view, "mListenerInfo");
        return !(view instanceof AbsListView || view instanceof WebView) && (view.hasOnClickListeners() || view instanceof EditText
                || listeners != null && ReflectionHelpers.getField(listeners, "mOnTouchListener") != null);
    }

    /** Whether a list, pager or scroll view can bring the view in. */
    private static boolean scrolls(View view) {
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            View scroller = (View) parent;
            if (scroller instanceof AbsListView || scroller.canScrollVertically(1) || scroller.canScrollVertically(-1)
                    || scroller.canScrollHorizontally(1) || scroller.canScrollHorizontally(-1)
                    || scroller.getClass().getName().endsWith("ViewPager")) {
                return true;
            }
        }
        return false;
    }

    /** Whether inner is the view outer or lies within it. */
    private static boolean within(View outer, View inner) {
        for (ViewParent parent = inner.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent == outer) {
                return true;
            }
        }
        return inner == outer;
    }

    /** The view that takes a touch at this point of the window: the topmost clickable one under it. */
    private static View taker(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View taker = taker(((ViewGroup) view).getChildAt(i), x, y);
                if (taker != null) {
                    return taker;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }
}
