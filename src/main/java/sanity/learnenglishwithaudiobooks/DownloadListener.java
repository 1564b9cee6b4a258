/*
 * Receives the end of a download; onCancel does nothing by default, so only onComplete must be
 * implemented.
 */
package sanity.learnenglishwithaudiobooks;

public interface DownloadListener
{
	default void onCancel()
	{
	}

	void onComplete();
}
