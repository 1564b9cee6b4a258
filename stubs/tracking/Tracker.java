// Stand-in for the analytics SDK's launch tracker: counts starts and launches, sends nothing.
package tracking;

public final class Tracker {
    public int started, launches;

    public void startTracking() {
        started++;
    }

    public void trackLaunch() {
        launches++;
    }
}
