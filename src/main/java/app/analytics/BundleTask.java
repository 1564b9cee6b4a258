/*
 * Runnable that holds one X3 task with a timestamp and a force flag, and hands it to its
 * ConsentHolder when run: prepareTask first, then uploadTask with the stored timestamp and flag.
 * Every branch of both switches does the same work, so kind is stored but does not change what
 * happens.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.X3;

import java.util.Objects;

public final class BundleTask implements Runnable {
    public final int kind;
    public final X3 task;
    public final long timestamp;
    public final boolean forceUpload;
    public final ConsentHolder uploader;

    public BundleTask(ConsentHolder uploader, X3 task, long timestamp, boolean forceUpload, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.task = task;
                this.timestamp = timestamp;
                this.forceUpload = forceUpload;
                // A null uploader fails here at construction, so run can use the holder without
                // checking it.
                Objects.requireNonNull(uploader);
                this.uploader = uploader;
                return;
            default:
                this.task = task;
                this.timestamp = timestamp;
                this.forceUpload = forceUpload;
                Objects.requireNonNull(uploader);
                this.uploader = uploader;
                return;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                X3 queued = this.task;
                ConsentHolder holder = this.uploader;
                // prepareTask must come before uploadTask on the same task object; both branches
                // keep this order.
                holder.prepareTask(queued);
                holder.uploadTask(queued, this.timestamp, this.forceUpload);
                return;
            default:
                X3 queuedTask = this.task;
                ConsentHolder taskHolder = this.uploader;
                taskHolder.prepareTask(queuedTask);
                taskHolder.uploadTask(queuedTask, this.timestamp, this.forceUpload);
                return;
        }
    }
}
