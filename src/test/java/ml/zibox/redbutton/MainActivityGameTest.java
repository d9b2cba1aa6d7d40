/*
 * Covers MainActivity after the intro. Step 290 turns on the money game at 1000000, and each
 * red_button16 tap takes a cost from million and adds it to spent. The level and the boost set
 * that cost. Timers bring the drone and drain money through slingshot shots, and leaving saves a
 * state that a new start restores. game sets start to 1 before opening, so the screen opens
 * straight into the game. Timers run on Screens.idle, which moves the main looper's clock.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The money game after the intro, its boosts, skins, drone, slingshot, saving and links. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityGameTest {

    /**
     * textBt shows this prefix followed by the amount, for example money followed by "1000000".
     */
    private final String money = string(R.string.end_text);

    @Before
    public void setUp() {
        Screens.reset();
    }

    /** The game as a saved start of it brings it back. */
    private MainActivity game() {
        // open runs the full setup, so start has to be set before it.
        MainActivity.start = 1;
        return open(MainActivity.class);
    }

    @Test
    public void step290OpensTheGameAndEachTapTakesMoney() {
        MainActivity main = open(MainActivity.class);
        // From 289 one red_button tap reaches 290, which sets start to 1 and shows the boosts and
        // the selection button.
        main.counter = 289;
        tap(main, R.id.red_button);
        assertEquals(1, MainActivity.start);
        assertTrue(shown(main, R.id.boost25) && shown(main, R.id.boost100) && shown(main, R.id.selectionbutton));
        assertEquals(money + "1000000", text(main, R.id.textBt));
        tap(main, R.id.red_button16);
        assertEquals(money + "999999", text(main, R.id.textBt));
        assertEquals(1, MainActivity.spent);
    }

    @Test
    public void tapCostsByLevelWithAndWithoutTheBoost() {
        MainActivity main = game();
        // Each row holds the level, the boost flag and the expected cost. Without the boost a tap
        // costs the level plus one: 1, 4, 6. With it the table expects 100 at level 0, 202 at
        // level 2 and 505 at level 5.
        int[][] levelBoostCost = {{0, 0, 1}, {3, 0, 4}, {5, 0, 6}, {0, 1, 100}, {2, 1, 202}, {5, 1, 505}};
        for (int[] row : levelBoostCost) {
            MainActivity.Test = row[0];
            main.x100 = row[1];
            int before = main.million;
            tap(main, R.id.red_button16);
            assertEquals("level " + row[0] + " boost " + row[1], before - row[2], main.million);
        }
        // spent holds the total of every cost: 1+4+6+100+202+505 = 818.
        assertEquals(1000000 - main.million, MainActivity.spent);
    }

    @Test
    public void boostsGoAt199AndTheEndComesAtExactlyZero() {
        MainActivity main = game();
        main.million = 201;
        // At level 0 a tap takes 201 to 200 and the boosts stay. The next tap takes it to 199 and
        // both boosts hide.
        tap(main, R.id.red_button16);
        assertTrue(shown(main, R.id.boost100));
        tap(main, R.id.red_button16);
        assertFalse(shown(main, R.id.boost100) || shown(main, R.id.boost25));
        main.million = 2;
        // From 2 a tap leaves 1 and zero stays 0. Reaching exactly 0 sets zero to 1 and shows the
        // end screen.
        tap(main, R.id.red_button16);
        assertEquals(0, MainActivity.zero);
        assertTrue(shown(main, R.id.red_button16));
        tap(main, R.id.red_button16);
        assertEquals(1, MainActivity.zero);
        assertEquals(string(R.string.alah), text(main, R.id.textBt));
        assertTrue(shown(main, R.id.enddd) && shown(main, R.id.btnRate) && shown(main, R.id.btnNext));
        assertFalse(shown(main, R.id.red_button16) || shown(main, R.id.selectionbutton));
    }

    @Test
    public void boostVideoMakesEachTapCost100ALevelFor20Seconds() {
        MainActivity.Test = 1;
        MainActivity main = game();
        tap(main, R.id.boost100);
        idle(1500);
        assertTrue(shown(main, R.id.boost100off));
        // After 1.5 s of the boost video the off label counts down from 19 seconds. A tap at level
        // 1 then costs 101, and 19 more seconds end the boost.
        assertEquals("19 сек", text(main, R.id.boost100off));
        tap(main, R.id.red_button16);
        assertEquals(1000000 - 101, main.million);
        idle(19000);
        assertEquals(0, main.x100);
        assertTrue(shown(main, R.id.boost100));
        assertFalse(shown(main, R.id.boost100off));
    }

    @Test
    public void upgradeVideosRaiseTheSkinLevelByLevelToMax() {
        MainActivity main = game();
        tap(main, R.id.boost25);
        assertTrue(shown(main, R.id.upbutton));
        // After reaching level n the video button shows 0 out of n+1; level 5 shows MAX.
        String[] progress = {"0/2", "0/3", "0/4", "0/5", "MAX"};
        for (int level = 1; level <= 5; level++) {
            for (int views = 0; views < level; views++) {
                tap(main, R.id.upbuttonvideo);
                idle(10);
                if (MainActivity.LevelButton < level) {
                    tap(main, R.id.upbuttonvideo);
                    idle(10);
                }
            }
            assertEquals(level, MainActivity.LevelButton);
            assertEquals(level, MainActivity.Test);
            assertEquals(progress[level - 1], text(main, R.id.upbuttonvideo));
        }
        tap(main, R.id.upbuttonclose);
        assertFalse(shown(main, R.id.upbutton));
        assertTrue(shown(main, R.id.boost25));
    }

    @Test
    public void droneComes30SecondsAfterStep290AndItsVideoTakes25000() {
        MainActivity main = open(MainActivity.class);
        main.counter = 289;
        tap(main, R.id.red_button);
        idle(29000);
        // At 29 s after step 290 the drone is not there yet. One more second brings it, and its
        // video takes 25000, leaving 975000.
        assertFalse(shown(main, R.id.monbtn));
        idle(1000);
        tap(main, R.id.monbtn);
        idle(10);
        assertEquals(975000, main.million);
        assertEquals(money + "975000", text(main, R.id.textBt));
        assertFalse(shown(main, R.id.monbtn));
    }

    @Test
    public void droneComes10SecondsAfterARestartAndLeavesAfter8() {
        MainActivity main = game();
        // After a restart the drone and naeb appear at 10 s, and the drone is gone 8 s later.
        idle(10000);
        assertTrue(shown(main, R.id.monbtn) && shown(main, R.id.naeb));
        idle(8000);
        assertFalse(shown(main, R.id.monbtn));
    }

    @Test
    public void slingshotShotsDrainTheMoneyEachSecond() {
        MainActivity main = game();
        idle(2000);
        // Nothing drains before a shot. One shot takes 1 each second, so 3 s cost 3.
        assertEquals(1000000, main.million);
        tap(main, R.id.pushkabutton);
        idle(500);
        assertEquals(1, MainActivity.vistrel);
        assertEquals("1", text(main, R.id.pushka));
        idle(3000);
        assertEquals(1000000 - 3, main.million);
        tap(main, R.id.pushkabutton);
        // Two taps in a row raise vistrel only to 2. Two shots drain 2 each second, 6 over 3 s.
        tap(main, R.id.pushkabutton);
        idle(10);
        assertEquals(2, MainActivity.vistrel);
        int before = main.million;
        idle(3000);
        assertEquals(before - 6, main.million);
    }

    @Test
    public void leavingSavesTheGameAndANewStartRestoresIt() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = first.get();
        main.counter = 289;
        tap(main, R.id.red_button);
        MainActivity.Test = MainActivity.LevelButton = 2;
        // At level 2 this tap costs 3, leaving 999997 with spent at 3, and one shot is fired
        // before leaving.
        tap(main, R.id.red_button16);
        tap(main, R.id.pushkabutton);
        idle(10);
        first.pause().stop();
        // Statics are zeroed between the two starts, so the restored money, spent, level and shot
        // count have to come from what was saved on leaving.
        Screens.reset();

        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity again = second.get();
        assertEquals(999997, again.million);
        assertEquals(3, MainActivity.spent);
        assertEquals(2, MainActivity.Test);
        assertTrue(shown(again, R.id.red_button16));
        assertFalse(shown(again, R.id.red_button));
        assertEquals(money + "999997", text(again, R.id.textBt));
        assertEquals("1", text(again, R.id.pushka));
        idle(1000);
        // The restored shot drains 1 in the first second, taking 999997 to 999996.
        assertEquals(999996, again.million);
        again.million = 1;
        // This tap spends the last 1, so the third start opens on the end screen.
        tap(again, R.id.red_button16);
        second.pause().stop();
        Screens.reset();

        MainActivity ended = open(MainActivity.class);
        assertEquals(string(R.string.alah), text(ended, R.id.textBt));
        assertTrue(shown(ended, R.id.enddd));
        assertFalse(shown(ended, R.id.red_button16));
    }

    @Test
    public void storeLinksFallBackToTheWebPageAndToastWhenNothingOpens() {
        MainActivity main = game();
        tap(main, R.id.btnprodolzhit);
        assertEquals(Uri.parse("market://details?id=ml.zibox.redbuttonnext"), started(main).getData());

        // From here startActivity fails for any intent that no activity resolves. Only the web
        // page is made resolvable, so the market link falls back to it.
        shadowOf(main.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=ml.zibox.redbuttonnext"));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        tap(main, R.id.btnprodolzhit);
        assertEquals(web.getData(), started(main).getData());

        // SlimeFarm is called directly. Nothing opens for it, so no activity starts and a toast
        // shows instead.
        main.SlimeFarm(null);
        assertNull(started(main));
        assertEquals("Мы не можем открыть play market", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectionButtonOpensTheSelectionScreen() {
        MainActivity main = game();
        tap(main, R.id.selectionbutton);
        assertTrue(opened(main, ButtonSelection.class));
    }
}
