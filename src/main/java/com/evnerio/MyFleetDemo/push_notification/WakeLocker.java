/*
 * Manages a single process-wide wake lock kept in a static field; acquire swaps in a new lock and
 * release drops it.
 */
package com.evnerio.MyFleetDemo.push_notification;

import android.content.Context;
import android.os.PowerManager;

/**
 * WakeLock
 * */
public abstract class WakeLocker {
    private static PowerManager.WakeLock wakeLock;

    public static void acquire(Context context) {
        // Releasing the old lock first keeps repeated acquire calls from leaving an earlier lock
        // held.
        if (wakeLock != null) wakeLock.release();

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP |
                PowerManager.ON_AFTER_RELEASE, "WakeLock");
        wakeLock.acquire();
    }

    public static void release() {
        if (wakeLock != null) wakeLock.release();
        wakeLock = null;
    }
}
