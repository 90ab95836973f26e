/*
 * Runnable that shows a short toast asking for the Activity to be declared in the manifest, using
 * the context it was given.
 */
package com.briderel.update;

import android.content.Context;
import android.widget.Toast;

final class ActivityMissingToast implements Runnable {
    final Context context;

    ActivityMissingToast(Context context) {
        this.context = context;
    }

    public void run() {
        Toast.makeText(this.context, "Please add Activity in AndroidManifest!", Toast.LENGTH_SHORT).show();
    }
}
