/*
 * Finds item identifiers through the Internet Archive advanced-search endpoint and loads one
 * item's metadata into an Audiobook with its MP3 tracks. Each search method resets the cancelled
 * flag, builds a query URL and hands it to fetchIdentifiers, which downloads it with fetchText.
 * loadBook downloads a metadata document, fills the book and notifies the listener inherited from
 * LoadTask. cancel() only sets a flag, which loadBook checks between files.
 */
package app.drarotra;

import model.Audiobook;
import model.Track;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArchiveSearch extends LoadTask {

  /**
   * URL-encoded sort parameters ordering by addeddate descending, ready to pass as a sortQuery
   * argument; searchSubject's parameter of the same name hides this field.
   */
  public static String sortQuery = "sort%5B%5D=&sort%5B%5D=addeddate+desc&sort%5B%5D=";
  private boolean cancelled = false;

  /**
   * Returns null when the download fails; otherwise it returns each captured identifier in page
   * order, possibly none.
   */
  private List<String> fetchIdentifiers(String url) {
    String text;
    try {
      text = fetchText(url);
    } catch (Throwable e) {
      e.printStackTrace();
      return null;
    }
    // A non-greedy regex takes each identifier value straight from the raw text, e.g. the text
    // "identifier":"abc" yields abc.
    Matcher m = Pattern.compile("identifier\":\"(.*?)\"").matcher(text);
    List<String> ids = new ArrayList<>();
    while (m.find()) {
      ids.add(m.group(1));
    }
    return ids;
  }

  /**
   * Lines are joined with no separator, so line breaks vanish; bytes are decoded with the platform
   * default charset, and the reader is closed even when reading fails.
   */
  private String fetchText(String urlVal) throws Throwable {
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

  @Override
  public boolean isCancelled() {
    return cancelled;
  }

  @Override
  public void cancel() {
    cancelled = true;
  }

  public Audiobook loadBook(String urlVal) {
    Audiobook au = new Audiobook();
    try {
      String text = fetchText(urlVal);
      HashMap obj = (ya.c_2) new za.b_2().f(text);

      String server = (String) obj.get("server");
      String dir = (String) obj.get("dir");

      ya.c_2 metadata = (ya.c_2) obj.get("metadata");
      // Title, creator and description each take their first element; a missing field throws, and
      // the outer catch then makes the whole load return null.
      au.setTitle((String) ((ya.a_2) metadata.get("title")).get(0));
      au.setAuthor((String) ((ya.a_2) metadata.get("creator")).get(0));
      au.setDescription((String) ((ya.a_2) metadata.get("description")).get(0));

      // Runtime is optional: any failure reading it leaves the empty string.
      String runtime = "";
      try {
        runtime = (String) ((ya.a_2) metadata.get("runtime")).get(0);
      } catch (Exception ignored) {
      }

      au.setRuntime(runtime);
      ya.c_2 files = (ya.c_2) obj.get("files");
      // Names are sorted so that tracks come out in lexical order and the first .jpg in that order
      // becomes the cover.
      Set<String> fileNames = ((ya.c_2) obj.get("files")).keySet();
      List<String> fileNamesList = new ArrayList<>(fileNames);
      Collections.sort(fileNamesList);
      au.setTracks(new ArrayList<Track>());
      for (String name : fileNamesList) {
        if (cancelled) {
          break;
        }
        if (au.getCoverUrl() == null && name.contains(".jpg")) {
          au.setCoverUrl("https://" + server + dir + name);
        }
        if (name.contains(".mp3")) {
          // Names containing 64kb.mp3 or 128kb.mp3 are skipped, so only the other MP3 files become
          // tracks.
          if (name.contains("64kb.mp3")) {
            continue;
          }
          if (name.contains("128kb.mp3")) {
            continue;
          }
          Track track = new Track();
          ya.c_2 fileInfo = (ya.c_2) files.get(name);
          track.setTitle((String) fileInfo.get("title"));
          try {
            // Length is parsed as a float and truncated, e.g. "312.75" becomes 312; a missing or
            // unparsable length gives 0.
            track.setDuration((int) Float.parseFloat((String) fileInfo.get("length")));
          } catch (Exception ignored) {
            track.setDuration(0);
          }
          track.setUrl("https://" + server + dir + name);
          track.setIndex(au.getTracks().size());
          au.getTracks().add(track);
        }
      }
      au.setSourceUrl(urlVal);
      au.setLanguage("English"); // TODO look up language
      au.setSource("livribox.org");
      au.setBaseUrl("https://" + server + dir);
      // When cancelled, the listener is skipped, but the partly built book is still returned.
      if (getListener() != null && !cancelled) {
        getListener().onBookLoaded(au);
      }
      return au;
    } catch (Throwable e) {
      e.printStackTrace();
      System.out.println("PARSING ERROR");
      System.out.println(urlVal);
      return null;
    }
  }

  /**
   * The title goes into the query unencoded, and a null sortQuery becomes empty; results come 15
   * per page.
   */
  public List<String> searchSubject(String title, int page, String sortQuery) {
    cancelled = false;
    if (sortQuery == null) {
      sortQuery = "";
    }
    List<String> out = new ArrayList<>();
    List<String> identifiers = fetchIdentifiers("https://archive.org/advancedsearch.php?q=subject%3A%28librivox%2C" + title + "%29&fl%5B%5D=identifier&" + sortQuery + "&rows=15&page=" + page + "&output=json");
    return identifiers;
  }

  public List<String> searchAll(String query, int page, String sortQuery) {
    // TODO add pagination
    // TODO apply sort query
    cancelled = false;
    List<String> out = new ArrayList<>();
    List<String> identifiers = fetchIdentifiers("https://archive.org/advancedsearch.php?q=" + query + "%20AND+subject%3A%28librivox%29+AND+mediatype%3A%28audio%29&fl%5B%5D=identifier&sort%5B%5D=&sort%5B%5D=&sort%5B%5D=&rows=50&page=1&output=json");
    return identifiers;
  }

  /**
   * Newest reviews first, 15 per page.
   */
  public List<String> listRecent(int page) {
    cancelled = false;
    List<String> identifiers = fetchIdentifiers("https://archive.org/advancedsearch.php?q=subject%3A%28librivox%29&fl%5B%5D=identifier&sort%5B%5D=reviewdate+desc&sort%5B%5D=&sort%5B%5D=&rows=15&page=" + page + "&output=json");
    return identifiers;
  }

  /**
   * Audio items only, most downloaded first, 15 per page.
   */
  public List<String> listPopular(int page) {
    cancelled = false;
    List<String> identifiers = fetchIdentifiers("https://archive.org/advancedsearch.php?q=subject%3A%28librivox%29+AND+mediatype%3A%28audio%29&fl%5B%5D=identifier&sort%5B%5D=downloads+desc&sort%5B%5D=&sort%5B%5D=&rows=15&page=" + page + "&output=json");
    return identifiers;
  }


}
