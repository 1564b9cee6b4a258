// Stands in for androidx.work.impl.WorkManagerImpl: a small in-process WorkManager.
// Unique work by name (REPLACE, APPEND_OR_REPLACE), an initial delay on a main-looper Handler
// (so Robolectric's clock advances it), doWork on a background thread, and no call that waits
// on a running worker.
package androidx.work.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Configuration;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

public final class WorkManagerImpl {
    private static WorkManagerImpl instance;

    public final WorkManagerTaskExecutor taskExecutor = new WorkManagerTaskExecutor();
    public final Configuration configuration = new Configuration();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService workExecutor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "work-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    /** Unfinished work per unique name, in chain order. */
    private final Map<String, List<Item>> chains = new HashMap<>();

    private final class Item implements Runnable {
        final String name;
        final OneTimeWorkRequest request;
        Worker worker;
        boolean scheduled;
        boolean cancelled;

        Item(String name, OneTimeWorkRequest request) {
            this.name = name;
            this.request = request;
        }

        /** The delay is over: hand doWork to a background thread. */
        @Override
        public void run() {
            synchronized (WorkManagerImpl.this) {
                if (cancelled) return;
                try {
                    worker = (Worker) Class.forName(request.spec.workerClassName)
                            .getConstructor(Context.class, WorkerParameters.class)
                            .newInstance(context, new WorkerParameters(request.id));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            workExecutor.execute(() -> {
                try {
                    // The result is ignored, so there is no retry and no failure state, while the
                    // library reschedules work that asks for a retry and fails the work queued
                    // after a failed one.
                    worker.doWork();
                } finally {
                    finished(this);
                }
            });
        }
    }

    private WorkManagerImpl(Context context) {
        this.context = context;
    }

    public static synchronized WorkManagerImpl getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new WorkManagerImpl(app);
        }
        return instance;
    }

    /** Enqueues unique work; returns at once. */
    synchronized void enqueue(String name, ExistingWorkPolicy policy, List<OneTimeWorkRequest> requests) {
        List<Item> chain = chains.get(name);
        if (chain != null && policy == ExistingWorkPolicy.REPLACE) {
            cancel(name);
            chain = null;
        }
        if (chain == null) {
            chain = new ArrayList<>();
            chains.put(name, chain);
        }
        for (OneTimeWorkRequest request : requests) {
            chain.add(new Item(name, request));
        }
        scheduleHead(chain);
    }

    /** Cancels the pending work of a name and stops its running work. */
    synchronized void cancel(String name) {
        List<Item> chain = chains.remove(name);
        if (chain == null) return;
        for (Item item : chain) {
            item.cancelled = true;
            handler.removeCallbacks(item);
            if (item.worker != null) item.worker.stop();
        }
    }

    private synchronized void finished(Item item) {
        List<Item> chain = chains.get(item.name);
        if (chain == null || !chain.remove(item)) return;
        if (chain.isEmpty()) {
            chains.remove(item.name);
        } else {
            scheduleHead(chain);
        }
    }

    /** Work appended to a chain waits for the work before it; its delay starts when that ends. */
    private void scheduleHead(List<Item> chain) {
        Item head = chain.get(0);
        if (!head.scheduled) {
            head.scheduled = true;
            handler.postDelayed(head, head.request.spec.initialDelay);
        }
    }
}
