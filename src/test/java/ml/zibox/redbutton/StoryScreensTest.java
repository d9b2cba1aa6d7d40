/*
 * Drives the story activities under Robolectric with the Screens helpers, tapping buttons until an
 * activity's step counter reaches a chosen value and then checking its text, which buttons are
 * shown, or which activity it opened. walk taps the first shown button from a list and fails as
 * soon as a pass leaves the step unchanged. BlueButton's step cannot be read, so walkBlue counts
 * its own passes and lets the clock run when nothing can be tapped; the caller corrects that count
 * by hand wherever the story jumps. The last two tests pause and stop an activity through its
 * ActivityController and then open a fresh one, checking what survives.
 */
package ml.zibox.redbutton;

import static ml.zibox.redbutton.Screens.idle;
import static ml.zibox.redbutton.Screens.lines;
import static ml.zibox.redbutton.Screens.open;
import static ml.zibox.redbutton.Screens.opened;
import static ml.zibox.redbutton.Screens.shown;
import static ml.zibox.redbutton.Screens.started;
import static ml.zibox.redbutton.Screens.tap;
import static ml.zibox.redbutton.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.function.IntSupplier;

/** The green, gray, orange and blue stories; and for all seven, close and restart. */
@RunWith(RobolectricTestRunner.class)
public class StoryScreensTest {

    @Before
    public void setUp() {
        // ButtonSelection's counters are static and are read as results below, so each test starts
        // from a reset.
        Screens.reset();
    }

    /** Taps whichever of the buttons is on screen until the step reaches the target. */
    static void walk(Activity screen, IntSupplier step, int target, int... buttons) {
        // The supplier is read again on every pass, so it must return live state; because the
        // first shown id wins, list the ids in priority order.
        while (step.getAsInt() < target) {
            int before = step.getAsInt();
            for (int id : buttons) {
                if (shown(screen, id)) {
                    tap(screen, id);
                    break;
                }
            }
            // This fails the test on a pass that did not move the step, for example when no listed
            // button is shown, instead of looping forever.
            assertTrue("stuck at " + before, step.getAsInt() != before);
        }
    }

    @Test
    public void greenChangesColourSwapsButtonsAndEndsOnTheSelectionScreen() {
        GreenButton green = open(GreenButton.class);
        TextView line = green.findViewById(R.id.textGreenB);
        int[] buttons = {R.id.green_button, R.id.red_button, R.id.yellow_button};
        // At step 37 the line is expected to have turned haki.
        walk(green, () -> green.counter, 37, buttons);
        assertEquals(green.getResources().getColor(R.color.haki, null), line.getCurrentTextColor());
        walk(green, () -> green.counter, 88, buttons);
        assertTrue(shown(green, R.id.red_button1));
        // By step 171 the green button is hidden; tapping red and then yellow brings it back, and
        // the line is expected to be index 173, two past 171.
        walk(green, () -> green.counter, 171, buttons);
        assertFalse(shown(green, R.id.green_button));
        tap(green, R.id.red_button);
        tap(green, R.id.yellow_button);
        assertTrue(shown(green, R.id.green_button));
        assertEquals(lines(R.array.massiveGreen)[173], line.getText().toString());
        // This stops only when counter is exactly 0.
        while (green.counter != 0) {
            tap(green, R.id.green_button);
        }
        assertTrue(opened(green, ButtonSelection.class));
        assertEquals(2, ButtonSelection.countergreen);
    }

