/*
 * Tests CatalogueClient against the WebStandIn rule's canned HTTP responses, with its cache in a
 * fresh temporary folder for each test. Each test builds a client over folder/catalog-v2 and
 * checks search paging, genre and text queries, resolving a book into sections, and cache
 * behaviour. age rewrites cached entries to look older, so tests reach the stale path without
 * waiting. WebStandIn's request log shows whether a call went to the network or to the cache.
 */
package app.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import audiobook.data.AudiobookData;
import audiobook.data.AudiobookSection;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import testsupport.WebStandIn;

public class CatalogueClientTest {
    @Rule
    public final WebStandIn web = new WebStandIn();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * The cache lives in catalog-v2 under the temporary root, which age later lists.
     */
    private CatalogueClient client() throws Exception {
        return new CatalogueClient(new File(folder.getRoot(), "catalog-v2"));
    }

    /**
     * Reduces a page to its identifiers, so order can be checked with one assertEquals.
     */
    private static List<String> ids(SearchPage page) {
        List<String> ids = new ArrayList<>();
        for (AudiobookData book : page.items) {
            ids.add(book.getArchiveIdentifier());
        }
        return ids;
    }

    /** Moves every cache entry's saved_at back by the given age. */
    private void age(long millis) throws Exception {
        // Runs only after a search has created the directory; otherwise listFiles returns null and
        // the loop throws. Every file must be a JSON object with a numeric saved_at.
        for (File file : new File(folder.getRoot(), "catalog-v2").listFiles()) {
            JSONObject entry = (JSONObject) JSONValue.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            // Lowering saved_at makes an entry look that much older and changes nothing else.
            entry.put("saved_at", ((Number) entry.get("saved_at")).longValue() - millis);
            Files.write(file.toPath(), entry.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void popularPagesComeInDownloadOrderWithANextPage() throws Exception {
        CatalogueClient client = client();
        // Page 1 with no genre, no query and the flag false gives the popular list.
        SearchPage first = client.searchArchive(null, 1, null, false);
        // A full page holds 25 items; hasMore is true because a second page exists.
        assertEquals(25, first.items.size());
        assertTrue(first.hasMore);
        assertEquals("pride_prejudice_0705", first.items.get(0).getArchiveIdentifier());
        assertEquals("The Adventures of Sherlock Holmes", first.items.get(1).getTitle());
        assertEquals("https://archive.org/services/img/pride_prejudice_0705", first.items.get(0).getCoverUrl());

        SearchPage second = client.searchArchive(null, 2, null, false);
        // Page 2 holds the last three, so 28 results in all, and hasMore turns false.
        assertEquals(List.of("heart_darkness_1402", "call_wild_1405", "leaves_grass_1104"), ids(second));
        assertFalse(second.hasMore);
    }

    @Test
    public void genreMapsToItsSubjectNewestFirst() throws Exception {
        SearchPage page = client().searchArchive("poem", 1, null, true);
        // The genre poem with the flag true gives newest first.
        assertEquals(List.of("sonnets_shakespeare_1303", "leaves_grass_1104", "dickinson_poems_0901", "raven_poe_0610"), ids(page));
        assertFalse(page.hasMore);
    }

    @Test
    public void queryMatchesTitleOrCreator() throws Exception {
        SearchPage page = client().searchArchive(null, 1, "h. g. wells", false);
        // A lower-case query with initials still finds the books by that creator.
        assertEquals(List.of("timemachine_0807", "war_worlds_0812", "invisible_man_1003"), ids(page));
    }

    @Test
    public void archiveBookResolvesToOrderedSections() throws Exception {
        CatalogueClient client = client();
        AudiobookData item = client.searchArchive(null, 1, "alice", false).items.get(0);
        AudiobookData book = client.resolveBook(item);
        List<String> titles = new ArrayList<>();
        for (AudiobookSection section : book.getSections()) {
            titles.add(section.getTitle());
        }
        assertEquals(List.of("Down the Rabbit-Hole", "The Pool of Tears", "A Caucus-Race and a Long Tale"), titles);
        AudiobookSection second = book.getSections().get(1);
        // getNumber counts from zero: the second section reports 1.
        assertEquals(1, second.getNumber());
        assertEquals(25, second.getPlaytime());
        assertEquals("https://archive.org/download/alice_wonderland_0806/alice_wonderland_0806_02_64kb.mp3", second.getAudioUrl());
        assertEquals("https://www.gutenberg.org/ebooks/11", book.getSourceText());
    }

    @Test
    public void drarotraNumberResolvesThroughTheFeed() throws Exception {
        CatalogueClient client = client();
        AudiobookData book = client.resolveBook(client.searchArchive("sci-fi", 1, "time machine", false).items.get(0));
        assertEquals("101", book.getDrarotraId());
        assertEquals("H. G. Wells", book.getAuthor());
        assertEquals("The Time Traveller", book.getSections().get(0).getTitle());
        assertEquals("Jane Reader", book.getSections().get(1).getReader());
        assertEquals("https://www.gutenberg.org/ebooks/35", book.getSourceText());
        // Index 1: the search is request 0 and the feed lookup request 1; further parameters
        // follow id=101 in the query string.
        assertTrue(WebStandIn.requests().get(1).startsWith("GET /drarotra.org/api/feed/audiobooks/?id=101&"));
    }

    @Test
    public void textLinkComesFromTheDrarotraPage() throws Exception {
        CatalogueClient client = client();
        AudiobookData book = client.resolveBook(client.searchArchive(null, 1, "Dickinson", false).items.get(0));
        assertEquals("https://www.gutenberg.org/ebooks/12242", book.getSourceText());
    }

    @Test
    public void cachedCopyServedFreshThenStaleWhenTheStandInStops() throws Exception {
        CatalogueClient client = client();
        List<String> expected = ids(client.searchArchive(null, 1, null, true));
        // seen records how many requests the first search made.
        int seen = WebStandIn.requests().size();
        assertEquals(expected, ids(client.searchArchive(null, 1, null, true)));
        // A fresh cache hit must make no new request.
        assertEquals(seen, WebStandIn.requests().size());

        // Seven hours of age means the entry no longer counts as fresh.
        age(TimeUnit.HOURS.toMillis(7));
        WebStandIn.stop();
        // With the network stopped, the stale copy is served instead of an error.
        assertEquals(expected, ids(client.searchArchive(null, 1, null, true)));
        // cachedSearchResults returns the 25 cached items with nothing live.
        assertEquals(25, client.cachedSearchResults().size());
    }

    @Test
    public void notFoundIsReportedNotServedStale() throws Exception {
        CatalogueClient client = client();
        client.searchArchive(null, 1, null, false);
        age(TimeUnit.HOURS.toMillis(7));
        // A 404 is a definite answer, so the stale page must not stand in for it.
        WebStandIn.failWith(404);
        try {
            client.searchArchive(null, 1, null, false);
            // Reaching this line would mean stale data came back instead of the error.
            fail();
        } catch (HttpStatusException e) {
            // Both the statusCode field and the message carry the HTTP code.
            assertEquals(404, e.statusCode);
            assertEquals("Catalogue HTTP 404", e.getMessage());
        }
    }
}
