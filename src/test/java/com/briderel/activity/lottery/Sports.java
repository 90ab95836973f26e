package com.briderel.activity.lottery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.home.MainActivity;
import com.briderel.component.CaptchaDialog;
import com.nibbana.classroom.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/** Steps of the sports-betting tests: a screen reached by the app's own deep-link handler, views on it, a login. */
public final class Sports {

    private Sports() {
    }

    /** From the launcher to the home, then through the home's deep-link handler to the screen the link opens. */
    public static Activity open(String link) {
        MainActivity home = App.start();
        ReflectionHelpers.callInstanceMethod(home, "onNewIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        return App.show(App.next(home), null);
    }

    /** The shown views of a type under a view, in layout order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    public static <T extends View> List<T> views(Activity screen, Class<T> type) {
        return views(screen.getWindow().getDecorView(), type);
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** On the SMS-code login screen the app started: phone, captcha, SMS code, terms, log in. */
    public static void logIn(Intent loginScreen, String phone) {
        Activity login = App.show(loginScreen, null);
        ((EditText) login.findViewById(R.id.editPhoneNum)).setText(phone);
        login.findViewById(R.id.btnYanZhengMa).performClick();
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CaptchaDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(R.id.editPasswordConfirm)).setText(StandInServer.captchaShown());
        captcha.findViewById(R.id.okBtn).performClick();
        StandIn.waitFor(() -> StandInServer.smsCodeSentTo(phone) != null);
        ((EditText) login.findViewById(R.id.editVerifyCode)).setText(StandInServer.smsCodeSentTo(phone));
        login.findViewById(R.id.agreement_checkbox).performClick();
        login.findViewById(R.id.btn_login).performClick();
        StandIn.waitFor(login::isFinishing);
        App.settle();
    }
}
