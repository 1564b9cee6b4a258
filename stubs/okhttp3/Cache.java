// Stands for OkHttp's Cache(File, long): where and how much an HTTP cache may keep. Calls are not cached.
package okhttp3;

import java.io.File;

public class Cache {
    public final File directory;
    public final long maxSize;

    public Cache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
