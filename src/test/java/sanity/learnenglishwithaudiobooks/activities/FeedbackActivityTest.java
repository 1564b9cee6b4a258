/*
 * Opens FeedbackActivity with the same intent the menu sends, built by PrefsActivityTest.fromMenu.
 * It checks that the message field has focus and the keyboard is requested, then submits and
 * inspects the form posts WebStandIn recorded. The send runs off the main thread, so the test
 * polls the "LogWriter" log tag in real time instead of idling the looper.
 */
package sanity.learnenglishwithaudiobooks.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;
import android.widget.EditText;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import sanity.learnenglishwithaudiobooks.R;
import testsupport.WebStandIn;

/** Feedback: submit posts the typed message with the language and version to the form. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    /**
     * Besides serving the web for the test, the rule keeps the posted forms that WebStandIn.forms
     * returns below.
     */
    @Rule public WebStandIn web = new WebStandIn();

    @Test
    public void submitPostsMessageLanguageAndVersion() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class,
                PrefsActivityTest.fromMenu(R.id.nav_feedback)).setup().get();
        // It opens with focus on the message field and asks for the keyboard.
        EditText field = activity.findViewById(R.id.message_field);
        assertTrue(field.isFocused());
        // Masking with SOFT_INPUT_MASK_STATE keeps only the state bits, so adjust flags in
        // softInputMode don't affect the comparison.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE,
                activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);

        field.setText("The player skips a chapter");
        activity.findViewById(R.id.submit_button).performClick();
        // After the post the sender only logs "sendOK"; the screen stays as it is.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("LogWriter").isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals("sendOK", ShadowLog.getLogsForTag("LogWriter").get(0).msg);
        assertFalse(activity.isFinishing());
        assertEquals("The player skips a chapter", field.getText().toString());
        // Exactly one post is expected. The typed text, the default locale's language code and the
        // version string each arrive in their own entry field.
        List<Map<String, String>> forms = WebStandIn.forms();
        assertEquals(1, forms.size());
        Map<String, String> form = forms.get(0);
        assertEquals("The player skips a chapter", form.get("entry.1831874537"));
        assertEquals(Locale.getDefault().getLanguage(), form.get("entry.2104607392"));
        assertEquals("1.3.0", form.get("entry.57968238"));
    }
}
