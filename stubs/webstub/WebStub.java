// Stands for the web hosts the app names (archive.org, drarotra.org, www.gutenberg.org, mirror.example,
// forms.example): a local server on the JDK's com.sun.net.httpserver answering <base>/HOST/PATH?Q from
// the data in stubs/data (README, "Network: the web stand-in and `stubs.web`"). Started by tests and the
// launcher; never a fixed reply.
package webstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public final class WebStub {
    private final HttpServer server;
    private final ExecutorService executor;
    private final File data;
    private final List<JSONObject> books;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> forms = Collections.synchronizedList(new ArrayList<>());
    private volatile int failStatus;

    private WebStub(File data) throws IOException {
        this.data = data;
        String text = new String(Files.readAllBytes(new File(data, "books.json").toPath()), StandardCharsets.UTF_8);
        List<JSONObject> list = new ArrayList<>();
        for (Object book : (JSONArray) JSONValue.parse(text)) {
            list.add((JSONObject) book);
        }
        books = Collections.unmodifiableList(list);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "web-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a server on a free loopback port over the data in dataDir (stubs/data). */
    public static WebStub start(File dataDir) throws IOException {
        WebStub stub = new WebStub(dataDir);
        stub.server.start();
        return stub;
    }

    /** The value for the stubs.web property, e.g. http://127.0.0.1:40123. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Makes every answer this status (e.g. 500 or 404); 0 answers normally again. */
    public void failWith(int status) {
        failStatus = status;
    }

    /** Requests seen, as "METHOD /HOST/PATH?Q". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Fields of each form POST received, in order. */
    public List<Map<String, String>> forms() {
        synchronized (forms) {
            return new ArrayList<>(forms);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            requests.add(exchange.getRequestMethod() + " " + rawPath + (rawQuery == null ? "" : "?" + rawQuery));
            if (failStatus != 0) {
                send(exchange, failStatus, "text/plain", ("Error " + failStatus).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String path = URLDecoder.decode(rawPath.replace("+", "%2B"), "UTF-8");
            int slash = path.indexOf('/', 1);
            String host = slash < 0 ? path.substring(1) : path.substring(1, slash);
            String rest = slash < 0 ? "" : path.substring(slash + 1);
            Map<String, List<String>> query = parseForm(rawQuery);
            switch (host) {
                case "archive.org":
                    archive(exchange, rest, query);
                    break;
                case "drarotra.org":
                case "www.drarotra.org":
                    drarotra(exchange, rest, query);
                    break;
                case "www.gutenberg.org":
                case "gutenberg.org":
                    gutenberg(exchange, rest);
                    break;
                case "mirror.example":
                    mirror(exchange, rest);
                    break;
                case "forms.example":
                    form(exchange, rest);
                    break;
                default:
                    notFound(exchange);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    // ---- archive.org

    private void archive(HttpExchange exchange, String rest, Map<String, List<String>> query) throws IOException {
        String[] parts = rest.split("/", 3);
        if (rest.equals("advancedsearch.php")) {
            json(exchange, 200, search(query));
        } else if (parts.length == 2 && parts[0].equals("metadata") && book(parts[1]) != null) {
            json(exchange, 200, metadata(book(parts[1])));
        } else if (parts.length == 3 && parts[0].equals("download") && book(parts[1]) != null
                && parts[2].toLowerCase(Locale.ROOT).endsWith(".mp3") && chapterOf(book(parts[1]), parts[2]) > 0) {
            JSONObject book = book(parts[1]);
            // Every chapter is silence of the book's configured length, 20 seconds a chapter when
            // the book has no seconds array, whereas real downloads are the recordings themselves.
            send(exchange, 200, "audio/mpeg", Mp3.silent(seconds(book, chapterOf(book, parts[2]))));
        } else if (parts.length == 3 && parts[0].equals("services") && parts[1].equals("img") && book(parts[2]) != null) {
            cover(exchange, book(parts[2]));
        } else {
            notFound(exchange);
        }
    }

    private JSONObject search(Map<String, List<String>> query) {
        String q = first(query, "q", "");
        // Only quoted subject:, title: and creator: terms are read. A hit must have the subject,
        // if one is given, and a case-insensitive substring match on either title or creator. The
        // real advanced search parses the full Lucene query, with AND, OR and unquoted terms.
        String subject = term(q, "subject");
        String title = term(q, "title");
        String creator = term(q, "creator");
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject book : books) {
            if (subject != null && !hasSubject(book, subject)) {
                continue;
            }
            if (title != null || creator != null) {
                boolean byTitle = title != null && contains(str(book.get("title")), title);
                boolean byCreator = creator != null && contains(creators(book), creator);
                if (!byTitle && !byCreator) {
                    continue;
                }
            }
            hits.add(book);
        }
        String sort = first(query, "sort[]", "");
        // Both sorts always put the most downloads or the latest date first, because a trailing
        // "asc" is ignored, whereas the real search honours the direction.
        if (sort.startsWith("downloads")) {
            hits.sort(Comparator.comparingLong((JSONObject b) -> ((Number) b.get("downloads")).longValue()).reversed());
        } else if (sort.startsWith("addeddate")) {
            hits.sort(Comparator.comparing((JSONObject b) -> str(b.get("added"))).reversed());
        }
        int rows = Math.max(0, parseInt(first(query, "rows", "50"), 50));
        int page = Math.max(1, parseInt(first(query, "page", "1"), 1));
        int start = (page - 1) * rows;
        List<String> fields = query.containsKey("fl[]") ? query.get("fl[]")
                : List.of("identifier", "title", "creator", "description", "call_number");
        JSONArray docs = new JSONArray();
        for (int i = start; i < Math.min(hits.size(), start + rows); i++) {
            JSONObject book = hits.get(i);
            JSONObject doc = new JSONObject();
            for (String field : fields) {
                Object value = field.equals("identifier") ? book.get("id")
                        : field.equals("description") ? book.get("desc")
                        : field.equals("call_number") ? book.get("drarotra")
                        : field.equals("subject") ? book.get("subjects")
                        : book.get(field);
                if (value != null) {
                    doc.put(field, value);
                }
            }
            docs.add(doc);
        }
        JSONObject response = new JSONObject();
        response.put("numFound", (long) hits.size());
        response.put("start", (long) start);
        response.put("docs", docs);
        // The header carries only status, whereas the real search header also reports QTime and
        // the echoed params.
        JSONObject header = new JSONObject();
        header.put("status", 0L);
        JSONObject root = new JSONObject();
        root.put("responseHeader", header);
        root.put("response", response);
        return root;
    }

    private JSONObject metadata(JSONObject book) {
        String id = str(book.get("id"));
        JSONObject meta = new JSONObject();
        meta.put("identifier", id);
        // Every book gets the same mediatype and collection, and runtime is summed from the
        // chapter seconds. Real items carry their own values and far more metadata fields and
        // files.
        meta.put("mediatype", "audio");
        meta.put("collection", list("librivoxaudio"));
        meta.put("title", book.get("title"));
        meta.put("creator", book.get("creator"));
        meta.put("description", book.get("desc"));
        meta.put("subject", book.get("subjects"));
        meta.put("runtime", clock(totalSeconds(book)));
        if (book.get("drarotra") != null) {
            meta.put("call_number", book.get("drarotra"));
        }
        if (book.get("gutenberg") != null) {
            meta.put("url_text_source", "http://www.gutenberg.org/etext/" + book.get("gutenberg"));
        }
        if (book.get("page") != null) {
            meta.put("librivoxurl", "http://drarotra.org/" + book.get("page") + "/");
        }
        JSONArray files = new JSONArray();
        int count = chapterCount(book);
        // Listed last chapter first, with two bitrates each, so the client's order and choice show.
        for (int n = count; n >= 1; n--) {
            String base = id + "_" + String.format(Locale.ROOT, "%02d", n);
            String length = clock(seconds(book, n));
            files.add(file(base + ".mp3", null, chapterTitle(book, n), n + "/" + count, length));
            files.add(file(base + "_64kb.mp3", base + ".mp3", chapterTitle(book, n), String.valueOf(n), length));
        }
        files.add(file(id + "_files.xml", null, null, null, null));
        files.add(file(id + ".png", null, null, null, null));
        JSONObject root = new JSONObject();
        root.put("metadata", meta);
        root.put("files", files);
        return root;
    }

    private static JSONObject file(String name, String original, String title, String track, String length) {
        JSONObject file = new JSONObject();
        file.put("name", name);
        file.put("source", original == null ? "original" : "derivative");
        if (original != null) {
            file.put("original", original);
        }
        if (title != null) {
            file.put("title", title);
        }
        if (track != null) {
            file.put("track", track);
        }
        if (length != null) {
            file.put("length", length);
        }
        return file;
    }

    private void cover(HttpExchange exchange, JSONObject book) throws IOException {
        String name = book.get("cover") == null ? "plain.png" : str(book.get("cover"));
        // The answer is always labelled image/png and read from the covers folder, with plain.png
        // for books that have no cover field. The real image service answers with each item's own
        // image type.
        send(exchange, 200, "image/png", Files.readAllBytes(new File(new File(data, "covers"), name).toPath()));
    }

    // ---- drarotra.org

    private void drarotra(HttpExchange exchange, String rest, Map<String, List<String>> query) throws IOException {
        if (rest.equals("api/feed/audiobooks") || rest.equals("api/feed/audiobooks/")) {
            String id = first(query, "id", "");
            for (JSONObject book : books) {
                if (id.equals(book.get("drarotra"))) {
                    JSONObject root = new JSONObject();
                    root.put("books", list(feedBook(book)));
                    json(exchange, 200, root);
                    return;
                }
            }
            JSONObject error = new JSONObject();
            error.put("error", "Audiobook could not be found");
            json(exchange, 404, error);
            return;
        }
        String slug = rest.endsWith("/") ? rest.substring(0, rest.length() - 1) : rest;
        for (JSONObject book : books) {
            if (slug.equals(book.get("page"))) {
                send(exchange, 200, "text/html; charset=utf-8", page(book).getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        notFound(exchange);
    }

    private JSONObject feedBook(JSONObject book) {
        String id = str(book.get("id"));
        JSONObject b = new JSONObject();
        b.put("id", book.get("drarotra"));
        b.put("title", book.get("title"));
        b.put("description", book.get("desc"));
        b.put("url_text_source", book.get("gutenberg") == null ? "" : "http://www.gutenberg.org/etext/" + book.get("gutenberg"));
        b.put("language", "English");
        b.put("copyright_year", "1895");
        b.put("url_zip_file", "https://archive.org/download/" + id + "/" + id + "_64kb_mp3.zip");
        b.put("url_iarchive", "http://archive.org/details/" + id);
        b.put("url_drarotra", "https://drarotra.org/" + (book.get("page") == null ? id : book.get("page")) + "/");
        b.put("totaltime", clock(totalSeconds(book)));
        b.put("totaltimesecs", (long) totalSeconds(book));
        JSONArray authors = new JSONArray();
        for (String name : creators(book).split("\n")) {
            int space = name.lastIndexOf(' ');
            JSONObject author = new JSONObject();
            author.put("first_name", space < 0 ? "" : name.substring(0, space));
            author.put("last_name", name.substring(space + 1));
            authors.add(author);
        }
        b.put("authors", authors);
        JSONArray sections = new JSONArray();
        // Listed last first; section_number gives the order.
        for (int n = chapterCount(book); n >= 1; n--) {
            JSONObject section = new JSONObject();
            section.put("section_number", String.valueOf(n));
            section.put("title", chapterTitle(book, n));
            section.put("listen_url", "https://archive.org/download/" + id + "/" + id + "_" + String.format(Locale.ROOT, "%02d", n) + "_64kb.mp3");
            section.put("playtime", String.valueOf(seconds(book, n)));
            JSONObject reader = new JSONObject();
            reader.put("display_name", book.get("reader") == null ? "Volunteer" : book.get("reader"));
            section.put("readers", list(reader));
            sections.add(section);
        }
        b.put("sections", sections);
        return b;
    }

    private String page(JSONObject book) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><title>")
                .append(escape(str(book.get("title")))).append("</title></head><body><h1>")
                .append(escape(str(book.get("title")))).append("</h1><p>").append(escape(creators(book)))
                .append("</p><ul><li><a href=\"https://drarotra.org/pages/about/\">About</a></li>")
                .append("<li><a href=\"https://archive.org/details/").append(book.get("id")).append("\">Internet Archive page</a></li>");
        Object text = book.get("pageText") != null ? book.get("pageText") : book.get("gutenberg");
        if (text != null) {
            html.append("<li><a href=\"http://www.gutenberg.org/ebooks/").append(text).append("\">Online text</a></li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    // ---- www.gutenberg.org

    private void gutenberg(HttpExchange exchange, String rest) throws IOException {
        // The epub and epub3 forms, with or without images, all get the same small EPUB 2 built
        // from the text, with no images in it, whereas the real site serves an EPUB 3 for the
        // epub3 forms.
        Matcher m = Pattern.compile("ebooks/(\\d+)\\.epub(?:3)?\\.(?:noimages|images)").matcher(rest);
        File text = m.matches() ? new File(new File(data, "texts"), m.group(1) + ".txt") : null;
        if (text == null || !text.isFile()) {
            notFound(exchange);
            return;
        }
        send(exchange, 200, "application/epub+zip", Epub.build(m.group(1),
                new String(Files.readAllBytes(text.toPath()), StandardCharsets.UTF_8)));
    }

    // ---- mirror.example

    private void mirror(HttpExchange exchange, String rest) throws IOException {
        Matcher m = Pattern.compile("covers/ebooks/small/(.+)\\.jpg").matcher(rest);
        JSONObject book = m.matches() ? book(m.group(1)) : null;
        if (book == null || !Boolean.TRUE.equals(book.get("mirror"))) {
            notFound(exchange);
            return;
        }
        cover(exchange, book);
    }

    // ---- forms.example

    private void form(HttpExchange exchange, String rest) throws IOException {
        if (!exchange.getRequestMethod().equals("POST") || !rest.matches("d/e/[^/]+/formResponse")) {
            send(exchange, exchange.getRequestMethod().equals("POST") ? 404 : 405, "text/plain", new byte[0]);
            return;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int read; (read = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, read);
        }
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : parseForm(body.toString("UTF-8")).entrySet()) {
            fields.put(e.getKey(), e.getValue().get(e.getValue().size() - 1));
        }
        forms.add(fields);
        send(exchange, 200, "text/html; charset=utf-8",
                "<html><body>Your response has been recorded.</body></html>".getBytes(StandardCharsets.UTF_8));
    }

    // ---- helpers

    private JSONObject book(String id) {
        for (JSONObject book : books) {
            if (book.get("id").equals(id)) {
                return book;
            }
        }
        return null;
    }

    private static int chapterCount(JSONObject book) {
        Object chapters = book.get("chapters");
        return chapters instanceof JSONArray ? ((JSONArray) chapters).size() : ((Number) chapters).intValue();
    }

    private static String chapterTitle(JSONObject book, int n) {
        Object chapters = book.get("chapters");
        return chapters instanceof JSONArray ? str(((JSONArray) chapters).get(n - 1)) : "Chapter " + n;
    }

    /** Chapter n of the book (1-based) from a file name like id_02_64kb.mp3; 0 if none. */
    private static int chapterOf(JSONObject book, String fileName) {
        Matcher m = Pattern.compile(Pattern.quote(str(book.get("id"))) + "_(\\d+)(?:_64kb|_128kb)?\\.mp3").matcher(fileName);
        if (!m.matches()) {
            return 0;
        }
        int n = Integer.parseInt(m.group(1));
        return n <= chapterCount(book) ? n : 0;
    }

    private static int seconds(JSONObject book, int n) {
        Object seconds = book.get("seconds");
        return seconds instanceof JSONArray ? ((Number) ((JSONArray) seconds).get(n - 1)).intValue() : 20;
    }

    private static int totalSeconds(JSONObject book) {
        int total = 0;
        for (int n = 1; n <= chapterCount(book); n++) {
            total += seconds(book, n);
        }
        return total;
    }

    private static String clock(int seconds) {
        return String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static boolean hasSubject(JSONObject book, String subject) {
        for (Object s : (JSONArray) book.get("subjects")) {
            if (str(s).equalsIgnoreCase(subject)) {
                return true;
            }
        }
        return false;
    }

    private static String creators(JSONObject book) {
        Object creator = book.get("creator");
        if (creator instanceof JSONArray) {
            return String.join("\n", (List<String>) creator);
        }
        return str(creator);
    }

    private static boolean contains(String text, String part) {
        return text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    /** The quoted value of field:"..." in an Archive query, unescaped; null when absent. */
    private static String term(String q, String field) {
        Matcher m = Pattern.compile("\\b" + field + ":\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(q);
        return m.find() ? m.group(1).replaceAll("\\\\(.)", "$1") : null;
    }

    private static Map<String, List<String>> parseForm(String raw) throws IOException {
        Map<String, List<String>> result = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return result;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            result.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return result;
    }

    private static String first(Map<String, List<String>> query, String name, String fallback) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? fallback : values.get(0);
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String str(Object value) {
        return value == null ? "" : value.toString();
    }

    private static JSONArray list(Object value) {
        JSONArray array = new JSONArray();
        array.add(value);
        return array;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void json(HttpExchange exchange, int status, JSONObject body) throws IOException {
        send(exchange, status, "application/json", body.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static void notFound(HttpExchange exchange) throws IOException {
        send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        // The whole body is always sent with the given status and any Range header is ignored, so
        // there is never a 206 partial answer like the ones real download servers give.
        exchange.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Short silent MP3s: MPEG-2 Layer III, 8 kbit/s, 16 kHz mono (576 samples = 36 bytes a frame). */
    static final class Mp3 {
        static byte[] silent(int seconds) {
            int frames = (int) Math.ceil(seconds * 16000.0 / 576);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // ID3v2.3 tag with TLEN, the length in milliseconds.
            byte[] tlen = ("\0" + (seconds * 1000L)).getBytes(StandardCharsets.ISO_8859_1);
            int tagSize = 10 + tlen.length;
            out.write(new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, (byte) (tagSize >> 7 & 0x7f), (byte) (tagSize & 0x7f)}, 0, 10);
            out.write(new byte[]{'T', 'L', 'E', 'N', 0, 0, 0, (byte) tlen.length, 0, 0}, 0, 10);
            out.write(tlen, 0, tlen.length);
            byte[] header = {(byte) 0xFF, (byte) 0xF3, (byte) 0x18, (byte) 0xC0};
            // First frame: the "Info" tag (header, 9 bytes of side info, then tag, flags, frame count).
            byte[] info = new byte[36];
            System.arraycopy(header, 0, info, 0, 4);
            System.arraycopy(new byte[]{'I', 'n', 'f', 'o', 0, 0, 0, 1,
                    (byte) (frames >> 24), (byte) (frames >> 16), (byte) (frames >> 8), (byte) frames}, 0, info, 13, 12);
            out.write(info, 0, info.length);
            byte[] frame = new byte[36];
            System.arraycopy(header, 0, frame, 0, 4);
            for (int i = 0; i < frames; i++) {
                out.write(frame, 0, frame.length);
            }
            return out.toByteArray();
        }
    }

    /** Small EPUB 2 books from a text: "Title:", "Author:", then "## " section headings. */
    static final class Epub {
        static byte[] build(String number, String text) throws IOException {
            String title = "Book " + number;
            String author = "";
            List<String[]> sections = new ArrayList<>();
            StringBuilder body = null;
            for (String line : text.split("\r?\n")) {
                if (line.startsWith("Title: ")) {
                    title = line.substring(7).trim();
                } else if (line.startsWith("Author: ")) {
                    author = line.substring(8).trim();
                } else if (line.startsWith("## ")) {
                    body = new StringBuilder();
                    sections.add(new String[]{line.substring(3).trim(), null});
                } else if (body != null && !line.trim().isEmpty()) {
                    body.append("<p>").append(escape(line.trim())).append("</p>\n");
                    sections.get(sections.size() - 1)[1] = body.toString();
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                byte[] mimetype = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
                ZipEntry entry = new ZipEntry("mimetype");
                entry.setMethod(ZipEntry.STORED);
                entry.setSize(mimetype.length);
                CRC32 crc = new CRC32();
                crc.update(mimetype);
                entry.setCrc(crc.getValue());
                zip.putNextEntry(entry);
                zip.write(mimetype);
                zip.closeEntry();
                put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?>\n<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                        + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
                StringBuilder manifest = new StringBuilder("<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>"
                        + "<item id=\"css\" href=\"style.css\" media-type=\"text/css\"/>");
                StringBuilder spine = new StringBuilder();
                StringBuilder nav = new StringBuilder();
                for (int i = 1; i <= sections.size(); i++) {
                    String[] section = sections.get(i - 1);
                    manifest.append("<item id=\"s").append(i).append("\" href=\"section").append(i)
                            .append(".xhtml\" media-type=\"application/xhtml+xml\"/>");
                    spine.append("<itemref idref=\"s").append(i).append("\"/>");
                    nav.append("<navPoint id=\"n").append(i).append("\" playOrder=\"").append(i).append("\"><navLabel><text>")
                            .append(escape(section[0])).append("</text></navLabel><content src=\"section").append(i).append(".xhtml\"/></navPoint>");
                    put(zip, "OEBPS/section" + i + ".xhtml", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>"
                            + escape(section[0]) + "</title><link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\"/></head><body><h2>"
                            + escape(section[0]) + "</h2>\n" + (section[1] == null ? "" : section[1]) + "</body></html>");
                }
                put(zip, "OEBPS/style.css", "body { margin: 1em; }\nh2 { text-align: center; }\n");
                put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" unique-identifier=\"id\">"
                        + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>" + escape(title) + "</dc:title><dc:creator>" + escape(author)
                        + "</dc:creator><dc:language>en</dc:language><dc:identifier id=\"id\">http://www.gutenberg.org/" + number + "</dc:identifier></metadata>"
                        + "<manifest>" + manifest + "</manifest><spine toc=\"ncx\">" + spine + "</spine></package>");
                put(zip, "OEBPS/toc.ncx", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\">"
                        + "<head><meta name=\"dtb:uid\" content=\"http://www.gutenberg.org/" + number + "\"/></head><docTitle><text>" + escape(title)
                        + "</text></docTitle><navMap>" + nav + "</navMap></ncx>");
            }
            return bytes.toByteArray();
        }

        private static void put(ZipOutputStream zip, String name, String content) throws IOException {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(content.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
    }
}
