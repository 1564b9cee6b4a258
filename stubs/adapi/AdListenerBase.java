// Stand-in for the mobile ads SDK's AdListener.
package adapi;

public abstract class AdListenerBase {
    public void onAdDismissed() {
    }
}
