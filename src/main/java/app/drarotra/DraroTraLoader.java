/*
 * Turns search results into loaded Audiobooks. Each load method gets identifiers from
 * ArchiveSearch and maps each one through a serialized table read from the given stream. It then
 * passes the mapped ids to loadBooks, which loads them on parallel threads and delivers them in
 * input order. loadBook queries a feed API and derives an archive metadata URL from the zip link
 * or by scraping a page. It then passes that URL to ArchiveSearch.loadBook.
 */
package app.drarotra;

import model.Audiobook;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DraroTraLoader extends LoadTask {

  private HashMap<String, String> cache;
  private boolean cancelled = false;

  /**
   * Forces https, downloads the page and takes the href of the link labelled Internet Archive
   * Page, then appends ?output=json, e.g. .../details/x gives .../details/x?output=json. Returns
   * null on a download failure or when no such link exists.
   */
  private String resolveJsonUrl(String urlVal) {
    String text;
    urlVal = urlVal.replaceFirst("^http://", "https://");
    try {
      text = downloadText(urlVal);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    System.out.println(urlVal);
    Matcher m = Pattern.compile("<p><a href=\"(.+?)\">Internet Archive Page</a>").matcher(text);
    if (m.find()) {
      return m.group(1) + "?output=json";
    } else {
      return null;
    }
  }

  private List<Audiobook> loadBooks(List<String> urls) {
    final List<Audiobook> books = Collections.synchronizedList(new ArrayList<Audiobook>());
    final List<Thread> threads = Collections.synchronizedList(new LinkedList<Thread>());
    for (int i = 0; i < urls.size(); i++) {
      if (cancelled) {
        break;
      }
      final int index = i;
      Thread t = new Thread(new Runnable() {
        @Override
        public void run() {
          // The load itself runs concurrently with the other threads; only its delivery is
          // ordered.
          Audiobook book = loadBook(urls.get(index));
          // Deliver books in list order: wait for all earlier threads first.
          for (int i = 0; i < index; i++) {
            try {
              threads.get(i).join();
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
          // Failed loads are dropped silently; after a cancel the thread skips the listener but
          // still adds the book.
          if (book != null) {
            if (listener != null && !cancelled) {
              listener.onBookLoaded(book);
            }
            books.add(book);
          }
        }
      });
      // A cancel here returns at once, without joining threads already started.
      if (cancelled) {
        return new ArrayList<>();
      }
      // Each earlier thread was added in an earlier iteration, so the index-based joins inside run
      // always find it in the list.
      threads.add(t);
      // Earlier items get higher priority: i = 0 gives 10 and i = 3 gives 7; from i = 5 on it
      // stays at NORM_PRIORITY, which is 5.
      int priority = 10 - i;
      if (priority < Thread.NORM_PRIORITY) {
        priority = Thread.NORM_PRIORITY;
      }
      t.setPriority(priority);
      t.start();
    }
    try {
      System.out.println(threads.size());
      if (!threads.isEmpty()) {
        // Joining only the last thread is enough, because that thread waits for all earlier ones
        // before it finishes.
        threads.get(threads.size() - 1).join();
      }
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    // Cancellation discards the collected books, and the completion callback runs only when
    // nothing was cancelled.
    if (cancelled) {
      return new ArrayList<>();
    }
    if(progress != null)
      progress.onComplete();
    return books;
  }

  private static String downloadText(String urlVal) throws Exception {
    URL url = new URL(urlVal);
    URLConnection urlc = url.openConnection();
    BufferedReader in = new BufferedReader(new InputStreamReader(urlc.getInputStream()));
    String line;
    StringBuilder b = new StringBuilder();
    try {
      while ((line = in.readLine()) != null) {
        b.append(line);
      }
    } finally {
      in.close();
    }
    String text = b.toString();
    return text;
  }

  /**
   * Returns null when the stream can't be read or deserialized. The given stream is always closed.
   */
  private HashMap<String, String> readCache(InputStream stream) {
    ObjectInputStream s = null;
    HashMap<String, String> urls = null;
    try {
      s = new ObjectInputStream(stream);
      urls = (HashMap<String, String>) s.readObject();
      // Closing the ObjectInputStream also closes the underlying stream; the finally block closes
      // the stream again to cover the failure path.
      s.close();
    } catch (IOException | ClassNotFoundException e) {
      e.printStackTrace();
    } finally {
      try {
        stream.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return urls;
  }

  @Override
  public boolean isCancelled() {
    return cancelled;
  }

  @Override
  public void cancel() {
    cancelled = true;
  }

  public Audiobook loadBook(String id) {
    String url = "https://drarotra.org/api/feed/audiobooks/?id=" + id + "&fields={url_drarotra,url_zip_file,url_text_source,description}&format=json";
    za.b_2 p = new za.b_2();
    Object root;
    try {
      // Any failure to download or parse yields null.
      root = p.f(downloadText(url));
    } catch (Exception e) {
      return null;
    }
    // Only the first entry of books is used, since every path through the loop body returns; an
    // empty list gives null.
    for (Iterator iter = ((ya.a_2) ((ya.c_2) root).get("books")).iterator(); iter.hasNext(); ) {
      ya.c_2 obj = (ya.c_2) iter.next();
      String jsonUrl = null;
      String zip = (String) obj.get("url_zip_file");
      String description = (String) obj.get("description");
      if (zip != null && !zip.equals("")) {
        String arcId = null;
        Matcher m = Pattern.compile("download/(.+?)/").matcher(zip);
        if (m.find()) {
          arcId = m.group(1);
        }
        if (arcId != null) {
          jsonUrl = "https://www.archive.org/details/" + arcId + "?output=json";
        }
      }
      // Falls back to scraping the DraroTra page when the zip URL gives no id.
      if (jsonUrl == null) {
        url = (String) obj.get("url_drarotra");
        if (url == null || url.equals("")) {
          return null;
        }
        jsonUrl = resolveJsonUrl(url);
        if (jsonUrl == null) {
          return null;
        }
      }

      ArchiveSearch search = new ArchiveSearch();
      Audiobook book = search.loadBook(jsonUrl);
      if (book == null) {
        return null;
      }
      // DraroTra's text source and description replace those from the Archive metadata.
      book.setTextSource((String) obj.get("url_text_source"));
      book.setDescription(description);
      return book;
    }
    return null;
  }

  /**
   * Ids are mapped through a fresh loader, so the table it reads stays with that loader. loadBooks
   * runs on this instance and uses its listener, progress and cancel flag. Identifiers with no
   * table entry are dropped.
   */
  public List<Audiobook> loadSearch(String query, String sortQuery, InputStream cache, int page) {
    cancelled = false;
    DraroTraLoader loader = new DraroTraLoader();
    ArchiveSearch search = new ArchiveSearch();
    List<String> inputs = search.searchSubject(query, page, sortQuery);
    List<String> outputs = new ArrayList<>();
    if (inputs != null) {
      for (String input : inputs) {
        String output = loader.lookup(cache, input);
        if (output != null) {
          outputs.add(output);
        }
      }
    }
    return loadBooks(outputs);
  }

  /**
   * Same as loadSearch, but over the results of searchAll.
   */
  public List<Audiobook> loadAll(String query, String sortQuery, InputStream cache, int page) {
    cancelled = false;
    DraroTraLoader loader = new DraroTraLoader();
    ArchiveSearch search = new ArchiveSearch();
    List<String> inputs = search.searchAll(query, page, sortQuery);
    List<String> outputs = new ArrayList<>();
    if (inputs != null) {
      for (String input : inputs) {
        String output = loader.lookup(cache, input);
        if (output != null) {
          outputs.add(output);
        }
      }
    }
    return loadBooks(outputs);
  }

  /**
   * The table is read from the stream only while cache is null; readCache closes the stream, and a
   * failed read leaves cache null, so the next call tries the same stream again.
   */
  public String lookup(InputStream cachePath, String drarotraId) {
    if (cache == null) {
      cache = readCache(cachePath);
    }
    String archId = cache == null ? null : cache.get(drarotraId);
    return archId;
  }

  /**
   * Same mapping and loading, over the most recently reviewed items.
   */
  public List<Audiobook> loadRecent(InputStream cache, int page) {
    cancelled = false;
    DraroTraLoader loader = new DraroTraLoader();
    ArchiveSearch search = new ArchiveSearch();
    List<String> inputs = search.listRecent(page);
    List<String> outputs = new ArrayList<>();
    if (inputs != null) {
      for (String input : inputs) {
        String output = loader.lookup(cache, input);
        if (output != null) {
          outputs.add(output);
        }
      }
    }
    return loadBooks(outputs);
  }

  /**
   * Same mapping and loading, over the most downloaded audio items.
   */
  public List<Audiobook> loadPopular(InputStream cache, int page) {
    cancelled = false;
    DraroTraLoader loader = new DraroTraLoader();
    ArchiveSearch search = new ArchiveSearch();
    List<String> inputs = search.listPopular(page);
    List<String> outputs = new ArrayList<>();
    if (inputs != null) {
      for (String input : inputs) {
        String output = loader.lookup(cache, input);
        if (output != null) {
          outputs.add(output);
        }
      }
    }
    return loadBooks(outputs);
  }


}
