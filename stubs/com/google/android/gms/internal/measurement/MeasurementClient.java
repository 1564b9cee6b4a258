// Stands in for the analytics measurement client behind FirebaseAnalytics: it records logged events.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeasurementClient {
    /** Names of the events logged so far, oldest first. */
    public final List<String> events = Collections.synchronizedList(new ArrayList<>());

    /** Runs a logging task. */
    public void execute(LogEventTask task) {
        task.run();
    }
}
