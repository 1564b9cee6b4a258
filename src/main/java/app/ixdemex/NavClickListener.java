/*
 * Click handler for the home screen's fixed controls, one instance per control, each with an
 * action code: 0 for the current-book card, 1 and 2 for the collection lists, 3 for the shelf
 * retry, and any other code for the popular retry. It only calls IxdeMexFragment methods or starts
 * activities.
 */
package app.ixdemex;

import android.content.Intent;
import android.view.View;

import sanity.learnenglishwithaudiobooks.GutenbergUrls;
import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

public final class NavClickListener implements View.OnClickListener {
    public final int action;
    public final IxdeMexFragment fragment;

    public NavClickListener(IxdeMexFragment ixdeMexFragment, int action) {
        this.action = action;
        this.fragment = ixdeMexFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                IxdeMexFragment ixdeMexFragment = this.fragment;
                // currentBook is set in onResume; without one, the card opens the popular
                // collection list.
                if (ixdeMexFragment.currentBook == null) {
                    ixdeMexFragment.openCollectionList(false);
                } else {
                    // Resumes the current book in PlayerActivity with its saved section, time,
                    // text and audio flags, plus an EPUB file name that GutenbergUrls derives from
                    // the book's source text.
                    ixdeMexFragment.startActivity(
                        new Intent(ixdeMexFragment.requireContext(), PlayerActivity.class)
                            .putExtra(
                                "AUDIOBOOK_DATA_EXTRA",
                                ixdeMexFragment.currentBook.getAudiobookData()
                            )
                            .putExtra(
                                "SECTION_NUM_EXTRA",
                                ixdeMexFragment.currentBook.getSectionNum()
                            )
                            .putExtra("TIME_NUM_EXTRA", ixdeMexFragment.currentBook.getTime())
                            .putExtra(
                                "TEXT_EXTRA",
                                ixdeMexFragment.currentBook.isShowTextChecked()
                            )
                            .putExtra(
                                "AUDIO_EXTRA",
                                ixdeMexFragment.currentBook.isPlayAudio()
                            )
                            .putExtra(
                                "EPUB_FILENAME_DATA_EXTRA",
                                GutenbergUrls.toEpubFileName(
                                    ixdeMexFragment.currentBook
                                        .getAudiobookData()
                                        .getSourceText()
                                )
                            )
                    );
                }
                break;
            case 1:
                // Action 1 passes false and opens the popular list; action 2 passes true and opens
                // the new-books list.
                this.fragment.openCollectionList(false);
                break;
            case 2:
                this.fragment.openCollectionList(true);
                break;
            case 3:
                // Retries the shelf; the fragment's loading flag makes this do nothing while a
                // load runs.
                this.fragment.loadBookshelf();
                break;
            default:
                // Any other code, 4 included, reloads the popular grid with a fresh adapter.
                this.fragment.loadPopular();
                break;
        }
    }
}
