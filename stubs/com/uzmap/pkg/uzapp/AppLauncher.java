// Stand-in for the APICloud app restarter (com.uzmap.pkg.uzapp.AppLauncher): starts the app
// afresh from its launcher screen, at once or after a delay in milliseconds.
package com.uzmap.pkg.uzapp;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class AppLauncher {

    public static void launch(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    public static void launchDelayed(final Context context, int delay) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                launch(context);
            }
        }, delay);
    }
}
