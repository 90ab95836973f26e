package com.briderel.activity.lottery.newlive;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.lottery.live.LiveScreens;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewMatchScoresActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void probe() {
        NewMatchScoresActivity scores = (NewMatchScoresActivity) LiveScreens.link("qmcai://footballscoresactivity");
        Activity football = LiveScreens.tab(scores.mTabHost, 0, scores);
        System.out.println("FOOT " + Screen.texts(football));
        View follow = football.findViewById(R.id.guanZhuLayout);
        follow.performClick();
        App.settle();
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d + " " + (d != null ? Screen.texts(football) : ""));
        if (d != null) { dump(d.getWindow().getDecorView(), "D "); d.findViewById(R.id.okBtn).performClick(); }
        Intent n = App.next(football);
        System.out.println("NEXT1 " + n);
        ((View) follow.getParent()).performClick();
        Activity analysis = LiveScreens.next(football);
        System.out.println("ANALYSIS " + analysis + Screen.texts(analysis));
        dump(analysis.getWindow().getDecorView(), "");
        Activity basket = LiveScreens.tab(scores.mTabHost, 1, scores);
        System.out.println("BASKET " + Screen.texts(basket));
        View row = basket.findViewById(R.id.homeTeam);
        ((View) row.getParent()).performClick();
        Intent bn = App.next(basket);
        System.out.println("BNEXT " + bn);
        if (bn != null) { Activity b = LiveScreens.show(bn, null); System.out.println("BDETAIL " + Screen.texts(b)); dump(b.getWindow().getDecorView(), ""); }
    }

    static void dump(View v, String indent) {
        String id = "";
        try { if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { }
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility()
            + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
