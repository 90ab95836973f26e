/*
 * Runnable that shows a short toast asking for the Service to be declared in the manifest, using
 * the context it was given.
 */
package com.briderel.update;

import android.content.Context;
import android.widget.Toast;

final class ServiceMissingToast implements Runnable {
    final Context context;

    ServiceMissingToast(Context context) {
        this.context = context;
    }

    public void run() {
        Toast.makeText(this.context, "Please add Service in AndroidManifest!", Toast.LENGTH_SHORT).show();
    }
}
