/*
 * Writes a small EPUB 2 zip. Inside its one loop it writes each chapter file and adds to three
 * builders the chapter's manifest item, spine itemref and NCX navPoint. The NCX and OPF are
 * written after the loop because they need all those parts. The picture and both the NCX and OPF
 * entries are fixed. The same File is returned, so callers can pass the result straight to a
 * constructor.
 */
package sanity.learnenglishwithaudiobooks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Writes a small EPUB 2 book: OPF and NCX under OEBPS/, one chapter per title, and a picture. */
public final class TestEpub {
    /**
     * With no titles, the OPF still lists the NCX and the picture but has an empty spine.
     */
    public static File write(File file, String... titles) throws IOException {
        StringBuilder manifest = new StringBuilder(), spine = new StringBuilder(), nav = new StringBuilder();
        // Creates missing folders so a file in a nested directory can be written.
        file.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            // The mimetype entry is written first, ahead of every other entry.
            put(zip, "mimetype", "application/epub+zip");
            put(zip, "META-INF/container.xml", "<?xml version='1.0'?><container version='1.0'"
                    + " xmlns='urn:oasis:names:tc:opendocument:xmlns:container'><rootfiles>"
                    + "<rootfile full-path='OEBPS/content.opf' media-type='application/oebps-package+xml'/>"
                    + "</rootfiles></container>");
            for (int i = 0; i < titles.length; i++) {
                // Ids run c0, c1 and so on, and hrefs are relative to OEBPS/. For example, i = 1
                // gives item c1 at OEBPS/text/ch1.xhtml.
                manifest.append("<item id='c").append(i).append("' href='text/ch").append(i)
                        .append(".xhtml' media-type='application/xhtml+xml'/>");
                spine.append("<itemref idref='c").append(i).append("'/>");
                // Each navPoint src carries a #top fragment, so a reader has to drop it to match
                // the spine file.
                nav.append("<navPoint id='n").append(i).append("'><navLabel><text>").append(titles[i])
                        .append("</text></navLabel><content src='text/ch").append(i).append(".xhtml#top'/></navPoint>");
                // Titles go into the XML unescaped, so they must not contain < or &. The part
                // number shown is one-based, i + 1.
                put(zip, "OEBPS/text/ch" + i + ".xhtml", "<?xml version='1.0'?><html xmlns='http://www.w3.org/1999/xhtml'>"
                        + "<head><title>Book</title></head><body class='x'><h2>" + titles[i] + "</h2>"
                        + "<p>Text of part " + (i + 1) + ".</p><img src='../images/pic.png'/></body></html>");
            }
            // The "picture" is just three ASCII bytes, so tests can compare it exactly.
            put(zip, "OEBPS/images/pic.png", "PNG");
            put(zip, "OEBPS/toc.ncx", "<?xml version='1.0'?><ncx xmlns='http://www.daisy.org/z3986/2005/ncx/'"
                    + " version='2005-1'><navMap>" + nav + "</navMap></ncx>");
            // The spine's toc attribute points at the ncx item, which ties the NCX titles to the
            // spine.
            put(zip, "OEBPS/content.opf", "<?xml version='1.0'?><package xmlns='http://www.idpf.org/2007/opf'"
                    + " version='2.0'><manifest>" + manifest
                    + "<item id='ncx' href='toc.ncx' media-type='application/x-dtbncx+xml'/>"
                    + "<item id='pic' href='images/pic.png' media-type='image/png'/>"
                    + "</manifest><spine toc='ncx'>" + spine + "</spine></package>");
        }
        return file;
    }

    /**
     * Writes one zip entry holding the text as UTF-8.
     */
    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }
}
