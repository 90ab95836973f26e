/*
 * Handles the two buttons of a confirm popup that shows a pushed message, delegating the work to
 * the owning LotteryHelper. When unPress is set, either button first stores "1" under the message
 * location plus "MsgState" and starts a MsgReadTask with the message id. OK then runs the
 * message's click action and records a "clickbox" click even when unPress is false; cancel records
 * a "qx" click only when unPress is set. Exceptions are printed and swallowed, so a failing step
 * skips the steps after it.
 */
package com.briderel.util;

import android.content.Context;

import com.briderel.component.ConfirmPopup;
import com.briderel.model.AlertMsgBean;

/**
 * 信息推送
 *
 */
class AlertMsgClickCallback implements ConfirmPopup.ConfirmCallback {
    final LotteryHelper owner;
    final boolean unPress;
    final AlertMsgBean message;
    final Context context;

    AlertMsgClickCallback(LotteryHelper owner, boolean unPress, AlertMsgBean message, Context context) {
        this.owner = owner;
        this.unPress = unPress;
        this.message = message;
        this.context = context;
    }

    public void OnOkClick() {
        try {
            if (unPress) {
                owner.shellRW.putString("popInfoState", message.getLocation() + "MsgState", "1");
                owner.new MsgReadTask().execute(new String[]{message.getId()});
            }
            // Runs outside the unPress check, so a message already marked read still acts on OK.
            owner.handleAlertClick(context, message);
            owner.recordPopClick(context, message, "text", "clickbox");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void OnCancleClick() {
        try {
            if (unPress) {
                owner.shellRW.putString("popInfoState", message.getLocation() + "MsgState", "1");
                owner.new MsgReadTask().execute(new String[]{message.getId()});
                owner.recordPopClick(context, message, "text", "qx");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void OnDismiss() {
    }
}
