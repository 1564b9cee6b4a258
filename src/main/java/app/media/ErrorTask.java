package app.media;

import android.app.Activity;

import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

/**
 * A failed load, posted to the main thread. Kind 5: a reader section failed to load; only the
 * current load of a live PlayerActivity shows the error.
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
                if (!activity.destroyed && this.requestId == activity.loadGeneration) activity.showLoadError();
                break;
            }
        }
    }
}
