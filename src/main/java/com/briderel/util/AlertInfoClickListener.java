/*
 * Dialog button listener that reports an "alertInfo" event through the Umeng MobclickAgent for the
 * stored context, whichever button index is clicked.
 */
package com.briderel.util;

import android.content.Context;
import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;

/**
 * 
 * alertInfo click
 *
 */
final class AlertInfoClickListener implements DialogInterface.OnClickListener {
    final Context context;

    AlertInfoClickListener(Context context) {
        this.context = context;
    }

    public void onClick(DialogInterface dialog, int i) {
        MobclickAgent.onEvent(context, "alertInfo");
    }
}
