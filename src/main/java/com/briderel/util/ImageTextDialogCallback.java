/*
 * Handles the bottom text and bottom button of an image-text popup for a pushed message,
 * delegating to the owning LotteryHelper. When unPress is set, both store "1" under the message
 * location plus "MsgState", delete the cached popup image before starting a MsgReadTask with the
 * message id, and record a "clickbox" or "qx" click under "image-text". Only the bottom text then
 * runs the message's action, regardless of unPress. Exceptions are printed and swallowed, so a
 * failing step skips those after it.
 */
package com.briderel.util;

import android.content.Context;

import com.briderel.component.ImageTextPopup;
import com.briderel.model.AlertMsgBean;

/**
 * 信息推送
 *
 */
class ImageTextDialogCallback implements ImageTextPopup.ImageTextCallback {
    final LotteryHelper owner;
    final boolean unPress;
    final AlertMsgBean message;
    final Context context;

    ImageTextDialogCallback(LotteryHelper owner, boolean unPress, AlertMsgBean message, Context context) {
        this.owner = owner;
        this.unPress = unPress;
        this.message = message;
        this.context = context;
    }

    public void onBottomText() {
        try {
            if (unPress) {
                owner.shellRW.putString("popInfoState", message.getLocation() + "MsgState", "1");
                owner.popWindowImgManager.deletePopImage(message.getPictureUrl());
                owner.new MsgReadTask().execute(new String[]{message.getId()});
                owner.recordPopClick(context, message, "image-text", "clickbox");
            }
            owner.handleAlertClick(context, message);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void onBottomButton() {
        try {
            if (unPress) {
                owner.shellRW.putString("popInfoState", message.getLocation() + "MsgState", "1");
                owner.popWindowImgManager.deletePopImage(message.getPictureUrl());
                owner.new MsgReadTask().execute(new String[]{message.getId()});
                owner.recordPopClick(context, message, "image-text", "qx");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void onDismiss() {
    }
}
