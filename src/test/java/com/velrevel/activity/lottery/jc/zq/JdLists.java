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
        View row = row(activity, match);
        String[] ids = {"jczq_bqc_check01", "jczq_bqc_check02", "jczq_bqc_check03", "jczq_bqc_check04", "jczq_bqc_check05", "jczq_bqc_check06"};
        row.findViewById(id(activity, ids[option])).performClick();
    }

    public static void click(Activity activity, String idName) {
        View v = activity.findViewById(id(activity, idName));
        if (v == null) {
            throw new AssertionError("no view " + idName);
        }
        v.performClick();
    }

    static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    static List<View> all(View root) {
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
