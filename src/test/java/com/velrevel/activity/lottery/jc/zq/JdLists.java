package com.velrevel.activity.lottery.jc.zq;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/** The sub-app's match lists, as the user touches them. */
public final class JdLists {

    private JdLists() {
    }

    /** A logged-in user's football betting, opened from the recommendation site as its page asks (isCanBet 1 = a betting user). */
    public static Activity football(String phone, String isCanBet) {
        return football(com.velrevel.activity.JdUser.loggedIn(phone).site, isCanBet);
    }

    public static Activity football(com.velrevel.activity.RecommendMainActivity site, String isCanBet) {
        return open(site, "recommendlottery://jczq?isCanBet=" + isCanBet);
    }

    /** The screen the site's page opens through a recommendlottery:// link (jczq, jclq). */
    public static Activity open(com.velrevel.activity.RecommendMainActivity site, String link) {
        com.velrevel.activity.JdUser.navigate(site, link);
        return apptest.App.show(apptest.App.next(site), null);
    }

    /** The texts of the sub-app's pop-up (RecommendDialog), and a click on one of its buttons by id name. */
    public static List<String> popup() {
        List<String> texts = new ArrayList<>();
        android.widget.PopupWindow w = com.velrevel.componet.RecommendDialog.getInstance().getPopup();
        if (w != null && w.isShowing()) {
            for (View v : all(w.getContentView())) {
                if (v instanceof android.widget.TextView && v.getVisibility() == View.VISIBLE) texts.add(((android.widget.TextView) v).getText().toString());
            }
        }
        return texts;
    }

    public static void popupClick(String word) {
        tapIn(com.velrevel.componet.RecommendDialog.getInstance().getPopup().getContentView(), word);
    }

    /** Taps the word shown in a pop-up's or dialog's view (what holds it when the word itself takes no tap). */
    public static void tapIn(View root, String word) {
        for (View v : all(root)) {
            if (v instanceof android.widget.TextView && word.contentEquals(((android.widget.TextView) v).getText()) && shownIn(v, root)) {
                while (!v.isClickable() && v != root) {
                    v = (View) v.getParent();
                }
                v.performClick();
                return;
            }
        }
        throw new AssertionError("nothing shows " + word + " in " + texts(root));
    }

    private static boolean shownIn(View v, View root) {
        for (; v != root; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /** The expandable match list of the page on show (the one with matches in it). */
    public static ExpandableListView matchList(Activity activity) {
        for (View v : all(activity.getWindow().getDecorView())) {
            if (v instanceof ExpandableListView && ((ExpandableListView) v).getExpandableListAdapter() != null
                    && v.getVisibility() == View.VISIBLE) {
                return (ExpandableListView) v;
            }
        }
        throw new AssertionError("no match list on show");
    }

    /** The row the list shows for a match (as it builds it when the row scrolls into view). */
    public static View row(Activity activity, int match) {
        ExpandableListView list = matchList(activity);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        int group = 0;
        while (match >= adapter.getChildrenCount(group)) {
            match -= adapter.getChildrenCount(group++);
        }
        return adapter.getChildView(group, match, false, null, list);
    }

    /** Ticks an option box of a match row (0 = the first odds cell). */
    public static void pick(Activity activity, int match, int option) {
        pick(activity, match, "jczq_bqc_check0" + (option + 1));
    }

    /** Ticks the option box of a match row that has this id name (basketball rows: jclq_check01 ...). */
    public static void pick(Activity activity, int match, String boxId) {
        row(activity, match).findViewById(id(activity, boxId)).performClick();
    }

    public static void click(Activity activity, String idName) {
        View v = activity.findViewById(id(activity, idName));
        if (v == null) {
            throw new AssertionError("no view " + idName);
        }
        v.performClick();
    }

    /** The texts of the messages the sub-app showed (its toasts are dialogs), newest last. */
    public static List<String> messages() {
        List<String> texts = new ArrayList<>();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            for (View v : all(d.getWindow().getDecorView())) {
                if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) {
                    texts.add(((android.widget.TextView) v).getText().toString());
                }
            }
        }
        return texts;
    }

    /** Clicks the (first shown) view that shows this text, or the row or bar that holds it, as a user taps a word. */
    public static void clickText(Activity activity, String text) {
        click(activity, text, false);
    }

    /** Taps a word as clickText does, where the word shows at a size (not squeezed to 0 px). */
    public static void tapWord(Activity activity, String text) {
        click(activity, text, true);
    }

    private static void click(Activity activity, String text, boolean sized) {
        for (View v : all(activity.getWindow().getDecorView())) {
            if (v instanceof android.widget.TextView && (sized ? shownAtSize(v) : v.isShown()) && text.contentEquals(((android.widget.TextView) v).getText())) {
                while (!v.isClickable() && v.getParent() instanceof View) {
                    v = (View) v.getParent();   // a word on a row or bar taps what holds it
                }
                v.performClick();
                return;
            }
        }
        throw new AssertionError("nothing shows " + text + " in " + apptest.Screen.texts(activity));
    }

    /** Clicks the (first shown) odds cell that paints this word as its title, as a user taps a pick. */
    public static void clickCell(Activity activity, String title) {
        for (View v : all(activity.getWindow().getDecorView())) {
            if (v instanceof com.velrevel.componet.JdMyCheckBox && shownAtSize(v)
                    && title.equals(((com.velrevel.componet.JdMyCheckBox) v).getChcekTitle())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no cell shows " + title);
    }

    private static boolean shownAtSize(View v) {
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0;
    }

    /** The texts shown inside a view. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View v : all(root)) {
            if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) {
                texts.add(((android.widget.TextView) v).getText().toString());
            }
        }
        return texts;
    }

    public static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    public static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }
}
