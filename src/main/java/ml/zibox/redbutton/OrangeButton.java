/*
 * Runs a tap-counting game screen in which each press of the main button advances a saved counter
 * that picks the next line from the massiveOrange string array, with an interstitial ad at each
 * multiple of 50 from 50 to 450. When the counter reaches 379, the main button gives way to a
 * four-button quest whose handlers share the same counter: the right order of presses takes it
 * from 379 to 384 and resumes the main path at 380, a wrong press puts it back to 379, and a
 * rewarded video can skip the quest. At 489 the counter becomes -1, completion is marked as 2 in
 * counterOrange and ButtonSelection.counterorange, and ButtonSelection opens. counter and
 * counterOrange are read from the activity's preferences in onCreate and written in onStop. Other
 * handlers open store pages, go back to ButtonSelection and drive an endless teasing end button.
 */
package ml.zibox.redbutton;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * All progress lives in counter, and every handler reads and writes it directly, so the branch a
 * handler takes depends on the presses that came before it.
 */
public class OrangeButton extends AppCompatActivity {
    /**
     * Static, so one value is shared by every instance of this activity in the process. It is set
     * to 1 on the first press of a run and to 2 when the run ends, and is saved under SAVE1.
     */
    public static int counterOrange; // счетчик оранжевой кнопки для сохранения активности
    /**
     * Index of the shown line in massiveOrange. It is -1 after a finished run, so the next press
     * shows entry 0, and it runs from 379 to 384 while the quest is active.
     */
    public int counter = 0; // счетчик апельсина
    /**
     * The step shown when the main button was last pressed; onStop saves it in place of a task
     * left open with the main button hidden, so the next start asks that task again.
     */
    int mainStep;
    /**
     * onClick can index it with any counter from 0 to 488, so it needs at least 489 entries.
     */
    String[] massiveOrange; // Массив их файла ресурсов
    /**
     * The quest handlers read entries 0 to 8, so the array needs at least nine.
     */
    String[] massiveOrangeKvest; // Квестовый массив их файла ресурсов
    /**
     * Shown at milestone presses and on every end press, then reloaded right away so a new ad may
     * be ready for the next show.
     */
    private InterstitialAd mInterstitial;
    private AdView mAdViewOrange;
    Resources res;
    final String TEXT = "Сохраненние0"; // Переменные для сохранения
    /**
     * Key for counterOrange; TEXT holds counter.
     */
    final String SAVE1 = "Сохраненние1";
    /**
     * Its reward ends the quest early; the listener that handles it is set in startVideoAdOrange.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Shown only while the quest runs; hidden again when the quest is solved or a reward arrives.
     */
    Button video_adorange;
    TextView textOB;


