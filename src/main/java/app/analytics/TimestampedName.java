/*
 * Pairs a name with the elapsedRealtime reading taken at construction; the app context is only
 * null-checked and dereferenced for its clock.
 */
package app.analytics;

import android.os.SystemClock;

import java.util.Objects;

public final class TimestampedName {
    public final String name;
    public final long startTime;

    public TimestampedName(AppContext2 appContext2, String str) {
        Objects.requireNonNull(appContext2);
        this.name = str;
        appContext2.clock().getClass();
        this.startTime = SystemClock.elapsedRealtime();
    }
}
