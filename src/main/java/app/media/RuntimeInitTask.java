/*
 * One Runnable type that does one of three main-thread jobs, chosen by kind, and casts target to
 * the class that job needs. An unknown kind does nothing, and a target of the wrong class throws
 * ClassCastException.
 */
package app.media;

import android.view.View;

import app.consent.BasePlayerActivity;

import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.activities.HistoryActivity;
import sanity.learnenglishwithaudiobooks.activities.SplashActivity;

/**
 * A posted task picked by kind. Kind 21: the player is still buffering 700 ms after the request,
 * so the buffering view shows (BasePlayerActivity.setControlsVisible posts it). Kind 23: the history
 * list changed, so its adapter redraws. Kind 24: the splash screen's 8 s fallback moves on to the
 * menu.
 */
public final class RuntimeInitTask implements Runnable {
    public final int kind;
    public final Object target;

    public RuntimeInitTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 21: {
                BasePlayerActivity activity = (BasePlayerActivity) this.target;
                // hideScheduled goes false once this delayed task has run.
                activity.hideScheduled = false;
                activity.findViewById(R.id.controls_container).setVisibility(View.VISIBLE);
                break;
            }
            case 23:
                ((HistoryActivity) this.target).historyAdapter.notifyDataSetChanged();
                break;
            case 24:
                ((SplashActivity) this.target).proceedToMenu();
                break;
        }
    }
}
