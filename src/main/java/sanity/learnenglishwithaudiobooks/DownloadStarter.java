/*
 * Starts a download on the controller's behalf, or does nothing once the controller is closed.
 * With the cancel flag set, it clears the record, closes and reports completion. Otherwise it
 * deletes any existing EPUB and enqueues the URL into the app's external files directory. It then
 * stores the returned id in the "downloads" preferences and queues a DownloadStatusChecker on the
 * executor.
 */
package sanity.learnenglishwithaudiobooks;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class DownloadStarter implements Runnable
{
	public final DownloadController owner;
	public final boolean cancel;
	public final String url;

	public DownloadStarter(final DownloadController downloadController, final boolean cancel, final String url)
	{
		this.owner = downloadController;
		this.cancel = cancel;
		this.url = url;
	}

	@Override
	public final void run()
	{
		final String url = this.url;
		final DownloadController downloadController = this.owner;
		final String fileName = downloadController.fileName;
		final Context activity = downloadController.activity;
		if (!downloadController.closed)
		{
			if (this.cancel)
			{
				downloadController.clearDownloadRecord();
				downloadController.close();
				downloadController.listener.onComplete();
				return;
			}
			try
			{
				final File file = DownloadController.getEpubFile(activity, fileName);
				// A leftover file that cannot be deleted fails the download instead of being
				// enqueued.
				if (file.exists() && !file.delete())
				{
					downloadController.onDownloadFailed();
				}
				else
				{
					final android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(url)).setDestinationInExternalFilesDir(activity, null, fileName).setTitle(activity.getString(R.string.download)).setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED).setAllowedOverMetered(true);
					// The controller's downloadManager must be set before run; the id is kept so
					// cancel and failure can remove the request.
					downloadController.downloadId = downloadController.downloadManager.enqueue(request);
					activity.getSharedPreferences("downloads", Context.MODE_PRIVATE).edit().putLong(fileName, downloadController.downloadId).apply();
					// Checked again because close may run during enqueue, and a shut-down executor
					// would reject the checker.
					if (!downloadController.closed)
					{
						downloadController.executor.execute(new DownloadStatusChecker(downloadController, 1));
					}
				}
			}
			catch (final RuntimeException ex)
			{
				// Any runtime error, such as a URL the Request constructor rejects, goes through
				// the same failure path.
				downloadController.onDownloadFailed();
			}
		}
	}
}
