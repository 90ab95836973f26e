/*
 * Base class for reacting to device shakes: subclasses supply onShakeAction, and the
 * ShakeSensorListener held in sensorListener decides when a shake counts and calls triggerShake.
 * init must run before register, because register, vibrate2 and the listener all read the stored
 * context and preferences. register subscribes to the accelerometer at UI rate; unregister does
 * nothing if register never ran.
 */
package com.briderel.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import storage.PreferenceStore;

/**
 * rocker event handler
 *
 */
public abstract class ShakeDetector {

    // Parent Context
    Context context;

    // Shared Preferences
    PreferenceStore prefs;

    // Accelerometer Sensor
    private SensorManager sensorManager = null;

    // Sensor listener
    public final SensorEventListener sensorListener = new ShakeSensorListener(this);

    public ShakeDetector() {

    }

    /**
     * Register to receive sensor events
     */
    @SuppressWarnings("deprecation")
    public void register() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(sensorListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * Stores the context and loads the preferences
     */
    public void init(Context ctx) {
        context = ctx;

        prefs = new PreferenceStore();
        prefs = prefs.init(context);
    }

    /**
     * Unregister from receiving sensor events
     */
    public void unregister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    abstract public void onShakeAction();

    /**
     * The subclass action runs before the 100 ms vibration.
     */
    final void triggerShake() {
        onShakeAction();
        vibrate2();
    }

    //震动
    @SuppressWarnings("deprecation")
    public void vibrate2() {
        // Vibrates only while the "shock" flag under "addInfo" is false, so a missing flag means
        // vibrate.
        if (!prefs.getBoolean2("addInfo", "shock", false)) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Falls back to the application context when the stored context yields no vibrator
            // service.
            if (vibrator == null) {
                vibrator = (Vibrator) context.getApplicationContext()
                        .getSystemService(Context.VIBRATOR_SERVICE);
            }
            vibrator.vibrate(100);
        }
    }
}
