/*
 * Hands one loaded section's HTML to PlayerActivity on the main thread. index holds the load
 * generation the section was requested under, and payload holds the HTML string.
 */
package app.media;

import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

// Shows a loaded section's text.
public final class SectionTextTask implements Runnable {
    public final Object target;
    public final int index;
    public final Object payload;

    public SectionTextTask(Object target, int index, Object payload, int kind) {
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void run() {
        PlayerActivity activity = (PlayerActivity) this.target;
        // A load is applied only if the activity is still alive and its generation matches
        // the current one, so results from superseded loads are discarded.
        if (!activity.destroyed && this.index == activity.loadGeneration) {
            // sectionHtml is set before renderSection() so that the render reads the new text.
            activity.sectionHtml = (String) this.payload;
            activity.renderSection();
        }
    }
}
