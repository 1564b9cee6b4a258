/*
 * Walks the chain of screens that start one another. It builds the activity an explicit intent
 * names, then waits for that activity to start another, and stops when none is started within the
 * wait. Intents without a component can't be built as activities, so they are printed and dropped.
 * The last screen's visible view tree is then printed depth first, with the toolbar title and menu
 * items and every non-empty text.
 */
package sanity.learnenglishwithaudiobooks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.WebStandIn;

/**
 * Starts the program on the host: the web stand-in, SplashActivity from the launcher intent, the
 * main looper, each activity the current one starts, and at the end the texts of the screen that
 * shows. Run by name ({@code mvn -B -ntp -o test -Dtest=Launcher}); not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * Runs the one test through JUnitCore, so the process exits with 0 on success and 1 on
     * failure.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Launcher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        WebStandIn.start();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The launcher intent comes from the manifest, and the loop runs while each step yields
        // another explicit intent.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity current = null;
        while (intent != null) {
            System.out.println("Started: " + intent.getComponent().getClassName());
            // setup() drives the activity through create, start and resume until it is visible.
            current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Cleared so that the wait below looks only for intents this new activity starts.
            intent = null;
            // Up to 10 s of the app's clock, with real time for its background threads.
            for (int step = 0; step < 100 && intent == null; step++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                intent = shadowOf(current).getNextStartedActivity();
                // An implicit intent has no class to build, so it is printed and the wait goes on.
                if (intent != null && intent.getComponent() == null) {
                    System.out.println("Sent: " + intent);
                    intent = null;
                }
            }
        }
        System.out.println("Screen: " + current.getClass().getSimpleName());
        print(current.getWindow().getDecorView());
        WebStandIn.stop();
    }

    /**
     * An invisible view is skipped along with all its children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Toolbar is a ViewGroup, so its children are visited below as well, and its title view
        // may print a second time.
        if (view instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) view;
            System.out.println("  [toolbar] " + toolbar.getTitle());
            Menu menu = toolbar.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                System.out.println("  [menu] " + menu.getItem(i).getTitle());
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
