/*
 * Runnable that performs one deferred callback chosen by kind, with target, index and payload cast
 * to the types that kind expects. Kind 0 waits on a session future and sends its result code to
 * the remote callback. Kinds 1 to 3 forward a value to a listener or receiver, and kinds 6 and 7
 * feed activity results into an ActivityResultRegistry. Every other kind notifies a set of
 * subscribers.
 */
package app.media;

import android.content.Intent;
import android.content.IntentSender;
import android.os.RemoteException;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import app.base.Assertions;
import app.callbacks.ActivityResultCallback;
import app.callbacks.CallbackInfo;
import app.catalogue.SearchPage;
import app.common.Consumer;
import app.common.Log2;
import app.common.Subscriber;
import app.controller.Controller;
import app.delivery.Holder;
import app.delivery.Receiver;
import app.events.ItemEventListener;
import app.items.ItemResult;
import app.queue.EventHandler;
import app.queue.PendingEvent;
import app.result.ActivityResultRegistry;
import app.ui.WindowInsetsHelper;

import audiobook.data.AudiobookData;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.Serializable;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;

import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;
import sanity.learnenglishwithaudiobooks.activities.SearchActivity;

// Runs one of several deferred actions; `kind` selects which one.
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;

    public TaskRunnable(Object target, int index, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    /**
     * Sets the same fields as the other constructor; only the order of index and payload in the
     * argument list differs.
     */
    public TaskRunnable(Object target, Object payload, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> {
                ListenableFuture fb = (ListenableFuture) this.payload;
                MCImplBase impl = (MCImplBase) this.target;
                SessionResult sr;
                try {
                    // get blocks until the future completes. Cancellation maps to result code 1,
                    // and execution failure or interruption maps to -1, so a failed operation
                    // still yields a SessionResult.
                    sr = (SessionResult) fb.get();
                    Assertions.checkNotNull(sr, "SessionResult must not be null");
                } catch (CancellationException e) {
                    Log2.error("MCImplBase", "Session operation cancelled", e);
                    sr = new SessionResult(1);
                } catch (ExecutionException | InterruptedException e) {
                    Log2.error("MCImplBase", "Session operation failed", e);
                    sr = new SessionResult(-1);
                }
                SessionCallback callback = impl.callback;
                // With no callback the result is dropped; a RemoteException while sending is
                // logged and not rethrown.
                if (callback != null) {
                    try {
                        callback.sendResult(impl.sessionId, index, sr.resultCode());
                    } catch (RemoteException e2) {
                        Log2.warn("MCImplBase", "Error in sending");
                    }
                }
            }
            case 1 -> {
                ItemEventListener listener = (ItemEventListener) ((Controller) this.target).core.listener;
                Pair pair = (Pair) this.payload;
                listener.onItemResult((Integer) pair.first, (ItemResult) pair.second, index);
            }
            case 2 -> {
                PendingEvent event = (PendingEvent) this.target;
                ((EventHandler) this.payload).handle(event.type, event.data, this.index);
            }
            case 3 -> {
                ((Receiver) ((Holder) this.target).receiver)
                        .deliver(this.index, (Serializable) this.payload);
            }
            case 6 -> {
                Serializable result = (Serializable) ((WindowInsetsHelper) this.payload).value;
                ActivityResultRegistry registry = (ActivityResultRegistry) this.target;
                // The request code is first mapped to its key; an unknown code drops the result.
                String k = (String) registry.codeToKey.get(this.index);
                if (k != null) {
                    CallbackInfo info = (CallbackInfo) registry.keyToInfo.get(k);
                    // Without a registered callback, the result is parked in pendingResults and
                    // the key leaves unhandled. With a callback, the result is delivered only if
                    // the key was still in pendingCallbacks. Removing the key there means a second
                    // result for the same launch is not delivered.
                    if ((info != null ? info.callback : null) == null) {
                        registry.unhandled.remove(k);
                        registry.pendingResults.put(k, result);
                    } else {
                        final ActivityResultCallback callback = info.callback;
                        if (registry.pendingCallbacks.remove(k)) {
                            callback.onActivityResult(result);
                        }
                    }
                }
            }
            case 7 -> {
                // The send failure travels as an extra on an intent-sender request intent and is
                // dispatched with result code 0, the value of Activity.RESULT_CANCELED.
                Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                                (IntentSender.SendIntentException) this.payload);
                ((ActivityResultRegistry) this.target).dispatchResult(this.index, 0, intent);
            }
            default -> {
                // The copy-on-write set iterates a snapshot, so subscribers added or removed
                // during notification do not affect this pass. Cancelled subscribers are skipped,
                // an index of -1 means there is no index to pass, and notified is set before the
                // payload consumer sees the item.
                Iterator<Subscriber> iterator = ((CopyOnWriteArraySet<Subscriber>) this.target).iterator();
                while (iterator.hasNext()) {
                    Subscriber subscriber = iterator.next();
                    if (subscriber.cancelled) {
                        continue;
                    }
                    if (this.index != -1) {
                        subscriber.listener.onIndex(this.index);
                    }
                    subscriber.notified = true;
                    ((Consumer) this.payload).accept(subscriber.item);
                }
            }
        }
    }
}
