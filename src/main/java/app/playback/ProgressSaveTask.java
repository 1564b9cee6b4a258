/*
 * Writes a UserAudiobookData snapshot for URLPlayerService through UserDataStore.save, using the
 * service's application context, while holding a lock on UserDataStore.class.
 */
package app.playback;

import android.content.Context;

import sanity.learnenglishwithaudiobooks.URLPlayerService;
import sanity.learnenglishwithaudiobooks.UserAudiobookData;
import sanity.learnenglishwithaudiobooks.UserDataStore;

/* Saves the player service's playback progress. */
public final class ProgressSaveTask implements Runnable {

    public final Object owner;
    public final Object value;

    public ProgressSaveTask(Object owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
                Context applicationContext = ((URLPlayerService) this.owner).getApplicationContext();
                UserAudiobookData data = (UserAudiobookData) this.value;
                // ReadProgressSaveTask takes the same class lock, so player saves and reader saves
                // run one at a time.
                synchronized (UserDataStore.class) {
                    UserDataStore.save(applicationContext, data);
                }
    }
}
