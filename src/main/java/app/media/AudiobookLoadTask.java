/*
 * Runs one of two jobs chosen by kind. Kind 13 is only ever posted to activity.mainHandler, by a
 * kind-12 task. A kind-12 task that succeeds hands the resolved book to BookResolvedTask with kind
 * 8. One that fails with IOException reposts itself as kind 13 with the same activity, context and
 * book, and that task resets the book screen's download state.
 */
package app.media;

import android.content.Context;
import android.view.View;

import app.playback.BookResolvedTask;

import audiobook.data.AudiobookData;

import java.io.IOException;

import sanity.learnenglishwithaudiobooks.CompatHelper;
import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.activities.BookActivity;

/**
 * Kind 12 loads a sectionless book's sections through the catalogue on the book screen's executor
 * and posts the book back; a failure posts kind 13, which shows the network error on the screen.
 */
public final class AudiobookLoadTask implements Runnable {
    public final int kind;
    public final BookActivity activity;
    public final Context context;
    public final AudiobookData book;

    public AudiobookLoadTask(int kind, BookActivity activity, Context context, AudiobookData book) {
        this.kind = kind;
        this.activity = activity;
        this.context = context;
        this.book = book;
    }

    @Override
    public final void run() {
        if (kind == 12) {
            try {
                // resolveBook may block. An IOException skips the post below, so the screen gets
                // either the resolved book or the error, never both.
                AudiobookData resolved = CompatHelper.getCatalogCache(context).resolveBook(book);
                activity.mainHandler.post(new BookResolvedTask(activity, resolved, 8));
            } catch (IOException e) {
                // A load cancelled with the screen shows nothing.
                if (!Thread.currentThread().isInterrupted())
                    activity.mainHandler.post(new AudiobookLoadTask(13, activity, context, book));
            }
            return;
        }
        // Every kind other than 12 reaches this point. The destroyed check keeps a late error from
        // touching the views of a closed screen.
        if (activity.destroyed) return;
        // The button stays enabled, so a tap loads again.
        activity.downloadRunning = false;
        activity.findViewById(R.id.download_progress).setVisibility(View.GONE);
        activity.findViewById(R.id.network_error_layout).setVisibility(View.VISIBLE);
        activity.actionButton.setEnabled(true);
        // The label depends only on savedProgress: null shows play, anything else shows
        // continue_play.
        activity.actionButton.setText(activity.savedProgress == null ? R.string.play : R.string.continue_play);
    }
}
