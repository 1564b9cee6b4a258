/*
 * Binder subclass that carries a ServiceHost reference for whoever receives it.
 */
package app.media;

import android.os.Binder;

public final class LocalBinder extends Binder {
    public final ServiceHost service;

    public LocalBinder(ServiceHost service) {
        this.service = service;
    }
}
