/*
 * FileFilter for directory listings that keeps only regular files whose names end in .json; kind
 * does not change the result.
 */
package files;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the catalogue cache's entries: regular files named *.json, never the response-*.tmp
 * files still being written.
 */
public final class FileMatcher implements FileFilter {
    public final int kind;

    public FileMatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        // isFile() drops directories even when their names end in .json, and the suffix check is
        // case-sensitive, so .JSON is rejected.
        return file.isFile() && file.getName().endsWith(".json");
    }
}
