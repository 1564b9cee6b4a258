/*
 * Reads a File's last-modified time as a long key; any argument that is not a File fails the cast.
 */
package app.catalogue;

import java.io.File;
import java.util.function.ToLongFunction;

public final class FileLastModified implements ToLongFunction {
    @Override
    public final long applyAsLong(Object value) {
        return ((File) value).lastModified();
    }
}
