/*
 * Exercises ButtonSelection. Its static per-story counters set each button's label, the orange
 * button opens at once, green opens after one video, and blue opens a link first. The bought
 * buttons are driven by calling onPurchasesUpdated directly through buy, so no billing flow runs.
 * A PURCHASED purchase unlocks its story and a PENDING one does not, and a freshly opened screen
 * still shows the unlock. The three label strings are read once for each test instance.
 */
package ml.zibox.redbutton;

import static ml.zibox.redbutton.Screens.idle;
import static ml.zibox.redbutton.Screens.open;
import static ml.zibox.redbutton.Screens.opened;
import static ml.zibox.redbutton.Screens.shown;
import static ml.zibox.redbutton.Screens.started;
import static ml.zibox.redbutton.Screens.string;
import static ml.zibox.redbutton.Screens.tap;
import static ml.zibox.redbutton.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/** The selection screen's states, its free, video and bought buttons, and the review. */
@RunWith(RobolectricTestRunner.class)
public class ButtonSelectionTest {

    /**
     * The label follows the counter. In the first test orange at 0 reads start, green at 1 reads
     * proceed and gray at 2 reads anew.
     */
    private final String start = string(R.string.selection_start);
    private final String proceed = string(R.string.selection_proceed);
    private final String anew = string(R.string.selection_anew);

    @Before
    public void setUp() {
        Screens.reset();
    }

    /**
     * The sku picks what the purchase unlocks: "white_button", "illusion_button" or "3_button" in
     * these tests. The result is always OK, so only the purchase state varies.
     */
    private static void buy(ButtonSelection selection, String sku, int state) {
        selection.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK),
                Collections.singletonList(new Purchase(sku, state)));
    }

    @Test
    public void eachButtonShowsItsStateAndThePreviewsRun() {
        ButtonSelection.countergreen = 1;
        ButtonSelection.countergray = 2;
        ButtonSelection selection = open(ButtonSelection.class);
        assertEquals(proceed, text(selection, R.id.buttongreen));
        assertEquals(anew, text(selection, R.id.buttongray));
        assertEquals(start, text(selection, R.id.buttonorange));
        for (int preview : new int[]{R.id.bIl, R.id.bwi, R.id.bpu, R.id.bbl}) {
            // Each preview's background has to be an AnimationDrawable that is already running
            // once setup ends; any other drawable fails the cast.
            assertTrue(((AnimationDrawable) selection.findViewById(preview).getBackground()).isRunning());
        }
    }

    @Test
    public void orangeOpensAtOnceAndGreenAfterOneVideo() {
        ButtonSelection selection = open(ButtonSelection.class);
        tap(selection, R.id.buttonorange);
        assertTrue(opened(selection, OrangeButton.class));
        // Opening the orange story turns its label from start to proceed at once.
        assertEquals(proceed, text(selection, R.id.buttonorange));

        tap(selection, R.id.buttongreen);
        // The green tap starts nothing by itself. After its video has had 10 ms to run,
        // GreenButton opens and countergreen becomes 1, and a second tap opens it directly.
        assertNull(started(selection));
        idle(10);
        assertTrue(opened(selection, GreenButton.class));
        assertEquals(1, ButtonSelection.countergreen);
        tap(selection, R.id.buttongreen);
        assertTrue(opened(selection, GreenButton.class));
        tap(selection, R.id.back);
        assertTrue(opened(selection, MainActivity.class));
    }

    @Test
    public void blueOpensTheLinkAndThreeSecondsLaterItsScreen() {
        ButtonSelection selection = open(ButtonSelection.class);
        tap(selection, R.id.buttonBlue);
        // The blue tap starts an ACTION_VIEW intent. Three seconds later buttonBlue is gone and
        // buttonBlue1 opens BlueButton, setting counterblue1 to 1.
        assertEquals(Intent.ACTION_VIEW, started(selection).getAction());
        idle(3000);
        assertFalse(shown(selection, R.id.buttonBlue));
        tap(selection, R.id.buttonBlue1);
        assertTrue(opened(selection, BlueButton.class));
        assertEquals(1, ButtonSelection.counterblue1);
    }

    @Test
    public void boughtButtonsStayLockedWhenTheBillingFlowEndsUnpaid() {
        ButtonSelection selection = open(ButtonSelection.class);
        for (int id : new int[]{R.id.buttonIllusion, R.id.buttonWhite, R.id.buttonPurple, R.id.buttonSpec}) {
            assertTrue(selection.findViewById(id).isEnabled());
            tap(selection, id);
            // Tapping an unbought button leaves it on screen, because no purchase has reached
            // onPurchasesUpdated.
            assertTrue(shown(selection, id));
        }
        assertFalse(shown(selection, R.id.buttonIllusion1) || shown(selection, R.id.buttonWhite1)
                || shown(selection, R.id.buttonPurple1));
        // A pending purchase leaves the illusion story locked.
        buy(selection, "illusion_button", Purchase.PurchaseState.PENDING);
        assertFalse(shown(selection, R.id.buttonIllusion1));
    }

    @Test
    public void aPurchaseUnlocksItsButtonAndIsKeptForTheNextStart() {
        ButtonSelection selection = open(ButtonSelection.class);
        buy(selection, "white_button", Purchase.PurchaseState.PURCHASED);
        assertTrue(shown(selection, R.id.buttonWhite1));
        assertFalse(shown(selection, R.id.buttonWhite));
        tap(selection, R.id.buttonWhite1);
        assertTrue(opened(selection, WhiteButton.class));

        // A second screen opened later still shows white unlocked and illusion still locked, so
        // each purchase is kept for its own story.
        ButtonSelection again = open(ButtonSelection.class);
        assertTrue(shown(again, R.id.buttonWhite1));
        assertFalse(shown(again, R.id.buttonIllusion1));
    }

    @Test
    public void theSetOfThreeUnlocksAllAndTheTopSkinThatTheGameKeeps() {
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        game.pause().stop();
        ButtonSelection selection = open(ButtonSelection.class);
        // The set of three unlocks all three stories and hides spec. The game opened afterwards
        // then reads 5 for both Test and LevelButton.
        buy(selection, "3_button", Purchase.PurchaseState.PURCHASED);
        assertTrue(shown(selection, R.id.buttonIllusion1) && shown(selection, R.id.buttonWhite1)
                && shown(selection, R.id.buttonPurple1));
        assertFalse(shown(selection, R.id.spec));

        open(MainActivity.class);
        assertEquals(5, MainActivity.Test);
        assertEquals(5, MainActivity.LevelButton);
    }

    @Test
    public void aFinishedStoryShowsAnewAfterTheScreenWasLeft() {
        ActivityController<ButtonSelection> first = Robolectric.buildActivity(ButtonSelection.class).setup();
        tap(first.get(), R.id.buttonorange);
        first.pause().stop();
        // The counter is set after the first screen stops, so the new instance reads 2 and labels
        // orange anew.
        ButtonSelection.counterorange = 2;
        assertEquals(anew, text(open(ButtonSelection.class), R.id.buttonorange));
    }

    @Test
    public void rateGameCompletesTheReview() {
        ButtonSelection selection = open(ButtonSelection.class);
        tap(selection, R.id.rateGame);
        // Tapping rateGame leaves reviewInfo set on the screen.
        assertNotNull(selection.reviewInfo);
    }
}
