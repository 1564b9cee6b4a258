/*
 * The three value methods each pass their argument unchanged to DebugLog.logResult, and trace logs
 * the fixed word execute through DebugLog.log.
 */
package app.premium;

import logging.DebugLog;

/** The billing screen's debug log under this name: hands each value on to logging.DebugLog. */
public final class AppLog {
    public static void log(Object value) {
        DebugLog.logResult(value);
    }

    public static void logSetup(Object value) {
        DebugLog.logResult(value);
    }

    public static void logProducts(Object value) {
        DebugLog.logResult(value);
    }

    public static void trace() {
        DebugLog.log(new Object[]{"execute"}, 2);
    }
}
