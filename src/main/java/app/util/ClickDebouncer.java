/*
 * Throttles clicks for all callers through one static timestamp: allowClick returns true only if
 * more than 700 ms of elapsed realtime have passed since the last accepted click.
 */
package app.util;

import android.os.SystemClock;

public final class ClickDebouncer {

    public static final ClickDebouncer INSTANCE = new ClickDebouncer();

    private ClickDebouncer() {}

    private static long lastClickTime = 0L;

    public final boolean allowClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime > 700L) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
