/*
 * Static helpers for the catalogue client and fetchers. They parse and check catalogue JSON,
 * flatten JSON values to text, and pull out or normalise identifiers and links from URLs and free
 * text. Most helpers report unusable input as null, an empty string or an IOException.
 */
package app.catalogue;

import app.net.WebUrl;
import app.url.UrlBuilder;

import audiobook.data.AudiobookData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public abstract class CatalogueUtil {

    public static final Pattern GUTENBERG_PATTERN = Pattern.compile(
            "https?://(?:www\\.)?gutenberg\\.org/(?:ebooks|etext|files|cache/epub)/(\\d+)", Pattern.CASE_INSENSITIVE);

    public static String archiveIdentifier(final String durl) {
        WebUrl url = null;
        try {
            if (null != durl) {
                UrlBuilder builder = new UrlBuilder(1);
                builder.parse(null, durl);
                url = builder.build();
            }
        } catch (IllegalArgumentException e) {
        }
        if (null == url)
            return null;
        String host = url.host;
        if (!host.equals("archive.org") && !host.endsWith(".archive.org"))
            return null;
        // The bound i + 1 < size makes sure the keyword has a following segment, so a path ending
        // in details yields null.
        for (int i = 0; i + 1 < url.pathSegments.size(); i++) {
            if (!url.pathSegments.get(i).equals("details") && !url.pathSegments.get(i).equals("download") && !url.pathSegments.get(i).equals("img"))
                continue;
            String result = url.pathSegments.get(i + 1);
            if (result.matches("[A-Za-z0-9_.-]+"))
                return result;
            return null;
        }
        return null;
    }

    /**
     * A name containing 64kb ranks above one with 128kb, which ranks above any other; a name
     * containing both counts as 64kb.
     */
    public static int bitrateRank(final JSONObject file) {
        String name = textValue(file.get("name")).toLowerCase(Locale.ROOT);
        if (name.contains("64kb"))
            return 3;
        return name.contains("128kb") ? 2 : 1;
    }

    /**
     * durl must not be null, because Pattern.matcher throws on null.
     */
    public static String canonicalGutenbergUrl(final String durl) {
        Matcher matcher = GUTENBERG_PATTERN.matcher(durl);
        return matcher.find() ? "https://www.gutenberg.org/ebooks/" + matcher.group(1) : null;
    }

    /**
     * call_number must be all digits: 12345 passes, but a multi-valued array joined as 1\n2 and a
     * fractional number such as 123.0 both give null.
     */
    public static String drarotraId(final JSONObject value) {
        String callNumber = textValue(value.get("call_number"));
        return callNumber.matches("[0-9]+") ? callNumber : null;
    }

    /**
     * Parse errors become IOException, and a top-level array, string, number or null is rejected,
     * so callers always get a JSONObject.
     */
    public static JSONObject parseJson(final String json) throws IOException {
        final JSONParser parser = new JSONParser();
        Object document;
        try {
            document = parser.parse(json);
        } catch (ParseException exception) {
            throw new IOException(exception);
        }
        if (!(document instanceof JSONObject)) {
            throw new IOException("Invalid catalogue document");
        }
        return (JSONObject) document;
    }

    /**
     * Docs that are not objects, or whose identifier is empty or has characters other than
     * letters, digits, _, . and -, are skipped but still count toward hasMore.
     */
    public static SearchPage parseSearch(final String json) throws IOException {
        JSONObject document = parseJson(json);
        if (!(document.get("response") instanceof JSONObject)) {
            throw new IOException("Missing search response");
        }
        JSONObject response = (JSONObject) document.get("response");
        if (!(response.get("docs") instanceof JSONArray) || !(response.get("numFound") instanceof Number)) {
            throw new IOException("Invalid search results");
        }
        JSONArray docs = (JSONArray) response.get("docs");
        ArrayList<AudiobookData> items = new ArrayList<>();
        for (final Object d : docs) {
            if (!(d instanceof JSONObject))
                continue;
            JSONObject value = (JSONObject) d;
            final String identifier = textValue(value.get("identifier"));
            if (!identifier.matches("[A-Za-z0-9_.-]+"))
                continue;
            final AudiobookData item = new AudiobookData();
            item.setArchiveIdentifier(identifier);
            item.setDrarotraId(drarotraId(value));
            item.setTitle(textValue(value.get("title")));
            if (item.getTitle().isEmpty())
                item.setTitle(identifier);
            item.setAuthor(textValue(value.get("creator")));
            item.setDescription(textValue(value.get("description")));
            item.setLanguage("English");
            item.setSite("livribox.org");
            item.setUrl("https://archive.org/details/" + identifier);
            item.setCoverUrl("https://archive.org/services/img/" + identifier);
            items.add(item);
        }
        // start defaults to 0. hasMore is true when start plus the docs returned is below
        // numFound: start 25, 25 docs and numFound 60 give 50 < 60, so true. An empty docs array
        // always gives false, which ends paging.
        final long start = response.get("start") instanceof Number ? ((Number) response.get("start")).longValue() : 0;
        final long numFound = ((Number) response.get("numFound")).longValue();
        return new SearchPage(items, !docs.isEmpty() && start + docs.size() < numFound);
    }

    /**
     * Never returns null. Strings and numbers become their text, and arrays join their string and
     * number elements with newlines. Anything else, null included, gives an empty string. E.g.
     * ["A", 2, true] gives A\n2.
     */
    public static String textValue(final Object value) {
        if (value instanceof JSONArray) {
            StringBuilder result = new StringBuilder();
            for (final Object i : (JSONArray) value) {
                if (!(i instanceof String) && !(i instanceof Number))
                    continue;
                if (result.length() > 0)
                    result.append('\n');
                result.append(i);
            }
            return result.toString();
        }
        return value instanceof String || value instanceof Number
                ? value.toString()
                : "";
    }

    public static String normalizeDrarotraUrl(final String durl) {
        WebUrl url = null;
        try {
            UrlBuilder builder = new UrlBuilder(1);
            builder.parse(null, durl);
            url = builder.build();
        } catch (IllegalArgumentException e) {
        }
        if (null == url)
            return null;
        String host = url.host;
        if (!host.equals("drarotra.org") && !host.equals("www.drarotra.org"))
            return null;
        String p = url.encodedPath();
        // The site root and the pages, api and rss sections are not book pages and give null.
        if ("/".equals(p) || p.startsWith("/pages/") || p.startsWith("/api/")
                || p.startsWith("/rss/"))
            return null;
        UrlBuilder builder = url.newBuilder();
        // Only the scheme is changed, forced to https, so http and https links normalise to the
        // same form.
        builder.scheme("https");
        return builder.build().url;
    }

}
