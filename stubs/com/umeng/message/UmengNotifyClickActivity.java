// Stand-in for the Umeng push SDK vendor-channel click screen
// (com.umeng.message.UmengNotifyClickActivity): on start it hands its intent to onMessage, which
// records the click of the push carried in the "body" extra.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    public void onMessage(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra("body");
        if (body != null) {
            try {
                UTrack.getInstance(this).trackMsgClick(new UMessage(new JSONObject(body)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
