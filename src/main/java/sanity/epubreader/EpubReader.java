/*
 * Parses an EPUB's structure once in the constructor and keeps only the section list; later reads
 * reopen the zip. The constructor reads container.xml for the OPF path, gathers manifest items,
 * spine order and the TOC location from the OPF, fills a path-to-title map from the NCX or else
 * the nav document, and turns each spine item into a SectionEntry. Every path goes through
 * resolve, so manifest hrefs and TOC links compare as equal strings. sectionBody and entryBytes
 * open a fresh ZipFile per call, so no file stays open between calls.
 */
package sanity.epubreader;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The app's EPUB reader: container.xml names the OPF, whose spine gives the sections in reading
 * order; titles come from the NCX or the EPUB 3 nav document. entries holds one SectionEntry per
 * spine document, path being the full zip entry name.
 */
public final class EpubReader {
    /**
     * The greedy .* with DOTALL spans newlines and runs to the last closing body tag; [^>]* skips
     * attributes on the opening tag.
     */
    private static final Pattern BODY = Pattern.compile("<body[^>]*>(.*)</body\\s*>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * Raw list; every element is a SectionEntry, in spine order, and each path appears only once.
     */
    public final ArrayList entries = new ArrayList();
    private final File file;

    public EpubReader(File file) throws IOException {
        this.file = file;
        // try-with-resources closes the zip even when parsing throws.
        try (ZipFile zip = new ZipFile(file)) {
            String opfPath = null;
            XmlPullParser p = parser(zip, "META-INF/container.xml");
            while (p.next() != XmlPullParser.END_DOCUMENT)
                if (isStart(p, "rootfile") && opfPath == null) opfPath = p.getAttributeValue(null, "full-path");
            if (opfPath == null) throw new IOException("No rootfile in container.xml");
            // opfDir keeps its trailing slash: OEBPS/content.opf gives OEBPS/, and an OPF at the
            // zip root gives an empty prefix.
            String opfDir = opfPath.contains("/") ? opfPath.substring(0, opfPath.lastIndexOf('/') + 1) : "";
            Map<String, String> hrefs = new HashMap<>();
            Map<String, String> types = new HashMap<>();
            ArrayList<String> spine = new ArrayList<>();
            String ncxId = null;
            String navPath = null;
            p = parser(zip, opfPath);
            while (p.next() != XmlPullParser.END_DOCUMENT) {
                if (isStart(p, "item")) {
                    String id = p.getAttributeValue(null, "id");
                    // Manifest hrefs are relative to the OPF's folder, so they become full zip
                    // paths here.
                    String href = resolve(opfDir, p.getAttributeValue(null, "href"));
                    hrefs.put(id, href);
                    types.put(id, p.getAttributeValue(null, "media-type"));
                    String props = p.getAttributeValue(null, "properties");
                    // Padding with spaces matches nav only as a whole word in the space-separated
                    // list, so a value such as navigation does not match.
                    if (props != null && (" " + props + " ").contains(" nav ")) navPath = href;
                } else if (isStart(p, "spine")) {
                    ncxId = p.getAttributeValue(null, "toc");
                } else if (isStart(p, "itemref") && !"no".equals(p.getAttributeValue(null, "linear"))) {
                    spine.add(p.getAttributeValue(null, "idref"));
                }
            }
            // Without a toc attribute, any manifest item of the NCX media type is taken; if there
            // are several, the last one in HashMap iteration order wins.
            if (ncxId == null)
                for (Map.Entry<String, String> type : types.entrySet())
                    if ("application/x-dtbncx+xml".equals(type.getValue())) ncxId = type.getKey();
            Map<String, String> titles = new HashMap<>();
            // The NCX is preferred; the nav document is read only when the manifest yields no NCX.
            if (ncxId != null && hrefs.containsKey(ncxId)) readNcx(zip, hrefs.get(ncxId), titles);
            else if (navPath != null) readNav(zip, navPath, titles);
            // seen drops a document the spine lists twice, so each path gives at most one entry.
            HashSet<String> seen = new HashSet<>();
            for (String idref : spine) {
                String path = hrefs.get(idref);
                // idrefs with no manifest entry, or whose href was missing, are skipped.
                if (path == null || !seen.add(path)) continue;
                String title = titles.get(path);
                if (title == null) {
                    // The fallback title is the file name without its last extension:
                    // text/ch01.xhtml gives ch01.
                    title = path.substring(path.lastIndexOf('/') + 1);
                    if (title.contains(".")) title = title.substring(0, title.lastIndexOf('.'));
                }
                entries.add(new SectionEntry(title, path));
            }
        } catch (XmlPullParserException e) {
            // XML errors are rethrown as IOException, so callers handle one exception type.
            throw new IOException(e);
        }
    }

    /** The HTML inside the body of section index. */
    public String sectionBody(int index) throws IOException {
        // The bytes are always decoded as UTF-8, whatever the document declares; an index outside
        // entries throws from get.
        String text = new String(entryBytes(((SectionEntry) entries.get(index)).path), StandardCharsets.UTF_8);
        Matcher m = BODY.matcher(text);
        // With no body tag, the whole document text is returned.
        return m.find() ? m.group(1) : text;
    }

    /** The bytes of a zip entry, named by its full path. */
    public byte[] entryBytes(String name) throws IOException {
        try (ZipFile zip = new ZipFile(file)) {
            return read(zip, name);
        }
    }

    private static byte[] read(ZipFile zip, String name) throws IOException {
        ZipEntry entry = zip.getEntry(name);
        // A missing name and a directory both raise FileNotFoundException carrying the entry name.
        if (entry == null || entry.isDirectory()) throw new FileNotFoundException(name);
        try (InputStream in = zip.getInputStream(entry)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until the stream reports its end.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    private static void readNcx(ZipFile zip, String path, Map<String, String> titles)
            throws IOException, XmlPullParserException {
        // dir keeps its trailing slash; for an NCX at the zip root lastIndexOf gives -1, so dir is
        // empty.
        String dir = path.substring(0, path.lastIndexOf('/') + 1);
        XmlPullParser p = parser(zip, path);
        // label is non-null only inside a navLabel; text holds the finished label until the next
        // content element uses it.
        StringBuilder label = null;
        String text = null;
        while (p.next() != XmlPullParser.END_DOCUMENT) {
            if (isStart(p, "navLabel")) {
                label = new StringBuilder();
            } else if (label != null && p.getEventType() == XmlPullParser.TEXT) {
                label.append(p.getText());
            } else if (label != null && p.getEventType() == XmlPullParser.END_TAG && "navLabel".equals(p.getName())) {
                text = label.toString();
                label = null;
            } else if (isStart(p, "content") && text != null) {
                putTitle(titles, resolve(dir, p.getAttributeValue(null, "src")), text);
                text = null;
            }
        }
    }

    private static void readNav(ZipFile zip, String path, Map<String, String> titles)
            throws IOException, XmlPullParserException {
        String dir = path.substring(0, path.lastIndexOf('/') + 1);
        XmlPullParser p = parser(zip, path);
        // tocDepth counts open nav elements from the toc nav inward, so links in any other nav are
        // skipped.
        int tocDepth = 0;
        String href = null;
        StringBuilder label = null;
        while (p.next() != XmlPullParser.END_DOCUMENT) {
            if (isStart(p, "nav")) {
                // epub:type is looked up by the OPS namespace, which works because the parser
                // processes namespaces.
                String type = p.getAttributeValue("http://www.idpf.org/2007/ops", "type");
                // Inside the toc nav, nested navs also count, so their end tags keep the depth in
                // step.
                if (tocDepth > 0 || "toc".equals(type)) tocDepth++;
            } else if (tocDepth > 0 && p.getEventType() == XmlPullParser.END_TAG && "nav".equals(p.getName())) {
                tocDepth--;
            } else if (tocDepth > 0 && isStart(p, "a")) {
                // A link without href still gathers its label but adds no title.
                href = p.getAttributeValue(null, "href");
                label = new StringBuilder();
            } else if (label != null && p.getEventType() == XmlPullParser.TEXT) {
                label.append(p.getText());
            } else if (label != null && p.getEventType() == XmlPullParser.END_TAG && "a".equals(p.getName())) {
                if (href != null) putTitle(titles, resolve(dir, href), label.toString());
                label = null;
            }
        }
    }

    /** The first TOC entry that points into a document names it. */
    private static void putTitle(Map<String, String> titles, String path, String title) {
        // Runs of whitespace, including newlines from the markup, collapse to single spaces.
        title = title.replaceAll("\\s+", " ").trim();
        // Labels that are empty after trimming add nothing.
        if (!title.isEmpty() && !titles.containsKey(path)) titles.put(path, title);
    }

    /** A href relative to dir as a full zip path, without fragment or percent-encoding. */
    private static String resolve(String dir, String href) throws IOException {
        // A missing href gives null; a manifest item stored with it is later skipped by the spine
        // loop.
        if (href == null) return null;
        int hash = href.indexOf('#');
        // The fragment is dropped, so chapter.xhtml#sec2 and chapter.xhtml map to the same
        // document.
        if (hash >= 0) href = href.substring(0, hash);
        ArrayList<String> parts = new ArrayList<>();
        // Percent-decoding makes %20 match a real space in the zip name; URLDecoder also turns a
        // plus sign into a space.
        for (String part : (dir + URLDecoder.decode(href, "UTF-8")).split("/")) {
            // dir OEBPS/text/ with href ../images/a.png gives OEBPS/images/a.png; a .. at the top
            // is dropped instead of leaving the zip.
            if (part.equals("..")) {
                if (!parts.isEmpty()) parts.remove(parts.size() - 1);
            } else if (!part.isEmpty() && !part.equals(".")) {
                parts.add(part);
            }
        }
        return String.join("/", parts);
    }

    private static XmlPullParser parser(ZipFile zip, String name) throws IOException, XmlPullParserException {
        XmlPullParser p = Xml.newPullParser();
        // With namespaces on, getName returns local names, so prefixed tags compare as plain
        // names.
        p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        try {
            p.setFeature("http://xmlpull.org/v1/doc/features.html#relaxed", true);
        } catch (XmlPullParserException e) {
            // Strict parsing then; well-formed books still read.
        }
        // The whole entry is read into memory first; a null encoding lets the parser detect the
        // encoding from the document.
        p.setInput(new ByteArrayInputStream(read(zip, name)), null);
        return p;
    }

    private static boolean isStart(XmlPullParser p, String name) throws XmlPullParserException {
        return p.getEventType() == XmlPullParser.START_TAG && name.equals(p.getName());
    }
}
