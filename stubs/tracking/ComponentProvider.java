// Stand-in for the analytics SDK's tracking component.
package tracking;

public final class ComponentProvider {
    private final Tracker tracker = new Tracker();

    public Tracker getTracker() {
        return tracker;
    }
}
