/*
 * Keeps one web server for the whole JVM in a static field, so the rule and the static calls all
 * start, stop and query the same instance. Every method locks the class. start always stops the
 * previous server before opening a new one on the data folder. The query methods assume a server
 * is running.
 */
package testsupport;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;

import org.junit.rules.ExternalResource;

import webstub.WebStub;

/**
 * Starts and stops the local web stand-in (stubs/webstub) and points the HTTP stand-ins at it
 * through the stubs.web property. As a rule: {@code @Rule public WebStandIn web = new WebStandIn();}
 * (started before each test, stopped after); or statically: {@code WebStandIn.start()} /
 * {@code WebStandIn.stop()}. stubs.web keeps pointing at the stopped port, so no request ever
 * leaves the machine.
 */
public final class WebStandIn extends ExternalResource {
    /**
     * Static, so at most one server runs at a time, whichever test or rule started it.
     */
    private static WebStub current;

    /** Starts a fresh stand-in (stopping a running one) and sets stubs.web to it. */
    public static synchronized WebStub start() {
        stop();
        try {
            // The data folder comes from the stubs.data property, otherwise the relative path
            // stubs/data, resolved against the working directory.
            current = WebStub.start(new File(System.getProperty("stubs.data", "stubs/data")));
        } catch (IOException e) {
            // Rethrown unchecked so that start, and with it the rule's before(), needs no throws
            // clause.
            throw new UncheckedIOException(e);
        }
        // Set only after a successful start; if starting fails, the property keeps its earlier
        // value.
        System.setProperty("stubs.web", current.baseUrl());
        return current;
    }

    /** Stops the stand-in; later requests fail to connect (the address stays in stubs.web). */
    public static synchronized void stop() {
        if (current != null) {
            current.stop();
            current = null;
        }
    }

    /** The running stand-in, or null. */
    public static synchronized WebStub get() {
        return current;
    }

    /** Makes the running stand-in answer every request with this status (0: normal again). */
    public static synchronized void failWith(int status) {
        // current is null when nothing runs, so this method and the two queries below throw
        // NullPointerException in that case.
        current.failWith(status);
    }

    /** Requests the running stand-in saw, as "METHOD /HOST/PATH?Q". */
    public static synchronized List<String> requests() {
        return current.requests();
    }

    /** Form POSTs (forms.example) the running stand-in received, field by field. */
    public static synchronized List<Map<String, String>> forms() {
        return current.forms();
    }

    @Override
    protected void before() {
        start();
    }

    @Override
    protected void after() {
        stop();
    }
}
