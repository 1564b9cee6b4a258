/*
 * Consumer that hands the one stored ResultData to each observer it is given, through
 * deliverResult for kind 0 and deliverError for any other kind; each observer must be a
 * ResultObserver.
 */
package app.media;

import app.common.Consumer;
import app.player.ResultData;
import app.player.ResultObserver;

// Forwards the stored result to an observer; `kind` picks the observer callback.
public final class ResultForwarder2 implements Consumer {
    public final int kind;
    public final ResultData result;

    public ResultForwarder2(ResultData result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void accept(final Object observer) {
        switch (kind) {
            case 0 -> ((ResultObserver) observer).deliverResult(this.result);
            default -> ((ResultObserver) observer).deliverError(this.result);
        }
    }
}
