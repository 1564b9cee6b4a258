/*
 * Holds one audiobook's metadata and sections, and derives an archive.org identifier from
 * whichever stored URL points at that site. That identifier drives equality, hashing and the cover
 * URL. Books that have an identifier compare by it alone, and books without one compare by title,
 * author and site. The identifier is recomputed from the current fields on every call, so setting
 * url, JSONAdress, coverUrl or sections can change what equals, hashCode and getCoverUrl return.
 */
package audiobook.data;

import java.io.Serializable;
import java.net.URI;
import java.util.List;
import java.util.Objects;

public class AudiobookData implements Serializable {

    /**
     * Pins the serialization stream version, and deserialization rejects streams whose stored
     * value differs.
     */
    static final long serialVersionUID = -9045710470049746896L;

    private String archiveIdentifier;
    /**
     * Starts empty rather than null, like site and title, so the title-author-site fallback
     * compares empty strings for values never set.
     */
    private String author = "";
    private String coverUrl;
    private String description;
    private String JSONAdress;
    private String language;
    private String drarotraId;
    private List<AudiobookSection> sections;
    private String site = "";
    private String sourceText;
    private String time;
    private String title = "";
    private int totalTime;
    private String url;
    private String year;

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof AudiobookData)) {
            return false;
        }
        final AudiobookData o = (AudiobookData) other;

        String archiveId = getArchiveIdentifier();
        String oArchiveId = o.getArchiveIdentifier();
        // When neither side has an identifier they match on title, author and site. If only one
        // side has one, the comparison below is false.
        if (archiveId == null && oArchiveId == null) {
            return Objects.equals(this.title, o.title) &&
                    Objects.equals(this.author, o.author) &&
                    Objects.equals(this.site, o.site);
        }
        return Objects.equals(archiveId, oArchiveId);
    }

    /** Resolve the Archive.org identifier for this audiobook. */
    public String getArchiveIdentifier() {
        // A stored, non-empty identifier wins over anything derived from URLs, and an empty one
        // falls through to derivation.
        if (archiveIdentifier != null && !archiveIdentifier.isEmpty()) {
            return archiveIdentifier;
        }

        // Candidates are tried in this order: page URL, JSON address, cover URL, then only the
        // first section's audio URL. The first one that yields an identifier is returned, and null
        // entries are skipped.
        String[] urls = {
                url, JSONAdress, coverUrl,
                (sections != null && !sections.isEmpty()) ? sections.get(0).getAudioUrl() : null
        };

        for (String u : urls) {
            if (u == null) {
                continue;
            }
            // URI.create throws IllegalArgumentException for a malformed string, and the catch
            // below turns that into moving on to the next candidate.
            try {
                URI uri = URI.create(u);
                String host = uri.getHost();
                // Accepts archive.org itself and any of its subdomains, and skips URLs on other
                // hosts or URLs without a host.
                if (host == null || !(host.equals("archive.org") || host.endsWith(".archive.org"))) {
                    continue;
                }
                String path = uri.getPath();
                // A path such as /details/foo_bar splits into "", "details" and "foo_bar", so the
                // segment after a marker word sits at i + 1 and the loop stops one short of the
                // end.
                String[] parts = path.split("/");
                for (int i = 0; i + 1 < parts.length; i++) {
                    if (parts[i].equals("download") || parts[i].equals("details")
                            || parts[i].equals("items") || parts[i].equals("img")) {
                        String candidate = parts[i + 1];
                        // The segment may hold only letters, digits, underscore, dot or hyphen;
                        // otherwise the scan continues with later segments and URLs.
                        if (candidate.matches("[A-Za-z0-9_.-]+")) {
                            return candidate;
                        }
                    }
                }
            } catch (IllegalArgumentException ignored) {
            }
        }
        return null;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * Derive the Archive.org cover URL from the resolved identifier, falling back to stored coverUrl.
     */
    public String getCoverUrl() {
        String identifier = getArchiveIdentifier();
        // The character check is repeated because a stored identifier comes back from the setter
        // unchecked. If it contains other characters, such as a space, the stored coverUrl is
        // returned instead. A derived identifier such as foo_bar gives the services/img path
        // ending in foo_bar.
        if (identifier != null && identifier.matches("[A-Za-z0-9_.-]+")) {
            return "https://archive.org/services/img/" + identifier;
        }
        return coverUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getHTMLSourceText() {
        if (sourceText != null && sourceText.contains("gutenberg")) {

            String sourceCode = null;
            // The text after the last slash is the book number, so a source ending in /ebooks/1234
            // yields the files/1234/1234-h/1234-h path.
            int i = getSourceText().lastIndexOf('/');
            if (i > 0) {
                sourceCode = getSourceText().substring(i + 1);
            }
            return "http://www.gutenberg.org/files/" + sourceCode + "/" + sourceCode + "-h/"
                    + sourceCode + "-h";
        }
        return null;
    }

    public String getJSONAdress() {
        return JSONAdress;
    }

    public String getLanguage() {
        return language;
    }

    public String getDrarotraId() {
        return drarotraId;
    }

    public List<AudiobookSection> getSections() {
        return sections;
    }

    public String getSite() {
        return site;
    }

    public String getSourceText() {
        return sourceText;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public String getUrl() {
        return url;
    }

    public String getYear() {
        return year;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: the identifier alone decides the hash, otherwise title, author and site
        // do, so equal objects hash alike.
        String id = getArchiveIdentifier();
        if (id == null) {
            return Objects.hash(this.title, this.author, this.site);
        }
        return id.hashCode();
    }

    public void setArchiveIdentifier(String archiveIdentifier) {
        this.archiveIdentifier = archiveIdentifier;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setJSONAdress(String url) {
        JSONAdress = url;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setDrarotraId(String drarotraId) {
        this.drarotraId = drarotraId;
    }

    public void setSections(List<AudiobookSection> sections) {
        this.sections = sections;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public String toString() {
        // Produces one line with two tabs between fields, ending in a newline.
        return getAuthor() + "\t\t" + getTitle() + "\t\t" + getLanguage() + "\t\t" + getSite()
                + "\t\t" + getSourceText() + "\n";
    }

}
