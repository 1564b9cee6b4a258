/*
 * Click handler for a snackbar action that holds its two collaborators as plain Objects and casts
 * them only when a click arrives.
 */
package billing;

import listeners.ClickListener;

import android.view.View;

import common.ActionHandle;
import common.ActionHost;

/** A snackbar's action button runs the wrapped listener, then dismisses the bar. */
public final class SnackbarActionHandler implements View.OnClickListener {
    public final Object owner;
    public final Object payload;

    /**
     * owner must be an ActionHandle and payload a ClickListener; a wrong type shows up as a
     * ClassCastException on the first click, not here.
     */
    public SnackbarActionHandler(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
                ActionHost host = (ActionHandle) this.owner;
                ClickListener listener = (ClickListener) this.payload;
                // The listener runs first. Only then does the host receive dispatch(1).
                listener.onClick(v);
                host.dispatch(1);
    }
}