    @Test
    public void grayTakesItsThreeAnswersAndRefusesOthers() {
        GrayButton gray = open(GrayButton.class);
        String[] kvest = lines(R.array.massiveGrayKvest);
        EditText answer = gray.findViewById(R.id.editText);
        // Each row gives a step at which gray_button hides, together with the button that submits
        // the typed answer.
        int[][] stops = {{255, R.id.gray_button1}, {261, R.id.gray_button2}, {269, R.id.gray_button3}};
        // answers[i][i % 2] picks the number for rows 0 and 2 and the kvest text for row 1: "8",
        // then kvest[4], then "1", so both forms are tried.
        String[][] answers = {{"8", kvest[0]}, {"14", kvest[4]}, {"1", kvest[5]}};
        for (int i = 0; i < stops.length; i++) {
            walk(gray, () -> gray.counter, stops[i][0], R.id.gray_button);
            assertFalse(shown(gray, R.id.gray_button));
            // A leading space is expected to count as wrong, and the field then shows kvest[2].
            answer.setText(" " + answers[i][0]);
            tap(gray, stops[i][1]);
            assertEquals(kvest[2], answer.getText().toString());
            answer.setText(answers[i][i % 2]);
            tap(gray, stops[i][1]);
            assertEquals(kvest[1], text(gray, R.id.text));
            assertFalse(shown(gray, R.id.editText));
        }
        // -1 is mapped to 500 so that the walk ends once the story has closed; -1 would never
        // reach the target.
        walk(gray, () -> gray.counter == -1 ? 500 : gray.counter, 500, R.id.gray_button);
        assertTrue(opened(gray, ButtonSelection.class));
        assertEquals(2, ButtonSelection.countergray);
    }

    @Test
    public void orangeOrderTaskTakesTwoFourThreeTwoOne() {
        OrangeButton orange = open(OrangeButton.class);
        String[] kvest = lines(R.array.massiveOrangeKvest);
        walk(orange, () -> orange.counter, 379, R.id.orange_button);
        assertFalse(shown(orange, R.id.orange_button));
        // The expected order is 2, 4, 3, 2 and then 1; after each press textLab shows the matching
        // hint.
        int[] presses = {R.id.orange_button2, R.id.orange_button4, R.id.orange_button3, R.id.orange_button2};
        String[] hints = {kvest[2], kvest[7], kvest[5], kvest[3]};
        for (int i = 0; i < presses.length; i++) {
            tap(orange, presses[i]);
            assertEquals(hints[i], text(orange, R.id.textLab));
        }
        // The final press finishes the task and moves the step from 379 to 380.
        tap(orange, R.id.orange_button1);
        assertEquals(380, orange.counter);
        assertEquals(lines(R.array.massiveOrange)[380], text(orange, R.id.text));
        assertTrue(shown(orange, R.id.orange_button));
        // As with gray, -1 counts as reaching the target.
        walk(orange, () -> orange.counter == -1 ? 489 : orange.counter, 489, R.id.orange_button);
        assertTrue(opened(orange, ButtonSelection.class));
        assertEquals(2, ButtonSelection.counterorange);
    }

    @Test
    public void orangeWrongPressShowsItsLineAndTheTaskStartsAgain() {
        String[] kvest = lines(R.array.massiveOrangeKvest);
        // Each row pairs a wrong first press with the kvest index expected in text.
        int[][] wrong = {{R.id.orange_button1, 0}, {R.id.orange_button3, 4}, {R.id.orange_button4, 6}};
        for (int[] press : wrong) {
            OrangeButton orange = open(OrangeButton.class);
            // Setting the field skips the walk, and one orange tap brings up the task at 379.
            orange.counter = 378;
            tap(orange, R.id.orange_button);
            tap(orange, press[0]);
            assertEquals(kvest[press[1]], text(orange, R.id.text));
            assertEquals(379, orange.counter);
            // orange_button5 shows kvest[8]; two presses of button 2 afterwards are expected to
            // give kvest[1], so the order starts over from its first press.
            tap(orange, R.id.orange_button5);
            assertEquals(kvest[8], text(orange, R.id.textLab));
            tap(orange, R.id.orange_button2);
            tap(orange, R.id.orange_button2);
            assertEquals(kvest[1], text(orange, R.id.text));
        }
    }

