/*
 * Checks that GutenbergUrls.toEpubFileName takes the numeric book id from gutenberg.org links,
 * whether an /ebooks/ page or a /cache/epub/ file, with or without www and over http or https. It
 * gives null for other hosts, for paths without an id and for text that is not a URL.
 */
package sanity.learnenglishwithaudiobooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The EPUB file name that book detail, the home card and the reminder derive from a source link. */
public class GutenbergUrlsTest {

    @Test
    public void epubFileNameComesOnlyFromGutenbergLinks() {
        assertEquals("1342.epub", GutenbergUrls.toEpubFileName("https://www.gutenberg.org/ebooks/1342"));
        // Here the id is the cache folder number 84, not taken from the file name.
        assertEquals("84.epub", GutenbergUrls.toEpubFileName("http://gutenberg.org/cache/epub/84/pg84.txt"));
        assertNull(GutenbergUrls.toEpubFileName("https://example.org/ebooks/1342"));
        assertNull(GutenbergUrls.toEpubFileName("https://www.gutenberg.org/about/"));
        assertNull(GutenbergUrls.toEpubFileName("not a url"));
    }
}
