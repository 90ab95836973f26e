package apptest;

import android.os.Looper;

import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * Starts the server stand-in once, on the port of the app's server setting (ServerPort points the setting at
 * a free one).
 */
public final class StandIn {

    private StandIn() {
    }

    public static synchronized void start() {
        // each test stands for a fresh app process: no screen of an earlier test runs on, and neither the one
        // alert that CommonAlertDialog keeps (it shows nothing new while an old one is open) nor the toast that
        // the app's ToastUtils keep is carried over,
        App.closeEarlier();
        ReflectionHelpers.setStaticField(app.toast.CommonAlertDialog.class, "instance", null);
        ReflectionHelpers.setStaticField(app.toast.ToastUtil.class, "toast", null);
        ReflectionHelpers.setStaticField(app.util.ToastUtil.class, "toast", null);
        // nor ButterKnife's click guard, which a click on a view that left its window leaves shut
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // nor the preference store that SharedPrefsHelper keeps on the first context it was given
        ReflectionHelpers.setStaticField(app.device.SharedPrefsHelper.class, "instance", null);
        try {
            String server = System.getProperty("app.server");
            StandInServer.start(Integer.parseInt(server.substring(server.lastIndexOf(':') + 1)));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, its clock moving 100 ms a step while real time moves 20 ms, until the condition
     * holds (background requests answer on other threads).
     */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