    @Test
    public void orangeVideoSkipsTheTask() {
        OrangeButton orange = open(OrangeButton.class);
        orange.counter = 378;
        tap(orange, R.id.orange_button);
        tap(orange, R.id.video_adorange);
        // The video stub posts its callbacks to the main looper, so the clock must run before the
        // skip from 379 to 380 can show.
        idle(200);
        assertEquals(380, orange.counter);
        assertEquals(lines(R.array.massiveOrange)[380], text(orange, R.id.text));
        assertTrue(shown(orange, R.id.orange_button));
        assertFalse(shown(orange, R.id.orange_button1) || shown(orange, R.id.video_adorange));
    }

    @Test
    public void orangeBlackButtonTauntsAndLinksOpenTheStore() {
        OrangeButton orange = open(OrangeButton.class);
        List<String> taunts = Arrays.asList("ХАААА", "Поверил, да?", "Ахахахахаха", "Каждый раз смешно",
                "Когда ты уже поймёшь?");
        // Twenty taps check that every reply is one of the five taunts and that the step stays at
        // 0.
        for (int i = 0; i < 20; i++) {
            tap(orange, R.id.orange_button6);
            assertTrue(taunts.contains(text(orange, R.id.text)));
        }
        assertEquals(0, orange.counter);
        tap(orange, R.id.btnRate);
        assertTrue(started(orange).getDataString().endsWith("ml.zibox.orangebutton"));
        tap(orange, R.id.yel_gp);
        assertTrue(started(orange).getDataString().endsWith("ml.zibox.blackbutton"));
    }

    @Test
    public void blueLightsTimerAndChoiceLeadToTheEnd() {
        BlueButton blue = open(BlueButton.class);
        String[] lines = lines(R.array.massiveBlue);
        // A one-element array lets walkBlue advance the caller's count.
        int[] step = {0};
        walkBlue(blue, step, 72);
        assertTrue(shown(blue, R.id.animationSfetofor1) && shown(blue, R.id.animationSfetofor3));
        assertFalse(shown(blue, R.id.blue_button));
        walkBlue(blue, step, 90);
        assertFalse(shown(blue, R.id.blue_button));
        idle(1000);
        assertEquals(lines[215] + " 59 " + lines[216], text(blue, R.id.textBt1));
        idle(60000);
        assertEquals(lines[91], text(blue, R.id.text));
        // The timer moved the story without any counted pass, so the count is set by hand.
        step[0] = 91;
        walkBlue(blue, step, 195);
        assertTrue(shown(blue, R.id.yellow_button7) && shown(blue, R.id.yellow_button8));
        tap(blue, R.id.yellow_button8);
        assertEquals(lines[0], text(blue, R.id.text));
        assertTrue(shown(blue, R.id.blue_button));
        step[0] = 0;
        walkBlue(blue, step, 195);
        for (int choice : new int[]{R.id.yellow_button7, R.id.yellow_button7, R.id.yellow_button8,
                R.id.yellow_button7, R.id.yellow_button8}) {
            tap(blue, choice);
        }
        assertEquals(lines[200], text(blue, R.id.text));
        step[0] = 200;
        walkBlue(blue, step, 214);
        assertTrue(opened(blue, ButtonSelection.class));
        assertEquals(2, ButtonSelection.counterblue);
    }

    /** BlueButton keeps its step private: count the taps; where none can be tapped, its timer steps on. */
    private static void walkBlue(Activity blue, int[] taps, int target) {
        // Each pass counts as one step whether it tapped or waited, and at most the first shown id
        // of the four is tapped.
        while (taps[0] < target) {
            boolean tapped = false;
            for (int id : new int[]{R.id.blue_button, R.id.yellow_button2, R.id.yellow_button4,
                    R.id.animationSfetofor1}) {
                if (!tapped && shown(blue, id)) {
                    tap(blue, id);
                    tapped = true;
                }
            }
            if (!tapped) {
                // 61 seconds is enough to run out the one-minute timer seen in the blue test.
                idle(61000);
            }
            taps[0]++;
        }
    }

    /** Leaves the screen with a task open, starts it again and taps on: the task is asked again. */
    private static void reopenAsks(ActivityController<? extends Activity> first, int main, int task) {
        // Pause and stop take the first instance off screen before a new one is opened.
        first.pause().stop();
        Activity again = open(first.get().getClass());
        tap(again, main);
        assertTrue(again.getClass().getSimpleName(), shown(again, task));
    }

