// Stands in for the analytics logEvent task: records the event name with its client.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class J3_2 implements Runnable {
    private final Q3_2 client;
    private final String name;

    public J3_2(Q3_2 client, String origin, String name, Bundle params, boolean fromApp) {
        this.client = client;
        this.name = name;
    }

    @Override
    public void run() {
        client.events.add(name);
    }
}
