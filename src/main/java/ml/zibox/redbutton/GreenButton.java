/*
 * Drives the green button's story. Each press moves counter through the massiveGreen string array
 * and shows the matching line, and one else-if chain picks the effect for each step. Steps 37 and
 * 38 switch the text colour, 88 and 93 show and then remove an extra red button, and 171 to 173
 * pass visibility from the green button to a red one, then a yellow one, then back. Steps 50 to
 * 400 in fifties show the interstitial if it has loaded. Step 471 marks the button finished,
 * resets counter to 0 and opens ButtonSelection. onCreate restores counter and counterGreen from
 * this activity's preferences and onStop saves them.
 */
package ml.zibox.redbutton;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class GreenButton extends AppCompatActivity {

    /**
     * Starts at 0, so a first run shows massiveGreen[0] in onCreate and the first press shows
     * index 1.
     */
    public int counter=0;
    String[] massiveGreen;
    Resources res;
    /**
     * Progress flag: set to 1 at step 1 and to 2 at step 471, when it is copied to
     * ButtonSelection.countergreen.
     */
    public static int counterGreen=0;
    TextView textGreenB;
    /**
     * Same key strings as GrayButton, but getPreferences uses a file per activity, so the two
     * screens keep separate values.
     */
    final String TEXT="Сохраненние0";
    final String SAVE1="Сохраненние1";

    private InterstitialAd mInterstitial;
    private AdView mAdViewGreen;
@Override
//Создаем создание окна.
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window features are set before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_green_button);

        //Реклама
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Загрузка объявления.
        AdRequest adIRequest = new AdRequest.Builder().build();
        mInterstitial.loadAd(adIRequest);
        mAdViewGreen = (AdView) findViewById(R.id.adViewGreen);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdViewGreen.loadAd(adRequest);

        // Kept as a field because every press in onClickGreen writes to it.
        textGreenB = (TextView) findViewById(R.id.textGreenB);
//Создаем SharedPreferences и читаем переменную counter с именем TEXT, если её нет то она равна переменной counter
        SharedPreferences myPref = getPreferences(MODE_PRIVATE);
        // A missing key keeps the field's value, so a first run starts at counter 0 and
        // counterGreen 0.
        counter= myPref.getInt(TEXT, counter);
        counterGreen= myPref.getInt(SAVE1, counterGreen);
//Подгружаем массив
        res=getResources();
        massiveGreen=res.getStringArray(R.array.massiveGreen);

        //Если счетчик не меньше 0 то в виджет вставляем текст из массива
        if (counter>=0){
            textGreenB.setText(massiveGreen[counter]);
        }

    }
