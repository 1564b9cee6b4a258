/*
 * Keeps one URLPlayerService per test, built on the first delivered intent and reused for later
 * ones, and drives the main looper so its player can load and play. As a rule it destroys the
 * service after the test; get() needs at least one deliver first.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import sanity.learnenglishwithaudiobooks.URLPlayerService;

/**
 * The host's part for a screen that starts URLPlayerService: Robolectric only records startService,
 * so each recorded intent is handed to one service instance here. As a rule, the service is destroyed after each test.
 */
public final class PlayerServiceHost extends ExternalResource {
    private ServiceController<URLPlayerService> service;

    /** Hands an intent the screen started to the service, lets the engine's fetch finish, then plays for {@code play}. */
    public void deliver(Intent intent, Duration play) throws InterruptedException {
        if (service == null) {
            // The first command has start id 1; every later one is sent with id 2.
            service = Robolectric.buildService(URLPlayerService.class, intent).create().startCommand(0, 1);
        } else {
            service.withIntent(intent).startCommand(0, 2);
        }
        // While the player's state is 2, this sleeps in real time so other threads can work, and
        // idles the looper each round. 500 rounds of 10 ms cap the wait at about 5 s, after which
        // it continues without failing.
        for (int i = 0; i < 500 && service.get().player.getPlaybackState() == 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(play);
    }

    public URLPlayerService get() {
        return service.get();
    }

    @Override
    protected void after() {
        // service is null when the test never delivered an intent.
        if (service != null) {
            service.destroy();
        }
    }
}
