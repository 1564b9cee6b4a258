// Stand-in for the mobile ads SDK's wrapper that carries a FullScreenContentCallback to the ad manager.
package R2;

public class s_2 {
    public final adapi.FullScreenCallback callback;

    public s_2(adapi.FullScreenCallback callback) {
        this.callback = callback;
    }
}
