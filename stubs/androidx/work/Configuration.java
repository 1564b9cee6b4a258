// Stands in for androidx.work.Configuration: only its tracer, which the stand-in does not use.
package androidx.work;

public final class Configuration {
    public final Object tracer = new Object();
}
