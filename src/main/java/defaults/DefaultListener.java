/*
 * A DownloadListener that does nothing; kind is stored but never read here, so every instance
 * behaves the same.
 */
package defaults;

import sanity.learnenglishwithaudiobooks.DownloadListener;

/** The download listener a controller holds until its screen sets one: it does nothing. */
public final class DefaultListener implements DownloadListener {
    public final int kind;

    public DefaultListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete() {
    }
}
