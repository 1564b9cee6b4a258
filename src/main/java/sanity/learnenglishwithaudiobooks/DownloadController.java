/*
 * Coordinates one EPUB download for BookActivity. It holds the DownloadManager id, a main-thread
 * handler, a single-thread executor and the progress dialog. It reports the outcome to a
 * DownloadListener through onComplete or onCancel. close sets the closed flag that DownloadStarter
 * and ProgressUpdater check before acting, clears pending handler posts, shuts the executor and
 * dismisses the dialog. Each end path shown calls close before notifying the listener. The
 * "downloads" preferences map a file name to its enqueued id and are cleared when a download ends.
 */
package sanity.learnenglishwithaudiobooks;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import defaults.DefaultListener;

import dialogs.ProgressDialog;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sanity.epubreader.EpubReader;
import sanity.learnenglishwithaudiobooks.activities.BookActivity;

public final class DownloadController implements AutoCloseable
{
	public final String fileName;
	public final String url;
	public final BookActivity activity;
	public final Handler handler;
	public final ExecutorService executor;
	public final DownloadStatusChecker pollTask;
	public ProgressDialog progressDialog;
	public DownloadListener listener;
	public DownloadManager downloadManager;
	public long downloadId;
	public boolean closed;

	public DownloadController(final BookActivity activity, final String fileName, final String url)
	{
		this.handler = new Handler(Looper.getMainLooper());
		this.executor = Executors.newSingleThreadExecutor();
		// -1 marks that nothing has been enqueued, so cancel and failure skip removal from
		// DownloadManager.
		this.downloadId = -1L;
		this.listener = new DefaultListener(7);
		this.pollTask = new DownloadStatusChecker(this, 0);
		this.activity = activity;
		this.fileName = fileName;
		this.url = url;
	}

	public static File getEpubFile(final Context context, final String fileName)
	{
		// Only names made of digits plus ".epub", such as "1342.epub", are looked up; anything
		// else resolves to "missing.epub" in internal storage.
		if (fileName == null || !fileName.matches("\\d+\\.epub"))
		{
			return new File(context.getFilesDir(), "missing.epub");
		}
		final File file = new File(context.getFilesDir(), fileName);
		// An internal copy wins; otherwise the external files directory, where DownloadStarter
		// saves, or internal storage when external is unavailable.
		if (file.isFile())
		{
			return file;
		}
		final File externalFilesDir = context.getExternalFilesDir(null);
		File filesDir;
		if (externalFilesDir == null)
		{
			filesDir = context.getFilesDir();
		}
		else
		{
			filesDir = externalFilesDir;
		}
		return new File(filesDir, fileName);
	}

	public static boolean isValidEpub(final File file)
	{
		// An empty or absent file is rejected without constructing EpubReader, and an IOException from it
		// also yields false.
		if (file.isFile() && file.length() != 0L)
		{
			try
			{
				// A readable file counts as valid only if the reader lists at least one entry.
				return !new EpubReader(file).entries.isEmpty();
			}
			catch (final IOException ex)
			{
				return false;
			}
		}
		return false;
	}

	/** Nothing to download: the player opens without an EPUB. */
	public final void skipDownload()
	{
		this.close();
		this.listener.onComplete();
	}

	public final void cancelDownload()
	{
		final DownloadManager downloadManager = this.downloadManager;
		if (downloadManager != null)
		{
			final long downloadId = this.downloadId;
			if (downloadId != -1L)
			{
				downloadManager.remove(downloadId);
			}
		}
		this.clearDownloadRecord();
		this.close();
		this.listener.onCancel();
	}

	@Override
	public final void close()
	{
		this.closed = true;
		// A null token removes every pending callback and message, including a queued pollTask.
		this.handler.removeCallbacksAndMessages(null);
		this.executor.shutdown();
		final ProgressDialog progressDialog = this.progressDialog;
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
	}

	public final void clearDownloadRecord()
	{
		final String fileName = this.fileName;
		if (fileName != null)
		{
			this.activity.getSharedPreferences("downloads", Context.MODE_PRIVATE).edit().remove(fileName).apply();
		}
	}

	public final void onDownloadFailed()
	{
		final DownloadManager downloadManager = this.downloadManager;
		if (downloadManager != null)
		{
			final long downloadId = this.downloadId;
			if (downloadId != -1L)
			{
				downloadManager.remove(downloadId);
			}
		}
		this.clearDownloadRecord();
		this.close();
		// The user sees the failure toast before the listener is told the download was cancelled.
		Toast.makeText(this.activity, R.string.book_download_failed, Toast.LENGTH_LONG).show();
		this.listener.onCancel();
	}
}
