/*
 * Looks up audiobook recordings in two catalogues and builds AudiobookData from them, sending
 * every request through one CatalogueCache that is given the single HTTP client. searchArchive
 * builds an advanced-search query and returns a SearchPage through the cache. cachedSearchResults
 * rebuilds results from search responses already on disk, with no network call. resolveBook turns
 * a search item into a playable book: it tries DraroTra by a known ID, then reads Archive
 * metadata, then tries a DraroTra ID named in that metadata, and finally builds chapters from the
 * metadata's MP3 files. An IOException from a DraroTra attempt is dropped so the Archive path can
 * run, unless the thread has been interrupted.
 */
package app.catalogue;

import app.compare.NameKey;
import app.compare.NameOrder;

import files.FileMatcher;

import app.loader.CallbackRunnable;

import app.net.HttpClient;
import app.net.HttpClientBuilder;
import app.net.WebUrl;

import app.netutil.TimeoutUtil;

import app.ordering.PrimaryKey;

import app.url.UrlBuilder;

import audiobook.data.AudiobookData;
import audiobook.data.AudiobookSection;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * Archive and DraroTra lookups, with responses kept in a file cache under one HTTP client.
 */
public final class CatalogueClient {
    /**
     * 604800000 ms; the first age argument to loadOrFetch for metadata, DraroTra feeds and source
     * pages.
     */
    public static final long ONE_WEEK_MILLIS = TimeUnit.DAYS.toMillis(7);
    /**
     * 21600000 ms; used only as the first age argument for search pages, shorter than the one-week
     * value used for book lookups.
     */
    public static final long SIX_HOURS_MILLIS = TimeUnit.HOURS.toMillis(6);
    /**
     * Base for advanced-search and metadata requests; track download URLs are built from their own
     * parse of the Archive root.
     */
    public final WebUrl archiveBase;
    public final CatalogueCache cache;
    public final WebUrl drarotraBase;

    /**
     * Both base URLs are parsed once here and later extended per request through newBuilder.
     */
    public CatalogueClient(final java.io.File cacheDirectory) {
        HttpClientBuilder clientBuilder = new HttpClientBuilder();
        clientBuilder.connectTimeout = TimeoutUtil.fromSeconds(8);
        clientBuilder.readTimeout = TimeoutUtil.fromSeconds(12);
        clientBuilder.callTimeout = TimeoutUtil.fromSeconds(20);

        HttpClient client = new HttpClient(clientBuilder);
        UrlBuilder builder = new UrlBuilder(1);
        builder.parse(null, "https://archive.org/");
        WebUrl archiveBase = builder.build();
        UrlBuilder builder1 = new UrlBuilder(1);
        builder1.parse(null, "https://drarotra.org/");
        WebUrl drarotraBase = builder1.build();
        final WallClock clock = new WallClock();
        this.cache = new CatalogueCache(cacheDirectory, client, clock);
        this.archiveBase = archiveBase;
        this.drarotraBase = drarotraBase;
    }

//<editor-fold defaultstate="collapsed" desc="search">

