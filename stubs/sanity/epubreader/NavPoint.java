// Stands for the paging EPUB library's table-of-contents point (repackaged under sanity.epubreader).
package sanity.epubreader;

public final class NavPoint {
    private final String contentSrc;

    public NavPoint(String contentSrc) {
        this.contentSrc = contentSrc;
    }

    /** The zip entry the point names; this library keeps only the content source. */
    public String getEntryName() {
        return null;
    }

    public String getContentSrc() {
        return contentSrc;
    }
}
