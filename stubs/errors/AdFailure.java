// Stand-in for the mobile ads SDK's AdError.
package errors;

public class AdFailure {
    public final String message;

    public AdFailure(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
