package com.briderel.activity.lottery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.home.MainActivity;
import com.briderel.component.pojo.OneBallView;
import com.nibbana.classroom.R;
import com.umpay.quickpay.UmpayQuickPay;

import java.util.ArrayList;
import java.util.List;

import apptest.App;

import standin.server.StandInServer;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The number-lottery screens as their user meets them: opened by the app's own links, balls tapped. */
public final class Picks {

    private Picks() {
    }

    /** From the launcher to the home, then the app's link (as a banner or push hands it to the home). */
    public static Activity open(String link) {
        return open(App.start(), link);
    }

    /** The app's link handed to a home already up (the one a test logged in on). */
    public static Activity open(MainActivity home, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ReflectionHelpers.callInstanceMethod(home, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, intent));
        return App.show(App.next(home), null);
    }

    /** The ball views of the screen, in the order the panel shows them (rows one after another). */
    public static List<OneBallView> balls(Activity screen) {
        List<OneBallView> balls = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), balls);
        return balls;
    }

    private static void collect(View view, List<OneBallView> balls) {
        if (view instanceof OneBallView) {
            balls.add((OneBallView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), balls);
            }
        }
    }

    /** Taps the balls at these places of the panel (rows counted one after another: the balls' ids). */
    public static void pick(Activity screen, int... places) {
        for (int place : places) {
            tap(ball(screen, place));
        }
    }

    /** The ball at this place of the panel. */
    public static OneBallView ball(Activity screen, int place) {
        for (OneBallView ball : balls(screen)) {
            if (ball.getId() == place) {
                return ball;
            }
        }
        throw new AssertionError("no ball " + place);
    }

    /** The ball that shows this word (e.g. K3's "22*"). */
    public static OneBallView ball(Activity screen, String word) {
        return balls(screen).stream().filter(b -> word.equals(b.getNum())).findFirst().orElseThrow(() -> new AssertionError("no ball " + word));
    }

    /** Whether the view lies inside the window, above the bottom bar (机选 / 共N注 / 确定), as the screen opens. */
    public static boolean shown(Activity screen, View view) {
        int[] at = new int[2];
        int[] bar = new int[2];
        view.getLocationInWindow(at);
        screen.findViewById(R.id.bottomLayout).getLocationInWindow(bar);
        return view.isShown() && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= screen.getWindow().getDecorView().getWidth() && at[1] + view.getHeight() <= bar[1];
    }

    /** What the pick screen's bottom bar counts: bets and yuan, e.g. "1/2". */
    public static String counted(Activity screen) {
        return ((TextView) screen.findViewById(R.id.zhuShu)).getText().toString().replaceAll("\\D", "") + "/"
                + ((TextView) screen.findViewById(R.id.amount)).getText().toString().replaceAll("\\D", "");
    }

    /** The gold hall's lottery of that name, opened by a finger on it. */
    public static Activity goldLottery(Activity hall, String name) {
        android.widget.GridView grid = hall.findViewById(R.id.valreDexGridView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View item = grid.getAdapter().getView(i, null, grid);
            if (name.contentEquals(((TextView) item.findViewById(R.id.lotteryName)).getText())) {
                item.performClick();
            }
        }
        return App.show(App.next(hall), null);
    }

    /** The pick screen's bet button, and the bet slip it opens. */
    public static Activity slip(Activity screen) {
        screen.findViewById(R.id.betBtn).performClick();
        return App.show(App.next(screen), null);
    }

    /** Chooses a play from the pick screen's play menu, as a user taps it. */
    public static void play(Activity screen, String name) {
        title(screen.getWindow().getDecorView()).performClick();
        LoginSteps.tapInPopup(name);
    }

    /** The screen's title bar that opens the play menu (a history row may carry the same id). */
    private static View title(View view) {
        if (view.getId() == R.id.topTitleLayout && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = title(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** From the slip back to the pick screen, for a bet more. */
    public static void more(Activity slip) {
        LoginSteps.tap(slip, "继续选号");
        App.settle();
    }

    /** Pays the slip through the order screen (the user funded, pay password set); the bet code the server got. */
    public static String paid(Activity slip, String payPassword) {
        LoginSteps.tap(slip, "投注");
        App.settle();
        pay(App.show(App.next(slip), slip), payPassword);
        App.settle();
        List<JSONObject> bets = StandInServer.received("bet/toBet2");
        return bets.isEmpty() ? null : bets.get(bets.size() - 1).getString("fendaRia");
    }

    /** Recharges on the recharge screen (opened from the user centre) through a pay type whose payment stand-in the
     * test sets paid, handing the pay screen's answer back. */
    public static void recharge(Activity personal, String yuan) {
        personal.findViewById(R.id.btn_recharge).performClick();
        Activity recharge = App.show(App.next(personal), personal);
        recharge.findViewById(R.id.more_recharge_type).performClick();
        App.settle();
        LoginSteps.tap(recharge, "港澳通");
        UmpayQuickPay.setPaidForTest(true);
        try {
            ((EditText) recharge.findViewById(R.id.rechargeAmountView)).setText(yuan);
            recharge.findViewById(R.id.rechangeConfirmBtn).performClick();
            App.settle();
            Intent request = App.next(recharge);
            Activity pay = App.show(request, null);
            Shadows.shadowOf(recharge).receiveResult(request, Shadows.shadowOf(pay).getResultCode(), Shadows.shadowOf(pay).getResultIntent());
            App.settle();
        } finally {
            UmpayQuickPay.setPaidForTest(false);
        }
    }

    /** A logged-in user with this much money and a pay password (set up through the app's server interface); the home. */
    public static MainActivity funded(String phone, String yuan, String payPassword) {
        Activity personal = LoginSteps.loggedIn(phone);
        recharge(personal, yuan);
        LoginSteps.api().setPayPassword(LoginSteps.users().getCurrentUser().getUserno(), payPassword, "您母亲的姓名是？", "王芳");
        return (MainActivity) personal.getParent();
    }

    /** On the order confirm screen: pay, typing the pay password into the dialog that asks for it. */
    public static void pay(Activity order, String payPassword) {
        order.findViewById(R.id.confirmBetBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.payPwdEdit)).setText(payPassword);
        LoginSteps.tap(dialog.getWindow().getDecorView(), "确定");
    }

    /** A finger on the view and off again (a click where the view takes clicks). */
    public static void tap(View view) {
        if (view.hasOnClickListeners()) {
            view.performClick();
            return;
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }
}
