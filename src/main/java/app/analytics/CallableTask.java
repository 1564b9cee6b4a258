/*
 * Runs one storage call on another thread through the Callable interface, holding three strings
 * and the ServiceHolder whose service owns the store. The constructor stores the same fields for
 * every kind and rejects a null owner, and call picks the store method from kind. Each call path
 * first readies the service, then checks that the store is initialized, then passes tag, name and
 * value in that order.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.f4_2;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int kind;
    public final String tag;
    public final String name;
    public final String value;
    public final ServiceHolder owner;

    /**
     * Every branch does the same work, so any kind, including 0, which falls to default, throws
     * NullPointerException when owner is null.
     */
    public CallableTask(ServiceHolder owner, String tag, String name, String value, int kind0) {
        kind = kind0;
        switch (kind0) {
            case 1:
                this.tag = tag;
                this.name = name;
                this.value = value;
                Objects.requireNonNull(owner);
                this.owner = owner;
                break;
            case 2:
                this.tag = tag;
                this.name = name;
                this.value = value;
                Objects.requireNonNull(owner);
                this.owner = owner;
                break;
            case 3:
                this.tag = tag;
                this.name = name;
                this.value = value;
                Objects.requireNonNull(owner);
                this.owner = owner;
                break;
            default:
                this.tag = tag;
                this.name = name;
                this.value = value;
                Objects.requireNonNull(owner);
                this.owner = owner;
                break;
        }
    }

    @Override
    public Object call() {
        // Kinds 0 and 1 return store.p1, and kind 2 and any other value return store.t1, each with
        // the same three arguments.
        switch (kind) {
            case 0: {
                ServiceHolder holder = owner;
                // The service is readied before its storage field is read, so storage is read only
                // after ensureReady returns.
                holder.service.ensureReady();
                f4_2 store = holder.service.storage;
                ServiceContext.requireInitialized(store);
                return store.p1(tag, name, value);
            }
            case 1: {
                ServiceHolder holder = owner;
                holder.service.ensureReady();
                f4_2 store = holder.service.storage;
                ServiceContext.requireInitialized(store);
                return store.p1(tag, name, value);
            }
            case 2: {
                ServiceHolder holder = owner;
                holder.service.ensureReady();
                f4_2 store = holder.service.storage;
                ServiceContext.requireInitialized(store);
                return store.t1(tag, name, value);
            }
            default: {
                ServiceHolder holder = owner;
                holder.service.ensureReady();
                f4_2 store = holder.service.storage;
                ServiceContext.requireInitialized(store);
                return store.t1(tag, name, value);
            }
        }
    }
}
