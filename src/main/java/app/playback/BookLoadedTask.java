/*
 * Runs on the main thread once the EPUB is parsed. It stores the EpubReader in the player's
 * sections field and picks a starting section, either the saved one or one matched by the audio's
 * section title. It then clamps that index and loads the section. Nothing happens if the player
 * was destroyed in the meantime.
 */
package app.playback;

import sanity.epubreader.EpubReader;
import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

/** The loaded book reaches the player, which opens its section. */
public final class BookLoadedTask implements Runnable {
    public final Object owner;
    public final Object value;

    public BookLoadedTask(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        PlayerActivity activity = (PlayerActivity) this.owner;
        if (!activity.destroyed) {
            activity.sections = (EpubReader) this.value;
            // The saved section is stored under the book key plus ":section" and defaults to 0.
            int section = activity.prefs.getInt(activity.bookKey + ":section", 0);
            // A synced section replaces the saved one only when nothing is saved, and only
            // if the activity follows the audio. A negative result
            // keeps the saved section.
            if (!activity.prefs.contains(activity.bookKey + ":section") && activity.followAudio) {
                int syncedSection = activity.findSectionIndexByTitle();
                if (syncedSection >= 0) {
                    section = syncedSection;
                }
            }
            // Clamps to the last section. With 5 sections, a saved 7 becomes 4; with none,
            // max(0, min(s, -1)) gives 0.
            activity.loadSection(activity.currentSectionIndex = Math.max(0,
                    Math.min(section, activity.sections.entries.size() - 1)));
        }
    }
}
