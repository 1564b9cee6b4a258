/*
 * Polls a test condition whose work finishes on background threads and posts back to the main
 * looper.
 */
package lists;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

/** Runs the main looper until the condition holds; background loads get at most 10 s. */
final class Waits {
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            // Idling comes first, so results posted by a finished background load are delivered
            // before the check.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        // Checks once more after the last sleep, so a failure carries a message.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