    // Preserves phrase boundaries when user input contains quotes/backslashes.
    public static String quoteTerm(final String term) {
        // Backslashes are doubled before quotes are escaped; in the other order the backslash
        // added for each quote would itself be doubled, and the quote would then end the phrase.
        // Example: a\b"c becomes "a\\b\"c".
        return "\"" + term.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /**
     * Merges items from every search response on disk saved within the last seven days, in file
     * listing order. Duplicates, as judged by AudiobookData equality, are dropped and the first
     * occurrence keeps its place.
     */
    public final ArrayList<AudiobookData> cachedSearchResults() {
        final LinkedHashSet<AudiobookData> unique = new LinkedHashSet<>();
        final long ttl = TimeUnit.DAYS.toMillis(7);
        ArrayList<SearchPage> pages = new ArrayList<>();
        // listFiles returns null when the path is not a directory or cannot be read; the result is
        // then simply empty.
        File[] files = ((File) cache.first).listFiles(new FileMatcher(6));
        if (files != null) {
            long now = System.currentTimeMillis();
            for (File file : files) {
                // An interrupt stops the scan early, but pages already parsed are still merged and
                // returned.
                if (Thread.currentThread().isInterrupted())
                    break;
                try (InputStream stream = new FileInputStream(file)) {
                    // Each entry is a JSON object holding saved_at and body; the read passes a
                    // limit of 16777216 bytes.
                    JSONObject entry = (JSONObject) new JSONParser().parse(CatalogueCache.readBounded(stream, 16777216));
                    // A missing or non-numeric saved_at throws here and lands in the catch below,
                    // so that file is skipped.
                    long age = now - ((Number) entry.get("saved_at")).longValue();
                    // Keeps ages from 0 to seven days inclusive. A file saved 3 days ago gives
                    // 259200000 ms and is kept; a saved_at in the future gives a negative age and
                    // is skipped.
                    if (age >= 0 && age <= ttl)
                        pages.add(CatalogueUtil.parseSearch((String) entry.get("body")));
                } catch (Exception e) {
                    // Unreadable or stale entries are skipped.
                }
            }
        }
        for (final SearchPage page : pages)
            unique.addAll(page.items);
        return new ArrayList<>(unique);
    }

    /**
     * page is 1-based, and any value below 1 is sent as 1.
     */
    public final SearchPage searchArchive(final String genre, final int page, final String query, final boolean recent) throws IOException {
        //<editor-fold defaultstate="collapsed" desc="textQuery">
        String textQuery = "collection:librivoxaudio AND mediatype:audio AND language:(eng OR English)";
        if (null != genre && !genre.trim().isEmpty()) {
            String term = genre.trim();
            // Genre aliases are matched after trimming and are case-sensitive: " sci-fi " becomes
            // subject:"science fiction", but "Sci-Fi" is sent unchanged.
            if ("sci-fi".equals(term)) {
                term = "science fiction";
            }
            if ("poem".equals(term)) {
                term = "poetry";
            }
            textQuery += " AND subject:" + quoteTerm(term);
        }
        if (null != query && !query.trim().isEmpty()) {
            final String quoted = quoteTerm(query.trim());
            // The same quoted phrase may match either title or creator: the query Twain adds
            // (title:"Twain" OR creator:"Twain").
            textQuery += " AND (title:" + quoted + " OR creator:" + quoted + ")";
        }
        //</editor-fold>
        UrlBuilder builder = archiveBase.newBuilder();
        builder.addPathSegment("advancedsearch.php");
        builder.addQueryParameter("q", textQuery);
        // recent switches the ordering from most downloaded to most recently added.
        builder.addQueryParameter("sort[]", recent ? "addeddate desc" : "downloads desc");
        builder.addQueryParameter("rows", "25");
        builder.addQueryParameter("page", String.valueOf(Math.max(1, page)));
        builder.addQueryParameter("output", "json");
        String[] fields = new String[]{"identifier", "title", "creator", "description", "call_number"};
        for (String field : fields) {
            // fl[] is repeated once per field rather than joined into one value.
            builder.addQueryParameter("fl[]", field);
        }
        WebUrl endpoint = builder.build();
        // The CallbackRunnable passed here must yield a SearchPage, or the cast throws
        // ClassCastException.
        return (SearchPage) cache.loadOrFetch(endpoint, SIX_HOURS_MILLIS, TimeUnit.DAYS.toMillis(7), new CallbackRunnable(8));
    }
//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="resolveBook">

    public final AudiobookData resolveBook(final AudiobookData item) throws IOException {
        // An item that already has sections is returned as it is, with no network access.
        if (null != item.getSections() && !item.getSections().isEmpty())
            return item;
        // The Archive identifier comes from the item, else from its page URL, else from its cover
        // URL; without one nothing can be looked up.
        String id = item.getArchiveIdentifier();
        if (null == id)
            id = CatalogueUtil.archiveIdentifier(item.getUrl());
        if (null == id)
            id = CatalogueUtil.archiveIdentifier(item.getCoverUrl());
        if (null == id)
            throw new IOException("Missing recording identifier");
        // A known DraroTra ID is tried first. Its failure falls back to Archive metadata unless
        // the thread was interrupted.
        String knownDrarotraId = item.getDrarotraId();
        if (null != knownDrarotraId) {
            try {
                return fetchDrarotraBook(knownDrarotraId, id);
            } catch (IOException e) {
                // An interrupted thread rethrows, so a cancelled lookup does not go on to Archive;
                // any other failure is dropped and the Archive path follows.
                if (Thread.currentThread().isInterrupted())
                    throw e;
            }
        }

        UrlBuilder builder = archiveBase.newBuilder();
        builder.addPathSegment("metadata");
        builder.addPathSegment(id);
        WebUrl endpoint = builder.build();
        long maxAge = TimeUnit.DAYS.toMillis(30);
        // RecordingFetcher mode 0 rejects a response that lacks a metadata object or a files
        // array, has no files, or is for another identifier, so value below holds both keys.
        JSONObject value = (JSONObject) cache.loadOrFetch(endpoint, ONE_WEEK_MILLIS, maxAge, new RecordingFetcher(id, 0));
        JSONObject metadata = (JSONObject) value.get("metadata");
        String drarotraId = CatalogueUtil.drarotraId(metadata);
        // Skips a retry when the metadata names the same DraroTra ID that was already tried.
        if (null != drarotraId && !drarotraId.equals(knownDrarotraId)) {
            try {
                return fetchDrarotraBook(drarotraId, id);
            } catch (IOException e) {
                if (Thread.currentThread().isInterrupted())
                    throw e;
            }
        }
        String responseIdentifier = CatalogueUtil.textValue(metadata.get("identifier"));
        // Reached only after every DraroTra attempt has failed or none applied; the metadata must
        // still describe the requested identifier.
        if (!id.equals(responseIdentifier)) {
            throw new IOException("Recording identity mismatch");
        }
        AudiobookData result = new AudiobookData();
        result.setArchiveIdentifier(id);
        result.setDrarotraId(CatalogueUtil.drarotraId(metadata));
        result.setTitle(CatalogueUtil.textValue(metadata.get("title")));
        result.setAuthor(CatalogueUtil.textValue(metadata.get("creator")));
        result.setDescription(CatalogueUtil.textValue(metadata.get("description")));
        result.setTime(CatalogueUtil.textValue(metadata.get("runtime")));
        result.setLanguage("English");
        result.setSite("livribox.org");
        result.setUrl("https://archive.org/details/" + id);
        result.setCoverUrl("https://archive.org/services/img/" + id);
        result.setSourceText(CatalogueUtil.canonicalGutenbergUrl(CatalogueUtil.textValue(metadata.get("url_text_source")) + " " + CatalogueUtil.textValue(metadata.get("source")) + " "
                + result.getDescription()));
        // Maps each track key to the file chosen for that track; the chosen files are sorted
        // afterwards.
        LinkedHashMap<String, JSONObject> tracks = new LinkedHashMap<>();
        for (final Object value2 : (JSONArray) value.get("files")) {
            if (!(value2 instanceof JSONObject))
                continue;
            JSONObject file = (JSONObject) value2;
            String name = CatalogueUtil.textValue(file.get("name"));
            // Only MP3 files are used, in any letter case; a file without a name gives an empty
            // string and is skipped.
            if (!name.toLowerCase(Locale.ROOT).endsWith(".mp3"))
                continue;
            if ("true".equals(CatalogueUtil.textValue(file.get("private"))))
                continue;
            String original = CatalogueUtil.textValue(file.get("original"));
            // Files derived from the same source share a key. An original of ch01.flac and a name
            // of ch01_64kb.mp3 both give ch01, as does a plain ch01.mp3 with no original. The
            // suffix strip ignores letter case.
            String key = (original.isEmpty() ? name : original).replaceFirst("(?i)(?:_64kb|_128kb)?\\.[^.]+$", "");
            JSONObject current = tracks.get(key);
            // For each key the highest bitrateRank wins: 64kb over 128kb over any other. On a tie
            // the first file seen stays.
            if (null == current || CatalogueUtil.bitrateRank(file) > CatalogueUtil.bitrateRank(current))
                tracks.put(key, file);
        }
        ArrayList<JSONObject> files = new ArrayList<>(tracks.values());
        // Sections follow this sort, not the order of the files array.
        files.sort(Comparator.comparingInt(new PrimaryKey(1)).thenComparing(new NameKey(11), new NameOrder(18)));

        ArrayList<AudiobookSection> sections = new ArrayList<>();
        for (final JSONObject file : files) {
            AudiobookSection section = new AudiobookSection();
            String fileName = CatalogueUtil.textValue(file.get("name"));
            String title = CatalogueUtil.textValue(file.get("title"));
            // Untitled tracks are named by their 1-based position, while number is 0-based: the
            // third section with no title becomes Chapter 3 with number 2.
            section.setTitle(title.isEmpty() ? "Chapter " + (sections.size() + 1) : title);
            section.setNumber(sections.size());
            UrlBuilder mediaBuilder = new UrlBuilder(1);
            mediaBuilder.parse(null, "https://archive.org/");
            WebUrl mediaEndpoint = mediaBuilder.build();
            UrlBuilder mediaBuilder1 = mediaEndpoint.newBuilder();
            mediaBuilder1.addPathSegment("download");
            mediaBuilder1.addPathSegment(id);
            mediaBuilder1.addPathSegments(fileName);
            mediaEndpoint = mediaBuilder1.build();
            section.setAudioUrl(mediaEndpoint.url);
            String length = CatalogueUtil.textValue(file.get("length"));
            double seconds = 0;
            int playtime = 0;
            try {
                // Length may be plain seconds or colon-separated parts, and each part multiplies
                // the running total by 60: 1:02:03 gives 3723, and 65.5 gives 65 after truncation.
                String[] parts = length.split(":");
                for (String part : parts)
                    seconds = seconds * 60 + Double.parseDouble(part);
                // Clamped to the range 0 to Integer.MAX_VALUE. An empty or non-numeric part throws
                // NumberFormatException and leaves playtime at 0, even when earlier parts parsed.
                playtime = (int) Math.max(0, Math.min(Integer.MAX_VALUE, seconds));
            } catch (NumberFormatException e) {
            }
            section.setPlaytime(playtime);
            sections.add(section);
        }
        // A recording with no usable MP3 track is an error, not an empty book.
        if (sections.isEmpty())
            throw new IOException("No playable chapters");
        result.setSections(sections);
        // Falls back to a DraroTra page: first the librivoxurl field, then the first qualifying
        // link in the description. A failure is ignored unless the thread was interrupted.
        if (null == result.getSourceText()) {
            // Only DraroTra book pages are accepted: normalizeDrarotraUrl returns null for other
            // hosts and for the root, pages, api and rss paths.
            String url = CatalogueUtil.normalizeDrarotraUrl(CatalogueUtil.textValue(metadata.get("librivoxurl")));
            if (null == url)
                for (Element link : Jsoup.parse(CatalogueUtil.textValue(metadata.get("description")), "")
                        .select("a[href]")) {
                    url = CatalogueUtil.normalizeDrarotraUrl(link.attr("href"));
                    if (null != url)
                        break;
                }
            if (null != url) {
                try {
                    UrlBuilder sourceBuilder = new UrlBuilder(1);
                    sourceBuilder.parse(null, url);
                    WebUrl sourceEndpoint = sourceBuilder.build();
                    // Uses the same one-week and 30-day age arguments as metadata; the
                    // CallbackRunnable must yield a String, or the cast throws.
                    final String source = (String) cache.loadOrFetch(
                            sourceEndpoint,
                            ONE_WEEK_MILLIS,
                            TimeUnit.DAYS.toMillis(30),
                            new CallbackRunnable(9));
                    // An empty result leaves sourceText null.
                    if (!source.isEmpty())
                        result.setSourceText(source);
                } catch (IOException e) {
                    if (Thread.currentThread().isInterrupted()) {
                        throw e;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Requires a digits-only DraroTra ID before putting it in the query. RecordingFetcher mode 1
     * maps the first book and checks that it belongs to identifier, so the returned book is tied
     * to that Archive recording.
     */
    public final AudiobookData fetchDrarotraBook(String drarotraId, String identifier) throws IOException {
        if (!drarotraId.matches("[0-9]+"))
            throw new IOException("Invalid DraroTra ID");
        UrlBuilder builder = drarotraBase.newBuilder();
        builder.addPathSegments("api/feed/audiobooks/");
        builder.addQueryParameter("id", drarotraId);
        builder.addQueryParameter("extended", "1");
        builder.addQueryParameter("coverart", "1");
        builder.addQueryParameter("format", "json");
        WebUrl endpoint = builder.build();
        long maxAge = TimeUnit.DAYS.toMillis(30);
        return (AudiobookData) cache
                .loadOrFetch(
                        endpoint, ONE_WEEK_MILLIS, maxAge, new RecordingFetcher(identifier, 1));
    }

//</editor-fold>
}
