package apptest;

import android.os.Looper;

import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * Starts the server stand-in once, on the port of the app's server setting (the build reserves a free one
 * and points the setting at it).
 */
public final class StandIn {

    private StandIn() {
    }

    public static synchronized void start() {
        try {
            String server = System.getProperty("app.server");
            StandInServer.start(Integer.parseInt(server.substring(server.lastIndexOf(':') + 1)));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, its clock moving with real time, until the condition holds (background requests
     * answer on other threads).
     */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
