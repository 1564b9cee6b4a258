/*
 * Loads covers by archive.org URL through the Picasso singleton that the application's onCreate
 * installs, while WebStandIn answers the HTTP requests and records them. Each test builds a fresh
 * loader, so earlier results cannot come from cache. It then polls an ImageView until a drawable
 * arrives and checks the bitmap's size and the exact list of requests made. A cover with no mirror
 * copy falls back to archive.org, and CoverGenerator as a transform turns it into a 600 × 600
 * square.
 */
package sanity.learnenglishwithaudiobooks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import audiobook.data.AudiobookData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.WebStandIn;

/** Covers load through the image loader that LearnEnglishApplication sets up with its HTTP client. */
@RunWith(RobolectricTestRunner.class)
public class CoverLoadingTest {
    @Rule
    public WebStandIn web = new WebStandIn();

    /** A loader of its own, set up as the program starts (earlier tests leave covers in the shared one). */
    @Before
    public void setUpLoader() {
        // With the singleton cleared, Picasso.get() returns the instance that onCreate builds
        // instead of the one an earlier test left behind.
        com.squareup.picasso.Picasso.singleton = null;
        RuntimeEnvironment.getApplication().onCreate();
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 s in all. Each round idles the main looper, because
     * Picasso sets the drawable through a post on the main thread. If nothing arrives in time, the
     * cast gives null and getBitmap throws.
     */
    private Bitmap load(String id, CoverGenerator generator) throws InterruptedException {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load("https://archive.org/services/img/" + id);
        // Without a generator, the bitmap is shown exactly as it was downloaded.
        if (generator != null) {
            request.transform(generator);
        }
        request.into(view, null);
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void coverComesFromTheMirrorFirst() throws Exception {
        Bitmap cover = load("alice_wonderland_0806", null);

        // A single request in the list shows the mirror answered and archive.org was never asked.
        assertEquals(4, cover.getWidth());
        assertEquals(java.util.List.of("GET /mirror.example/covers/ebooks/small/alice_wonderland_0806.jpg"), WebStandIn.requests());
    }

    @Test
    public void wideCoverWithoutMirrorIsReplacedByTheGeneratedSquare() throws Exception {
        AudiobookData book = new AudiobookData();
        book.setTitle("The Time Machine");
        book.setAuthor("H. G. Wells");
        book.setArchiveIdentifier("timemachine_0807");

        Bitmap cover = load("timemachine_0807", new CoverGenerator(RuntimeEnvironment.getApplication(), book));

        // The wide cover from archive.org is replaced entirely by the generated 600 px square. The
        // request list shows the mirror miss first and then the fallback.
        assertEquals(600, cover.getWidth());
        assertEquals(600, cover.getHeight());
        assertEquals(java.util.List.of(
                "GET /mirror.example/covers/ebooks/small/timemachine_0807.jpg",
                "GET /archive.org/services/img/timemachine_0807"), WebStandIn.requests());
    }
}
