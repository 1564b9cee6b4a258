// Stand-in for the consent SDK's request bookkeeping: the times of update requests (updateRequestTimes) and form
// requests (formRequestTimes), and what the last finished update left (lastUpdateAnswer, null before any).
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

public final class RequestTimes {
    public final AtomicReference<Object> updateRequestTimes = new AtomicReference<>(new ConcurrentLinkedQueue<Long>());
    public final AtomicReference<Object> formRequestTimes = new AtomicReference<>(new ConcurrentLinkedQueue<Long>());
    public final AtomicReference<Object> lastUpdateAnswer = new AtomicReference<>();
}
