package com.briderel.activity.notice;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.lottery.Picks;
import com.nibbana.classroom.R;

import org.robolectric.util.ReflectionHelpers;

/** The draw notices as their user meets them: the app's links, list rows scrolled to, the lotteries' menus. */
final class Notices {

    private Notices() {
    }

    static Activity hall() {
        return Picks.open("qmcai://noticemain");
    }

    /** The app's link handed to a running home, as a banner or push hands it over. */
    static Activity link(MainActivity home, String link) {
        ReflectionHelpers.callInstanceMethod(home, "onNewIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        return App.show(App.next(home), null);
    }

    /** The row of a list position, scrolled into view. */
    static View row(ListView list, int position) {
        int at = position + list.getHeaderViewsCount();
        list.setSelection(at);
        StandIn.waitFor(() -> list.getFirstVisiblePosition() <= at && at < list.getFirstVisiblePosition() + list.getChildCount());
        return list.getChildAt(at - list.getFirstVisiblePosition());
    }

    /** The hall's row of a lottery, by the name it shows. */
    static View hallRow(Activity hall, String name) {
        ListView list = hall.findViewById(R.id.noticeMainList);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            if (name.equals(text(row, R.id.textLotteryName))) {
                return row;
            }
        }
        throw new AssertionError("no row for " + name);
    }

    /** From the hall, a lottery's row opens its history. */
    static Activity history(String name) {
        Activity hall = hall();
        hallRow(hall, name).findViewById(R.id.noticeMainListLayout).performClick();
        return App.show(App.next(hall), null);
    }

    /** On a lottery's buy screen, an item of its menu (the button at the top right). */
    static Activity fromLotteryMenu(String link, String item) {
        Activity lottery = Picks.open(link);
        LoginSteps.tap(lottery, "帮助");
        LoginSteps.tapInPopup(item);
        return App.show(App.next(lottery), null);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The texts of a view and all inside it, joined. */
    static String allTexts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(allTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
