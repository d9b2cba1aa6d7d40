/*
 * Drives the gray button's story. Each press of the main button moves counter one step through the
 * massiveGray string array and shows that line, and some steps do more. Every fiftieth step up to
 * 500 shows the interstitial if it has loaded. Steps 255, 261 and 269 swap the main button for a
 * puzzle button and a text field, and step 500 marks the button finished and opens
 * ButtonSelection. The puzzle handlers check the typed answer and, on success, bring back the main
 * button and set counter to that puzzle's step. onCreate restores counter and counterGray from
 * this activity's preferences and onStop writes them back.
 */
package ml.zibox.redbutton;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class GrayButton extends AppCompatActivity {

    /**
     * Index of the line shown. -1 means nothing has been shown yet, so onCreate leaves the text
     * alone and the first press lands on index 0.
     */
    public int counter=-1;
    /**
     * The step shown when the main button was last pressed; onStop saves it in place of a task
     * left open with the main button hidden, so the next start asks that task again.
     */
    int mainStep;
    /**
     * Story lines indexed by counter, loaded in onCreate. Any step the presses reach must exist in
     * this array.
     */
    String[] massiveGray;
    Resources res;
    /**
     * Puzzle strings. Indexes 0, 4 and 5 are accepted alongside the answers "8", "14" and "1".
     * Index 1 is shown after a correct answer and index 2 is put in the field after a wrong one.
     * kvest2 and kvest3 write index 3 into the field before checking.
     */
    String[] massiveGrayKvest;
    /**
     * Progress flag read by ButtonSelection: 0 until step 1 is reached, 1 while in progress, 2
     * after step 500. onCreate reloads it from preferences.
     */
    public static int counterGray=0;
    /**
     * Preference keys for counter and counterGray. getPreferences keeps one file per activity, so
     * GreenButton's identical keys do not collide with these.
     */
    final String TEXT="Сохраненние0";
    final String SAVE1="Сохраненние1";

    private InterstitialAd mInterstitial;
    private AdView mAdViewGray;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, so the title bar and status bar are
        // removed first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gray_button);


        //Реклама
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Загрузка объявления.
        AdRequest adIRequest = new AdRequest.Builder().build();
        // The interstitial starts loading here so it may be ready by the first milestone press.
        // The banner loads separately.
        mInterstitial.loadAd(adIRequest);
        mAdViewGray = (AdView) findViewById(R.id.adViewGray);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdViewGray.loadAd(adRequest);

        //Объявление
        TextView tvTextL = (TextView) findViewById(R.id.text);

//Создаем SharedPreferences и читаем переменную counter с именем TEXT, если её нет то она равна переменной counter
        SharedPreferences myPref = getPreferences(MODE_PRIVATE);
        // A missing key falls back to the field's value, so a first run keeps counter at -1 and
        // counterGray at 0.
        counter= myPref.getInt(TEXT, counter);
        counterGray= myPref.getInt(SAVE1, counterGray);
//Подгружаем массив
        res=getResources();
        massiveGray=res.getStringArray(R.array.massiveGray);
        massiveGrayKvest=res.getStringArray(R.array.massiveGrayKvest);
        //Если счетчик не меньше 0 то в виджет вставляем текст из массива
         if (counter>=0){
             tvTextL.setText(massiveGray[counter]);
         }
    }
