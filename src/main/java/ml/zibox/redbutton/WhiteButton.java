/*
 * Runs a text sequence driven by the main button: each press advances counter, animates the button
 * and shows the matching massiveWhite entry. At set steps the main button is hidden behind a task,
 * which is a word typed into edit and checked by kvest1, kvest2 or kvest3, images dismissed by
 * onZadanie, or a hold of at least one second on zadanie3. onCreate loads counter and counterWhite
 * from this activity's own preferences and onStop saves them. Step 474 ends the sequence and opens
 * ButtonSelection.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class WhiteButton extends AppCompatActivity {

    /**
     * Starts at -1 so the first press shows entry 0; -1 is also what gets saved when the sequence
     * ends.
     */
    public int counter = -1;
    /**
     * The step shown when the main button was last pressed; onStop saves it in place of a task
     * left open with the main button hidden, so the next start asks that task again.
     */
    int mainStep;
    public static int counterWhite = 0;
    Button white_button, white_button1, white_button2, white_button3;
    TextView textWB;
    String[] massiveWhite;
    Resources res;
    /**
     * String resources used as the prompt put into edit, the text shown after a right answer, and
     * the reply to a wrong one.
     */
    String white1, white2, white3;
    ImageView zadanie1, zadanie2, zadanie3;
    EditText edit;

    final String TEXT = "Сохраненние0";
    final String SAVE1 = "Сохраненние1";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_white_button);

        textWB = (TextView) findViewById(R.id.text);
        white_button = (Button) findViewById(R.id.white_button);
        white_button1 = (Button) findViewById(R.id.white_button1);
        white_button2 = (Button) findViewById(R.id.white_button2);
        white_button3 = (Button) findViewById(R.id.white_button3);
        edit = (EditText) findViewById(R.id.editText);
        zadanie1 = (ImageView) findViewById(R.id.zadanie1);
        zadanie2 = (ImageView) findViewById(R.id.zadanie2);
        zadanie3 = (ImageView) findViewById(R.id.zadanie3);

        res = getResources();
        massiveWhite = res.getStringArray(R.array.massiveWhite);
        SharedPreferences sPref = getPreferences(MODE_PRIVATE);
        counter = sPref.getInt(TEXT, counter);
        counterWhite = sPref.getInt(SAVE1, counterWhite);

        white1 = res.getString(R.string.white1);
        white2 = res.getString(R.string.white2);
        white3 = res.getString(R.string.white3);

        if (counter >= 0) {
            textWB.setText(massiveWhite[counter]);
        }


    }

    public void onClick(View view) {

        // mainStep is recorded on every call, so a stop during a task saves the step before it.
        // For example, a press at 216 gives 217 and opens the first word task, and a stop there
        // saves 216.
        mainStep = counter;
        counter++;

        white_button.setBackgroundResource(R.drawable.animwhite);
        final AnimationDrawable animWh = (AnimationDrawable)white_button.getBackground();
        animWh.start();
        white_button.postDelayed(new Runnable() {
            @Override
            public void run() {
                animWh.stop();

            }
        }, 200);

        // These checks are separate ifs, and the final else also runs for 217, 226, 237, 305 and
        // 320, setting the same text again or setting text on the hidden view.
        if (counter == 217) {
            textWB.setText(massiveWhite[counter]);
            edit.setVisibility(View.VISIBLE);
            white_button.setVisibility(View.INVISIBLE);
            white_button1.setVisibility(View.VISIBLE);
            edit.setText(white1);
        }

        if (counter == 226) {
            textWB.setText(massiveWhite[counter]);
            edit.setVisibility(View.VISIBLE);
            white_button.setVisibility(View.INVISIBLE);
            white_button2.setVisibility(View.VISIBLE);
            edit.setText(white1);
        }

        if (counter == 237) {
            textWB.setText(massiveWhite[counter]);
            edit.setVisibility(View.VISIBLE);
            white_button.setVisibility(View.INVISIBLE);
            white_button3.setVisibility(View.VISIBLE);
            edit.setText(white1);
        }

        if (counter == 305) {
            textWB.setText(massiveWhite[counter]);
            zadanie1.setVisibility(View.VISIBLE);
            zadanie2.setVisibility(View.VISIBLE);
            textWB.setVisibility(View.GONE);
            white_button.setVisibility(View.INVISIBLE);

        }
        // Step 320 needs a hold of one second or more on zadanie3. A shorter hold changes nothing
        // and the images stay up for another try. The jump to 321 is direct, so the next press
        // goes on to 322.
        if (counter == 320) {
            white_button.setVisibility(View.INVISIBLE);
            zadanie1.setVisibility(View.VISIBLE);
            zadanie3.setVisibility(View.VISIBLE);
            textWB.setVisibility(View.GONE);
            zadanie3.setOnTouchListener(new View.OnTouchListener() {
                long startTime;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            startTime = System.currentTimeMillis();
                            break;

                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            long time = (System.currentTimeMillis() - startTime) / 1000;

                            if (time >= 1) {
                                counter = 321;
                                textWB.setText(massiveWhite[counter]);
                                white_button.setVisibility(View.VISIBLE);
                                zadanie3.setVisibility(View.GONE);
                                zadanie1.setVisibility(View.GONE);
                                textWB.setVisibility(View.VISIBLE);
                            }

                            break;
                    }
                    return true;
                }

            });
        }

        // Ends the sequence. Because the main button is visible, onStop saves counter -1, so the
        // next start shows no array text until a press moves to 0.
        if (counter == 474) { // ПЕРЕХОД НА ВЫБОР КОДОВ
            counter = -1;
            counterWhite = 2;
            ButtonSelection.counterwhite = 2;

            Intent intent = new Intent(this, ButtonSelection.class);
            startActivity(intent);

        }

        else {

            // massiveWhite must hold an entry for every step from 0 to 473.
            textWB.setText(massiveWhite[counter]);
        }

    }

    /**
     * Checks the typed word against four exact spellings; equals is case- and space-sensitive, so
     * a trailing space fails. On success counter is pinned to 217, so the next press shows step
     * 218.
     */
    public void kvest1(View view) {
        String yourword = edit.getText().toString();
        if (yourword.equals("подушка") || yourword.equals("Подушка") || yourword.equals("Pillow") || yourword.equals("pillow")) {
            counter = 217;
            textWB.setText(white2);
            edit.setVisibility(View.GONE);
            white_button.setVisibility(View.VISIBLE);
            white_button1.setVisibility(View.GONE);
        }

        else {
            edit.setText(white3);
        }
    }

    public void kvest2(View view) {
        String yourword = edit.getText().toString();
        // The input is read before edit is reset to white1, so the check sees what was typed; a
        // miss then replaces the text with white3.
        edit.setText(white1);
        if (yourword.equals("ручка") || yourword.equals("Ручка") || yourword.equals("Pen") || yourword.equals("pen")) {
            counter = 226;
            textWB.setText(white2);
            white_button2.setVisibility(View.GONE);
            edit.setVisibility(View.GONE);
            white_button.setVisibility(View.VISIBLE);
        }

        else {
            edit.setText(white3);
        }
    }

    public void kvest3(View view) {
        String yourword = edit.getText().toString();
        edit.setText(white1);
        if (yourword.equals("сосулька") || yourword.equals("Сосулька") || yourword.equals("Icicle") || yourword.equals("icicle")) {
            counter = 237;
            textWB.setText(white2);
            white_button3.setVisibility(View.GONE);
            edit.setVisibility(View.GONE);
            white_button.setVisibility(View.VISIBLE);
        }

        else {
            edit.setText(white3);
        }
    }


    /**
     * Dismisses the step-305 images and brings back the text and the main button without changing
     * counter, so the next press shows 306.
     */
    public void onZadanie(View view) {
        zadanie1.setVisibility(View.GONE);
        zadanie2.setVisibility(View.GONE);
        textWB.setVisibility(View.VISIBLE);
        white_button.setVisibility(View.VISIBLE);

    }

    /**
     * Opens ButtonSelection without finishing this activity.
     */
    public void onCloseWhite(View view) {
        Intent intent = new Intent(this, ButtonSelection.class);
        startActivity(intent);

    }


    /**
     * Saves counter while the main button shows and mainStep while a task hides it, then
     * counterWhite. commit writes synchronously.
     */
    protected void onStop() {
        super.onStop();
        SharedPreferences sPref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();

        ed.putInt(TEXT, white_button.getVisibility() == View.VISIBLE ? counter : mainStep);
        ed.putInt(SAVE1, counterWhite);
        ed.commit();

    }

    /**
     * Empty override: the back key does nothing on this screen.
     */
    public void onBackPressed() {

    }
}
