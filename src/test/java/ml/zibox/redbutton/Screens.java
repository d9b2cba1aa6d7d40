/*
 * Helpers shared by the redbutton tests. reset zeroes the app's static counters. open builds a
 * screen through setup. tap, shown and text read and drive views by id. lines and string read
 * resources from the Robolectric application. idle moves the main looper's clock. started and
 * opened inspect the queue of started intents; each call takes the next intent off it, so one
 * started activity can be checked only once.
 */
package ml.zibox.redbutton;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Test helpers: the app's static state put back between tests, a player's taps and the clock. */
final class Screens {

    /** Robolectric keeps static fields from test to test; a new install starts them at 0. */
    static void reset() {
        // Chained assignment gives every field in the chain the same 0.
        MainActivity.start = MainActivity.vistrel = MainActivity.zero = MainActivity.spent = 0;
        MainActivity.Test = MainActivity.LevelButton = 0;
        ButtonSelection.countergreen = ButtonSelection.countergray = ButtonSelection.counterorange = 0;
        ButtonSelection.counterillusion = ButtonSelection.counterwhite = ButtonSelection.counterpurple = 0;
        ButtonSelection.counterblue = ButtonSelection.counterblue1 = 0;
        GreenButton.counterGreen = GrayButton.counterGray = OrangeButton.counterOrange = 0;
        BlueButton.counterBlue = IllusionButton.counterIllusion = 0;
        WhiteButton.counterWhite = PurpleButton.counterPurple = 0;
    }

    static <T extends Activity> T open(Class<T> screen) {
        // setup takes the activity through create, start, resume and visible, so its views report
        // isShown.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** A player's tap: only on a view that is on screen. */
    static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The failure message gives the view's resource entry name, so it shows which view was
        // hidden.
        assertTrue("not on screen: " + activity.getResources().getResourceEntryName(id), view.isShown());
        view.performClick();
    }

    static void tap(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            tap(activity, id);
        }
    }

    static boolean shown(Activity activity, int id) {
        // isShown is true only if the view and all its ancestors are visible and attached.
        return activity.findViewById(id).isShown();
    }

    static String text(Activity activity, int id) {
        // The id has to name a TextView or a subclass; any other view fails the cast.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String[] lines(int arrayId) {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(arrayId);
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static void idle(long millis) {
        // Runs every main-looper task that falls due within the given time, in time order, so
        // posted delays and timers fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Intent started(Activity activity) {
        // Returns null when no activity is waiting in the queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    static boolean opened(Activity activity, Class<? extends Activity> screen) {
        Intent intent = started(activity);
        // Returns false when nothing was started; otherwise it compares the started component's
        // class name with the screen's.
        return intent != null && screen.getName().equals(intent.getComponent().getClassName());
    }
}
