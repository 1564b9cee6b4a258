package media.metadata;

import checks.Checks;

import com.google.android.gms.internal.play_billing.b1_2;

import java.util.Objects;

import media.TitleData;

/**
 * A chapter with start and end time, visibility and title.
 */
public final class ChapterFrame implements MetadataEntry {

  /**
   * The start time of the chapter, in milliseconds, or -9223372036854775807 if unset.
   **/
  public final long startTimeMs;

  /**
   * The end time of the chapter, in milliseconds, or -9223372036854775807 if unset.
   * */
  public final long endTimeMs;

  /** Whether or not the chapter is hidden. */
  public final boolean hidden;

  /** The title of the chapter. */
  public final TitleData title;

  /**
   * Creates a new ChapterFrame.
   *
   * @param startTimeMs The start time of the chapter, in milliseconds.
   * @param endTimeMs   The end time of the chapter, in milliseconds, or -9223372036854775807 if unset.
   * @param hidden      Whether or not the chapter is hidden.
   * @param title       The title of the chapter.
   */
  public ChapterFrame(
      long startTimeMs,
      long endTimeMs,
      boolean hidden,
      TitleData title) {
    // The order rule applies only when both times are set, so an unset start or end may pair with
    // any value; a set start after a set end fails the check.
    Checks.checkArgument(startTimeMs == -9223372036854775807L
            || endTimeMs == -9223372036854775807L
            || startTimeMs <= endTimeMs);
    this.startTimeMs = startTimeMs;
    this.endTimeMs = endTimeMs;
    this.hidden = hidden;
    this.title = title;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ChapterFrame chapter = (ChapterFrame) o;
    return startTimeMs == chapter.startTimeMs
            && endTimeMs == chapter.endTimeMs
            && hidden == chapter.hidden
            && Objects.equals(title, chapter.title);
  }

  @Override
  public final int hashCode() {
    // The hash covers the same four fields that equals compares, so equal chapters hash alike; a
    // null title adds 0.
    int result = (b1_2.g(b1_2.g(527, 31, startTimeMs), 31, endTimeMs) + (hidden ? 1 : 0)) * 31;
    return result + (title != null ? title.hashCode() : 0);
  }

  @Override
  public final String toString() {
    // An unset start prints as UNSET, while an unset end and a null title are left out of the text
    // entirely.
    StringBuilder builder =
            new StringBuilder()
                    .append("Chapter: startTimeMs=")
                    .append(
                            startTimeMs == -9223372036854775807L
                                    ? "UNSET"
                                    : startTimeMs)
                    .append(
                            endTimeMs == -9223372036854775807L
                                    ? ""
                                    : ", endTimeMs=" + endTimeMs)
                    .append(hidden ? ", hidden" : "")
                    .append(title != null ? ", title=" + title : "");
    return builder.toString();
  }
}
