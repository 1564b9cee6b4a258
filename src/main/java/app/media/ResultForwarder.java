/*
 * Submits a request to a session's dispatcher and, when a ResultReceiver was supplied, attaches a
 * CallbackRunnable holding the future and that receiver as a listener on the returned future.
 */
package app.media;

import android.os.Bundle;
import android.os.ResultReceiver;

public final class ResultForwarder implements ResultCallback {

    public final ResultSource session;
    public final Bundle extras;
    public final ResultReceiver receiver;

    /**
     * The main handler argument is not stored.
     */
    public ResultForwarder(
            ResultSource session,
            MainHandler mainHandler,
            Bundle extras,
            ResultReceiver receiver) {
        this.session = session;
        this.extras = extras;
        this.receiver = receiver;
    }

    @Override
    public final void handle(Request request) {
        Bundle bundle = this.extras;
        ResultSource session = this.session;
        if (bundle == null) {
            session.getClass();
            bundle = Bundle.EMPTY;
        }
        com.google.common.util.concurrent.D_2 future = session.dispatcher.submit(request);
        ResultReceiver receiver = this.receiver;
        // Without a receiver, the request is still submitted, but no listener is attached.
        if (receiver != null) {
            future.b(
                    new CallbackRunnable(future, receiver, 5),
                    com.google.common.util.concurrent.q_2.INSTANCE);
        }
    }
}
