/*
 * Backs the book reader's WebView; every callback casts target to PlayerActivity and reads its
 * sections, currentSectionIndex, sectionReady and loadGeneration. onPageFinished posts a
 * ScrollRestoreCallback once a section page that is not yet ready finishes loading.
 * shouldInterceptRequest serves book resources from sections and blanks everything else.
 * shouldOverrideUrlLoading turns the next-chapter link and book links into loadSection calls.
 * sections must be set before any resource or book link is served; until then every request gets
 * the empty response.
 */
package ads.webview;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.consent.ScrollRestoreCallback;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import sanity.epubreader.EpubReader;
import sanity.epubreader.SectionEntry;
import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

/** The reader's web view client. */
public final class ReaderWebViewClient extends WebViewClient {
    /**
     * Held as Object; the only constructor stores a PlayerActivity, and each callback casts it
     * back.
     */
    public final Object target;

    /**
     * Mode 1: reader callbacks go to activity.
     */
    public ReaderWebViewClient(PlayerActivity activity) {
        this.target = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        PlayerActivity activity = (PlayerActivity) target;
        // Continue once this load's content has been drawn; the
        // generation ties the callback to this load.
        if (!activity.destroyed && !activity.sectionReady
                && activity.sections != null && activity.sectionHtml != null) {
            // The same value is both the request id of postVisualStateCallback and the
            // value held by the callback.
            int generation = activity.loadGeneration;
            view.postVisualStateCallback(generation,
                    new ScrollRestoreCallback(this, generation, view));
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Mode 1 answers every request itself, so the reader WebView never loads from the
        // network.
        PlayerActivity activity = (PlayerActivity) target;
        Uri uri = request.getUrl();
        // Only host epub.local is served, and only once sections is set.
        if ("epub.local".equals(uri.getHost()) && activity.sections != null) {
            try {
                // Serve the book's resource named by the path.
                String name = uri.getPath().substring(1);
                // MIME type comes from the extension: path "/img/a.png" names entry
                // "img/a.png" and gives image/png. Anything not .svg or .png is labelled
                // image/jpeg.
                String mime = name.endsWith(".svg") ? "image/svg+xml"
                        : name.endsWith(".png") ? "image/png" : "image/jpeg";
                // No charset, because the entry bytes are returned as they are.
                return new WebResourceResponse(mime, null,
                        new ByteArrayInputStream(activity.sections.entryBytes(name)));
            } catch (
                    IOException | RuntimeException e) {
                // No such entry or unreadable: fall through to the empty response.
            }
        }
        // Every other request gets an empty response.
        return new WebResourceResponse("text/plain", "UTF-8",
                new ByteArrayInputStream(new byte[0]));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Links inside the reader: the next-chapter link and links
        // to other sections of the book.
        PlayerActivity activity = (PlayerActivity) target;
        Uri nextUri = request.getUrl();
        // The expected link is rebuilt from current state, so with currentSectionIndex 3 and
        // loadGeneration 7 it must end in from=3&generation=7. A click from a document of an older
        // generation, or from a subframe, does not match and is cancelled by the final return.
        if (request.isForMainFrame()
                && ("https://reader.local/next-chapter?from="
                + activity.currentSectionIndex
                // the generation ties the link to the document it
                // was clicked in
                + "&generation=" + activity.loadGeneration)
                .equals(nextUri.toString())) {
            // The link is always cancelled. It only advances when the section is ready and
            // a next section exists, so a click on the last chapter does nothing.
            if (activity.sectionReady) {
                EpubReader sections = activity.sections;
                if (sections != null
                        && activity.currentSectionIndex + 1
                        < sections.entries.size()) {
                    int next = activity.currentSectionIndex + 1;
                    // The next chapter starts from the top.
                    activity.prefs.edit().putFloat(
                            activity.bookKey + ":scroll:" + next, 0f).apply();
                    // Audio-following is switched off before loadSection, the same order used for
                    // book links below.
                    activity.setFollowAudio(false);
                    activity.loadSection(next);
                }
            }
            return true;
        }
        // Book links are matched by path only; query and fragment are ignored.
        if (activity.sections != null && "epub.local".equals(nextUri.getHost())) {
            EpubReader sections = activity.sections;
            // Same slash stripping as in shouldInterceptRequest, so path /text/ch1.xhtml is
            // compared with entry path text/ch1.xhtml.
            String path = nextUri.getPath().substring(1);
            // Index of the section with this path, or -1.
            int target = 0;
            while (true) {
                ArrayList list = sections.entries;
                if (target >= list.size()) {
                    target = -1;
                    break;
                }
                if (((SectionEntry) list.get(target)).path.equals(path)) {
                    break;
                }
                target++;
            }
            // False hands navigation back to the WebView instead of reloading the section through
            // loadSection.
            if (target == activity.currentSectionIndex) {
                // A link into the current section loads normally.
                return false;
            }
            // A path that names no section is cancelled and loads nothing.
            if (target >= 0) {
                activity.setFollowAudio(false);
                activity.loadSection(target);
            }
        }
        // Every other link is cancelled, so the reader never navigates away from the book.
        return true;
    }
}
