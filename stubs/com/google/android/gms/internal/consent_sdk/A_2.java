// Stand-in for the consent SDK's request bookkeeping: the times of update requests and form requests.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

public final class A_2 {
    public final AtomicReference<Object> f = new AtomicReference<>(new ConcurrentLinkedQueue<Long>());
    public final AtomicReference<Object> i = new AtomicReference<>(new ConcurrentLinkedQueue<Long>());
    public final AtomicReference<Object> c = new AtomicReference<>();
}
