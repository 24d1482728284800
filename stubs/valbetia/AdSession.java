/*
 * Stand-in for the ad service's session that BaseActivity.init sets up. It expires after a fixed
 * lifetime on the device's uptime clock, and refresh starts that lifetime again.
 */
package valbetia;

import android.os.SystemClock;

public class AdSession {

    public static final long LIFETIME_MS = 30 * 60 * 1000;

    private long refreshedAt = SystemClock.elapsedRealtime();

    public boolean isExpired() {
        return SystemClock.elapsedRealtime() - refreshedAt > LIFETIME_MS;
    }

    public void refresh() {
        refreshedAt = SystemClock.elapsedRealtime();
    }
}
