package sanity.learnenglishwithaudiobooks.activities;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sanity.learnenglishwithaudiobooks.R;
import testsupport.WebStandIn;

/** Feedback: submit posts the typed message with the language and version to the form. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Rule public WebStandIn web = new WebStandIn();

    @Test
    public void submitPostsMessageLanguageAndVersion() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class,
                PrefsActivityTest.fromMenu(R.id.nav_feedback)).setup().get();
        ((EditText) activity.findViewById(R.id.message_field)).setText("The player skips a chapter");
        activity.findViewById(R.id.submit_button).performClick();
        List<Map<String, String>> forms = WebStandIn.forms();
        for (int i = 0; i < 100 && forms.isEmpty(); i++) {
            Thread.sleep(50);
            forms = WebStandIn.forms();
        }
        assertEquals(1, forms.size());
        Map<String, String> form = forms.get(0);
        assertEquals("The player skips a chapter", form.get("entry.1831874537"));
        assertEquals(Locale.getDefault().getLanguage(), form.get("entry.2104607392"));
        assertEquals("1.3.0", form.get("entry.57968238"));
    }
}