//При нажатии на кнопку перебираем цепочку перехода из файла strings->arrays->massiveGray
    public void onClickGray(View v) {
        // Records the step before the increment. onStop saves it instead of counter while a puzzle
        // has the main button hidden.
        mainStep = counter;
        counter++;
                TextView tvTextF = (TextView) findViewById(R.id.text);
                Button btnGray = (Button) findViewById(R.id.gray_button);
                Button btnGRed = (Button) findViewById(R.id.gray_button1);
                Button btnGFire = (Button) findViewById(R.id.gray_button2);
                Button btnGYel = (Button) findViewById(R.id.gray_button3);
                EditText edGr = (EditText) findViewById(R.id.editText);
        //Анимация на кнопке
        btnGray.setBackgroundResource(R.drawable.animgray);
        // The cast requires the animgray drawable to be an AnimationDrawable. The posted runnable
        // stops the animation 200 ms after each press.
        final AnimationDrawable animGh = (AnimationDrawable) btnGray.getBackground();
        animGh.start();
        //Останавливаем анимацию через 200 милисекунд
        btnGray.postDelayed(new Runnable() {
            @Override
            public void run() {
                animGh.stop();
            }
        }, 200);
        //При значении 1 отмечаем, что кнопка начата
        if (counter == 1) {
            tvTextF.setText(massiveGray[counter]);
            // Any press that reaches step 1 sets this, including a new round after a reset from
            // step 500, which moves the flag from 2 back to 1.
            counterGray=1;
        }
        //При значении 50 показываем рекламу
        if (counter == 50) {
            tvTextF.setText(massiveGray[counter]);
            // A ready ad is shown, otherwise only a log line is written. In either case a new ad
            // is requested so a later milestone can show one.
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            }
            else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        if (counter == 100) {
            tvTextF.setText(massiveGray[counter]);
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            }
            else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        if (counter == 150) {
            tvTextF.setText(massiveGray[counter]);
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            }
            else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }

        if (counter == 200) {
            tvTextF.setText(massiveGray[counter]);
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            }
            else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        if (counter == 250) {
            tvTextF.setText(massiveGray[counter]);
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            }
            else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        if (counter == 255) {
            tvTextF.setText(massiveGray[counter]);
            // Step 255 shows the answer field and the first puzzle button and hides the main
            // button. The story continues once kvest1 accepts an answer.
            edGr.setVisibility(View.VISIBLE);
            btnGray.setVisibility(View.INVISIBLE);
            btnGRed.setVisibility(View.VISIBLE);
        }
        if (counter == 261) {
            // Same pattern for the second puzzle, whose button is handled by kvest2.
            tvTextF.setText(massiveGray[counter]);
            edGr.setVisibility(View.VISIBLE);
            btnGray.setVisibility(View.INVISIBLE);
            btnGFire.setVisibility(View.VISIBLE);
        }
        if (counter == 269) {
            // Same pattern for the third puzzle, whose button is handled by kvest3.
            tvTextF.setText(massiveGray[counter]);
            edGr.setVisibility(View.VISIBLE);
            btnGray.setVisibility(View.INVISIBLE);
            btnGYel.setVisibility(View.VISIBLE);
        }
        if (counter==300) {
            tvTextF.setText(massiveGray[counter]);
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            }
            else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        if (counter == 350) {
            tvTextF.setText(massiveGray[counter]);
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            }
            else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        if (counter == 400) {
            tvTextF.setText(massiveGray[counter]);
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            }
            else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        if (counter == 450) {
            tvTextF.setText(massiveGray[counter]);
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            }
            else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        //Показываем рекламу и открываем выбор кнопок
        if (counter == 500) {
            tvTextF.setText(massiveGray[counter]);
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            }
            else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
            // Resetting to -1 means onStop saves -1 because the main button is still visible. The
            // next onCreate then shows nothing, and the next press starts again at index 0.
            counter = -1;
            counterGray=2;
            // The finished flag is copied into ButtonSelection's static field before that screen
            // starts.
            ButtonSelection.countergray=counterGray;
            Intent nextScreen = new Intent(GrayButton.this, ButtonSelection.class);
            startActivity(nextScreen);
        }

        else {
                // This else pairs only with the step-500 check, so every other step, milestones
                // included, ends by showing massiveGray[counter]. For example, step 50 sets the
                // same text twice.
                tvTextF.setText(massiveGray[counter]);
            }

    }
