/*
 * Acts as a pass-through screen opened from a book reminder: it clears the reminder notification
 * and logs the open. It then finds the saved book whose key equals the "reminder_book_key" extra,
 * starts either the menu or a reading/playing screen for it, and finishes itself at once.
 */
package sanity.learnenglishwithaudiobooks.activities;

import app.books.BookUtils;
import app.consent.BaseThemedActivity;

import android.content.Intent;
import android.os.Bundle;

import reminders.ReminderUtils;

import sanity.learnenglishwithaudiobooks.DownloadController;
import sanity.learnenglishwithaudiobooks.GutenbergUrls;
import sanity.learnenglishwithaudiobooks.UserAudiobookData;
import sanity.learnenglishwithaudiobooks.UserDataStore;

public class ResumeBookActivity extends BaseThemedActivity {
    public @Override void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Holding the ReminderUtils class lock runs the cancel and the log as one step relative to
        // any other code that synchronizes on the same class.
        synchronized (ReminderUtils.class) {
            ReminderUtils.cancelReminderNotification(this);
            ReminderUtils.logEvent(this, "book_reminder_opened", null);
        }
        String key = getIntent().getStringExtra("reminder_book_key");

        UserAudiobookData book = null;
        // Linear scan where the first match wins and entries without audiobook data are skipped.
        // If the extra is absent, equals(null) is false for every entry, so book stays null.
        for (UserAudiobookData b : UserDataStore.getAll(this)) {
            if (b.getAudiobookData() != null && BookUtils.bookKey(b.getAudiobookData()).equals(key)) {
                book = b;
                break;
            }
        }

        Intent intent;
        // A missing or finished book sends the user to MenuActivity, clearing any activities above
        // an existing instance of it.
        if (book == null || book.isComplete()) {
            intent = new Intent(this, MenuActivity.class).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            final String epubFileName = GutenbergUrls.toEpubFileName(
                    book.getAudiobookData().getSourceText());
            // BookActivity is chosen only when text display is checked and no epub file exists at
            // that name; otherwise PlayerActivity is used. Either way, the same position,
            // audio/text flags and epub name are passed on.
            final boolean showText = book.isShowTextChecked() && !DownloadController.getEpubFile(this,
                    epubFileName).isFile();
            intent = new Intent(this, showText ? BookActivity.class : PlayerActivity.class).
                    putExtra("AUDIOBOOK_DATA_EXTRA", book.getAudiobookData()).putExtra(
                    "SECTION_NUM_EXTRA", book.getSectionNum()).putExtra("TIME_NUM_EXTRA",
                    book.getTime()).putExtra("AUDIO_EXTRA", book.isPlayAudio()).putExtra(
                    "TEXT_EXTRA", book.isShowTextChecked()).putExtra(
                    "EPUB_FILENAME_DATA_EXTRA", epubFileName);
        }
        startActivity(intent);
        // Finishing right away keeps this screen out of the back stack.
        finish();
    }
}
