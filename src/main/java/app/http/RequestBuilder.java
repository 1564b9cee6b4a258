/*
 * Holds the mutable parts of an HTTP request before an HttpRequest is built from it; callers fill
 * first with the URL.
 */
package app.http;

import headers.HeaderList;

import tags.Tags;

/**
 * Request-builder state: first is the url, second the method, third the header list, fourth the
 * body and fifth the tags.
 */
public final class RequestBuilder {

    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    // Selects the role of this instance and how the fields above are used.
    public final int kind;

    /**
     * Request defaults are GET, no tags and an empty header list.
     */
    public RequestBuilder() {
        this.kind = 11;
        this.fifth = Tags.EMPTY;
        this.second = "GET";
        // This constructor leaves the body in fourth and the URL in first null.
        this.third = new HeaderList(2);
    }
}
