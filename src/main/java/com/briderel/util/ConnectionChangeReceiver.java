package com.briderel.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionChangeReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        // Network types 0 and 1 are TYPE_MOBILE and TYPE_WIFI.
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService("connectivity");
        // On a device without one of these radios getNetworkInfo can return null, so each
        // result is checked before use.
        NetworkInfo mobileInfo = manager.getNetworkInfo(0);
        NetworkInfo wifiInfo = manager.getNetworkInfo(1);
        // The connected branch is empty, so the receiver has no effect.
        if ((mobileInfo != null && mobileInfo.isConnected()) || (wifiInfo != null && wifiInfo.isConnected())) {
            ;
        }

    }
}
