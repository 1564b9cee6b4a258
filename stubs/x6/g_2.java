// Stands for OkHttp's Cache(File, long): where and how much an HTTP cache may keep. Calls are not cached.
package x6;

import java.io.File;

public class g_2 {
    public final File directory;
    public final long maxSize;

    public g_2(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