    @Test
    public void aTaskLeftOpenIsAskedAgainAfterARestart() {
        ActivityController<GrayButton> gray = Robolectric.buildActivity(GrayButton.class).setup();
        // Each counter is set just below a task step, so one tap of the main button opens the
        // task.
        gray.get().counter = 254;
        tap(gray.get(), R.id.gray_button);
        reopenAsks(gray, R.id.gray_button, R.id.gray_button1);

        ActivityController<WhiteButton> white = Robolectric.buildActivity(WhiteButton.class).setup();
        white.get().counter = 216;
        tap(white.get(), R.id.white_button);
        reopenAsks(white, R.id.white_button, R.id.white_button1);

        ActivityController<OrangeButton> orange = Robolectric.buildActivity(OrangeButton.class).setup();
        orange.get().counter = 378;
        tap(orange.get(), R.id.orange_button);
        tap(orange.get(), R.id.orange_button2);
        reopenAsks(orange, R.id.orange_button, R.id.orange_button1);

        ActivityController<PurpleButton> purple = Robolectric.buildActivity(PurpleButton.class).setup();
        purple.get().counter = 69;
        tap(purple.get(), R.id.purple_button);
        tap(purple.get(), R.id.purple_button1);
        reopenAsks(purple, R.id.purple_button, R.id.purple_button2);

        ActivityController<BlueButton> blue = Robolectric.buildActivity(BlueButton.class).setup();
        // Blue's step cannot be set, so it walks to 195, where the choice buttons appear.
        walkBlue(blue.get(), new int[]{0}, 195);
        tap(blue.get(), R.id.yellow_button7);
        reopenAsks(blue, R.id.blue_button, R.id.yellow_button7);

        ActivityController<IllusionButton> illusion = Robolectric.buildActivity(IllusionButton.class).setup();
        // The illusion step is read through BoughtScreensTest.step, and kvest_fish is tapped
        // whenever it shows.
        walk(illusion.get(), () -> BoughtScreensTest.step(illusion.get()), 321, R.id.illusion_button,
                R.id.kvest_fish);
        reopenAsks(illusion, R.id.illusion_button, R.id.circle1);
    }

    @Test
    public void everyStoryKeepsItsStepAcrossARestartAndClosesToTheSelectionScreen() {
        // Each row holds the activity, main button, text view, story array, index expected after
        // three taps and a restart, and close button; gray and white expect index 2, the others 3.
        Object[][] screens = {
                {GreenButton.class, R.id.green_button, R.id.textGreenB, R.array.massiveGreen, 3, R.id.close},
                {GrayButton.class, R.id.gray_button, R.id.text, R.array.massiveGray, 2, R.id.close},
                {OrangeButton.class, R.id.orange_button, R.id.text, R.array.massiveOrange, 3, R.id.close},
                {BlueButton.class, R.id.blue_button, R.id.text, R.array.massiveBlue, 3, R.id.close},
                {IllusionButton.class, R.id.illusion_button, R.id.textIllusionButton, R.array.massiveIllusion, 3,
                        R.id.close},
                {WhiteButton.class, R.id.white_button, R.id.text, R.array.massiveWhite, 2, R.id.close},
                {PurpleButton.class, R.id.purple_button, R.id.textBt, R.array.massivePurple, 3, R.id.close}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            ActivityController<? extends Activity> first = Robolectric.buildActivity(type).setup();
            tap(first.get(), (int) screen[1], 3);
            first.pause().stop();
            Activity again = open(type);
            // The reopened text must match the stored line, which shows that the step survived the
            // restart.
            assertEquals(type.getSimpleName(), lines((int) screen[3])[(int) screen[4]], text(again, (int) screen[2]));
            tap(again, (int) screen[5]);
            assertTrue(type.getSimpleName(), opened(again, ButtonSelection.class));
        }
    }
}
