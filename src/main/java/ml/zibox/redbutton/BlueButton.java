/*
 * Runs a click-through story screen in which counter indexes the massiveBlue string array.
 * onClickBlue advances it and, at fixed step numbers, swaps the main button for other buttons, a
 * traffic-light animation or a 60-second countdown. greenBt and redBt share that counter to settle
 * a choice across steps 196 to 200, either resetting the story to step 0 or letting it go on.
 * Interstitial ads are offered at set steps and reloaded after each try. onStop writes the step
 * and counterBlue to this activity's preferences, and onCreate reads them back before showing any
 * text.
 */
package ml.zibox.redbutton;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BlueButton extends AppCompatActivity {

TextView textBB;
    Button blue_button,yellow_button2,yellow_button3,yellow_button4,yellow_button5,yellow_button6,yellow_button7,yellow_button8,yellow_button9;
    TextView taimer;
    Resources res;
    private AdView mAdViewGray;
    private int counter = 0;
    /**
     * The step shown when the main button was last pressed; onStop saves it in place of a task
     * left open with the main button hidden, so the next start asks that task again.
     */
    int mainStep;
    private InterstitialAd mInterstitial;
    /**
     * Static, so it is shared by every instance. onCreate overwrites it from preferences,
     * onClickBlue sets it to 1 at step 1 and to 2 at the last step, and onStop saves it.
     */
    public static int counterBlue;
    String[] massiveBlue;
    /**
     * These two strings are only preference keys. Changing either one makes saved progress
     * unreadable, and the story then starts over from the default.
     */
    final String TEXT = "Сохраненние0";
    final String SAVE1 = "Сохраненние1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this runs first.
        // Android rejects the request once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // скрыть заголовок
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); //полноэкранный режим
        setContentView(R.layout.activity_blue_button);

        // One interstitial is kept for the whole activity. Each display point in onClickBlue
        // reloads it, so the next point can have an ad ready.
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequestInt = new AdRequest.Builder()
                .build();
        mInterstitial.loadAd(adRequestInt);

        mAdViewGray = findViewById(R.id.adViewGray);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdViewGray.loadAd(adRequest);

        textBB = findViewById(R.id.text);
        blue_button = findViewById(R.id.blue_button);
        yellow_button2 = findViewById(R.id.yellow_button2);
        yellow_button3 = findViewById(R.id.yellow_button3);
        yellow_button4 = findViewById(R.id.yellow_button4);
        yellow_button5 = findViewById(R.id.yellow_button5);
        yellow_button6 = findViewById(R.id.yellow_button6);
        yellow_button7 = findViewById(R.id.yellow_button7);
        yellow_button8 = findViewById(R.id.yellow_button8);
        yellow_button9 = findViewById(R.id.yellow_button9);
        taimer = findViewById(R.id.textBt1);
        res = getResources();
        // Every step index, plus indexes 215 and 216 used as the countdown label, must exist in
        // this array, or the lookup throws.
        massiveBlue = res.getStringArray(R.array.massiveBlue);

        //загрузка данных
        SharedPreferences sPref = getPreferences(MODE_PRIVATE);
        // The saved step is read back so the story resumes where it stopped (before a task left
        // open); with nothing saved, the current field value (0 on first start) is kept.
        counter = sPref.getInt(TEXT, counter);
        counterBlue = sPref.getInt(SAVE1, counterBlue);

        // After the final step, counter is saved as -1. The guard skips showing text then, and the
        // first press lifts counter to 0 and shows massiveBlue[0] through the closing else branch.
        if (counter >= 0) {
            textBB.setText(massiveBlue[counter]);
        }
    }

    //БОЛЬШАЯ СИНЯЯ КНОПКА
    public void onClickBlue(View v) {
        // mainStep is taken before the increment and only while the main button shows. Example:
        // pressing at step 89 stores 89 and moves to 90, where the main button hides. Stopping
        // during the countdown saves 89, so the next start replays step 90.
        if (blue_button.getVisibility() == View.VISIBLE) mainStep = counter;
        // Any view wired to this method advances the story. Presses that come while the main
        // button is hidden still move counter but leave mainStep alone.
        counter++;


        // **************************анимация кнопки
        blue_button.setBackgroundResource(R.drawable.animblue);

        // The cast works only if the drawable set just above is an animation-list. Each press
        // installs a fresh drawable, so the 200 ms run always starts from the first frame.
        final AnimationDrawable animGh = (AnimationDrawable) blue_button.getBackground();
        animGh.start();
        // The press animation is stopped after 200 ms on the UI thread.
        blue_button.postDelayed(new Runnable() {
            @Override
            public void run() {
                animGh.stop();
            }
        }, 200);
//***************************анимация кнопки

//*************************анимация светофора
        final ImageView sfetofor = (ImageView) findViewById(R.id.animationSfetofor1);
        // The three traffic-light drawables are installed again on every press, but they are
        // started only at step 72.
        sfetofor.setBackgroundResource(R.drawable.sfetofor);
        final ImageView sfetofor2 = (ImageView) findViewById(R.id.animationSfetofor2);
        sfetofor2.setBackgroundResource(R.drawable.sfetofor2);
        final ImageView sfetofor3 = (ImageView) findViewById(R.id.animationSfetofor3);
        sfetofor3.setBackgroundResource(R.drawable.sfetofor3);
        final AnimationDrawable animGhsfetofor = (AnimationDrawable) sfetofor.getBackground();
        final AnimationDrawable animGhsfetofor2 = (AnimationDrawable) sfetofor2.getBackground();
        final AnimationDrawable animGhsfetofor3 = (AnimationDrawable) sfetofor3.getBackground();

//*************************анимация светофора


        if (counter == 1) {
            textBB.setText(massiveBlue[counter]);
            counterBlue = 1;
        }


        // Steps 50, 100, 150 and 200 try to show the interstitial; steps 214 does too, in its own
        // branch. If no ad has loaded, the step only logs and requests another.
        if (counter == 50) {
            textBB.setText(massiveBlue[counter]);
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            AdRequest adRequestInt = new AdRequest.Builder()
                    .build();
            mInterstitial.loadAd(adRequestInt);
        }

        // These step chains are independent of one another. The last chain's else branch sets the
        // text for every step except 200 and 214, so a step like 72 sets the same text twice.
        if (counter == 72) {
            textBB.setText(massiveBlue[counter]);
            blue_button.setVisibility(View.INVISIBLE);
                sfetofor.setVisibility(View.VISIBLE);
                sfetofor2.setVisibility(View.VISIBLE);
                sfetofor3.setVisibility(View.VISIBLE);
                animGhsfetofor.start();
                animGhsfetofor2.start();
                animGhsfetofor3.start();


        } else if (counter == 73) {
            textBB.setText(massiveBlue[counter]);
            blue_button.setVisibility(View.VISIBLE);
            sfetofor.setVisibility(View.GONE);
            sfetofor2.setVisibility(View.GONE);
            sfetofor3.setVisibility(View.GONE);
        } else if (counter == 79) {
            textBB.setText(massiveBlue[counter]);
            blue_button.setVisibility(View.INVISIBLE);
            yellow_button2.setVisibility(View.VISIBLE);
        } else if (counter == 87) {
            textBB.setText(massiveBlue[counter]);
            blue_button.setVisibility(View.VISIBLE);
            yellow_button2.setVisibility(View.GONE);
        } else if (counter == 90) {
            textBB.setText(massiveBlue[counter]);
            taimer.setVisibility(View.VISIBLE);
            blue_button.setVisibility(View.INVISIBLE);
            yellow_button3.setVisibility(View.VISIBLE);

            // The countdown lasts 60 s with a tick each second. Example: 59400 ms left gives 59
            // seconds after integer division, placed between massiveBlue[215] and
            // massiveBlue[216].
            new CountDownTimer(60000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    taimer.setText(massiveBlue[215] + " " + millisUntilFinished / 1000 + " " + massiveBlue[216]);
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, it advances the story to step 91 by itself and
                    // shows the main button again. The user does not need to press anything.
                    counter++;
                    textBB.setText(massiveBlue[counter]);
                    blue_button.setVisibility(View.VISIBLE);
                    yellow_button3.setVisibility(View.GONE);
                    taimer.setVisibility(View.GONE);
                }
            }.start();
        }


        if (counter == 100) {
            textBB.setText(massiveBlue[counter]);
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            AdRequest adRequestInt = new AdRequest.Builder()
                    .build();
            mInterstitial.loadAd(adRequestInt);
        } else if (counter == 118) {
            textBB.setText(massiveBlue[counter]);
            blue_button.setVisibility(View.INVISIBLE);
            yellow_button2.setVisibility(View.VISIBLE);
        } else if (counter == 130) {
            // At steps 130, 131 and 141, taimer shows the step's own string instead of a
            // countdown, until steps 132 and 142 hide it.
            textBB.setText(massiveBlue[counter]);
            taimer.setVisibility(View.VISIBLE);
            taimer.setText(massiveBlue[counter]);
        } else if (counter == 131) {
            textBB.setText(massiveBlue[counter]);
            taimer.setText(massiveBlue[counter]);
        } else if (counter == 132) {
            textBB.setText(massiveBlue[counter]);
            taimer.setVisibility(View.GONE);
            blue_button.setVisibility(View.VISIBLE);
            yellow_button2.setVisibility(View.GONE);
        } else if (counter == 141) {
            textBB.setText(massiveBlue[counter]);
            taimer.setVisibility(View.VISIBLE);
            taimer.setText(massiveBlue[counter]);
        } else if (counter == 142) {
            textBB.setText(massiveBlue[counter]);
            taimer.setVisibility(View.INVISIBLE);
        }


        if (counter == 150) {
            textBB.setText(massiveBlue[counter]);
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            AdRequest adRequestInt = new AdRequest.Builder()
                    .build();
            mInterstitial.loadAd(adRequestInt);
        } else if (counter == 155) {
            textBB.setText(massiveBlue[counter]);
            blue_button.setVisibility(View.INVISIBLE);
            yellow_button4.setVisibility(View.VISIBLE);
        } else if (counter == 156) {
            textBB.setText(massiveBlue[counter]);
            blue_button.setVisibility(View.VISIBLE);
            yellow_button4.setVisibility(View.GONE);
        } else if (counter == 185) {
            // At steps 185 and 186 the extra buttons appear while the main button stays visible.
            // So pressing the main button still moves the story on.
            textBB.setText(massiveBlue[counter]);
            yellow_button5.setVisibility(View.VISIBLE);
        } else if (counter == 186) {
            textBB.setText(massiveBlue[counter]);
            yellow_button6.setVisibility(View.VISIBLE);
            yellow_button5.setVisibility(View.GONE);
        } else if (counter == 187) {
            textBB.setText(massiveBlue[counter]);
            yellow_button6.setVisibility(View.GONE);
        } else if (counter == 195) {
            // At this step the main button hides, and only greenBt and redBt move counter on from
            // 195.
            textBB.setText(massiveBlue[counter]);
            yellow_button7.setVisibility(View.VISIBLE);
            yellow_button8.setVisibility(View.VISIBLE);
            yellow_button9.setVisibility(View.VISIBLE);
            blue_button.setVisibility(View.INVISIBLE);
        }


        if (counter == 200) {
            textBB.setText(massiveBlue[counter]);
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            AdRequest adRequestInt = new AdRequest.Builder()
                    .build();
            mInterstitial.loadAd(adRequestInt);
        } else if (counter == 214) {
            textBB.setText(massiveBlue[counter]);

            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            AdRequest adRequestInt = new AdRequest.Builder()
                    .build();
            mInterstitial.loadAd(adRequestInt);
            // The story restarts from -1, so the next press shows step 0. The value also reaches
            // preferences, because the main button is visible when onStop runs.
            counter = -1;
            counterBlue = 2;
            // A static field on ButtonSelection is set directly before that screen is started.
            ButtonSelection.counterblue = 2;
            Intent intent = new Intent(this, ButtonSelection.class);
            startActivity(intent);
        } else {
            textBB.setText(massiveBlue[counter]);
        }


    }

    /**
     * Together with redBt, this accepts exactly one sequence of five presses from step 195: green,
     * green, red, green, red. Each step's wrong button sets counter to 0, shows massiveBlue[0] and
     * brings back the main button.
     */
    public void greenBt(View v) {
        counter++;

        if (counter == 196) {
            textBB.setText(massiveBlue[counter]);
        }
        if (counter == 197) {
            textBB.setText(massiveBlue[counter]);
        }
        if (counter == 198) {
            // A green press at step 198 is the wrong answer, so the story restarts at step 0.
            counter = 0;
            textBB.setText(massiveBlue[counter]);
            blue_button.setVisibility(View.VISIBLE);
            yellow_button7.setVisibility(View.GONE);
            yellow_button8.setVisibility(View.GONE);
            yellow_button9.setVisibility(View.GONE);
        }
        if (counter == 199) {
            textBB.setText(massiveBlue[counter]);
        }
        if (counter == 200) {
            counter = 0;
            textBB.setText(massiveBlue[counter]);
            blue_button.setVisibility(View.VISIBLE);
            yellow_button7.setVisibility(View.GONE);
            yellow_button8.setVisibility(View.GONE);
            yellow_button9.setVisibility(View.GONE);
        }
    }

    /**
     * Shares counter with greenBt, so the two handlers must be read as one table. Red is the
     * correct press at steps 198 and 200, and a reset at steps 196, 197 and 199.
     */
    public void redBt(View v) {
        counter++;

        if (counter == 196) {
            counter = 0;
            textBB.setText(massiveBlue[counter]);
            blue_button.setVisibility(View.VISIBLE);
            yellow_button7.setVisibility(View.GONE);
            yellow_button8.setVisibility(View.GONE);
            yellow_button9.setVisibility(View.GONE);
        }
        if (counter == 197) {
            counter = 0;
            textBB.setText(massiveBlue[counter]);
            blue_button.setVisibility(View.VISIBLE);
            yellow_button7.setVisibility(View.GONE);
            yellow_button8.setVisibility(View.GONE);
            yellow_button9.setVisibility(View.GONE);
        }
        if (counter == 198) {
            textBB.setText(massiveBlue[counter]);
        }
        if (counter == 199) {
            counter = 0;
            textBB.setText(massiveBlue[counter]);
            blue_button.setVisibility(View.VISIBLE);
            yellow_button7.setVisibility(View.GONE);
            yellow_button8.setVisibility(View.GONE);
            yellow_button9.setVisibility(View.GONE);
        }
        if (counter == 200) {
            // Step 200 completes the choice. It keeps counter at 200 and restores the main button,
            // so the next onClickBlue press continues from 201.
            textBB.setText(massiveBlue[counter]);
            blue_button.setVisibility(View.VISIBLE);
            yellow_button7.setVisibility(View.GONE);
            yellow_button8.setVisibility(View.GONE);
            yellow_button9.setVisibility(View.GONE);
        }
    }
//  ВЫХОД ИЗ АКТИВНОСТИ
    @Override
    public void onBackPressed() {
    }

    /**
     * Since onBackPressed ignores the back key, this handler is the only way shown here to leave
     * for ButtonSelection.
     */
    public void onCloseBlue(View v) {
        Intent intent = new Intent(this, ButtonSelection.class);
        startActivity(intent);
    }
//    СОХРАНЕНИЕ ДАННЫХ
    @Override
    protected void onStop() {
        super.onStop();
        SharedPreferences sharPref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharPref.edit();
        // If the main button is hidden, the step recorded before the last task opened is saved
        // instead, so a task left open is asked again on return.
        editor.putInt(TEXT, blue_button.getVisibility() == View.VISIBLE ? counter : mainStep);
        editor.putInt(SAVE1, counterBlue);
        // commit writes the values synchronously before onStop returns.
        editor.commit();
    }

}
