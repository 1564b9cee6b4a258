/*
 * Saves three history entries through UserDataStore, two of them for the same title. It then
 * checks that getUserBooks returns two books, with the most recent save first and the earlier
 * entry for the same book replaced by the newer one.
 */
package sanity.learnenglishwithaudiobooks;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import audiobook.data.AudiobookData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The history the reminder, the home card and resume read: most recent first, one entry per book. */
@RunWith(RobolectricTestRunner.class)
public class UserDataStoreTest {

    /**
     * Builds a minimal entry with a title, a fixed author and a percentage. The two Emma entries
     * differ only in percentage, so the store must count them as one book.
     */
    private static UserAudiobookData entry(String title, int percent) {
        AudiobookData book = new AudiobookData();
        book.setTitle(title);
        book.setAuthor("Author");
        UserAudiobookData data = new UserAudiobookData();
        data.setAudiobookData(book);
        data.setCompletePercentage(percent);
        return data;
    }

    @Test
    public void savedBookComesFirstAndReplacesItsEarlierEntry() {
        Context context = RuntimeEnvironment.getApplication();
        UserDataStore.save(context, entry("Emma", 10));
        UserDataStore.save(context, entry("Persuasion", 5));
        // The third save brings Emma back ahead of Persuasion, now with 30 %.
        UserDataStore.save(context, entry("Emma", 30));

        List<UserAudiobookData> books = UserDataStore.getUserBooks(context);
        assertEquals(2, books.size());
        assertEquals("Emma", books.get(0).getAudiobookData().getTitle());
        assertEquals(30, books.get(0).getCompletePercentage());
        assertEquals("Persuasion", books.get(1).getAudiobookData().getTitle());
    }
}
