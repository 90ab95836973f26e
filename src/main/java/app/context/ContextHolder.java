/*
 * Keeps static references to the application context and, when init receives an Activity, to that
 * Activity as well, shared by every caller in the process.
 */
package app.context;

import android.app.Activity;
import android.content.Context;

public class ContextHolder {

    private static Context context;
    private static Activity activity;

    /**
     * Until this runs, getContext returns null.
     */
    public static void init(Context ctx){
        context = ctx.getApplicationContext();
        if(ctx instanceof Activity) {
            activity = (Activity) ctx;
        }
    }

    public static Context getContext() {
        return context;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static void clearActivity(){
        if(activity!=null){
            activity = null;
        }
    }
}
