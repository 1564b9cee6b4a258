/*
 * Holds the clocks, event store and scheduler that transports share, and keeps one process-wide
 * component built lazily from an application Context. initialize must run before getInstance,
 * which otherwise throws IllegalStateException; once initialized, getInstance takes the runtime
 * from the component's provider. createFactory turns an optional backend description into a
 * TransportFactory bound to this runtime.
 */
package app.http;

import time.Clock;
import store.EventStore;
import scheduling.Scheduler;
import scheduling.WorkInitializer;
import app.media.RuntimeInitTask;
import backend.LogEvent;
import transport.Encoding;
import config.JobBuilder;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;

public final class TransportRuntime {
  public final Clock wallClock;
  public final Clock monotonicClock;
  public final EventStore eventStore;
  public final Scheduler workScheduler;

  public TransportRuntime(
          Clock wallClock,
          Clock monotonicClock,
          EventStore eventStore,
          Scheduler workScheduler,
          WorkInitializer initializer) {
    this.wallClock = wallClock;
    this.monotonicClock = monotonicClock;
    this.eventStore = eventStore;
    this.workScheduler = workScheduler;

    // Construction also queues a RuntimeInitTask on the initializer's executor, so that work runs
    // asynchronously and may not have finished when the constructor returns.
    initializer.executor.execute(new RuntimeInitTask(10, initializer));
  }

  /**
   * Volatile so that the unlocked null check in initialize and the read in getInstance see a fully
   * built component.
   */
  public static volatile RuntimeComponent instance;

  /** Access to the runtime. */
  public static TransportRuntime getInstance() {
    RuntimeComponent component = instance;
    if (component != null) {
      return (TransportRuntime) component.runtimeProvider.get();
    }
    throw new IllegalStateException("Not initialized!");
  }

  public static void initialize(Context context) {
    // Double-checked locking: the second check under the class lock stops two racing threads from
    // each building a component, and later calls with another Context change nothing.
    if (instance == null) {
      synchronized (TransportRuntime.class) {
        if (instance == null) {
          RuntimeComponentBuilder builder = new RuntimeComponentBuilder();
          builder.applicationContext = context;
          instance = builder.build();
        }
      }
    }
  }

  public final TransportFactory createFactory(LogEvent backend) {
    Set<Encoding> encodings =
            backend == null
                    ? Collections.singleton(new Encoding("proto"))
                    : Collections.unmodifiableSet(LogEvent.ENCODINGS);
    JobBuilder builder = CallbackRunnable.newBuilder();
    builder.backendName = "cct";
    // For example, endpoint "e" with extras null gives the UTF-8 bytes of "1$e\", while a null
    // backend leaves both parts null, so the extras stay null.
    String endpoint = backend == null ? null : backend.endpoint;
    String extras = backend == null ? null : backend.extras;
    // Extras are "1$" + endpoint + "\" + extras, or null when both parts are missing.
    builder.extras = extras == null && endpoint == null ? null
            : ("1$" + endpoint + "\\" + (extras == null ? "" : extras)).getBytes(Charset.forName("UTF-8"));
    CallbackRunnable transportContext = builder.build();
    return new TransportFactory(encodings, transportContext, this);
  }
}
