// Stand-in for the Umeng push SDK Meizu channel receiver
// (com.umeng.message.meizu.UmengMeizuPushReceiver): a push broadcast carrying a "body" extra is
// handed to the message service the app set on PushAgent.
package com.umeng.message.meizu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.PushAgent;

public class UmengMeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Class<?> service = PushAgent.getInstance(context).getPushIntentServiceClass();
        String body = intent.getStringExtra("body");
        if (service != null && body != null) {
            context.startService(new Intent(context, service).putExtra("body", body));
        }
    }
}
