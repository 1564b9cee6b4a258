/*
 * Calls cancelDownload on the DownloadController it was built with whenever the dialog it is
 * registered on is cancelled.
 */
package sanity.learnenglishwithaudiobooks;

import android.content.DialogInterface;

/**
 * Cancels the download when the dialog is cancelled.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DownloadController task;

    public DialogCancelListener(
            DownloadController downloadController) {
        task = downloadController;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancelDownload();
    }
}
