/*
 * Checks on the current thread whether the controller's EPUB file already exists and is valid. It
 * then hands that answer and value to DownloadStarter through the controller's handler.
 */
package app.playback;

import sanity.learnenglishwithaudiobooks.DownloadController;
import sanity.learnenglishwithaudiobooks.DownloadStarter;

/** Checks for a valid EPUB already on disk, then starts. */
public final class EpubCheckTask implements Runnable {
    public final Object owner;
    public final Object value;

    public EpubCheckTask(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        DownloadController controller = (DownloadController) this.owner;
        // The check for a valid EPUB already on disk runs on this thread. Its result is posted to the
        // controller's handler, so DownloadStarter runs on that handler's thread.
        boolean valid = DownloadController.isValidEpub(DownloadController.getEpubFile(controller.activity,
                controller.fileName));
        // value must be a String, or the cast throws before anything is posted.
        controller.handler.post(new DownloadStarter(controller, valid, (String) this.value));
    }
}
