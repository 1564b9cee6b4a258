/*
 * Holds one section of an audiobook, namely its audio URL, number, playtime, reader and title,
 * through plain accessors. AudiobookData reads the first section's audio URL when deriving an
 * archive identifier.
 */
package audiobook.data;

import java.io.Serializable;

public class AudiobookSection implements Serializable {

    static final long serialVersionUID = 1482008296259183373L;

    private String audioUrl;
    private int number;
    private int playtime;
    private String reader;
    private String title;

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getNumber() {
        return number;
    }

    public int getPlaytime() {
        return playtime;
    }

    public String getReader() {
        return reader;
    }

    public String getTitle() {
        return title;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPlaytime(int playtime) {
        this.playtime = playtime;
    }

    public void setReader(String reader) {
        this.reader = reader;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints the five fields on separate lines in the order number, title, audio URL,
        // playtime, reader, with no trailing newline.
        return number + "\n" + title + "\n" + audioUrl + "\n" + playtime + "\n" + reader;
    }
}
