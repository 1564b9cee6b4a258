/*
 * Shows a feedback screen with a message field that gets focus and the soft keyboard at once, plus
 * a submit button handled by ActionClickListener.
 */
package sanity.learnenglishwithaudiobooks.activities;

import actions.ActionClickListener;

import app.consent.ActivityClickListener;
import app.consent.BaseThemedActivity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.MaterialToolbar;

import sanity.learnenglishwithaudiobooks.R;

public class FeedbackActivity extends BaseThemedActivity
{
    public EditText messageField;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.feedback);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(1, this));

        messageField = findViewById(R.id.message_field);
        Button submitButton = findViewById(R.id.submit_button);
        submitButton.setOnClickListener(new ActionClickListener(2, this));

        messageField.requestFocus();
        // Asks for the keyboard to be shown when the window opens, to match the focus request
        // above.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
