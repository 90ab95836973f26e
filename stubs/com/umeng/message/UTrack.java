// Stand-in for the Umeng push SDK tracker (com.umeng.message.UTrack): message clicks are written
// to the device log; nothing is reported over the network.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UTrack {

    private static UTrack instance;

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    public void trackMsgClick(UMessage message) {
        Log.d("UTrack", "message click " + message.msg_id);
    }
}
