// Stand-in for the mobile ads SDK's LoadAdError.
package adapi;

public class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Gives "code: message"; the SDK's LoadAdError prints JSON instead.
     */
    @Override
    public String toString() {
        return code + ": " + message;
    }
}
