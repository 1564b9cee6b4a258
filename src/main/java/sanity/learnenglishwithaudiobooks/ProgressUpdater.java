/*
 * Applies one polled download status on the controller. Success clears the record, closes and
 * completes, and failure goes through onDownloadFailed. Any other status writes the percentage, or
 * the generic download label, into the progress dialog and posts pollTask again after 500 ms.
 * Nothing happens once the controller is closed.
 */
package sanity.learnenglishwithaudiobooks;

import android.app.DownloadManager;
import android.widget.TextView;

import dialogs.ProgressDialog;
import dialogs.ProgressDialogState;

public final class ProgressUpdater implements Runnable
{
	public final DownloadController controller;
	public final int status;
	public final long progress;

	public ProgressUpdater(final DownloadController downloadController, final int status, final long progress)
	{
		this.controller = downloadController;
		this.status = status;
		this.progress = progress;
	}

	@Override
	public final void run()
	{
		final DownloadController controller = this.controller;
		if (controller.closed)
		{
			return;
		}
		final int status = this.status;
		if (status == DownloadManager.STATUS_SUCCESSFUL)
		{
			controller.clearDownloadRecord();
			controller.close();
			controller.listener.onComplete();
			return;
		}
		if (status == DownloadManager.STATUS_FAILED)
		{
			controller.onDownloadFailed();
			return;
		}
		final ProgressDialog progressDialog = controller.progressDialog;
		final long progress = this.progress;
		String str;
		if (progress >= 0L)
		{
			// E.g. 42 shows "42%"; a negative value shows the generic download label instead.
			str = progress + "%";
		}
		else str = controller.activity.getString(R.string.download);
		final ProgressDialogState state = progressDialog.state;
		state.message = str;
		final TextView textView = state.textView;
		// The message is stored in the dialog state whether or not a text view is attached.
		if (textView != null)
		{
			textView.setText(str);
		}
		// Polling repeats until a success or failure status arrives or close removes the posted
		// task.
		controller.handler.postDelayed(controller.pollTask, 500L);
	}
}
