/*
 * Runnable that replays one of two stored calls later: kind 0 attaches a new SessionTask to a
 * ResultSource for a MediaRequest, and kind 1 passes a loaded item to the Controller core's
 * ItemEventListener. The generic fields are shared by both kinds, so each constructor fixes both
 * the kind and the types that run casts the fields to.
 */
package app.media;

import android.util.Pair;

import app.controller.Controller;
import app.events.ItemEventListener;
import app.items.ItemFilter;
import app.items.ItemOptions;
import app.items.ItemResult;
import app.mediasession.MediaRequest;

// Deferred work item; `kind` selects between the session task and the item event forward.
public final class DeferredTask implements Runnable {

    public final int kind;
    public final Object source;
    public final Object request;
    public final Object session;
    public final int index;
    public final Object callback;

    public DeferredTask(ResultSource source, MediaRequest request, SessionInfo session, int index, ResultCallback callback) {
        this.kind = 0;
        this.source = source;
        this.request = request;
        this.session = session;
        this.index = index;
        this.callback = callback;
    }

    /**
     * Stores the ItemOptions in session and the ItemFilter in callback; run reads them back under
     * those names.
     */
    public DeferredTask(Controller source, Pair request, ItemOptions session, ItemFilter callback, int index) {
        this.kind = 1;
        this.source = source;
        this.request = request;
        this.session = session;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                ResultSource resultSource = (ResultSource) source;
                resultSource.attach((MediaRequest) request, new SessionTask(resultSource, (SessionInfo) session, index, (ResultCallback) callback));
            }
            default -> {
                ItemEventListener listener = (ItemEventListener) ((Controller) source).core.listener;
                // The pair carries the Integer key in first and the ItemResult in second.
                Pair pair = (Pair) request;
                listener.onItemLoaded((Integer) pair.first, (ItemResult) pair.second, (ItemOptions) session, (ItemFilter) callback, index);
            }
        }
    }
}
