/*
 * Builds EPUB zips and checks what EpubReader makes of them. One book is written by TestEpub with
 * an OPF and an NCX under OEBPS/. The other is built by hand with the OPF at the zip root, a nav
 * document and no NCX. The tests read entries for spine order, titles and full zip paths. They
 * read sectionBody for a chapter's markup and entryBytes for a resource looked up by its full
 * path.
 */
package sanity.epubreader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import sanity.learnenglishwithaudiobooks.TestEpub;

/** The EPUB reader: spine order, TOC titles, full zip paths, section bodies and resource bytes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EpubReaderTest {
    /**
     * Each test gets fresh files that the rule deletes afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsSpineTitlesBodiesAndResources() throws Exception {
        // Chapters are numbered from zero, so "Chapter II" is written to text/ch1.xhtml and is
        // entry 1.
        EpubReader book = new EpubReader(TestEpub.write(tmp.newFile("1.epub"), "Chapter I", "Chapter II"));
        assertEquals(2, book.entries.size());
        SectionEntry second = (SectionEntry) book.entries.get(1);
        assertEquals("Chapter II", second.title);
        // The manifest href text/ch1.xhtml is relative to the OPF in OEBPS/, so the stored path
        // carries that folder in front.
        assertEquals("OEBPS/text/ch1.xhtml", second.path);
        // Only the inside of the body element comes back: the head and the body's class attribute
        // are gone, and the image src stays relative as written.
        assertEquals("<h2>Chapter II</h2><p>Text of part 2.</p><img src='../images/pic.png'/>", book.sectionBody(1));
        // A resource is fetched by its full zip path, and its bytes come back unchanged.
        assertArrayEquals("PNG".getBytes(StandardCharsets.UTF_8), book.entryBytes("OEBPS/images/pic.png"));
    }

    @Test
    public void takesTitlesFromTheNavDocumentWithoutNcx() throws Exception {
        File file = tmp.newFile("2.epub");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            put(zip, "META-INF/container.xml", "<container><rootfiles><rootfile full-path='book.opf'/></rootfiles></container>");
            // The spine names three documents, and the first is the nav document, marked
            // linear='no'.
            put(zip, "book.opf", "<package><manifest><item id='nav' href='nav.xhtml' properties='nav'/>"
                    + "<item id='a' href='a%20b.xhtml'/><item id='c' href='c.xhtml'/></manifest>"
                    + "<spine><itemref idref='nav' linear='no'/><itemref idref='a'/><itemref idref='c'/></spine></package>");
            put(zip, "nav.xhtml", "<html xmlns:epub='http://www.idpf.org/2007/ops'><body>"
                    + "<nav epub:type='toc'><ol><li><a href='a%20b.xhtml'>The <i>First</i>\n Part</a></li></ol></nav></body></html>");
        }
        EpubReader book = new EpubReader(file);
        // Three itemrefs give two entries, because the nav document's itemref makes none.
        assertEquals(2, book.entries.size());
        // The link text is flattened: the inner <i> tag is dropped, and the newline with the space
        // after it becomes one space.
        assertEquals("The First Part", ((SectionEntry) book.entries.get(0)).title);
        // The %20 in the href is decoded to a space, and there is no folder because the OPF sits
        // at the zip root.
        assertEquals("a b.xhtml", ((SectionEntry) book.entries.get(0)).path);
        // A spine document the TOC never names is called by its file name.
        assertEquals("c", ((SectionEntry) book.entries.get(1)).title);
        // With no titles, the OPF has an empty spine, so the reader yields no entries.
        assertTrue(new EpubReader(TestEpub.write(tmp.newFile("3.epub"))).entries.isEmpty());
    }

    /**
     * Writes one zip entry holding the text as UTF-8.
     */
    private static void put(ZipOutputStream zip, String name, String text) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }
}
