/*
 * Click handler for the book screen: type 0 closes the activity, and any other type starts the
 * EPUB download through downloadEpub.
 */
package app.consent;

import android.view.View;

import sanity.learnenglishwithaudiobooks.activities.BookActivity;

public final class BookClickListener implements View.OnClickListener {
    public final int type;
    public final BookActivity activity;

    public BookClickListener(BookActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.finish();
                break;
            // Every type other than 0 ends up here, not only type 1.
            default:
                this.activity.downloadEpub();
                break;
        }
    }
}
