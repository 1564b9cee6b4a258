package sanity.learnenglishwithaudiobooks;

import android.app.DownloadManager;
import android.database.Cursor;

/**
 * Phase 0 hands the check to the owner's executor unless the owner is closed; phase 1 reads the
 * {@link android.app.DownloadManager} row and posts the status and progress to the owner's handler.
 */
public final class DownloadStatusChecker implements Runnable {
    public final int phase;
    public final DownloadController owner;

    public DownloadStatusChecker(DownloadController downloadController, int i) {
        phase = i;
        owner = downloadController;
    }

    @Override
    public void run() {
        // Any phase other than 0 runs the query.
        switch (phase) {
            case 0: {
                // Closed is checked only here. A phase 1 check already handed off still runs and
                // posts.
                if (!owner.closed) {
                    owner.executor.execute(new DownloadStatusChecker(owner, 1));
                }
                return;
            }
        }

        DownloadController task = owner;

        // A missing row counts as a failed download.
        int status = DownloadManager.STATUS_FAILED;
        int rowStatus = DownloadManager.STATUS_FAILED;
        boolean checked = false;
        long downloaded = 0;
        long total = -1;
        try (
                Cursor cursor = task.downloadManager.query(
                        new DownloadManager.Query().setFilterById(task.downloadId))) {
            if (cursor != null && cursor.moveToFirst()) {
                rowStatus = cursor.getInt(cursor.getColumnIndexOrThrow(
                        DownloadManager.COLUMN_STATUS));
                downloaded = cursor.getLong(cursor.getColumnIndexOrThrow(
                        DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                total = cursor.getLong(cursor.getColumnIndexOrThrow(
                        DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            }
            // SUCCESSFUL is trusted only if the file is a valid EPUB; otherwise it stays failed.
            if (rowStatus != DownloadManager.STATUS_SUCCESSFUL
                    || DownloadController.isValidEpub(
                    DownloadController.getEpubFile(task.activity, task.fileName))) {
                status = rowStatus;
            }
            checked = true;
        } catch (RuntimeException ignored) {
            // A failed read reports the status read so far.
            if (!checked) {
                status = rowStatus;
            }
        }
        // 512 of 2048 bytes gives 25. An unknown or zero total gives -1, and the value is capped
        // at 100.
        long percent = total > 0 ? Math.min(100, downloaded * 100 / total) : -1;
        task.handler.post(
                new ProgressUpdater(task, status, percent));
    }
}
