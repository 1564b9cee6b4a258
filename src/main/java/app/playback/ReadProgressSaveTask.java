/*
 * Writes a UserAudiobookData snapshot for PlayerActivity through UserDataStore.save. It casts
 * owner and value to those two types.
 */
package app.playback;

import android.content.Context;

import sanity.learnenglishwithaudiobooks.UserAudiobookData;
import sanity.learnenglishwithaudiobooks.UserDataStore;
import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

/** Saves a text-only session's progress. */
public final class ReadProgressSaveTask implements Runnable {
    public final Object owner;
    public final Object value;

    public ReadProgressSaveTask(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        // Only the application context reaches the store, not the activity itself.
        Context applicationContext = ((PlayerActivity) this.owner).getApplicationContext();
        UserAudiobookData data = (UserAudiobookData) this.value;
        // Saves lock on the store class, so this save and the service's never run at the
        // same time.
        synchronized (UserDataStore.class) {
            UserDataStore.save(applicationContext, data);
        }
    }
}
