// Stand-in for the mobile ads SDK's AdRequest.
package adapi;

public class Request {
    public final RequestBuilder builder;

    public Request(RequestBuilder builder) {
        this.builder = builder;
    }
}
