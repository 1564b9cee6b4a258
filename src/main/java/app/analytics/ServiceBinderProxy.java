/*
 * Binder proxy with no methods of its own; it only passes binder, descriptor and type up to
 * BinderProxy.
 */
package app.analytics;

import android.os.IBinder;

import binder.BinderProxy;

public final class ServiceBinderProxy extends BinderProxy {
    public ServiceBinderProxy(IBinder binder, String descriptor, int type) {
        super(binder, descriptor, type);
    }
}
