/*
 * Drives IllusionButton, WhiteButton and PurpleButton under Robolectric, opening each one
 * directly. Each test moves a story forward with walk, which is given a reading of the current
 * step, a target step and the buttons it may tap. At the target the test performs that step's
 * special action, such as taps in a set order, a typed answer, a colour count or a timed hold, and
 * then checks the step, the visible views and the text. A finished story opens ButtonSelection and
 * leaves that story's counter there at 2.
 */
package ml.zibox.redbutton;

import static ml.zibox.redbutton.Screens.idle;
import static ml.zibox.redbutton.Screens.lines;
import static ml.zibox.redbutton.Screens.open;
import static ml.zibox.redbutton.Screens.opened;
import static ml.zibox.redbutton.Screens.shown;
import static ml.zibox.redbutton.Screens.string;
import static ml.zibox.redbutton.Screens.tap;
import static ml.zibox.redbutton.Screens.text;
import static ml.zibox.redbutton.StoryScreensTest.walk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The illusion, white and purple stories. They are sold, and the purchase stays in
 * force: these tests start each screen directly, as a buyer opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class BoughtScreensTest {

    @Before
    public void setUp() {
        // Every test starts from zeroed static counters, so a counter left by an earlier test
        // cannot change what a screen shows when it opens.
        Screens.reset();
    }

    /** Holds a view pressed for the given time; the screens time it by the wall clock. */
    private static void hold(Activity screen, int id, long millis) throws InterruptedException {
        View view = screen.findViewById(id);
        // The view must be on screen, so a hold on a hidden view fails the test instead of being
        // dispatched.
        assertTrue(view.isShown());
        long down = SystemClock.uptimeMillis();
        // Both events carry the same downTime, so they form one gesture. The up event's eventTime
        // is down plus millis.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Real time has to pass between down and up, so the test thread sleeps. The ten-second
        // hold in the purple test makes that test last at least that long.
        Thread.sleep(millis);
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** IllusionButton keeps its step private: its text tells the step. */
    static int step(IllusionButton illusion) {
        return java.util.Arrays.asList(lines(R.array.massiveIllusion)).indexOf(text(illusion, R.id.textIllusionButton));
    }

    @Test
    public void illusionRunsItsMagicFishCirclesColoursAndGrid() {
        IllusionButton illusion = open(IllusionButton.class);
        int[] buttons = {R.id.illusion_button, R.id.kvest_fish, R.id.kvest_grid};
        // The magic image changes at three steps: magik1 at 7, then magik3 in its place at 88,
        // then magik2 in place of magik3 at 159.
        walk(illusion, () -> step(illusion), 7, buttons);
        assertTrue(shown(illusion, R.id.magik1));
        walk(illusion, () -> step(illusion), 88, buttons);
        assertTrue(shown(illusion, R.id.magik3) && !shown(illusion, R.id.magik1));
        walk(illusion, () -> step(illusion), 159, buttons);
        assertTrue(shown(illusion, R.id.magik2) && !shown(illusion, R.id.magik3));
        walk(illusion, () -> step(illusion), 318, buttons);
        assertFalse(shown(illusion, R.id.illusion_button));
        // At 318 the illusion button is hidden, so the fish is the only way on, and one tap on it
        // gives step 319.
        tap(illusion, R.id.kvest_fish);
        assertEquals(319, step(illusion));
        walk(illusion, () -> step(illusion), 321, buttons);
        // Two circle taps in quick succession count and move the story from 321 to 322. The next
        // test shows that the gap between them is limited.
        tap(illusion, R.id.circle1);
        tap(illusion, R.id.circle2);
        assertEquals(322, step(illusion));
        walk(illusion, () -> step(illusion), 427, buttons);
        // Six plus taps followed by otvet is the accepted colour count, and it moves the story
        // from 427 to 428.
        tap(illusion, R.id.plus, 6);
        tap(illusion, R.id.otvet);
        assertEquals(428, step(illusion));
        walk(illusion, () -> step(illusion), 474, buttons);
        tap(illusion, R.id.kvest_grid);
        walk(illusion, () -> step(illusion), 498, buttons);
        tap(illusion, R.id.illusion_button);
        assertTrue(opened(illusion, ButtonSelection.class));
        assertEquals(2, ButtonSelection.counterillusion);
    }

    @Test
    public void illusionCirclesCountOnlyWithin200MillisecondsOfEachOther() {
        IllusionButton illusion = open(IllusionButton.class);
        walk(illusion, () -> step(illusion), 321, R.id.illusion_button, R.id.kvest_fish);
        tap(illusion, R.id.circle1);
        // The 400 ms idle moves Robolectric's clock on by twice the allowed 200 ms, so this pair
        // does not count and circle_kvest1 stays up.
        idle(400);
        tap(illusion, R.id.circle2);
        assertTrue(shown(illusion, R.id.circle_kvest1));
        // circle1 tapped straight after circle2 does count, so the order of the two circles does
        // not matter.
        tap(illusion, R.id.circle1);
        assertFalse(shown(illusion, R.id.circle_kvest1));
        assertEquals(322, step(illusion));
    }

    @Test
    public void illusionColourCountTakesOnlySixAndMagicComesBackAfterARestart() {
        ActivityController<IllusionButton> first = Robolectric.buildActivity(IllusionButton.class).setup();
        IllusionButton illusion = first.get();
        walk(illusion, () -> step(illusion), 321, R.id.illusion_button, R.id.kvest_fish);
        tap(illusion, R.id.circle2);
        tap(illusion, R.id.circle1);
        walk(illusion, () -> step(illusion), 427, R.id.illusion_button);
        // Seven plus taps and two minus taps give 5. That count is refused, so the counter panel
        // stays up showing "5".
        tap(illusion, R.id.plus, 7);
        tap(illusion, R.id.minus, 2);
        tap(illusion, R.id.otvet);
        assertEquals("5", text(illusion, R.id.colorCounterText));
        assertTrue(shown(illusion, R.id.color_counter));
        // One more plus makes 6. The answer is then accepted, the panel closes and magik2 appears.
        tap(illusion, R.id.plus);
        tap(illusion, R.id.otvet);
        assertFalse(shown(illusion, R.id.color_counter));
        assertTrue(shown(illusion, R.id.magik2));
        // A fresh IllusionButton opened after the first one stops shows magik2 again, so the magic
        // state outlasts the instance.
        first.pause().stop();
        assertTrue(shown(open(IllusionButton.class), R.id.magik2));
    }

    @Test
    public void whiteRiddlesPictureAndHoldLeadToTheEnd() throws Exception {
        WhiteButton white = open(WhiteButton.class);
        EditText answer = white.findViewById(R.id.editText);
        // Each row holds the step at which a riddle appears and the button that submits its
        // answer. words lists the answers in the same order.
        int[][] riddles = {{217, R.id.white_button1}, {226, R.id.white_button2}, {237, R.id.white_button3}};
        String[] words = {"подушка", "Ручка", "icicle"};
        for (int i = 0; i < riddles.length; i++) {
            walk(white, () -> white.counter, riddles[i][0], R.id.white_button);
            // When each riddle opens, the edit field holds the white1 prompt.
            assertEquals(string(R.string.white1), answer.getText().toString());
            answer.setText(words[i]);
            tap(white, riddles[i][1]);
            // A correct answer puts white2 in the text view and brings white_button back.
            assertEquals(string(R.string.white2), text(white, R.id.text));
            assertTrue(shown(white, R.id.white_button));
        }
        // At 305 white_button hides, and only a tap on zadanie2 brings it back.
        walk(white, () -> white.counter, 305, R.id.white_button);
        assertFalse(shown(white, R.id.white_button));
        tap(white, R.id.zadanie2);
        assertTrue(shown(white, R.id.white_button));
        walk(white, () -> white.counter, 320, R.id.white_button);
        // At 320 a one-second hold on zadanie3 moves the story to 321 and shows that line of
        // massiveWhite.
        hold(white, R.id.zadanie3, 1000);
        assertEquals(321, white.counter);
        assertEquals(lines(R.array.massiveWhite)[321], text(white, R.id.text));
        // The counter reads -1 once the story has ended, so the step reading maps -1 to the target
        // to let walk stop.
        walk(white, () -> white.counter == -1 ? 474 : white.counter, 474, R.id.white_button);
        assertTrue(opened(white, ButtonSelection.class));
        assertEquals(2, ButtonSelection.counterwhite);
    }

    @Test
    public void whiteRefusesOtherAnswersAndShortHolds() throws Exception {
        WhiteButton white = open(WhiteButton.class);
        EditText answer = white.findViewById(R.id.editText);
        walk(white, () -> white.counter, 217, R.id.white_button);
        // A trailing space, all capitals and a lower-case first letter are each refused. The field
        // shows white3 and the submit button stays.
        for (String wrong : new String[]{"подушка ", "ПОДУШКА", "ручка"}) {
            answer.setText(wrong);
            tap(white, R.id.white_button1);
            assertEquals(string(R.string.white3), answer.getText().toString());
            assertTrue(shown(white, R.id.white_button1));
        }
        answer.setText("Pillow");
        tap(white, R.id.white_button1);
        // Setting the counter to 319 and tapping white_button reaches the hold step, 320, without
        // walking there.
        white.counter = 319;
        tap(white, R.id.white_button);
        // A 500 ms hold is too short: the counter stays at 320 and zadanie3 stays on screen.
        hold(white, R.id.zadanie3, 500);
        assertEquals(320, white.counter);
        assertTrue(shown(white, R.id.zadanie3));
    }

    @Test
    public void purpleChoicesButtonsAndHoldLeadToTheEnd() throws Exception {
        PurpleButton purple = open(PurpleButton.class);
        // At 70 the choice buttons appear. Tapping 1, then 3, then 1 moves the counter three steps
        // to 73.
        walk(purple, () -> purple.counter, 70, R.id.purple_button);
        tap(purple, R.id.purple_button1);
        tap(purple, R.id.purple_button3);
        tap(purple, R.id.purple_button1);
        assertEquals(73, purple.counter);
        assertTrue(shown(purple, R.id.purple_button));
        walk(purple, () -> purple.counter, 138, R.id.purple_button, R.id.purple_button6, R.id.purple_button7,
                R.id.purple_button8, R.id.purple_button9);
        assertTrue(shown(purple, R.id.purple_button));
        walk(purple, () -> purple.counter, 148, R.id.purple_button);
        // At 148 a ten-second hold on purple_button10 is the only way on, to 149.
        hold(purple, R.id.purple_button10, 10000);
        assertEquals(149, purple.counter);
        walk(purple, () -> purple.counter, 162, R.id.purple_button);
        // The right choices are purple_button12 at 162 and purple_button1 at 197.
        tap(purple, R.id.purple_button12);
        walk(purple, () -> purple.counter, 197, R.id.purple_button);
        tap(purple, R.id.purple_button1);
        walk(purple, () -> purple.counter, 269, R.id.purple_button);
        assertTrue(shown(purple, R.id.purple_button14));
        walk(purple, () -> purple.counter, 277, R.id.purple_button);
        // At 277 purple_button15 hides purple_button14, which has been on screen since 269.
        tap(purple, R.id.purple_button15);
        assertFalse(shown(purple, R.id.purple_button14));
        // As in the white story, -1 marks the end, so the reading maps it to the target.
        walk(purple, () -> purple.counter == -1 ? 295 : purple.counter, 295, R.id.purple_button);
        assertTrue(opened(purple, ButtonSelection.class));
        assertEquals(2, ButtonSelection.counterpurple);
    }

    @Test
    public void purpleWrongChoiceOrShortHoldStartsAgainAtZero() throws Exception {
        String first = lines(R.array.massivePurple)[0];
        // Each row holds the counter set before tapping purple_button and a wrong button at the
        // choice that follows. For example, 69 then a tap reaches the choice at 70, where
        // purple_button2 is wrong.
        int[][] wrong = {{69, R.id.purple_button2}, {161, R.id.purple_button13}, {196, R.id.purple_button3}};
        for (int[] choice : wrong) {
            PurpleButton purple = open(PurpleButton.class);
            purple.counter = choice[0];
            tap(purple, R.id.purple_button);
            // Any wrong choice puts the counter back to 0 and the text back to the first line of
            // massivePurple.
            tap(purple, choice[1]);
            assertEquals(0, purple.counter);
            assertEquals(first, text(purple, R.id.textBt));
            assertTrue(shown(purple, R.id.purple_button));
        }
        PurpleButton purple = open(PurpleButton.class);
        purple.counter = 147;
        tap(purple, R.id.purple_button);
        // A 500 ms hold at 148 also restarts the story at 0, and it hides purple_button10.
        hold(purple, R.id.purple_button10, 500);
        assertEquals(0, purple.counter);
        assertFalse(shown(purple, R.id.purple_button10));
    }
}
