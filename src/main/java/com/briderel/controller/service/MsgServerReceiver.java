/*
 * Receives the in-app broadcast for background push notifications, stores each message and passes
 * it on to registered MessageCallback instances. PushMessageService sends this broadcast after
 * showing a notification. handleReceive saves the message to the database first, then notifies
 * callbacks. Callbacks are added and removed through addReceiver and removeReceiver.
 */
package com.briderel.controller.service;

import android.content.Context;
import android.content.Intent;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.briderel.model.QMCMessage;

import java.util.ArrayList;
import java.util.List;

import app.database.DatabaseManager;
import app.callback.MessageCallback;
import roboguice.receiver.RoboBroadcastReceiver;

@Singleton
public final class MsgServerReceiver extends RoboBroadcastReceiver {

    @Inject
    private DatabaseManager dbHelper;

    /**
     * A plain list with duplicates rejected through equals. Any object added must be removed again
     * to stop getting messages.
     */
    List<MessageCallback> receivers = new ArrayList<>();

    @Override
    protected void handleReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The action is the package name plus a fixed suffix, the same string PushMessageService
        // uses when it builds its broadcast.
        if ((context.getPackageName() + "com_quanmicai_show_background_notification").equals(action)) {
            String title = intent.getStringExtra("title");
            String content = intent.getStringExtra("content");
            String msgId = intent.getStringExtra("msg_id");
            String type = intent.getStringExtra("type");
            // The date is the time of receipt in epoch milliseconds, not a value from the push.
            String date = System.currentTimeMillis() + "";
            dbHelper.savePushMessage(title, content, msgId, type, date);
            for (MessageCallback receiver : receivers) {
                if (receiver != null) {
                    // A fresh QMCMessage is built for each callback, so one callback's changes do
                    // not reach the others.
                    QMCMessage message = buildMessage(title, content, msgId, type, date);
                    receiver.onMessage(message);
                }
            }
        }
    }

    public void addReceiver(MessageCallback receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void removeReceiver(MessageCallback receiver) {
        if (receivers.contains(receiver)) {
            receivers.remove(receiver);
        }
    }

    private QMCMessage buildMessage(String title, String content, String msgId, String type, String date) {
        QMCMessage message = new QMCMessage();
        message.setTitle(title);
        message.setContent(content);
        message.setMsgId(msgId);
        message.setType(type);
        message.setDate(date);
        return message;
    }
}
