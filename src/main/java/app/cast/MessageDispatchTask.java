/*
 * Delivers one message to the listener registered for its namespace in the session's
 * namespaceListeners map, or logs and drops the message when no listener is registered.
 */
package app.cast;

final class MessageDispatchTask implements Runnable {
  private final CastDeviceListener session;
  private final String namespace;
  private final String message;

  MessageDispatchTask(CastDeviceSession castDeviceSession, CastDeviceListener session, String namespace, String message) {
    this.session = session;
    this.namespace = namespace;
    this.message = message;
  }

  @Override
  public final void run() {
    com.google.android.gms.cast.d_2.d_3 listener;
    // Only the lookup holds the map's lock; the listener is called after the lock is released.
    synchronized (session.namespaceListeners) {
      listener = session.namespaceListeners.get(namespace);
    }

    if (listener != null) {
      listener.a(session.device, namespace, message);
    } else {
      CastDeviceListener.LOGGER.log("Discarded message for unknown namespace '%s'", namespace);
    }
  }
}
