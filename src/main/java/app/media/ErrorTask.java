/*
 * Reports a failed load on the main thread. It picks the screen by kind and casts activity to that
 * screen's class. requestId is compared with the screen's current value, so an error from an older
 * load is dropped. Any kind other than 5 or 6 does nothing.
 */
package app.media;

import android.app.Activity;
import android.view.View;

import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;
import sanity.learnenglishwithaudiobooks.activities.SearchActivity;

/**
 * A failed load, posted to the main thread. Kind 5: a reader section failed to load; only the
 * current load of a live PlayerActivity shows the error. Kind 6: a search page failed; only the
 * current request of a live SearchActivity shows the retry button.
 */
public final class ErrorTask implements Runnable {
    public final Activity activity;
    public final int requestId;
    public final int kind;

    public ErrorTask(Activity activity, int requestId, int kind) {
        this.activity = activity;
        this.requestId = requestId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5: {
                PlayerActivity activity = (PlayerActivity) this.activity;
                // Equality with loadGeneration means this error belongs to the load still current.
                // A newer load has a different value, so this stale error leaves its screen alone.
                if (!activity.destroyed && this.requestId == activity.loadGeneration) activity.showLoadError();
                break;
            }
            case 6: {
                SearchActivity activity = (SearchActivity) this.activity;
                if (!activity.destroyed && this.requestId == activity.requestId) {
                    // As in SearchResultTask, loading is cleared only for the current request, and
                    // the retry button takes the spinner's place.
                    activity.loading = false;
                    activity.findViewById(R.id.searchProgressBar).setVisibility(View.GONE);
                    activity.findViewById(R.id.searchRetryBtn).setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