// методы разгадывания вопросиков
public void kvest1(View v) {
    Button btnGray = (Button) findViewById(R.id.gray_button);
    Button btnGRed = (Button) findViewById(R.id.gray_button1);
    EditText edGr = (EditText) findViewById(R.id.editText);
    TextView tvTextF = (TextView) findViewById(R.id.text);
    // The answer is read before the field is changed.
    String Gr1 = edGr.getText().toString();
    //Анимация на кнопке
    btnGRed.setBackgroundResource(R.drawable.animgr);
    final AnimationDrawable animGh1 = (AnimationDrawable) btnGRed.getBackground();
    animGh1.start();
    //Останавливаем анимацию через 200 милисекунд
    btnGRed.postDelayed(new Runnable() {
        @Override
        public void run() {
            animGh1.stop();
        }
    }, 200);
    // The answer "8" or the alternative in massiveGrayKvest[0] brings back the main button and
    // sets counter to 255, so the next main press shows massiveGray[256]. Any other text is
    // replaced by the wrong-answer string.
    if ((Gr1.equals("8") || Gr1.equals(massiveGrayKvest[0]))) {
            btnGray.setVisibility(View.VISIBLE);
            btnGRed.setVisibility(View.GONE);
            edGr.setVisibility(View.GONE);
            counter=255;
            tvTextF.setText(massiveGrayKvest[1]);
        }
        else {
        edGr.setText(massiveGrayKvest[2]);
    }

}
    public void kvest2(View v) {
        Button btnGray = (Button) findViewById(R.id.gray_button);
        Button btnGFire = (Button) findViewById(R.id.gray_button2);
        EditText edGr = (EditText) findViewById(R.id.editText);
        TextView tvTextF = (TextView) findViewById(R.id.text);
        // Gr1 is read before the field is overwritten with massiveGrayKvest[3], so the check still
        // sees what the user typed.
        String Gr1 = edGr.getText().toString();
        //Анимация на кнопке
        btnGFire.setBackgroundResource(R.drawable.animgr);
        final AnimationDrawable animGh1 = (AnimationDrawable) btnGFire.getBackground();
        animGh1.start();
        //Останавливаем анимацию через 200 милисекунд
        btnGFire.postDelayed(new Runnable() {
            @Override
            public void run() {
                animGh1.stop();
            }
        }, 200);
        edGr.setText(massiveGrayKvest[3]);
        // Accepts "14" or massiveGrayKvest[4]. Success sets counter to 261, so the next press
        // shows massiveGray[262].
        if ((Gr1.equals("14") || Gr1.equals(massiveGrayKvest[4]))) {
            btnGray.setVisibility(View.VISIBLE);
            btnGFire.setVisibility(View.GONE);
            edGr.setVisibility(View.GONE);
            counter=261;
            tvTextF.setText(massiveGrayKvest[1]);
        }
        else  {
            edGr.setText(massiveGrayKvest[2]);
        }
    }
    public void kvest3(View v) {
        Button btnGray = (Button) findViewById(R.id.gray_button);
        Button btnGYel = (Button) findViewById(R.id.gray_button3);
        EditText edGr = (EditText) findViewById(R.id.editText);
        TextView tvTextF = (TextView) findViewById(R.id.text);
        String Gr1 = edGr.getText().toString();
        //Анимация на кнопке
        btnGYel.setBackgroundResource(R.drawable.animgr);
        final AnimationDrawable animGh1 = (AnimationDrawable) btnGYel.getBackground();
        animGh1.start();
        //Останавливаем анимацию через 200 милисекунд
        btnGYel.postDelayed(new Runnable() {
            @Override
            public void run() {
                animGh1.stop();
            }
        }, 200);
        edGr.setText(massiveGrayKvest[3]);
        // Accepts "1" or massiveGrayKvest[5]. Success sets counter to 269, so the next press shows
        // massiveGray[270].
        if ((Gr1.equals("1") || Gr1.equals(massiveGrayKvest[5]))) {
            btnGray.setVisibility(View.VISIBLE);
            btnGYel.setVisibility(View.GONE);
            edGr.setVisibility(View.GONE);
            counter=269;
            tvTextF.setText(massiveGrayKvest[1]);
        }
        else  {
            edGr.setText(massiveGrayKvest[2]);
        }
    }
    //При нажатии на кнопку назад ничего не происходит
    @Override
    public void onBackPressed() { }
//Кнопка закрыть
    public void onCloseGray(View btnClose) {
        // Opens ButtonSelection without finishing this activity. Progress is written by onStop
        // when this screen leaves the foreground.
        Intent nextScreen = new Intent(GrayButton.this, ButtonSelection.class);
        startActivity(nextScreen);
    }
//Сохранение данных
    @Override
    protected void onStop() {
        super.onStop();
        SharedPreferences myPref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor ed = myPref.edit();
        // Example: a press from 254 to 255 hides the gray button, so 254 is stored, and after a
        // restart one press brings back the puzzle at 255. While the button is visible, counter
        // itself is stored.
        ed.putInt(TEXT, findViewById(R.id.gray_button).getVisibility() == View.VISIBLE
                ? counter : mainStep);
        ed.putInt(SAVE1, counterGray);
        // commit writes synchronously, so both values are stored before onStop returns.
        ed.commit();
    }

}
