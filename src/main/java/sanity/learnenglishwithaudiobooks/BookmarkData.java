/*
 * A named, serializable bookmark into an audiobook. Its identity is the name plus the book,
 * playback time and section number of the wrapped UserAudiobookData. equals and hashCode use the
 * same four values, so two bookmarks with the same name at the same place are equal even when
 * other UserAudiobookData fields differ.
 */
package sanity.learnenglishwithaudiobooks;

import java.io.Serializable;
import java.util.Objects;

public class BookmarkData implements Serializable {
    static final long serialVersionUID = 8629219543450L;
    private String name;
    private UserAudiobookData userAudiobookData;

    /**
     * Leaves both fields null until the setters run; equals and hashCode need both of them set.
     */
    public BookmarkData() {}

    @Override
    public boolean equals(Object o) {
        if(!(o instanceof BookmarkData))
            return false;
        BookmarkData ob = (BookmarkData)o;
        // A null name or null userAudiobookData on this bookmark throws NullPointerException
        // instead of returning false.
        if(!this.getName().equals(ob.getName()))
            return false;
        if(!this.getUserAudiobookData().getAudiobookData().equals(ob.getUserAudiobookData().getAudiobookData()))
            return false;
        if(this.getUserAudiobookData().getTime() != ob.getUserAudiobookData().getTime())
            return false;
        if(this.getUserAudiobookData().getSectionNum() != ob.getUserAudiobookData().getSectionNum())
            return false;
        return true ;
    }

    /** Hashes the fields that equals compares. */
    @Override
    public int hashCode() {
        return Objects.hash(name, userAudiobookData.getAudiobookData(), userAudiobookData.getTime(),
                userAudiobookData.getSectionNum());
    }

    public String getName() {
        return name;
    }

    public UserAudiobookData getUserAudiobookData() {
        return userAudiobookData;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserAudiobookData(UserAudiobookData userAudiobookData) {
        this.userAudiobookData = userAudiobookData;
    }

    public BookmarkData(UserAudiobookData userAudiobookData, String name) {
        this.userAudiobookData = userAudiobookData;
        this.name = name;
    }
}
