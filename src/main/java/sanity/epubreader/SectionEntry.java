/*
 * Immutable pair built by EpubReader; path is the name sectionBody reads, and title may be a
 * file-name fallback.
 */
package sanity.epubreader;

/** One spine document of an EPUB: its table-of-contents title and its full path inside the zip. */
public final class SectionEntry {
    public final String title;
    public final String path;

    public SectionEntry(String title, String path) {
        this.title = title;
        this.path = path;
    }
}