//При нажатии на кнопку перебираем цепочку перехода из файла strings->arrays->massiveGreen
    public void onClickGreen(final View v) {
        // The value is saved as it stands in onStop, with no record of the previous step.
        counter++;
//В переменные записываем цвета из ресурсов
        int clrGrHaki = ContextCompat.getColor(this, R.color.haki);
        int clrWhite = ContextCompat.getColor(this, R.color.white);
//Определяем view
                Button btnGreen = (Button) findViewById(R.id.green_button);
                Button btnRed = (Button) findViewById(R.id.red_button);
                Button btnGelTo = (Button) findViewById(R.id.yellow_button);
                Button btnRed1 = (Button) findViewById(R.id.red_button1);
        //Анимация на кнопке
        btnGreen.setBackgroundResource(R.drawable.animgreen);
        // The cast requires animgreen to be an AnimationDrawable. The runnable stops the animation
        // 200 ms later.
        final AnimationDrawable animGh = (AnimationDrawable) btnGreen.getBackground();
        animGh.start();
        //Останавливаем анимацию через 200 милисекунд
        btnGreen.postDelayed(new Runnable() {
            @Override
            public void run() {
                animGh.stop();
            }
        }, 200);

//При значении 1 отмечаем, что кнопка начата
                if (counter == 1) {
                    textGreenB.setText(massiveGreen[counter]);
                    counterGreen=1;
                }
        //При значении 37 мы меняем цвет текста на хаки
                else if (counter == 37) {
                    textGreenB.setText(massiveGreen[counter]);
                    // onCreate sets no colour, so a restart between steps 37 and 38 does not
                    // restore the haki tint.
                    textGreenB.setTextColor(clrGrHaki);
                }
        //При значении 38 мы меняем цвет текста на белый
                else if (counter == 38) {
                    textGreenB.setText(massiveGreen[counter]);
                    // Step 38 sets the text back to white.
                    textGreenB.setTextColor(clrWhite);
                }
        //При значении 50 мы запускаем рекламу
                else if (counter == 50) {
                    // As in GrayButton, a ready ad is shown before the next load, which would drop it.
                    textGreenB.setText(massiveGreen[counter]);
                    if (mInterstitial.isLoaded()) {
                        mInterstitial.show();
                    }
                    else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                    mInterstitial.loadAd(new AdRequest.Builder().build());
                }
        //При значении 88 мы показываем кнопку
                else if (counter == 88) {
                    textGreenB.setText(massiveGreen[counter]);
                    // btnRed1 stays visible from step 88 until step 93 removes it. Its visibility
                    // is not saved.
                    btnRed1.setVisibility(View.VISIBLE);
                }
        //При значении 93 мы убираем кнопку
                else if (counter == 93) {
                    textGreenB.setText(massiveGreen[counter]);
                    btnRed1.setVisibility(View.GONE);
                }
        // При значении 100 мы запускаем рекламу
                else if (counter == 100) {
                    textGreenB.setText(massiveGreen[counter]);
                    if (mInterstitial.isLoaded()) {
                        mInterstitial.show();
                    }
                    else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                    mInterstitial.loadAd(new AdRequest.Builder().build());
                }
        //При значении 150 мы запускаем рекламу
                else if (counter == 150) {
                    textGreenB.setText(massiveGreen[counter]);
                    if (mInterstitial.isLoaded()) {
                        mInterstitial.show();
                    }
                    else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                    mInterstitial.loadAd(new AdRequest.Builder().build());
                }
                else if (counter == 171) {
                    textGreenB.setText(massiveGreen[counter]);
                    // INVISIBLE keeps the green button's space in the layout while the red button
                    // appears.
                    btnGreen.setVisibility(View.INVISIBLE);
                    btnRed.setVisibility(View.VISIBLE);
                }
                else if (counter == 172) {
                    textGreenB.setText(massiveGreen[counter]);
                    // Step 172 removes the red button and shows the yellow one.
                    btnRed.setVisibility(View.GONE);
                    btnGelTo.setVisibility(View.VISIBLE);
                }
                else if (counter == 173) {
                    textGreenB.setText(massiveGreen[counter]);
                    // Step 173 removes the yellow button and shows the green one again.
                    btnGelTo.setVisibility(View.GONE);
                    btnGreen.setVisibility(View.VISIBLE);
                }
        //При значении 200 мы запускаем рекламу
                else if (counter == 200) {
                    textGreenB.setText(massiveGreen[counter]);
                    if (mInterstitial.isLoaded()) {
                        mInterstitial.show();
                    }
                    else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                    mInterstitial.loadAd(new AdRequest.Builder().build());
                }
        //При значении 250 мы запускаем рекламу
                else if (counter == 250) {
                    textGreenB.setText(massiveGreen[counter]);
                    if (mInterstitial.isLoaded()) {
                        mInterstitial.show();
                    }
                    else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                    mInterstitial.loadAd(new AdRequest.Builder().build());
                }
                else if (counter == 300) {
                    textGreenB.setText(massiveGreen[counter]);
                    if (mInterstitial.isLoaded()) {
                        mInterstitial.show();
                    }
                    else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                    mInterstitial.loadAd(new AdRequest.Builder().build());
                }
                else if (counter == 350) {
                    textGreenB.setText(massiveGreen[counter]);
                    if (mInterstitial.isLoaded()) {
                        mInterstitial.show();
                    }
                    else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                    mInterstitial.loadAd(new AdRequest.Builder().build());
                }
                else if (counter == 400) {
                    textGreenB.setText(massiveGreen[counter]);
                    if (mInterstitial.isLoaded()) {
                        mInterstitial.show();
                    }
                    else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                    mInterstitial.loadAd(new AdRequest.Builder().build());
                }
        //Открываем выбор кнопок
                else if (counter == 471) {
                    // Step 471 sets no line of its own. Resetting counter to 0 means onStop saves
                    // 0 and the story restarts at massiveGreen[0].
                    if (mInterstitial.isLoaded()) {
                        mInterstitial.show();
                    }
                    else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                    counter = 0;
                    counterGreen=2;
                    // The finished flag reaches ButtonSelection through its static field before
                    // the screen is started.
                    ButtonSelection.countergreen=counterGreen;
                    Intent nextScreen = new Intent(GreenButton.this, ButtonSelection.class);
                    startActivity(nextScreen);
                }
        //Иначе просто показываем текст из массива
                else {
                    // Each press takes exactly one branch of the chain. Steps not listed above
                    // only show their line.
                    textGreenB.setText(massiveGreen[counter]);
                }

    }
//Кнопка закрыть
    public void onCloseGreen(View btnClose) {
        // Opens ButtonSelection without finishing this activity. onStop saves progress when this
        // screen goes to the background.
        Intent nextScreen = new Intent(GreenButton.this, ButtonSelection.class);
        startActivity(nextScreen);
    }
//Сохранение данных
    @Override
    protected void onStop() {
        super.onStop();
        SharedPreferences myPref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor ed = myPref.edit();
        // Only the two ints are stored. Button visibility and text colour changed at earlier steps
        // are not saved.
        ed.putInt(TEXT, counter);
        ed.putInt(SAVE1, counterGreen);
        // commit writes synchronously, so the values are stored before onStop returns.
        ed.commit();
    }
    //При нажатии на кнопку назад ничего не происходит
    @Override
    public void onBackPressed() { }
}
