/*
 * Runs a step-by-step text sequence. Each press of the main button advances counter, plays a short
 * press animation and shows the matching entry of the massivePurple string array. At set steps the
 * main button is hidden and other buttons appear; rightBt and leftredBt then either move the
 * sequence on or send counter back to 0, and a timed hold on purple_button10 does the same.
 * onCreate reads counter and counterPurple from this activity's own preferences and onStop writes
 * them back, so progress survives restarts. Step 295 ends the sequence, sets counter to -1 and
 * opens ButtonSelection.
 */
package ml.zibox.redbutton;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class PurpleButton extends AppCompatActivity {

    /**
     * Index into massivePurple of the step on screen. After the sequence ends it is -1, and
     * nothing from the array is shown until the next press moves it to 0.
     */
    public int counter = 0;
    /**
     * The step shown when the main button was last pressed; onStop saves it in place of a task
     * left open with the main button hidden, so the next start asks that task again.
     */
    int mainStep;
    /**
     * Static, so one value is shared by every instance of this activity; it is loaded from and
     * saved to preferences and set to 2 when the sequence ends.
     */
    public static int counterPurple = 0;
    Button purple_button, purple_button1, purple_button2, purple_button3, purple_button4, purple_button5,
            purple_button6, purple_button7, purple_button8, purple_button9, purple_button10, purple_button11,
            purple_button12, purple_button13, purple_button14, purple_button15;
    TextView textPB;
    String[] massivePurple;
    Resources res;


    /**
     * Preference keys for counter and counterPurple; onCreate and onStop must use the same keys or
     * the saved progress is not found.
     */
    final String TEXT = "Сохраненние0";
    final String SAVE1 = "Сохраненние1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which the platform requires for
        // window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_purple_button);

        purple_button = (Button) findViewById(R.id.purple_button);
        purple_button1 = (Button) findViewById(R.id.purple_button1);
        purple_button2 = (Button) findViewById(R.id.purple_button2);
        purple_button3 = (Button) findViewById(R.id.purple_button3);
        purple_button4 = (Button) findViewById(R.id.purple_button4);
        purple_button5 = (Button) findViewById(R.id.purple_button5);
        purple_button6 = (Button) findViewById(R.id.purple_button6);
        purple_button7 = (Button) findViewById(R.id.purple_button7);
        purple_button8 = (Button) findViewById(R.id.purple_button8);
        purple_button9 = (Button) findViewById(R.id.purple_button9);
        purple_button10 = (Button) findViewById(R.id.purple_button10);
        purple_button11 = (Button) findViewById(R.id.purple_button11);
        purple_button12 = (Button) findViewById(R.id.purple_button12);
        purple_button13 = (Button) findViewById(R.id.purple_button13);
        purple_button14 = (Button) findViewById(R.id.purple_button14);
        purple_button15 = (Button) findViewById(R.id.purple_button15);
        textPB = (TextView) findViewById(R.id.textBt);
        res = getResources();
        massivePurple = res.getStringArray(R.array.massivePurple);

        // getPreferences opens a preference file private to this activity, so these key names do
        // not clash with the same names used by another activity.
        SharedPreferences sPref = getPreferences(MODE_PRIVATE);
        counter = sPref.getInt(TEXT, counter);
        counterPurple = sPref.getInt(SAVE1, counterPurple);
        // A saved -1 skips this, leaving the text view as the layout sets it until the first
        // press.
        if (counter >= 0) {
            textPB.setText(massivePurple[counter]);
        }
    }

    /**
     * Advances counter by one and applies the change tied to the new value; any value without its
     * own case just shows its text. The cases are chained with else, so at most one runs per call.
     */
    public void onClickPurple(View view) {
        // mainStep is only updated while the main button is showing. For example, a press at 133
        // stores 133 and moves to 134, which hides it; calls through 137 leave mainStep at 133, so
        // a stop during that task saves 133 and the next start re-enters step 134.
        if (purple_button.getVisibility() == View.VISIBLE) mainStep = counter;
        counter++;

        // Setting the background installs the animation drawable on each press, and getBackground
        // then returns that AnimationDrawable, which the cast relies on.
        purple_button.setBackgroundResource(R.drawable.animpurple);
        final AnimationDrawable animPb = (AnimationDrawable)purple_button.getBackground();
        animPb.start();
        // The animation is stopped on the UI thread after 200 ms.
        purple_button.postDelayed(new Runnable() {
            @Override
            public void run() {
                animPb.stop();

            }
        }, 200);

        // Step 70 offers a choice: buttons 1 and 2 replace the main button, and at step 71 rightBt
        // or leftredBt decides whether the sequence continues or restarts.
        if (counter == 70) {
            textPB.setText(massivePurple[counter]);
            purple_button.setVisibility(View.INVISIBLE);
            purple_button1.setVisibility(View.VISIBLE);
            purple_button2.setVisibility(View.VISIBLE);
        } else {

            // Steps 134 to 137 pass the visible role through buttons 6, 7, 8 and 9 in turn, and
            // step 138 brings the main button back.
            if (counter == 134) {
                textPB.setText(massivePurple[counter]);
                purple_button.setVisibility(View.INVISIBLE);
                purple_button6.setVisibility(View.VISIBLE);
            } else {

                if (counter == 135) {
                    textPB.setText(massivePurple[counter]);
                    purple_button6.setVisibility(View.GONE);
                    purple_button7.setVisibility(View.VISIBLE);
                } else {

                    if (counter == 136) {
                        textPB.setText(massivePurple[counter]);
                        purple_button7.setVisibility(View.GONE);
                        purple_button8.setVisibility(View.VISIBLE);
                    } else {

                        if (counter == 137) {
                            textPB.setText(massivePurple[counter]);
                            purple_button8.setVisibility(View.GONE);
                            purple_button9.setVisibility(View.VISIBLE);
                        } else {

                            if (counter == 138) {
                                textPB.setText(massivePurple[counter]);
                                purple_button9.setVisibility(View.GONE);
                                purple_button.setVisibility(View.VISIBLE);
                            } else {

                                // Step 148 swaps in purple_button10 with a hold-to-continue
                                // listener; each call of setOnTouchListener replaces any earlier
                                // listener on that button.
                                if (counter == 148) {
                                    textPB.setText(massivePurple[counter]);
                                    purple_button.setVisibility(View.INVISIBLE);
                                    purple_button10.setVisibility(View.VISIBLE);
                                    purple_button10.setOnTouchListener(new View.OnTouchListener() {
                                        // Time of the last press on purple_button10, kept in this
                                        // listener between the down and the up events.
                                        long startTime;

                                        @Override
                                        public boolean onTouch(View v, MotionEvent event) {
                                            switch (event.getAction()) {
                                                case MotionEvent.ACTION_DOWN:
                                                    startTime = System.currentTimeMillis();
                                                    break;
                                                case MotionEvent.ACTION_UP:
                                                case MotionEvent.ACTION_CANCEL:
                                                    // Whole seconds held, truncated by integer division:
                                                    // 9,999 ms gives 9 and restarts, 10,000 ms gives 10
                                                    // and continues.
                                                    long time = (System.currentTimeMillis() - startTime) / 1000;

                                                    if (time >= 10) {
                                                        // A long enough hold moves on to step 149 and brings
                                                        // the main button back.
                                                        counter++;
                                                        textPB.setText(massivePurple[counter]);
                                                        purple_button.setVisibility(View.VISIBLE);
                                                        purple_button10.setVisibility(View.GONE);
                                                    } else {
                                                        // A shorter hold, or a gesture cancelled before 10
                                                        // s, restarts the whole sequence at step 0.
                                                        counter = 0;
                                                        textPB.setText(massivePurple[counter]);
                                                        purple_button.setVisibility(View.VISIBLE);
                                                        purple_button10.setVisibility(View.GONE);
                                                    }
                                                    break;
                                            }
                                            // Returning true consumes every touch event, so no
                                            // click is delivered for this button.
                                            return true;
                                        }
                                    });
                                } else {

                                    // Steps 162 and 197 again hand the choice to rightBt and
                                    // leftredBt, which act at steps 163 and 198.
                                    if (counter == 162) {
                                        textPB.setText(massivePurple[counter]);
                                        purple_button11.setVisibility(View.VISIBLE);
                                        purple_button12.setVisibility(View.VISIBLE);
                                        purple_button13.setVisibility(View.VISIBLE);
                                        purple_button.setVisibility(View.INVISIBLE);
                                    } else {

                                        if (counter == 197) {
                                            textPB.setText(massivePurple[counter]);
                                            purple_button1.setVisibility(View.VISIBLE);
                                            purple_button3.setVisibility(View.VISIBLE);
                                            purple_button.setVisibility(View.INVISIBLE);
                                        } else {

                                            // At 269 purple_button14 appears while the main button
                                            // stays visible, so presses keep counting until 277
                                            // swaps it for purple_button15.
                                            if (counter == 269) {
                                                textPB.setText(massivePurple[counter]);
                                                purple_button14.setVisibility(View.VISIBLE);
                                            } else {

                                                if (counter == 277) {
                                                    textPB.setText(massivePurple[counter]);
                                                    purple_button14.setVisibility(View.GONE);
                                                    purple_button15.setVisibility(View.VISIBLE);
                                                    purple_button.setVisibility(View.INVISIBLE);
                                                } else {
                                                    if (counter == 278) {
                                                        textPB.setText(massivePurple[counter]);
                                                        purple_button15.setVisibility(View.GONE);
                                                        purple_button.setVisibility(View.VISIBLE);
                                                    } else {

                                                        // No text is set for 295. Because the main button is
                                                        // still visible, onStop saves counter -1, so the
                                                        // next start shows no array text and the first press
                                                        // moves to 0.
                                                        if (counter == 295) { // ПЕРЕХОД НА ВЫБОР КОДОВ
                                                            counter = -1;
                                                            counterPurple = 2;
                                                            // Sets the matching static in ButtonSelection to the
                                                            // same value before that activity starts.
                                                            ButtonSelection.counterpurple = 2;

                                                            Intent intent = new Intent(this, ButtonSelection.class);
                                                            startActivity(intent);

                                                        } else {

                                                            // Every other value is shown directly, so
                                                            // massivePurple must hold an entry for each step
                                                            // from 0 to 294.
                                                            textPB.setText(massivePurple[counter]);
                                                        }
                                                    }

                                                }

                                            }

                                        }

                                    }

                                }



                            }

                        }

                    }

                }

            }
        }
    }

    /**
     * Handler for the continuing option of a choice. Its checks are separate ifs, not else-if, but
     * the one branch that changes counter sets it to 0, which no later check matches. For example,
     * from step 70 a first call gives 71 and shows buttons 3 and 4, and a second call gives 72,
     * which restarts at 0.
     */
    public void rightBt(View view) {
        counter++;
        if (counter==71) {

            textPB.setText(massivePurple[counter]);
            purple_button1.setVisibility(View.GONE);
            purple_button2.setVisibility(View.GONE);
            purple_button3.setVisibility(View.VISIBLE);
            purple_button4.setVisibility(View.VISIBLE);    }


        // In this handler step 72 restarts the sequence from its first entry.
        if (counter == 72) {

            counter = 0;
            textPB.setText(massivePurple[counter]);
            purple_button.setVisibility(View.VISIBLE);
            purple_button3.setVisibility(View.GONE);
            purple_button4.setVisibility(View.GONE);
        }

        // After leftredBt leaves counter at 72, this call gives 73, hides buttons 1 and 5 and lets
        // the main button carry on.
        if (counter == 73) {
            textPB.setText(massivePurple[counter]);
            purple_button1.setVisibility(View.GONE);
            purple_button5.setVisibility(View.GONE);
            purple_button.setVisibility(View.VISIBLE);

        }

        // Steps 163 and 198 close the choices opened at 162 and 197 and resume the sequence from
        // there.
        if (counter == 163) {
            textPB.setText(massivePurple[counter]);
            purple_button11.setVisibility(View.GONE);
            purple_button12.setVisibility(View.GONE);
            purple_button.setVisibility(View.VISIBLE);
            purple_button13.setVisibility(View.GONE);


        }

        if (counter == 198) {
            textPB.setText(massivePurple[counter]);
            purple_button1.setVisibility(View.GONE);
            purple_button3.setVisibility(View.GONE);
            purple_button.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Counterpart of rightBt: it resets counter to 0 at 71, 73, 163 and 198, and only at 72 does
     * it move on, showing buttons 5 and 1. After a reset, later checks see 0, so one call never
     * runs two branches.
     */
    public void leftredBt(View view) {
        counter++;
        if (counter==71) {
            counter = 0;
            textPB.setText(massivePurple[counter]);
            purple_button.setVisibility(View.VISIBLE);
            purple_button1.setVisibility(View.GONE);
            purple_button2.setVisibility(View.GONE);
        }
        if (counter==72) {
            textPB.setText(massivePurple[counter]);
            purple_button3.setVisibility(View.GONE);
            purple_button4.setVisibility(View.GONE);
            purple_button5.setVisibility(View.VISIBLE);
            purple_button1.setVisibility(View.VISIBLE);
        }
        if (counter==73) {
            counter = 0;
            textPB.setText(massivePurple[counter]);
            purple_button.setVisibility(View.VISIBLE);
            purple_button1.setVisibility(View.GONE);
            purple_button5.setVisibility(View.GONE);
        }

        if (counter == 163) {
            counter = 0;
            textPB.setText(massivePurple[counter]);
            purple_button11.setVisibility(View.GONE);
            purple_button12.setVisibility(View.GONE);
            purple_button.setVisibility(View.VISIBLE);
            purple_button13.setVisibility(View.GONE);


        }

        if (counter == 198) {
            counter = 0;
            textPB.setText(massivePurple[counter]);
            purple_button1.setVisibility(View.GONE);
            purple_button3.setVisibility(View.GONE);
            purple_button.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens ButtonSelection without finishing this activity; onStop saves the progress once this
     * screen is no longer visible.
     */
    public void onClosePurple(View view) {
        Intent intent = new Intent(this, ButtonSelection.class);
        startActivity(intent);

    }


    /**
     * Saves counter only while the main button is showing. While a task keeps it hidden the saved
     * value is mainStep, the step before the task began. commit writes synchronously, so the
     * values are stored before onStop returns.
     */
    protected void onStop() {
        super.onStop();
        SharedPreferences sPref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();

        ed.putInt(TEXT, purple_button.getVisibility() == View.VISIBLE ? counter : mainStep);
        ed.putInt(SAVE1, counterPurple);
        ed.commit();

    }

    /**
     * Overridden without calling super, so the back key neither closes this activity nor changes
     * its state.
     */
    public void onBackPressed() {

    }
}
