/*
 * Handles incoming push messages through the Umeng message service. onMessage parses the JSON
 * body, records the click and scans the extras for a message type, a content key and a URL or
 * code. It then checks that code against the user's "pushState" preferences. An allowed "download"
 * message triggers a silent update, or is saved for later when offline. Any other allowed message
 * shows a notification and sends the broadcast that MsgServerReceiver stores. It also starts
 * PushUploadTask, which logs the message to the server.
 */
package com.briderel.controller.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.inject.Singleton;
import com.briderel.constants.AppConfig;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.Iterator;

import org.json.JSONObject;

import http.LotteryApi;
import storage.PreferenceStore;

@Singleton
public class PushMessageService extends UmengMessageService {

    /**
     * Replaced with the result of init(context) on each message. The puts below and PushUploadTask
     * use that replacement.
     */
    private PreferenceStore storage = new PreferenceStore();

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            // The push settings are read before storage is reassigned.
            SharedPreferences pushSettings = storage.getPreferences(context, "pushState");
            storage = storage.init(context);

            String message = intent.getStringExtra("body");
            UMessage uMessage = new UMessage(new JSONObject(message));
            UTrack.getInstance(context).trackMsgClick(uMessage);

            Intent broadcastIntent = new Intent(context.getPackageName() + "com_quanmicai_show_background_notification");
            broadcastIntent.putExtra("title", uMessage.title);
            broadcastIntent.putExtra("content", uMessage.text);
            broadcastIntent.putExtra("msg_id", uMessage.msg_id);

            String messageType = "";
            String pushContent = "";
            String downloadUrl = "";
            if (uMessage.extra != null) {
                // Keys equal to userSource or systemSource set messageType. Any other key sets
                // pushContent and takes its value as downloadUrl, so the last such key wins.
                Iterator<String> iterator = uMessage.extra.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (!AppConfig.userSource.equals(key) && !AppConfig.systemSource.equals(key)) {
                        downloadUrl = uMessage.extra.get(key);
                        pushContent = key;
                    } else {
                        messageType = key;
                    }
                }
                broadcastIntent.putExtra("type", messageType);
            }

            boolean shouldPush = true;
            // Each line below vetoes one code. Boolean settings default to true (allowed). String
            // settings suppress only when the stored value is "0", with "-1" as the default.
            // Example: downloadUrl "ssqkj" with stored "0" gives false, while any other code
            // passes that line.
            shouldPush = !"cashzj".equals(downloadUrl) || pushSettings.getBoolean("cashPush", shouldPush);
            shouldPush = shouldPush && (!"xjtc".equals(downloadUrl) || pushSettings.getBoolean("winningPush", true));
            shouldPush = shouldPush && (!"actzj".equals(downloadUrl) || pushSettings.getBoolean("actionPush", true));
            shouldPush = shouldPush && (!"newyhq".equals(downloadUrl) || pushSettings.getBoolean("couponPush", true));
            shouldPush = shouldPush && (!"ssqkj".equals(downloadUrl) || !"0".equals(pushSettings.getString("ssqkj", "-1")));
            shouldPush = shouldPush && (!"dltkj".equals(downloadUrl) || !"0".equals(pushSettings.getString("dltkj", "-1")));
            shouldPush = shouldPush && (!"fc3dkj".equals(downloadUrl) || !"0".equals(pushSettings.getString("fc3dkj", "-1")));
            shouldPush = shouldPush && (!"pl3kj".equals(downloadUrl) || !"0".equals(pushSettings.getString("pl3kj", "-1")));
            shouldPush = shouldPush && (!"pl5kj".equals(downloadUrl) || !"0".equals(pushSettings.getString("pl5kj", "-1")));
            shouldPush = shouldPush && (!"qxckj".equals(downloadUrl) || !"0".equals(pushSettings.getString("qxckj", "-1")));
            shouldPush = shouldPush && (!"qlckj".equals(downloadUrl) || !"0".equals(pushSettings.getString("qlckj", "-1")));

            if (shouldPush) {
                // Download pushes show no notification and send no broadcast.
                if ("download".equals(pushContent)) {
                    if (NetworkUtils.isNetworkConnected(context)) {
                        LotteryHelper.silentUpdatePush(downloadUrl, getApplicationContext());
                    } else {
                        // With no network, the flag and URL are saved under "pushDownload" for
                        // later use.
                        storage.putBoolean("pushDownload", "isPushDown", true);
                        storage.putString("pushDownload", "pushDownUrl", downloadUrl);
                    }
                } else {
                    // An empty pushContent is replaced with "1001" before it reaches the
                    // notification builder.
                    if ("".equals(pushContent)) {
                        pushContent = "1001";
                    } else if ("".equals(pushContent)) {
                        pushContent = "2001";
                    }
                    // The message id is written to a shared static field.
                    com.briderel.constants.Constants.msgId = uMessage.msg_id;
                    PushNotificationBuilder builder = new PushNotificationBuilder(context);
                    // When "quietPush" is true, vibration is turned off; the default is to
                    // vibrate.
                    if (pushSettings.getBoolean("quietPush", false)) {
                        builder.setVibrationEnabled(false);
                    } else {
                        builder.setVibrationEnabled(true);
                    }
                    builder.showNotification(uMessage.title, uMessage.text, messageType, pushContent, downloadUrl, "");
                    // This broadcast is what MsgServerReceiver stores and forwards.
                    context.sendBroadcast(broadcastIntent);
                    // The uploaded log text is the title and the body joined with no separator.
                    new PushUploadTask().execute(uMessage.title + uMessage.text);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the push log off the main thread. The result is always "", and onUploadDone ignores
     * it.
     */
    private class PushUploadTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... args) {
            return uploadMessageToServer(args);
        }

        @Override
        protected void onPostExecute(String result) {
            onUploadDone(result);
        }

        protected String uploadMessageToServer(String... params) {
            try {
                SharedPreferences addInfo = storage.getPreferences(PushMessageService.this, "addInfo");
                // The user number comes from "addInfo" and falls back to "" when no user is
                // stored.
                String userNo = addInfo.getString("userno", "");
                LotteryApi.sendPushLog(PushMessageService.this, userNo, params[0], "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        protected void onUploadDone(String result) {
        }
    }
}
