// Stand-in for the APICloud device helper (com.uzmap.pkg.uzcore.UZCoreUtil).
package com.uzmap.pkg.uzcore;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.uzmap.pkg.openapi.APICloud;

public class UZCoreUtil {

    public static boolean networkEnable() {
        ConnectivityManager manager = (ConnectivityManager) APICloud.get().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(APICloud.get().getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