    /**
     * requestWindowFeature has to run before setContentView adds content. After the ads start
     * loading, the counters and arrays must both be restored before the last line reads
     * massiveOrange[counter].
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_orange_button);

        //Вставка рекламы
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load ads into Interstitial Ads
        mInterstitial.loadAd(adRequest);
        mAdViewOrange = (AdView) findViewById(R.id.adViewOrange);
        AdRequest adRequest_orange = new AdRequest.Builder().build();
        mAdViewOrange.loadAd(adRequest_orange);
        //Вставка рекламных видео
        MobileAds.initialize(this, "ca-app-pub-0000000000000000/1111111111");
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        AdRequest adRequestVideo = new AdRequest.Builder().build();
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/1111111111", adRequestVideo);
        video_adorange = (Button) findViewById(R.id.video_adorange);
        textOB = (TextView) findViewById(R.id.text);
        //Сохранение
        SharedPreferences sp = getPreferences(MODE_PRIVATE);
        // The current field values serve as defaults, so a first run starts at counter 0 and keeps
        // whatever counterOrange already holds in this process.
        counter = sp.getInt(TEXT, counter);
        counterOrange = sp.getInt(SAVE1, counterOrange);
        //РЕСУРСЫ
        res = getResources();
        // Загрузка массива из ресурсов
        massiveOrange = res.getStringArray(R.array.massiveOrange);
        massiveOrangeKvest = res.getStringArray(R.array.massiveOrangeKvest);
        // A saved -1 marks a finished run: no line is shown then, and the first press moves the
        // counter to index 0.
        if (counter >= 0) textOB.setText(massiveOrange[counter]);
    }

    //Основной обработчик кнопок
    public void onClick(View v) {
        // Kept before the increment, so after the press that reaches 379, mainStep is 378. onStop
        // saves that value while the quest hides the main button, and the next start shows the
        // quest again after one press.
        mainStep = counter;
        counter++;
        final TextView mainText = (TextView) findViewById(R.id.text);
        final TextView labelText = (TextView) findViewById(R.id.textLab);
        final Button orange_button = (Button) findViewById(R.id.orange_button);
        final Button orange_button1 = (Button) findViewById(R.id.orange_button1);
        final Button orange_button2 = (Button) findViewById(R.id.orange_button2);
        final Button orange_button3 = (Button) findViewById(R.id.orange_button3);
        final Button orange_button4 = (Button) findViewById(R.id.orange_button4);
        // The animation drawable is set again on every press, and the cast below reads it back
        // from the background.
        orange_button.setBackgroundResource(R.drawable.anim);
        final AnimationDrawable animWh = (AnimationDrawable)
                orange_button.getBackground();
        animWh.start();
        // The press animation is stopped after 200 ms on the UI thread.
        orange_button.postDelayed(new Runnable() {
            @Override
            public void run() {
                animWh.stop();
            }
        }, 200);
        // The first press of a run marks the orange path as started.
        if (counter == 1) {
            mainText.setText(massiveOrange[counter]);
            counterOrange = 1;
        }
        // Each milestone shows an interstitial only if one has loaded, and asks for a new one
        // either way.
        if (counter == 50) {
            mainText.setText(massiveOrange[counter]);
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        if (counter == 100) {
            mainText.setText(massiveOrange[counter]);
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        if (counter == 150) {
            mainText.setText(massiveOrange[counter]);
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        if (counter == 200) {
            mainText.setText(massiveOrange[counter]);
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        if (counter == 250) {
            mainText.setText(massiveOrange[counter]);
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        if (counter == 300) {
            mainText.setText(massiveOrange[counter]);
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        if (counter == 350) {
            mainText.setText(massiveOrange[counter]);
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        // The quest begins here. The main button and text are hidden, so counter now moves only
        // through the quest handlers until the quest is solved or skipped.
        if (counter == 379) {
            orange_button.setVisibility(View.INVISIBLE);
            mainText.setVisibility(View.INVISIBLE);
            orange_button1.setVisibility(View.VISIBLE);
            orange_button2.setVisibility(View.VISIBLE);
            orange_button3.setVisibility(View.VISIBLE);
            orange_button4.setVisibility(View.VISIBLE);
            labelText.setVisibility(View.VISIBLE);
            video_adorange.setVisibility(View.VISIBLE);
        }
        if (counter == 400) {
            mainText.setText(massiveOrange[counter]);
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        // This if is joined to the else chain below, so the final else runs for every count except
        // 450 and 489. Most presses set the line there, including milestones that have already set
        // it.
        if (counter == 450) {
            mainText.setText(massiveOrange[counter]);
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        } else if (counter == 489) {
            counter = -1;
            counterOrange = 2;
            ButtonSelection.counterorange = 2;
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
            Intent intent = new Intent(this, ButtonSelection.class);
            startActivity(intent);
        } else mainText.setText(massiveOrange[counter]);
    }

    //Обработчкики игр с кнопками в квесте
    public void button1(View v) {
        // Each quest handler increments counter first, so counter minus 379 is the step number.
        // Starting from 379, the right order is button2 (380), button4 (381), button3 (382),
        // button2 (383), and then this button (384).
        counter++;
        final TextView mainText = (TextView) findViewById(R.id.text);
        final TextView labelText = (TextView) findViewById(R.id.textLab);
        final Button orange_button1 = (Button) findViewById(R.id.orange_button1);
        final Button orange_button2 = (Button) findViewById(R.id.orange_button2);
        final Button orange_button3 = (Button) findViewById(R.id.orange_button3);
        final Button orange_button4 = (Button) findViewById(R.id.orange_button4);
        final Button orange_button5 = (Button) findViewById(R.id.orange_button5);
        final Button orange_button = (Button) findViewById(R.id.orange_button);
        // Pressed as any of the first four steps, it is wrong: the quest buttons hide, kvest[0] is
        // shown with orange_button5, and counter goes back to 379.
        if (counter == 380 || counter == 381 || counter == 382 || counter == 383) {
            orange_button5.setVisibility(View.VISIBLE);
            orange_button1.setVisibility(View.GONE);
            orange_button2.setVisibility(View.GONE);
            orange_button3.setVisibility(View.GONE);
            orange_button4.setVisibility(View.GONE);
            mainText.setVisibility(View.VISIBLE);
            mainText.setText(massiveOrangeKvest[0]);
            labelText.setVisibility(View.GONE);
            counter = 379;

        } else if (counter == 384) {
            // As the fifth step it solves the quest: counter becomes 380, massiveOrange[380] is
            // shown, and the next main press moves to 381.
            orange_button.setVisibility(View.VISIBLE);
            mainText.setVisibility(View.VISIBLE);
            orange_button1.setVisibility(View.GONE);
            orange_button2.setVisibility(View.GONE);
            orange_button3.setVisibility(View.GONE);
            orange_button4.setVisibility(View.GONE);
            counter = 380;
            video_adorange.setVisibility(View.GONE);
            mainText.setText(massiveOrange[counter]);
            labelText.setVisibility(View.GONE);
        }
    }

    public void button2(View v) {
        // This is the right button for steps one and four (380 and 383), where it only changes the
        // label; it is wrong at 381, 382 and 384.
        counter++;
        final TextView mainText = (TextView) findViewById(R.id.text);
        final TextView labelText = (TextView) findViewById(R.id.textLab);
        final Button orange_button1 = (Button) findViewById(R.id.orange_button1);
        final Button orange_button2 = (Button) findViewById(R.id.orange_button2);
        final Button orange_button3 = (Button) findViewById(R.id.orange_button3);
        final Button orange_button4 = (Button) findViewById(R.id.orange_button4);
        final Button orange_button5 = (Button) findViewById(R.id.orange_button5);
        // After a reset to 379, the checks below cannot match, so a wrong press never also changes
        // the label.
        if (counter == 381 || counter == 382 || counter == 384) {
            orange_button5.setVisibility(View.VISIBLE);
            orange_button1.setVisibility(View.GONE);
            orange_button2.setVisibility(View.GONE);
            orange_button3.setVisibility(View.GONE);
            orange_button4.setVisibility(View.GONE);
            mainText.setVisibility(View.VISIBLE);
            mainText.setText(massiveOrangeKvest[1]);
            labelText.setVisibility(View.GONE);
            counter = 379;
        }
        if (counter == 380) {
            labelText.setText(massiveOrangeKvest[2]);
        }
        if (counter == 383) {
            labelText.setText(massiveOrangeKvest[3]);
        }
    }

    public void button3(View v) {
        // This is the right button only for step three (382); any other step resets the quest with
        // kvest[4].
        counter++;
        final TextView mainText = (TextView) findViewById(R.id.text);
        final TextView labelText = (TextView) findViewById(R.id.textLab);
        final Button orange_button1 = (Button) findViewById(R.id.orange_button1);
        final Button orange_button2 = (Button) findViewById(R.id.orange_button2);
        final Button orange_button3 = (Button) findViewById(R.id.orange_button3);
        final Button orange_button4 = (Button) findViewById(R.id.orange_button4);
        final Button orange_button5 = (Button) findViewById(R.id.orange_button5);
        if (counter == 380 || counter == 381 || counter == 383 || counter == 384) {
            orange_button5.setVisibility(View.VISIBLE);
            orange_button1.setVisibility(View.GONE);
            orange_button2.setVisibility(View.GONE);
            orange_button3.setVisibility(View.GONE);
            orange_button4.setVisibility(View.GONE);
            mainText.setVisibility(View.VISIBLE);
            mainText.setText(massiveOrangeKvest[4]);
            labelText.setVisibility(View.GONE);
            counter = 379;
        }
        if (counter == 382) {
            labelText.setText(massiveOrangeKvest[5]);
        }

    }

    public void button4(View v) {
        // This is the right button only for step two (381); any other step resets the quest with
        // kvest[6].
        counter++;
        final TextView mainText = (TextView) findViewById(R.id.text);
        final TextView labelText = (TextView) findViewById(R.id.textLab);
        final Button orange_button1 = (Button) findViewById(R.id.orange_button1);
        final Button orange_button2 = (Button) findViewById(R.id.orange_button2);
        final Button orange_button3 = (Button) findViewById(R.id.orange_button3);
        final Button orange_button4 = (Button) findViewById(R.id.orange_button4);
        final Button orange_button5 = (Button) findViewById(R.id.orange_button5);
        if (counter == 380 || counter == 382 || counter == 383 || counter == 384) {
            orange_button5.setVisibility(View.VISIBLE);
            orange_button1.setVisibility(View.GONE);
            orange_button2.setVisibility(View.GONE);
            orange_button3.setVisibility(View.GONE);
            orange_button4.setVisibility(View.GONE);
            mainText.setVisibility(View.VISIBLE);
            mainText.setText(massiveOrangeKvest[6]);
            counter = 379;
            labelText.setVisibility(View.GONE);
        }
        if (counter == 381) {
            labelText.setText(massiveOrangeKvest[7]);
        }

    }

    public void buttonStart(View v) {
        // Shows the four quest buttons again with the kvest[8] prompt. counter is left as it is,
        // so after a wrong press the quest starts over from 379.
        final TextView mainText = (TextView) findViewById(R.id.text);
        final TextView labelText = (TextView) findViewById(R.id.textLab);
        final Button orange_button1 = (Button) findViewById(R.id.orange_button1);
        final Button orange_button2 = (Button) findViewById(R.id.orange_button2);
        final Button orange_button3 = (Button) findViewById(R.id.orange_button3);
        final Button orange_button4 = (Button) findViewById(R.id.orange_button4);
        final Button orange_button5 = (Button) findViewById(R.id.orange_button5);
        mainText.setVisibility(View.INVISIBLE);
        orange_button5.setVisibility(View.INVISIBLE);
        orange_button1.setVisibility(View.VISIBLE);
        orange_button2.setVisibility(View.VISIBLE);
        orange_button3.setVisibility(View.VISIBLE);
        orange_button4.setVisibility(View.VISIBLE);
        labelText.setVisibility(View.VISIBLE);
        labelText.setText(massiveOrangeKvest[8]);
    }

    //Главная концовка
    public void end(View v) {
        // Each press shows a random line, plays the press animation and offers an interstitial;
        // counter is not touched.
        final Button black_button_end = (Button) findViewById(R.id.orange_button6);
        double i = Math.random();
        String[] insultMas = new String[]{"", "ХАААА", "Поверил, да?", "Ахахахахаха", "Каждый раз смешно", "Когда ты уже поймёшь?", "Я бесконечен!"};

        // For example, i = 0.73 gives 3.65, the cast makes it 3, and adding one picks index 4.
        int insult = (int) (5 * i) + 1; // Число от 1 до 5
        String insultmsg = insultMas[insult];
        display(insultmsg);
        black_button_end.setBackgroundResource(R.drawable.anim);
        final AnimationDrawable animWh = (AnimationDrawable)
                black_button_end.getBackground();
        animWh.start();
        black_button_end.postDelayed(new Runnable() {
            @Override
            public void run() {
                animWh.stop();
            }
        }, 200);
        // Shown on every press when loaded, with a new load requested right after.
        if (mInterstitial.isLoaded()) {
            mInterstitial.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        mInterstitial.loadAd(new AdRequest.Builder().build());
    }

    //Вывод текста на экран
    private void display(String f) {
        // Writes to the same R.id.text view that onClick and the quest use, so the line replaces
        // whatever was shown.
        TextView txtView = (TextView) findViewById(R.id.text);
        txtView.setText(f);
    }

    // кнопка возврата на строку выбора активности.
    public void onCloseOrange(View v) {
        // Starts ButtonSelection without finishing this activity; the counters are still saved by
        // onStop when this screen leaves view.
        Intent intent = new Intent(this, ButtonSelection.class);
        startActivity(intent);
    }

    //Кнопка воспроизведенния рекламы в Activity Оранжевой кнопки
    public void startVideoAdOrange(View v) {
        // The ad call waits for a 160 ms timer so the press animation can play first; onTick does
        // nothing.
        video_adorange.setBackgroundResource(R.drawable.animbuttonqvest);
        final AnimationDrawable animVAD = (AnimationDrawable)
                video_adorange.getBackground();
        animVAD.start();
        new CountDownTimer(160, 1) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // If no ad is ready, a new load is requested and nothing is shown, so the player
                // has to press again once it has loaded.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                } else {
                    AdRequest adRequestSecond = new AdRequest.Builder().build();
                    mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/1111111111", adRequestSecond);
                }
                // A new listener is built each time the timer finishes, and its fields look up the
                // views at that moment.
                mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                    final TextView textOB = (TextView) findViewById(R.id.text);
                    final TextView textLab = (TextView) findViewById(R.id.textLab);
                    final Button orange_button = (Button) findViewById(R.id.orange_button);
                    final Button orange_button1 = (Button) findViewById(R.id.orange_button1);
                    final Button orange_button2 = (Button) findViewById(R.id.orange_button2);
                    final Button orange_button3 = (Button) findViewById(R.id.orange_button3);
                    final Button orange_button4 = (Button) findViewById(R.id.orange_button4);
                    final Button orange_button5 = (Button) findViewById(R.id.orange_button5);

                    @Override
                    public void onRewardedVideoAdLoaded() {

                    }

                    @Override
                    public void onRewardedVideoAdOpened() {

                    }

                    @Override
                    public void onRewardedVideoStarted() {

                    }

                    @Override
                    public void onRewardedVideoAdClosed() {

                    }

                    @Override
                    public void onRewarded(RewardItem rewardItem) {

                        // A granted reward ends the quest the way a correct fifth press does:
                        // counter becomes 380, and the main button and text return with every
                        // quest control hidden.
                        video_adorange.setVisibility(View.GONE);
                        orange_button.setVisibility(View.VISIBLE);
                        textOB.setVisibility(View.VISIBLE);
                        orange_button1.setVisibility(View.GONE);
                        orange_button2.setVisibility(View.GONE);
                        orange_button3.setVisibility(View.GONE);
                        orange_button4.setVisibility(View.GONE);
                        orange_button5.setVisibility(View.GONE);
                        counter = 380;
                        // The same line as a correct finish shows, from massiveOrange.
                        textOB.setText(massiveOrange[counter]);
                        textLab.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRewardedVideoAdLeftApplication() {

                    }

                    @Override
                    public void onRewardedVideoAdFailedToLoad(int i) {


                    }

                    @Override
                    public void onRewardedVideoCompleted() {


                    }
                });
                // Runs after the ad call, so the animation lasts about the 160 ms of the timer.
                animVAD.stop();
            }
        }.start();
    }

    //Кнопка оценки в маркете
    public void rate(View v) {
        // The store app's details URI is tried first. If nothing can handle it, the https store
        // page is tried next, and a toast is shown only when both fail.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("market://details?id=ml.zibox.orangebutton"));
        if (!MyStartActivity(i)) {
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=ml.zibox.orangebutton"));
            if (!MyStartActivity(i)) {
                Toast.makeText(getApplicationContext(),
                        "Мы не можем открыть android market", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns false only when no activity handles the intent; any other exception from
     * startActivity is not caught.
     */
    private boolean MyStartActivity(Intent aIntent) {
        try {
            startActivity(aIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    //РЕКЛАМА
    public void yelGP(View v) {
        // Uses the same store-app-then-web fallback as rate, for another package id.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("market://details?id=ml.zibox.blackbutton"));
        if (!MyStartActivity(i)) {
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=ml.zibox.blackbutton"));
            if (!MyStartActivity(i)) {
                Toast.makeText(getApplicationContext(),
                        "Мы не можем открыть android market", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    //Сохранение счетчиков orange кнопки
    protected void onStop() {
        super.onStop();
        SharedPreferences sp = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(TEXT, findViewById(R.id.orange_button).getVisibility() == View.VISIBLE
                ? counter : mainStep);
        editor.putInt(SAVE1, counterOrange);
        // commit writes synchronously, and its boolean result is not checked.
        editor.commit();
    }

    //Блокировка кнопки возврата
    @Override
    public void onBackPressed() {

    }


}
