/*
 * Handler whose mode fixes its behavior. Mode 3 handles image-loading messages: it cancels a
 * request, delivers finished actions to every waiting request, or resolves a batch of requests
 * from the memory cache and submits the misses for loading. Mode 4 reposts a message to itself
 * every second, and mode 5 routes dispatch through dispatchMessageDirect. Other modes use plain
 * Handler behavior.
 */
package binder;

import images.CacheEntry;
import images.EntryCache;
import images.ImageAction;
import images.ImageRequest;
import images.ImageLoader;
import images.MainThreadHelper;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

public class DispatcherHandler extends Handler {
    public final int mode;

    public DispatcherHandler(Looper l, int mode) {
        super(l);
        this.mode = mode;
        switch (mode) {
            case 1: {
                Looper.getMainLooper();
                break;
            }
            case 5: {
                Looper.getMainLooper();
                break;
            }
            case 6: {
                Looper.getMainLooper();
                break;
            }
            default: {
                Looper.getMainLooper();
                break;
            }
        }
    }

    /**
     * These two constructors only store the mode. The Callback is handed to Handler, whose
     * dispatch consults it first and which can consume a message before handleMessage sees it.
     */
    public DispatcherHandler(Looper l, Callback callback, int mode) {
        super(l, callback);
        this.mode = mode;
    }

    public DispatcherHandler(Looper l, int mode, boolean async) {
        super(l);
        this.mode = mode;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (mode) {
            case 5: {
                // dispatchMessageDirect calls the same Handler dispatch, so mode 5 still gets the
                // standard callback and handleMessage routing.
                dispatchMessageDirect(msg);
                return;
            }
            default: {
                super.dispatchMessage(msg);
                return;
            }
        }
    }

    public void dispatchMessageDirect(Message msg) {
        super.dispatchMessage(msg);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (mode) {
            case 3: {
                int kind = msg.what;
                if (kind == 3) {
                    ImageRequest request = (ImageRequest) msg.obj;
                    // Message what 3 carries a single ImageRequest, and its loader cancels by the
                    // request's target.
                    request.loader.cancel(request.target());
                } else if (kind == 8) {
                    List list = (List) msg.obj;
                    int count = list.size();
                    for (int index = 0; index < count; ++index) {
                        ImageAction action = (ImageAction) list.get(index);
                        ImageLoader loader = action.loader;
                        ImageRequest first = action.primaryRequest;
                        List others = action.extraRequests;
                        // An action is skipped when it has neither a primary nor extra requests;
                        // otherwise the same bitmap, origin and error go to every waiting request,
                        // the primary first.
                        boolean multi = others != null && !others.isEmpty();
                        if (first != null || multi) {
                            Uri uri = action.source.uri;
                            Exception error = action.error;
                            Bitmap bitmap = action.result;
                            int origin = action.loadedFrom;
                            if (first != null) {
                                loader.deliver(bitmap, origin, first, error);
                            }
                            if (multi) {
                                int sz = others.size();
                                for (int j = 0; j < sz; ++j) {
                                    loader.deliver(bitmap, origin, (ImageRequest) others.get(j), error);
                                }
                            }
                        }
                    }
                } else if (kind == 13) {
                    List list = (List) msg.obj;
                    int count = list.size();
                    for (int index = 0; index < count; ++index) {
                        ImageRequest request = (ImageRequest) list.get(index);
                        ImageLoader loader = request.loader;
                        // On a cache hit the helper's handler gets empty message 0, then the
                        // bitmap is delivered at once with origin 1 and no error. On a miss it
                        // gets message 1 and the request is submitted.
                        CacheEntry entry = (CacheEntry) ((EntryCache) loader.memoryCache.entries).get(request.key);
                        Bitmap bmp;
                        if (entry != null) {
                            bmp = entry.bitmap;
                        } else {
                            bmp = null;
                        }
                        MainThreadHelper helper = loader.helper;
                        if (bmp != null) {
                            helper.handler.sendEmptyMessage(0);
                        } else {
                            helper.handler.sendEmptyMessage(1);
                        }
                        if (bmp != null) {
                            loader.deliver(bmp, 1, request, null);
                        } else {
                            loader.submit(request);
                        }
                    }
                } else {
                    // Any other what in mode 3 throws AssertionError naming the value; for
                    // example, what 5 gives "Unknown handler message received: 5".
                    throw new AssertionError("Unknown handler message received: " + msg.what);
                }
                return;
            }
            case 4: {
                // Each handled message schedules a fresh empty message one second later, so once
                // one arrives the handler keeps waking every 1000 ms until those messages are
                // removed.
                sendMessageDelayed(obtainMessage(), 1000L);
                return;
            }
            default: {
                // Handler's own handleMessage does nothing, so other modes rely on a Callback or
                // on message Runnables.
                super.handleMessage(msg);
                return;
            }
        }
    }
}
