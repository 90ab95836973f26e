/*
 * Turns accelerometer readings into shake events for a ShakeDetector. A reading counts when any
 * axis exceeds 14 in magnitude, and counted readings are at least a second apart. Each counted
 * reading then checks a global "shake" flag and a per-lottery close flag; either one set shows a
 * toast instead of firing. The detector's context must be a ZixuanAndJiXuan, since the per-lottery
 * check casts to it.
 */
package com.briderel.util;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.SystemClock;

import com.briderel.R;
import com.briderel.activity.buy.high.ZixuanAndJiXuan;
import com.briderel.activity.lottery.k3.OldK3;

import app.toast.ToastUtil;

/**
 * SensorEventListener implementation toggle
 * 
 *
 */
class ShakeSensorListener implements SensorEventListener {

	final ShakeDetector detector;

	// Minimum time between two handled shakes, so one shake is handled only once.
	private static final long SHAKE_INTERVAL_MS = 1000;
	private long lastShakeTime;

    ShakeSensorListener(ShakeDetector shakedetector) {
        detector = shakedetector;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // ignore
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // 防止误触发的范围值
            float shakeBarrierRange = 14;
            // Example: x=3, y=15.2, z=9.8 passes because |y| exceeds 14, while gravity alone,
            // about 9.8 on one axis, does not.
            if ((Math.abs(x) > shakeBarrierRange || Math.abs(y) > shakeBarrierRange ||
            		Math.abs(z) > shakeBarrierRange)) {
                long now = SystemClock.elapsedRealtime();
                // The time check comes before the preference checks, so the toasts are throttled
                // too; a spike at 5400 ms after one handled at 5000 ms is dropped.
                if (now - lastShakeTime < SHAKE_INTERVAL_MS) {
                    return;
                }
                lastShakeTime = now;

                if(!detector.prefs.getBoolean2("addInfo", "shake", false)){
					if(!detector.prefs.getBoolean2("addInfo",
							((ZixuanAndJiXuan)detector.context).lotNo+"isCloseFlag", false)){
						// An OldK3 screen has its counters reset before the shake action runs.
						if (detector.context instanceof OldK3) {
							((OldK3)detector.context).resetCounters();
						}
                        detector.triggerShake();
					}else {
                        ToastUtil.showToast(detector.context, detector.context.getString(R.string.yaoyiyao_specific_info));
                    }
                }else {
                    ToastUtil.showToast(detector.context,detector.context.getString(R.string.yaoyiyao_total_info));
                }
            }
        }
    }
}
