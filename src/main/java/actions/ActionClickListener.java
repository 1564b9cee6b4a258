/*
 * Handles two click actions chosen by kind. Kind 2 reads the feedback screen's message field and
 * hands the text to a FeedbackSender on a new thread. Kind 3 starts IxdeMexActiviy with the
 * COLLECT_POPULAR_ACTION action. Any other kind does nothing.
 */
package actions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.tasks.FeedbackSender;

import listeners.ClickListener;

import sanity.learnenglishwithaudiobooks.activities.FeedbackActivity;
import sanity.learnenglishwithaudiobooks.activities.IxdeMexActiviy;

/**
 * Kind 2: the feedback screen's submit button sends the message. Kind 3: the history snackbar's
 * action, which opens the top charts list.
 */
public final class ActionClickListener implements ClickListener {
    public final int kind;
    public final Activity activity;

    public ActionClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                // The typed message goes to the feedback form off the main thread.
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.activity;
                new Thread(new FeedbackSender(feedbackActivity.messageField.getText().toString())).start();
                break;
            case 3:
                this.activity.startActivity(
                    new Intent(this.activity, IxdeMexActiviy.class).setAction("COLLECT_POPULAR_ACTION")
                );
                break;
        }
    }
}
