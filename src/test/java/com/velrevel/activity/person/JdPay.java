package com.velrevel.activity.person;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import apptest.App;

import com.velrevel.activity.lottery.jc.zq.JdLists;

import org.robolectric.shadows.ShadowDialog;

/** Paying on the sub-app's order screen: a bet that needs the pay password, setting it, typing it. */
final class JdPay {

    private JdPay() {
    }

    static void type(Activity a, String id, String text) {
        ((EditText) a.findViewById(JdLists.id(a, id))).setText(text);
    }

    /** A betting user's 50-yuan order (two matches, 25 times): at the password-free limit. */
    static Activity bigOrder(String phone) {
        return bigOrder(JdLists.football(phone, "1"));
    }

    static Activity bigOrder(Activity football) {
        JdLists.pick(football, 0, 0);
        JdLists.pick(football, 1, 0);
        JdLists.tapWord(football, "确定");
        Activity order = App.show(App.next(football), null);
        type(order, "buy_jc_older_beishu_edit", "25");
        return order;
    }

    /** The order asks for a pay password first; the user sets one (and a security answer) on the screen it opens. */
    static Activity bindScreen(Activity order) {
        JdLists.tapWord(order, "购买并荐单");
        JdLists.popupClick("确定");                          // 为保证您账户的安全性，请先绑定支付密码。
        return App.show(App.next(order), null);
    }

    static void bind(Activity bind, String password, String confirm, String answer) {
        type(bind, "editPayPassword", password);
        type(bind, "editPayPasswordConfirm", confirm);
        type(bind, "editAnswer", answer);
        JdLists.tapWord(bind, "确定");
        App.settle();
    }

    /** Sets a new pay password on the pay password screen. */
    static void setPassword(Activity screen, String password) {
        type(screen, "editPayPassword", password);
        type(screen, "editPayPasswordConfirm", password);
        JdLists.tapWord(screen, "确定");
        App.settle();
    }

    /** Bets again and types the pay password into the pay dialog. */
    static void pay(Activity order, String password) {
        JdLists.tapWord(order, "购买并荐单");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(JdLists.id(order, "payPwdEdit"))).setText(password);
        JdLists.tapIn(dialog.getWindow().getDecorView(), "确定");
        App.settle();
    }
}
