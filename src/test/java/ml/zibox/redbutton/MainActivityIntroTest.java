/*
 * Walks MainActivity's intro. Each tap on whichever red button is on screen moves counter on and
 * shows that line of main_massive in textBt. At some steps another button stands in for
 * red_button. From 172 there are stages of 100 and 1000 taps, whose remaining count shows in
 * textBt1 or click, before red_button comes back. A video tap skips a stage. setUp zeroes the
 * statics and opens a fresh screen for each test.
 */
package ml.zibox.redbutton;

import static ml.zibox.redbutton.Screens.idle;
import static ml.zibox.redbutton.Screens.lines;
import static ml.zibox.redbutton.Screens.open;
import static ml.zibox.redbutton.Screens.shown;
import static ml.zibox.redbutton.Screens.tap;
import static ml.zibox.redbutton.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The intro's taps, swapped buttons, the 100 and 1000 tap stages and the video skip. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityIntroTest {

    /**
     * These are the buttons that can be the one to tap during the intro. The loop below taps
     * whichever is shown first.
     */
    private static final int[] TAPPABLE = {R.id.red_button, R.id.red_button2, R.id.red_button3,
            R.id.red_button4, R.id.red_button5, R.id.red_button6, R.id.red_button7, R.id.red_button9,
            R.id.red_button10};

    private MainActivity main;

    @Before
    public void setUp() {
        Screens.reset();
        main = open(MainActivity.class);
    }

    @Test
    public void oneTapShowsTheNextLine() {
        tap(main, R.id.red_button);
        assertEquals(lines(R.array.main_massive)[1], text(main, R.id.textBt));
    }

    @Test
    public void tapsWalkTheIntroWhileOtherButtonsTakeTheRedOnesPlace() {
        String[] lines = lines(R.array.main_massive);
        List<Integer> swapped = new ArrayList<>();
        // If none of them is on screen, button stays 0 and the tap fails.
        while (main.counter < 172) {
            int button = 0;
            for (int id : TAPPABLE) {
                if (shown(main, id)) {
                    button = id;
                    break;
                }
            }
            tap(main, button);
            idle(250);
            if (button != R.id.red_button) {
                swapped.add(main.counter);
            }
            assertEquals("step " + main.counter, lines[main.counter], text(main, R.id.textBt));
        }
        assertArrayEquals(new Integer[]{27, 36, 58, 59, 60, 102, 130, 131, 132, 133, 134, 135, 136, 166},
                swapped.toArray());
        assertTrue(shown(main, R.id.red_button));
        assertFalse(shown(main, R.id.red_button9));
    }

    @Test
    public void greenSquareShowsTheMessage() {
        main.counter = 164;
        // At 165 red_button hides, and the green square red_button12 shows green_text.
        tap(main, R.id.red_button);
        assertFalse(shown(main, R.id.red_button));
        tap(main, R.id.red_button12);
        assertEquals(Screens.string(R.string.green_text), text(main, R.id.textBt));
    }

    @Test
    public void hundredAndThousandTapStagesCountDownToZeroAndHandBack() {
        String[] lines = lines(R.array.main_massive);
        main.counter = 172;
        tap(main, R.id.red_button);
        assertTrue(shown(main, R.id.red_button14));
        // The 100 stage counts down: 50 taps leave "50" with the first massive100 line, and 40
        // more taps show the second line.
        tap(main, R.id.red_button14, 50);
        assertEquals("50", text(main, R.id.textBt1));
        assertEquals(lines(R.array.massive100)[0], text(main, R.id.textBt));
        tap(main, R.id.red_button14, 40);
        assertEquals(lines(R.array.massive100)[1], text(main, R.id.textBt));
        tap(main, R.id.red_button14, 9);
        assertEquals("1", text(main, R.id.textBt1));
        assertTrue(shown(main, R.id.red_button14));
        // The hundredth tap ends the stage at 174 and shows that intro line.
        tap(main, R.id.red_button14);
        assertFalse(shown(main, R.id.red_button14));
        assertEquals(174, main.counter);
        assertEquals(lines[174], text(main, R.id.textBt));

        tap(main, R.id.red_button, 2);
        assertTrue(shown(main, R.id.red_button15));
        for (int line = 0; line < 9; line++) {
            // In the 1000 stage every 100 taps show the next massive1000 line, so nine rounds
            // leave click at "100".
            tap(main, R.id.red_button15, 100);
            assertEquals(lines(R.array.massive1000)[line], text(main, R.id.textBt));
        }
        assertEquals("100", text(main, R.id.click));
        tap(main, R.id.red_button15, 99);
        assertTrue(shown(main, R.id.red_button15));
        // The thousandth tap hands back to red_button at 177.
        tap(main, R.id.red_button15);
        assertFalse(shown(main, R.id.red_button15));
        assertTrue(shown(main, R.id.red_button));
        assertEquals(lines[177], text(main, R.id.textBt));
    }

    @Test
    public void videoSkipsTheStage() {
        main.counter = 175;
        tap(main, R.id.red_button);
        // After ten taps in the 1000 stage, the video skips the rest of it. 200 ms later the step
        // is 177 and the text comes from main.bot.
        tap(main, R.id.red_button15, 10);
        tap(main, R.id.video_ad);
        idle(200);
        assertEquals(177, main.counter);
        assertEquals(main.bot[177], text(main, R.id.textBt));
        assertTrue(shown(main, R.id.red_button));
        assertFalse(shown(main, R.id.red_button15));
        assertFalse(shown(main, R.id.video_ad));
    }

    @Test
    public void aSecondVideoTapWithNoneLoadedOnlyAsksForOne() {
        main.counter = 172;
        tap(main, R.id.red_button);
        tap(main, R.id.video_ad);
        // A second video tap with no video loaded does not skip a further stage, so the step ends
        // at 174 and not beyond.
        tap(main, R.id.video_ad);
        idle(200);
        assertEquals(174, main.counter);
        assertEquals(main.bot[174], text(main, R.id.textBt));
    }
}
