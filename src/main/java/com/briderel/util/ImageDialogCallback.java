/*
 * Handles the image and delete controls of an image popup that shows a pushed message, delegating
 * to the owning LotteryHelper. When unPress is set, either control stores "1" under the message
 * location plus "MsgState", starts a MsgReadTask with the message id, deletes the cached popup
 * image by its picture URL and records the click as "goto" or "gb". Only an image tap then runs
 * the message's action, even when unPress is false. Exceptions are printed and swallowed, so a
 * failing step skips those after it.
 */
package com.briderel.util;

import android.content.Context;

import com.briderel.component.ImagePopup;
import com.briderel.model.AlertMsgBean;

class ImageDialogCallback implements ImagePopup.ImageCallback {
    final LotteryHelper owner;
    final boolean unPress;
    final AlertMsgBean message;
    final Context context;

    ImageDialogCallback(LotteryHelper owner, boolean unPress, AlertMsgBean message, Context context) {
        this.owner = owner;
        this.unPress = unPress;
        this.message = message;
        this.context = context;
    }

    public void onImageClick() {
        try {
            if (unPress) {
                owner.shellRW.putString("popInfoState", message.getLocation() + "MsgState", "1");
                owner.new MsgReadTask().execute(new String[]{message.getId()});
                owner.popWindowImgManager.deletePopImage(message.getPictureUrl());
                owner.recordPopClick(context, message, "image", "goto");
            }
            owner.handleAlertClick(context, message);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void onDeleteClick() {
        try {
            if (unPress) {
                owner.shellRW.putString("popInfoState", message.getLocation() + "MsgState", "1");
                owner.new MsgReadTask().execute(new String[]{message.getId()});
                owner.popWindowImgManager.deletePopImage(message.getPictureUrl());
                owner.recordPopClick(context, message, "image", "gb");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void onDismiss() {
    }
}
