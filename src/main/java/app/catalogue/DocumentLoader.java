/*
 * Turns a response body string into a value, or throws IOException to reject it.
 */
package app.catalogue;

import java.io.IOException;

public interface DocumentLoader {
    Object fetch(String body) throws IOException;
}
