/*
 * Runs a click-through sequence in which each press of the main button advances a step counter,
 * and the counter picks the text to show from the massiveIllusion string array. At fixed counter
 * values, onClickIllusion changes which magik button is animated and visible, or hides the main
 * button and opens one of several quests. The circle and color quest handlers advance the counter
 * themselves and bring the main button back when the quest is solved. The counter and the static
 * counterIllusion are read from this activity's private preferences in onCreate and written in
 * onStop, so progress survives restarts. Reaching step 499 resets the counter and opens
 * ButtonSelection.
 */
package ml.zibox.redbutton;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class IllusionButton extends AppCompatActivity {

    Button illusion_button, magik1, magik2, magik3, kvest_fish, kvest_grid, kvest_color,
            circle1, circle2;
    RelativeLayout circle_kvest1, circle_kvest2;
    LinearLayout color_kvest_otvet;
    TextView textIB, colorCounterText;
    Animation animMagik1, animMagik2, animMagik3;
    Resources res;
    String[] massiveIllusion;
    /**
     * Static, so all instances of this activity share one value; it is set to 1 on the first step
     * and to 2 when the sequence ends, and is persisted under SAVE1.
     */
    public static int counterIllusion;
    /**
     * One count per circle of presses whose 200 ms window is still open; each press adds one and
     * its delayed runnable subtracts one, so a count is back to zero once no window is open.
     */
    public int circle1Presses = 0, circle2Presses = 0;
    private int counter = 0;
    /**
     * The step shown when the main button was last pressed; onStop saves it in place of a task
     * left open with the main button hidden, so the next start asks that task again.
     */
    int mainStep;
    /**
     * The player's answer in the color quest; onMinus and onPlus change it and onOtvetColor checks
     * it.
     */
    public int colorCounter = 0;
    /**
     * Preference keys: TEXT stores the step counter and SAVE1 stores counterIllusion.
     */
    final String TEXT = "Сохраненние0";
    final String SAVE1 = "Сохраненние1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_illusion_button);

        illusion_button = (Button) findViewById(R.id.illusion_button);
        magik1 = (Button) findViewById(R.id.magik1);
        magik2 = (Button) findViewById(R.id.magik2);
        magik3 = (Button) findViewById(R.id.magik3);
        kvest_fish = (Button) findViewById(R.id.kvest_fish);
        kvest_grid = (Button) findViewById(R.id.kvest_grid);
        kvest_color = (Button) findViewById(R.id.kvest_color);
        circle1 = (Button) findViewById(R.id.circle1);
        circle2 = (Button) findViewById(R.id.circle2);
        circle_kvest1 = (RelativeLayout) findViewById(R.id.circle_kvest1);
        circle_kvest2 = (RelativeLayout) findViewById(R.id.circle_kvest2);
        color_kvest_otvet = (LinearLayout) findViewById(R.id.color_counter);
        textIB = (TextView) findViewById(R.id.textIllusionButton);
        colorCounterText = (TextView) findViewById(R.id.colorCounterText);

        res = getResources();
        massiveIllusion = res.getStringArray(R.array.massiveIllusion);

        animMagik1 = AnimationUtils.loadAnimation(this, R.anim.magik1);
        animMagik2 = AnimationUtils.loadAnimation(this, R.anim.magik2);
        animMagik3 = AnimationUtils.loadAnimation(this, R.anim.magik3);

        // getPreferences uses a file private to this activity, the same file onStop writes; when a
        // key is absent, each read falls back to the field's current value.
        SharedPreferences prf = getPreferences(MODE_PRIVATE);
        counter = prf.getInt(TEXT, counter);
        counterIllusion = prf.getInt(SAVE1, counterIllusion);

        // The saved step picks the text directly, so a saved value of 317 shows
        // massiveIllusion[317], and the next press moves to 318.
        if(counter >= 0)
            textIB.setText(massiveIllusion[counter]);

        // These ranges mirror the click thresholds (7, 88, 159) so the right magik button is shown
        // after a restart.
        if(counter >= 7 && counter <= 87)
        {
            magik1.startAnimation(animMagik1); magik1.setVisibility(View.VISIBLE);
        }
        if(counter >= 88 && counter <= 158)
        {
            magik3.startAnimation(animMagik3); magik3.setVisibility(View.VISIBLE);
        }
        if(counter >= 159)
        {
            magik2.startAnimation(animMagik2); magik2.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Called for each press of the main button; it records mainStep, advances counter, plays the
     * press animations, then acts on the new value.
     */
    public void onClickIllusion(View view)
    {
        // Captured before the increment, so it holds the step the player was on when this press
        // began.
        if (illusion_button.getVisibility() == View.VISIBLE) mainStep = counter;
        counter++;
        // The cast relies on the drawable resource being a frame animation; the background is set
        // again on each press before the animation is started.
        illusion_button.setBackgroundResource(R.drawable.animillusion);
        final AnimationDrawable animIL = (AnimationDrawable) illusion_button.getBackground();
        animIL.start();
        // The frame animation is stopped after 200 ms on the UI thread.
        illusion_button.postDelayed(new Runnable() { @Override public void run() { animIL.stop(); } }, 200);
        // The magik2 flash runs on every press, whichever magik button is currently visible.
        magik2.setBackgroundResource(R.drawable.animmagik2);
        final AnimationDrawable animM = (AnimationDrawable) magik2.getBackground();
        animM.start();
        magik2.postDelayed(new Runnable() { @Override public void run() { animM.stop(); } }, 200);

        // The chain compares the new counter with fixed steps, and any other value only updates
        // the text. A press taking counter from 6 to 7 shows magik1, 87 to 88 swaps it for magik3,
        // and 158 to 159 swaps in magik2. At 318, 321, 427 and 474 the main button is hidden and
        // the fish, circle, color or grid quest is shown; 319 and 475 show the main button again
        // after the fish and grid quests. At 499 the counter resets to 0, counterIllusion and
        // ButtonSelection.counterillusion become 2, and ButtonSelection is started without any
        // text update.
        if(counter == 1) {counterIllusion = 1; textIB.setText(massiveIllusion[counter]);}
        else if (counter == 7) {magik1.startAnimation(animMagik1); magik1.setVisibility(View.VISIBLE); textIB.setText(massiveIllusion[counter]);}
        else if (counter == 88) {magik1.clearAnimation(); magik1.setVisibility(View.GONE); magik3.startAnimation(animMagik3); magik3.setVisibility(View.VISIBLE); textIB.setText(massiveIllusion[counter]);}
        else if (counter == 159) {magik3.clearAnimation(); magik3.setVisibility(View.GONE); magik2.startAnimation(animMagik2); magik2.setVisibility(View.VISIBLE); textIB.setText(massiveIllusion[counter]);}
        else if (counter == 318) {magik2.clearAnimation(); magik2.setVisibility(View.GONE); illusion_button.setVisibility(View.INVISIBLE); kvest_fish.setVisibility(View.VISIBLE); textIB.setText(massiveIllusion[counter]);}
        else if (counter == 319) {magik2.startAnimation(animMagik2); magik2.setVisibility(View.VISIBLE); illusion_button.setVisibility(View.VISIBLE); kvest_fish.setVisibility(View.GONE); textIB.setText(massiveIllusion[counter]);}
        else if (counter == 321) {magik2.clearAnimation(); magik2.setVisibility(View.GONE); circle_kvest1.setVisibility(View.VISIBLE); circle_kvest2.setVisibility(View.VISIBLE); illusion_button.setVisibility(View.INVISIBLE); textIB.setText(massiveIllusion[counter]);}
        else if (counter == 474) {magik2.clearAnimation(); magik2.setVisibility(View.GONE); illusion_button.setVisibility(View.INVISIBLE); kvest_grid.setVisibility(View.VISIBLE); textIB.setText(massiveIllusion[counter]); }
        else if (counter == 475) {magik2.startAnimation(animMagik2); magik2.setVisibility(View.VISIBLE); illusion_button.setVisibility(View.VISIBLE); kvest_grid.setVisibility(View.GONE); textIB.setText(massiveIllusion[counter]); }
        else if (counter == 427) {illusion_button.setVisibility(View.INVISIBLE); kvest_color.setVisibility(View.VISIBLE); color_kvest_otvet.setVisibility(View.VISIBLE); textIB.setText(massiveIllusion[counter]); magik2.clearAnimation(); magik2.setVisibility(View.GONE);}
        else if (counter == 499) {counter = 0; counterIllusion = 2; ButtonSelection.counterillusion = 2; startActivity(new Intent(this, ButtonSelection.class));}
        else textIB.setText(massiveIllusion[counter]);
    }
    //--------------------- Квест с двумя кругами: нажать оба почти одновременно ---------------------
    public void onCircleKvest1(View view)
    {
        // Each press of a circle counts in its flag for 200 ms, after which its own timer takes it
        // off, so a second press keeps the flag set for 200 ms from itself. The quest completes
        // only when the second circle is pressed while the first circle's flag is still set, so
        // both must be pressed within 200 ms.
        circle1Presses++;
        circle1.setBackgroundResource(R.drawable.emplyanim);
        final AnimationDrawable animIL = (AnimationDrawable) circle1.getBackground();
        animIL.start();
        // The delayed runnable both closes this press's window and stops the flash; quick repeated
        // presses each schedule their own decrement.
        circle1.postDelayed(new Runnable() { @Override public void run() { circle1Presses--; animIL.stop(); } }, 200);
        // Checked after this circle's count was raised, so it passes only if the other circle's
        // window is still open. Success moves the counter from 321 to 322 and shows that step's
        // text.
        if (circle1Presses > 0 && circle2Presses > 0)
        {
            circle_kvest1.setVisibility(View.GONE); circle_kvest2.setVisibility(View.GONE);
            illusion_button.setVisibility(View.VISIBLE); counter++; textIB.setText(massiveIllusion[counter]);
            magik2.startAnimation(animMagik2); magik2.setVisibility(View.VISIBLE); }
    }
    /**
     * Mirrors onCircleKvest1 for the second circle; either handler can complete the quest,
     * whichever press lands second.
     */
    public void onCircleKvest2(View view)
    {
        circle2Presses++;
        circle2.setBackgroundResource(R.drawable.emplyanim);
        final AnimationDrawable animIL = (AnimationDrawable) circle2.getBackground();
        animIL.start();
        circle2.postDelayed(new Runnable() { @Override public void run() { circle2Presses--; animIL.stop(); } }, 200);
        if (circle1Presses > 0 && circle2Presses > 0)
        {
            circle_kvest1.setVisibility(View.GONE); circle_kvest2.setVisibility(View.GONE);
            illusion_button.setVisibility(View.VISIBLE); counter++; textIB.setText(massiveIllusion[counter]);
            magik2.startAnimation(animMagik2); magik2.setVisibility(View.VISIBLE); }
    }
    //--------------------- Квест с подсчётом цветов ---------------------
    public void onMinus(View view)
    {
        // No bound is applied, so the answer can go below zero.
        colorCounter--;
        colorCounterText.setText(String.valueOf(colorCounter));
    }

    public void onPlus(View view)
    {
        colorCounter++;
        colorCounterText.setText(String.valueOf(colorCounter));
    }

    /**
     * Only an answer of exactly 6 is accepted; any other value leaves the quest open and the
     * counter unchanged. Success moves the counter from 427 to 428 and restores the main button
     * and magik2.
     */
    public void onOtvetColor(View view)
    {
        if(colorCounter == 6)
        {
            kvest_color.setVisibility(View.GONE); color_kvest_otvet.setVisibility(View.GONE);
            illusion_button.setVisibility(View.VISIBLE); counter++; textIB.setText(massiveIllusion[counter]);
            magik2.startAnimation(animMagik2); magik2.setVisibility(View.VISIBLE); }
    }

    /**
     * Starts ButtonSelection without finishing this activity; progress is kept because onStop
     * saves it once this activity stops.
     */
    public void onCloseIllusion(View view) {startActivity(new Intent(this, ButtonSelection.class)); }

    //==== Функция не дающая пользователю выйти нажав кнопку «Назад» ====
    @Override
    public void onBackPressed() {}

    //==== Метод отвечающий за сохранение значений counter и counterIllusion ====
    protected void onStop() {
        super.onStop();

        SharedPreferences save = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor edt = save.edit();
        // During the color quest, counter is 427 and mainStep is 426, so 426 is stored. After the
        // reset at 499 the main button is still visible, so 0 is stored.
        edt.putInt(TEXT, illusion_button.getVisibility() == View.VISIBLE ? counter : mainStep);
        edt.putInt(SAVE1, counterIllusion);
        // commit writes synchronously, so both values are stored before onStop returns.
        edt.commit();
    }
}
