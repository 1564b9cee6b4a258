// Stand-in for the mobile ads SDK's AdRequest.Builder.
package adapi;

public class RequestBuilder {
    public final int kind;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}
