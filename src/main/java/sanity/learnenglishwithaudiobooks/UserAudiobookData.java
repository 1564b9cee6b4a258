/*
 * Serializable per-user state for one audiobook: the book, a completion percentage, a time, a
 * section number and two display flags. Getters and setters apply no checks. isComplete is true
 * only at exactly 100, so a stored value above 100 does not count as complete.
 */
package sanity.learnenglishwithaudiobooks;

import audiobook.data.AudiobookData;

import java.io.Serializable;

public class UserAudiobookData implements Serializable {
    static final long serialVersionUID = 8629219546204369250L;
    private AudiobookData audiobookData;
    private int completePercentage;

    /**
     * BookmarkData.equals compares this value together with sectionNum and the book.
     */
    private int time;
    private boolean showTextChecked;
    private boolean playAudio;
    private int sectionNum;

    public AudiobookData getAudiobookData() {
        return audiobookData;
    }

    public int getCompletePercentage() {
        return completePercentage;
    }

    public boolean isComplete() {
        return completePercentage == 100;
    }

    public int getSectionNum() {
        return sectionNum;
    }

    public int getTime() {
        return time;
    }

    public boolean isPlayAudio() {
        return playAudio;
    }

    public boolean isShowTextChecked() {
        return showTextChecked;
    }

    public void setAudiobookData(AudiobookData audiobookData) {
        this.audiobookData = audiobookData;
    }

    public void setCompletePercentage(int completePercentage) {
        this.completePercentage = completePercentage;
    }

    public void setPlayAudio(boolean playAudio) {
        this.playAudio = playAudio;
    }

    public void setSectionNum(int sectionNum) {
        this.sectionNum = sectionNum;
    }

    public void setShowTextChecked(boolean showTextChecked) {
        this.showTextChecked = showTextChecked;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
