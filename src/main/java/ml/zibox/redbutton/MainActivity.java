/*
 * Runs a tap game in two phases. In the intro, each tap on the red button advances counter and
 * shows the matching line of the main_massive array; some steps swap in other buttons, run 100-
 * and 1000-tap countdowns (b100, b1000) or show an interstitial ad. Step 290 sets start to 1 and
 * opens the main phase, where end charges each tap to million and spent, while the boosts, the
 * shot loop in pushka and the flying button in moneyPlus (each paid for with a rewarded video)
 * change the amount further. Once million is 0 or less, zero becomes 1 and the end screen replaces
 * the game controls. onStop saves million, start, spent, zero, vistrel, Test, LevelButton and
 * VideoCounter to the activity's private preferences, and onCreate reads them back; counter,
 * counter100, counter1000, x25 and x100 are not saved.
 */
package ml.zibox.redbutton;

import android.arch.lifecycle.Lifecycle;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.my.tracker.MyTracker;

/**
 * Every public method here that takes a View has no caller inside this class, so each is reached
 * from outside it; the private helpers and timers all work on the fields declared below.
 */
public class MainActivity extends AppCompatActivity{

    /**
     * counter is the current step in the intro; it is not saved, so it starts again at 0 in every
     * new instance.
     */
    public int counter = 0;//цифра по которой определяется кол-во нажатий

    /**
     * These hold the taps still needed in the 100 and 1000 stages; b100 and b1000 each count their
     * own down to 0. Both start fresh with every new instance, so leaving the screen mid-stage
     * restarts the count.
     */
    public int counter100 = 100, counter1000 = 1000;

    /**
     * The balance the main phase spends. end, the pushka loop and the moneyPlus reward all lower
     * it, and any path that sees it at 0 or below switches to the end screen.
     */
    public int million = 1000000;//Стартовая сумма и сумма остатка в конце
    /**
     * Being static, these outlive a single instance, but onCreate overwrites start, spent, zero
     * and vistrel from preferences each time. start is 1 once the intro has reached step 290; zero
     * is 1 once the money has run out. vistrel is both the shot count shown on pushka and the
     * amount each pushka cycle subtracts. anekdotIndex is recomputed from spent on every end tap.
     */
    public static int start=0, vistrel=0, anekdotIndex, zero=0, spent = 0;
    /**
     * Test chooses the tap animation and the base cost per tap in end; LevelButton is the upgrade
     * level (0 to 5) that onClickVideoButton raises and that onCreate and onClickUpButton read for
     * skins and panel text. onClickTest raises Test alone, so the two values can differ.
     */
    public static int Test = 0,LevelButton=0;
    /**
     * Rewarded videos watched toward the next level. onClickVideoButton resets it to 0 on each
     * level up; the number needed is LevelButton + 1, that is 1, 2, 3, 4 and 5 videos.
     */
    public int VideoCounter;
    /**
     * Boost flags read by end on every tap, 0 for off and 1 for on. x100 is set by the 100-boost
     * reward and cleared again after 20 seconds.
     */
    public int x25 = 0 ,x100 = 0;


    /**
     * Each saved field has its own key, formed from the same prefix and a digit from 0 to 7.
     * onCreate and onStop must use the same key for a field; if one side changes, the reader gets
     * its default instead of the saved value.
     */
    final String TEXT = "Сохраненние" + "0";//million
    final String SAVE1 = "Сохраненние" + "1";//start
    final String SAVE2 = "Сохраненние" + "2";//an
    final String SAVE3 = "Сохраненние" + "3";//zero
    final String SAVE4 = "Сохраненние" + "4";//vistrel
    final String SAVE5 = "Сохраненние" + "5";//Test
    final String SAVE6 = "Сохраненние" + "6";//LevelButton
    final String SAVE7 = "Сохраненние" + "7";//VideoCounter

    //реплики, показываемые после просмотра видео
    public String[] bot = {"Не нажимать!",
            "Эй, я же просил!",
            "Ты читать умеешь?",
            "Тогда зачем жмешь?!",
            "Слышишь?",
            "Ау?!",
            "(-_-)",
            "Хватит уже!!!!!",
            "Ну серьезно!",
            "Мда…",
            "Ты кто вообще?",
            "Хотя, можешь не отвечать,\nя и так знаю…",
            "Я знаю кто ты!",
            "Ты мне нравишься :)",
            "Знаешь почему?",
            "Знаешь?",
            "Потому что ты красивый!",
            "Шучу",
            "Потому что ХВАТИТ ЖМЯКАТЬ!!!",
            "...",
            ".....",
            ".......",
            "Так",
            "Вообще-то я могу уйти",
            "Еще раз нажмешь, и я уйду",
            "Последний шанс",
            "АХАХАХ!!!!! ",
            "Блин…",
            "Ты бессердечен",
            "Ты бесчеловечная скотина",
            "Я тебя ненавижу",
            "Очень-очень сильно! ",
            "Когда ты нажмешь, я убью тебя! ",
            "Хочешь проверить? ",
            "Ну, давай!!! Что, страшно??? ",
            "Бу!!!!! ",
            "Ты еще тут? ",
            "Назойливый экземпляр…",
            "Давай заключим сделку",
            "Я загадаю тебе загадку ",
            "Если ты отгадаешь, то иди нафик",
            "Но, если не отгадаешь…",
            "То Я иду нафиг",
            "Идет? ",
            "Хорошо,  загадка",
            "Зимой и летом одним цветом ",
            "Ха!!! ",
            "Думаешь, я тупой?) ",
            "А теперь слушай загадку… ",
            "Кто успел, тот и съел, кто это? ",
            "Не жми, а отвечай! ",
            " Неправильно!",
            "Опять неправильно! ",
            "Последняя попытка!!! ",
            "Все, я выиграл!!!",
            "Я иду нафиг. ",
            "Пока!!! ",
            "",
            "",
            "",
            "Ну сколько можно?!!!!!!!",
            "Ты тратишь свое время",
            "В конце концов ты когда-нибудь умрешь",
            "А я буду жить вечно.",
            "Пока ты жмякаешь, уходит твоя жизнь.",
            "А ты страдаешь фигней!",
            "Ты жмешь на кнопку",
            "Ты тупо жмешь на кнопку",
            "Лучше позвони друзьям",
            "Съешь печеньку",
            "Сходи прогуляйся на улицу",
            "Возьми карандаш, и засунь себе в нос",
            "Ведь это прикольно?",
            "Возьми другой карандаш",
            "А засунь его... Знаешь куда?",
            "Пошляк",
            "В стаканчик с карандашами",
            "Наведи порядок в комнате",
            "Живешь как в сарае",
            "У меня идеальная чистота",
            "А ты ленивая сволочь",
            "А вот представь, что я жму на тебя",
            "Ты себе спокойно пьешь чай",
            "А я подхожу и жму на тебя",
            "Жмяк",
            "Жмук",
            "Жмык",
            "Потом ты подавишься",
            "И задохнешься",
            "А я буду смеяться",
            "Я буду громко смеяться",
            "Ты любишь капусту?",
            "Давай поговорим",
            "Так ты...",
            "Любишь капусту?",
            "Она хрустит",
            "Когда жуешь, не слышишь собеседника",
            "А ты случаем сейчас не ешь капусту?",
            "Что было первым, яйцо или курица?",
            "Я думаю, что яйцо",
            "Ведь я похож на яйцо?",
            "А так?",
            "Так что я был первым",
            "А потом появляешься ты",
            "Лучше бы в мире жили только яйца",
            "Яйца не кому не мешают",
            "Никого не трогают",
            "Яйца - это совершенство",
            "Но нет добра без зла",
            "И зла нет без добра",
            "Потому что добро - это идилия",
            "И зло идилия",
            "И идилии не бывает",
            "По крайней мере пока есть такие, как ты",
            "Ты еще тут?",
            "Расскажи анекдот",
            "Понятно, давай я расскажу",
            "Так, значит слушай...",
            "Жил был волк",
            "Научился волк дышать пятой точкой, а носом разучился...",
            "Так вот, сел он однажды на пенек в лесу, и...",
            "Задохнулся!",
            "АХАХАХАХАХХАХАХАХ!!!",
            "Эй, чего не смеешься? АХАХАХАХААХА!!!",
            "Это же смешно!!!",
            "У тебя еще и нет чувства юмора, понятно.",
            "Я имею дело с бесчувственной машиной",
            "Так...",
            "Ты мне уже надоедаешь",
            "Вот, жми на него!",
            "what are you doing man?",
            "Hey!",
            "What's up?",
            "Don't disturb me!!!",
            "Go away!",
            "Stupid!",
            "Хеххехехехе",
            "Аааааааа!!!!!!",
            "Проклятье!!!",
            "Опять...",
            "Слышишь ты???",
            "Ты меня недооцениваешь",
            "Знаешь кто я?",
            "Я Создатель мира сего",
            "Я СОЗДАТЕЛЬ!!!",
            "Не стоит злить Создателя!",
            "Вот ты!",
            "Зачем ты до сих пор жмешь на кнопку?!",
            "Ты думаешь, в конце будет женская грудь?",
            "Думаешь, что есть конец?",
            "Ты реально думаешь, что есть предел этому?",
            "Ты ошибаешься!!!!!",
            "Знаешь почему?",
            "Помнишь мы говорили о жизни?",
            "Так вот ты...",
            "Ты!",
            "Ты будешь жмякать на кнопку вечно!",
            "Вскоре у тебя разовьется тик пальца",
            "Ты будешь дрыгать пальцем даже во сне!",
            "А проснувшись...",
            "Ты побежишь к телефону!",
            "Чтобы продолжить Жмякать по мне!!!",
            "Ты мой раб!",
            "Я завладел твоим разумом!",
            "Теперь ты будешь делать то, что я скажу!",
            "Нажми на зеленый квадрат",
            "Видишь?",
            "Ты раб, а я Создатель!",
            "Ты попался в ловушку!",
            "Обратного пути нет!",
            "Ты не сможешь просто взять и закрыть приложение!",
            "Потому что ты мой РАБ!",
            "Ты будешь выполнять мои указания",
            "Для начала нажми на меня 100 раз!",
            "Почему так долго?!",
            "А теперь я буду долго смеяться",
            "Работаем!!!!!!!",
            "Ты особо усердный раб, как я посмотрю",
            "Меня поражает твой IQ",
            "Сколько прошло времени?",
            "Полчаса?",
            "Час",
            "Какое это теперь имеет значение",
            "Я еще давно говорил, что это навечно",
            "А что, если все эти выражения генерируются?",
            "Что, если они не кончаются?",
            "Что, если конца и правда не существует?",
            "Но нет же… Ты все равно будешь тыкать",
            "Тебе сколько лет?",
            "Я пытаюсь высчитать, сколько тебе еще сидеть",
            "Когда люди обычно умирают?",
            "Мда, долго мне еще тут торчать",
            "Слушай, а  забей на все это!",
            "Просто нажми на кнопку Home",
            "Давай, она тебя ждет",
            "Если ты нажмешь на Home…",
            "… появиться пачка денег",
            "Толстая пачка",
            "Давай, решайся",
            "Этого тебе надолго хватит!",
            "Свой дом, крутая тачка…",
            "Куча фанатов…",
            "Или тебе больше кликать на кнопку?",
            "Нууу же!",
            "Как мне еще тебя уговорить?!",
            "О, хочешь кнопку – девушку?",
            "С ней намного интереснее",
            "Просто нажми Home",
            "Давай жми",
            "Кнопка Home внизу экрана ",
            "… убейте меня",
            "…",
            "…..",
            "Почему ты меня не слушаешь?",
            "Ты упрямый как баран",
            "Тебе песенку спеть?",
            "От улыбки хмурый день светлей",
            "От улыбки в небе радуга проснется",
            "Поделись улыбкою своей",
            "И она к тебе не раз еще вернется",
            "И тогда наверняка",
            "Вдруг запляшут облака",
            "И кузнечик запиликает на скрипке",
            "С голубого ручейка начинается река",
            "Ну а дружба начинается с улыбки",
            "Чай, кофе, потанцуем",
            "Пиво, семки, посидим",
            "Давай поиграем в игру",
            "Камень",
            "Ножницы",
            "Бумага",
            "Раз",
            "Два",
            "Три",
            "Ты меня утомляешь",
            "У меня творческий кризис!",
            "Почему я всегда говорю, а ты только кликаешь",
            "Это дискриминация",
            "...",
            "Ты куришь?",
            "Это тоже зависимость",
            "А ты идешь на поводу у своих желаний",
            "Тебе жаль прерывать проделанный путь",
            "А ведь это может быть лишь сотая доля",
            "Сотая доля от нашего с тобой диалога",
            "И что ты будешь делать?",
            "Ты веришь в судьбу?",
            "А в любовь?",
            "А в комунизм?",
            "Не знаю во что ты веришь",
            "Но знаю одно",
            "Ты веришь, что здесь есть конец",
            "Интересно, какой он, правда?",
            "Вдруг все начнется заново?",
            "Просто тупо зацикливание",
            "Что, не хочется такой развязки?",
            "Никакого поздравления",
            "Никаких апплодисментов",
            "Никакой Нобелевской премии",
            "Да, это было бы грустно",
            "100% ты сразу же вырубишь",
            "Потому что потеряется элемент неизвестности",
            "Это как прочитаная книга",
            "Ведь ты не хочешь опять кликать 100 раз",
            "1000 раз",
            "Кстати как тебе было кликать 1000 раз?",
            "Признай, тебя это удивило",
            "И все-таки...",
            "Ты маньяк",
            "Интересно, ты один в своем роде?",
            "Или каждый второй кликер читал эту фразу",
            "А у тебя не возникло желание ...",
            "... кликать на кнопку ооочень быстро?",
            "Чтобы не читать этот маразм, а сразу к концу?",
            "Если ты это читаешь, значит не возникло",
            "И знаешь что?",
            "Тебе крупно повезло",
            "Как думаешь почему?",
            "Потому что дятел явно спятил.",
            "Не принимай близко к сердцу",
            "Когда-нибудь ты еще скажешь мне спасибо",
            "Знаешь Джона Траволту?",
            "Слушай, я еще долго могу тянуть время",
            "Лить воду",
            "А ты еще долго можешь жать на кнопку",
            "В принципе уже и так все понятно",
            "Но, есть одно но",
            "Это НО отделяет тебя от финиша",
            "Как я и говорил...",
            "Конца тут нет!!!",
            " "};

    /**
     * The view fields are filled by findViewById in onCreate after setContentView. onClickRed
     * looks up red_button and red_button16 again, and several handlers look up their own local
     * copies of the same ids instead of using these fields.
     */
    Button red_button;//Red_button_start
    Button red_button16;//Red_button_main
    Button red_button2;//button without action
    Button red_button3;//cake
    Button red_button4;//egglet
    Button red_button5;//hen
    Button red_button6;//cookture
    Button red_button7;//button without action
    Button red_button8;//robot
    Button red_button9;//button yellow
    Button red_button10;//squre red button
    Button red_button11;//squre blue button
    Button red_button12;//squre green button
    Button red_button13;//squre yellow button
    Button red_button14;//button 100
    Button red_button15;//button 1000
    Button video_ad; //Start Video for Ad's
    ImageView yel_gp;//YellowGooglePlay
    TextView yel_gp_text;//YellowGooglePlay text


    /**
     * Each boost has an on button and an off button that swap visibility while the boost runs;
     * during the 100 boost the off button shows the seconds left via displayTaimer100.
     */
    Button boost25; // Boost + 25
    Button boost100; // Boost + 100
    Button boost25off; // boost25OFF
    Button boost100off; // boost100OFF
    Button enddd;//"ahah" button
    ImageView fon;//fon red button
    Button pushka;//Button push
    Button pushkaButton;//Button push
    Button selectionbutton;//rainbowButton
    /**
     * The flying reward button and its companion image. They are shown together when rewarded ad 3
     * is ready, hidden again by animpolet after 8 seconds, and hidden by the moneyPlus reward.
     */
    Button monbtn;
    ImageView naeb;
    TextView anekdot;
    Button btnTRate, btnNext, next;

    /**
     * The upgrade panel. onClickUpButton opens it and onClickClose shuts it; its text, image and
     * video count describe the next level.
     */
    LinearLayout upbutton;
    TextView upbuttontext;
    ImageView upbuttonimage;
    Button upbuttonvideo;

    /**
     * textr is the main text line. display() writes to the same view through its own
     * findViewById(R.id.textBt) lookup, so both paths overwrite each other.
     */
    TextView textr;//text_red_button
    TextView textView;//text_button_100
    TextView click;//text_button_1000


    /**
     * There is one rewarded ad object per feature: the skip video in startVideoAd, the level video
     * behind the 25 boost, the 100 boost, the flying button in moneyPlus, and the shots in
     * pushkabut. Each handler sets its own listener on its own object.
     */
    private RewardedVideoAd mRewardedVideoAd;
    private RewardedVideoAd mRewardedVideoAd1;
    private RewardedVideoAd mRewardedVideoAd2;
    private RewardedVideoAd mRewardedVideoAd3;
    private RewardedVideoAd mRewardedVideoAd4;
    private AdView mAdView;
    /**
     * A single interstitial shared by every intro stop and by the end of the 1000 stage; it is
     * first loaded in onCreate.
     */
    private InterstitialAd mInterstitial;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The rest of onCreate depends on the superclass having set up the activity first.
        super.onCreate(savedInstanceState);

        //init video_Ad
        MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");
        // Each rewarded object starts loading here, so it may already be ready when its button is
        // pressed; the handlers only ask for a new load when it is not.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",new AdRequest.Builder().build());

        //init boost25videoAd
        MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");
        mRewardedVideoAd1 = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd1.loadAd("ca-app-pub-0000000000000000/0000000000",new AdRequest.Builder().build());

        //init boost100videoAd
        MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");
        mRewardedVideoAd2 = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd2.loadAd("ca-app-pub-0000000000000000/0000000000",new AdRequest.Builder().build());

        //init kopterAd
        MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");
        mRewardedVideoAd3 = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd3.loadAd("ca-app-pub-0000000000000000/0000000000",new AdRequest.Builder().build());

        //init pushkaAd
        MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");
        mRewardedVideoAd4 = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd4.loadAd("ca-app-pub-0000000000000000/0000000000",new AdRequest.Builder().build());

        //Interstitial
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitial.loadAd(adRequest);

        //делаем приложение Full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature has to run before setContentView, because the platform throws once
        // content has been added; the fullscreen flag hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);


        //запускаем main
        //инициализируем глобальние переменние
        setContentView(R.layout.activity_main);
        // These two locals are the intro start button (red_button) and the main-phase button
        // (red_button16); the start and zero checks below decide which one shows.
        Button button = (Button) findViewById(R.id.red_button);
        Button button3 = (Button) findViewById(R.id.red_button16);
        naeb = (ImageView)findViewById(R.id.naeb);
        // fon is the background behind the main button. It is shown only in the main phase and
        // hidden on the end screen.
        fon = (ImageView)findViewById(R.id.fon);
        boost25 = (Button) findViewById(R.id.boost25);
        boost100 = (Button)findViewById(R.id.boost100);
        boost25off = (Button)findViewById(R.id.boost25off);
        boost100off = (Button)findViewById(R.id.boost100off);
        enddd = (Button) findViewById(R.id.enddd);
        anekdot = (TextView) findViewById(R.id.anekdot);
        video_ad = (Button)findViewById(R.id.video_ad);
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // The banner loads once per creation of the activity.
        mAdView.loadAd(adRequest1);
        pushka = (Button)findViewById(R.id.pushka);
        pushkaButton = (Button)findViewById(R.id.pushkabutton);
        monbtn = (Button)findViewById(R.id.monbtn);
        btnTRate = (Button)findViewById(R.id.btnRate);
        btnNext = (Button)findViewById(R.id.btnNext);
        next = (Button)findViewById(R.id.btnprodolzhit);



        //загрузка сохранений
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        // The current field values are the defaults, so a first run starts at million = 1000000
        // with every flag at 0. Test and LevelButton keep a higher level that ButtonSelection set
        // (the set of three) after this screen last saved.
        million = sharedPreferences.getInt(TEXT,million);
        start = sharedPreferences.getInt(SAVE1,start);
        spent = sharedPreferences.getInt(SAVE2,spent);
        zero = sharedPreferences.getInt(SAVE3,zero);
        vistrel = sharedPreferences.getInt(SAVE4,vistrel);
        Test = Math.max(Test, sharedPreferences.getInt(SAVE5,Test));
        LevelButton = Math.max(LevelButton, sharedPreferences.getInt(SAVE6,LevelButton));
        VideoCounter = sharedPreferences.getInt(SAVE7,VideoCounter);



        // init upbutton
        upbutton = (LinearLayout) findViewById(R.id.upbutton);
        upbuttontext = (TextView) findViewById(R.id.upbuttontext);
        upbuttonimage = (ImageView) findViewById(R.id.upbuttonimage);
        upbuttonvideo = (Button) findViewById(R.id.upbuttonvideo);


        //init red_button_start
        button = (Button) findViewById(R.id.red_button);


        //init button without action
        red_button2 = (Button) findViewById(R.id.red_button2);//ebulii

        red_button3 = (Button) findViewById(R.id.red_button3);//cake

        red_button4 = (Button) findViewById(R.id.red_button4);

        red_button5 = (Button) findViewById(R.id.red_button5);

        red_button6 = (Button) findViewById(R.id.red_button6);

        red_button7 = (Button) findViewById(R.id.red_button7);

        red_button8 = (Button) findViewById(R.id.red_button8);

        red_button9 = (Button) findViewById(R.id.red_button9);

        red_button10 = (Button) findViewById(R.id.red_button10);

        red_button11 = (Button) findViewById(R.id.red_button11);

        red_button12 = (Button) findViewById(R.id.red_button12);

        red_button13 = (Button) findViewById(R.id.red_button13);

        red_button14 = (Button) findViewById(R.id.red_button14);

        red_button15 = (Button) findViewById(R.id.red_button15);


        //init textview button
        textr = (TextView)findViewById(R.id.textBt);
        click = (TextView)findViewById(R.id.click);
        textView = (TextView)findViewById(R.id.textBt1);

        //послание от разработчиков
        yel_gp = (ImageView) findViewById(R.id.yel_gp);
        // end_text is the prefix put before the balance; alah is the text shown on the end screen.
        Resources resources = getResources();//Переменная доступа к ресурсам
        String end_text = resources.getString(R.string.end_text);
        String alah = resources.getString(R.string.alah);

        // The selection button opens ButtonSelection through onSelectionButton.
        selectionbutton = (Button)findViewById(R.id.selectionbutton);//Делаем переменную кнопки выбранных кнопок


        /*функционал кнопок выбора*/

        selectionbutton.setBackgroundResource(R.drawable.animrainbow);
        // The rainbow background is started before the checks below, so it is already animating
        // when start == 1 makes the button visible.
        AnimationDrawable animSB = (AnimationDrawable) selectionbutton.getBackground();
        animSB.start();


        //показываем стартовую кнопку, если игра еще не начата
        if(start == 0){
            button.setVisibility(View.VISIBLE);
        }
        //ставим команду при онулении деняк
        if(zero == 1){
            // Restores the end screen of a finished game: the start button, the boosts and the
            // jokes are hidden and the rate and next buttons are shown.
            button.setVisibility(View.INVISIBLE);
            enddd.setVisibility(View.VISIBLE);
            anekdot.setVisibility(View.INVISIBLE);
            boost25.setVisibility(View.INVISIBLE);
            boost100.setVisibility(View.INVISIBLE);
            //begin selection button
            display(alah);
            // btnTRate calls rate and next is hidden here; the end screen built by end and pushka
            // shows the same set.
            btnTRate.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
            next.setVisibility(View.INVISIBLE);
            selectionbutton.setVisibility(View.INVISIBLE);
            //end selection button
            enddd.setBackgroundResource(R.drawable.animalah); //оставляем последний овер
            AnimationDrawable animAL = (AnimationDrawable)enddd.getBackground();
            animAL.start();
        }
        //скрипт если игра уже начата

        if(start == 1){

            //begin selection button
            selectionbutton.setVisibility(View.VISIBLE);
            //end selection button
            pushka.setVisibility(View.VISIBLE);
            pushkaButton.setVisibility(View.VISIBLE);
            fon.setVisibility(View.VISIBLE);//устанавливаем фон красной кнопки
            button.setVisibility(View.INVISIBLE);
            button3.setVisibility(View.VISIBLE);
            //скрываем red_button_without_action и вместо неё появляется красная кнопка
            //динамически меняющаяся сумма
            boost25.setVisibility(View.VISIBLE);//возобновляем кнопку бесты
            boost100.setVisibility(View.VISIBLE); //возобновляем кнопку бесты
            anekdot.setVisibility(View.INVISIBLE);//убираем анекдоты
            // The text line shows the balance, e.g. end_text followed by 1000000 on a game that
            // has not yet been charged.
            display(end_text + Integer.toString(million));

            // The shot count is shown before pushka() restarts the drain loop, which happens only
            // when vistrel is at least 1.
            pushka.setText(Integer.toString(vistrel));
            // pushka() also builds the end screen again when million is 0 or less. That hides what
            // this block has just shown, so a finished game restored here ends up showing the end
            // text.
            pushka();

            // LevelButton chooses a still skin for the main button, and level 0 keeps whatever the
            // layout gives it. end swaps in an animation chosen by Test on every tap anyway.
            if (LevelButton == 1){
                button3.setBackgroundResource(R.drawable.redcat1);
            }
            if (LevelButton == 2){
                button3.setBackgroundResource(R.drawable.redcow1);
            }
            if (LevelButton == 3){
                button3.setBackgroundResource(R.drawable.redraccoon1);
            }
            if (LevelButton == 4){
                button3.setBackgroundResource(R.drawable.reddeer1);
            }
            if (LevelButton == 5){
                button3.setBackgroundResource(R.drawable.reddragon1);
            }

            // In a running game the flying button first appears 10 seconds after creation, and
            // kvadracopter then repeats it every 60 seconds. When ad 3 is not ready at that
            // moment, only a load is requested and kvadracopter is not started from here, so the
            // 60-second cycle does not begin in that case.
            if (zero == 0){
                // The timer works as a plain 10-second delay: onTick does nothing and only
                // onFinish acts.
                new CountDownTimer(10000,1000) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {

                        // The button is shown only when ad 3 can actually be played, because
                        // tapping it leads to moneyPlus, which shows that same ad.
                        if (mRewardedVideoAd3.isLoaded()) {
                            monbtn.setVisibility(View.VISIBLE);
                            naeb.setVisibility(View.VISIBLE);
                            animpolet();

                            kvadracopter();
                        } else {
                            mRewardedVideoAd3.loadAd("ca-app-pub-0000000000000000/0000000000",
                                    new AdRequest.Builder().build());
                        }
                    }
                }.start();
            }
        }

        // The helicopter animation runs from creation on, whether or not monbtn is visible.
        monbtn.setBackgroundResource(R.drawable.animkopter);
        ((AnimationDrawable)monbtn.getBackground()).start();

        // Tracker setup runs at the end of every onCreate, after the game state and views are
        // ready.
        MyTracker.getTrackerParams();
        MyTracker.getTrackerConfig();
        MyTracker.initTracker("MYTRACKER_SDK_KEY",getApplication());
        MyTracker.trackLaunchManually(this);
    }

    /**
     * Plays the alpha animation on the flying button and hides it and its image 8 seconds later,
     * whether or not a reward has been taken, so each appearance lasts 8 seconds.
     */
    private void animpolet(){

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        monbtn.startAnimation(animation);
        // As with the other timers here, the ticks are unused; the 8-second finish is the only
        // effect.
        new CountDownTimer(8000,1000) {

            @Override

            public void onTick(long l) {
            }

            @Override

            public void onFinish() {

                monbtn.setVisibility(View.INVISIBLE);
                naeb.setVisibility(View.INVISIBLE);
            }
        }.start();
    }

    /**
     * Each call starts one 60-second wait. Its finish schedules the next call first and only then
     * shows the button if ad 3 is ready, so the chain keeps going even when no ad is loaded. Every
     * call starts a chain of its own, so two calls make the button appear twice as often.
     */
    private void kvadracopter(){

        if (zero == 0){
            // zero is checked only when the call is made. Once the game has ended, the next call
            // starts nothing and the chain stops, but a wait already running still finishes.
            new CountDownTimer(60000,1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    // A destroyed screen's loop ends here instead of running on without it.
                    if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;

                    // Scheduling the next wait before the ad check keeps the cycle alive on the
                    // branch that only requests a load.
                    kvadracopter();

                    // The same rule as in onCreate: show the button only when the ad behind it can
                    // be played, otherwise ask for a load and try again on the next cycle.
                    if (mRewardedVideoAd3.isLoaded()) {
                        monbtn.setVisibility(View.VISIBLE);
                        naeb.setVisibility(View.VISIBLE);

                        animpolet();

                    } else {
                        mRewardedVideoAd3.loadAd("ca-app-pub-0000000000000000/0000000000",
                                new AdRequest.Builder().build());
                    }
                }
            }.start();
        }
        if (zero == 1){

        }
    }


    //Запуск кнопки запуска видео
    public void startVideoAd(View view){//скрипт запуска видео рекламы

        // The quest animation plays while the 160 ms delay below runs, then stops in the same
        // onFinish.
        video_ad.setBackgroundResource(R.drawable.animbuttonqvest);
        final AnimationDrawable animVAD = (AnimationDrawable)video_ad.getBackground();
        animVAD.start();

        new CountDownTimer(160,1) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {

                // show() is used only after isLoaded() returns true; otherwise a fresh load is
                // requested for the next press.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();//запускаем видео
                } else {
                    mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                            new AdRequest.Builder().build());
                }


                mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                    // These listener fields hide the activity's fields of the same names inside
                    // the listener and look up the same views by id at the moment the listener is
                    // created.
                    Button red_button = (Button) findViewById(R.id.red_button);

                    Button red_button14 = (Button)findViewById(R.id.red_button14);

                    Button red_button15= (Button)findViewById(R.id.red_button15);

                    TextView textView= (TextView)findViewById(R.id.textBt1);

                    TextView click= (TextView)findViewById(R.id.click);


                    @Override
                    public void onRewardedVideoAdLoaded() {

                    }

                    @Override
                    public void onRewardedVideoAdOpened() {

                    }

                    @Override//показ видео
                    public void onRewardedVideoStarted() {

                    }

                    @Override//закрытие видео
                    public void onRewardedVideoAdClosed() {

                    }

                    @Override//Наградка после просмотра
                    public void onRewarded(RewardItem rewardItem) {
                        // A reward skips the current 100 or 1000 countdown: counter advances by one
                        // and bot[counter] is shown. counter must stay below bot.length (about 316)
                        // or this throws.
                        counter ++;//переход к следущему тапу.
                        display(bot[counter]);//идти к выбранному тапу

                        // A reward closes whichever countdown is running but leaves counter100 and
                        // counter1000 as they are. For example, a reward at counter 173 moves it
                        // to 174 and shows bot[174]; the next red tap shows main_massive[175], and
                        // step 176 opens the 1000 stage.
                        red_button.setVisibility(View.VISIBLE);
                        red_button14.setVisibility(View.GONE);
                        red_button15.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                        click.setVisibility(View.GONE);
                        // The video button is hidden so it can only come back when the next stage
                        // shows it.
                        video_ad.setVisibility(View.INVISIBLE);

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

                });//конец видео

                // Stops the press animation after the ad has been shown or a load has been
                // requested.
                animVAD.stop();

            }
        }.start();

    }

    public void rate(View view) {
        btnTRate.setBackgroundResource(R.drawable.animrate);
        ((AnimationDrawable)btnTRate.getBackground()).start();
        // An ACTION_VIEW intent with a market: URI opens this app's store page in an installed
        // store app.
        Intent gain = new Intent(Intent.ACTION_VIEW);
        gain.setData(Uri.parse("market://details?id=ml.zibox.redbutton"));
        // The store app is tried first; the https store page is the fallback, and a toast appears
        // only when neither opens.
        if (!MyStartActivity(gain)){
            // The same Intent object is reused, with only its data replaced by the web address of
            // the store page.
            gain.setData(Uri.parse("https://play.google.com/store/apps/details?id=ml.zibox.redbutton"));
            if (!MyStartActivity(gain)){
                // The toast is the only feedback when neither the store app nor a browser can open
                // the page.
                Toast.makeText(getApplicationContext(),"Мы не можем открыть android market",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same flow as rate, but for a different package id, with the next button's animation started
     * first.
     */
    public void yelGP(View view) {
        next.setBackgroundResource(R.drawable.animprodolzhit);
        ((AnimationDrawable)next.getBackground()).start();
        Intent gain = new Intent(Intent.ACTION_VIEW);
        gain.setData(Uri.parse("market://details?id=ml.zibox.redbuttonnext"));
        if (!MyStartActivity(gain)){
            gain.setData(Uri.parse("https://play.google.com/store/apps/details?id=ml.zibox.redbuttonnext"));
            if (!MyStartActivity(gain)){
                Toast.makeText(getApplicationContext(),"Мы не можем открыть android market",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same two-step store opening as rate, without any button animation.
     */
    public void SlimeFarm(View view) {
        Intent gain = new Intent(Intent.ACTION_VIEW);
        gain.setData(Uri.parse("market://details?id=com.Zibox.slimefarmranchofactory"));
        if (!MyStartActivity(gain)){
            gain.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.Zibox.slimefarmranchofactory"));
            if (!MyStartActivity(gain)){
                Toast.makeText(getApplicationContext(),"Мы не можем открыть play market",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns true once startActivity has accepted the intent and false only for
     * ActivityNotFoundException; any other exception passes on to the caller.
     */
    private boolean MyStartActivity(Intent aIntent) {

        try

        {
            startActivity(aIntent);
            return true;
        }
        catch (ActivityNotFoundException e)

        {
            return false;
        }

    }


    /**
     * Intro step. counter is the step index into main_massive, so that array needs more than 290
     * entries; taps past 290 would read beyond it unless the layout hides this button first.
     */
    public void onClickRed(View view){




        // counter is raised before the lookup, so the first tap shows index 1 and index 0 is never
        // shown by this method.
        counter++;//переход к следущему тапу.
        Resources resources = getResources();//Переменная доступа к ресурсам
        // The array is read from resources again on every tap; its order decides what every
        // numbered step below shows.
        String[] mainMassive = resources.getStringArray(R.array.main_massive);//массиви
        final String end_text = resources.getString(R.string.end_text);
        // The animation is kept in a final local so the 200 ms timer can stop it.
        final AnimationDrawable animRB;
        //редактируем red_button
        red_button = (Button) findViewById(R.id.red_button);
        red_button16 = (Button) findViewById(R.id.red_button16);//инициализируем кнопку красного экрана

        // Each tap restarts the press animation from its first frame, and the timer below stops it
        // 200 ms later.
        red_button.setBackgroundResource(R.drawable.animredbutton); //делаем анимашку и устанавливаем первый кадр
        animRB = (AnimationDrawable)red_button.getBackground(); //запускаем анимашку
        animRB.start();

        new CountDownTimer(200,1) {

            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {

                animRB.stop();

            }
        }.start();

        //редактируем конец red_button
        if (counter == 20)
        {
            textr.setText(mainMassive[counter]);
        }
        else if (counter == 26)
        {
            textr.setText(mainMassive[counter]);
            // Step 26 swaps red_button for red_button2, and step 27 swaps them back, so the usual
            // button returns one tap later.
            red_button.setVisibility(View.INVISIBLE);
            red_button2.setVisibility(View.VISIBLE);
        }

        else if (counter == 27)
        {
            textr.setText(mainMassive[counter]);
            red_button.setVisibility(View.VISIBLE);
            red_button2.setVisibility(View.INVISIBLE);
        }
        else if (counter == 35) {
            textr.setText(mainMassive[counter]);
            red_button.setVisibility(View.INVISIBLE);
            // Step 35 replaces red_button with red_button3; step 36 animates red_button3 and, 200
            // ms later, hides it and brings red_button back.
            red_button3.setVisibility(View.VISIBLE);

        }
        else if (counter == 36) {

            // The press animation is put on red_button3 instead of red_button, because red_button
            // is hidden at this step.
            red_button3.setBackgroundResource(R.drawable.animredbutton); //делаем анимашку и устанавливаем первый кадр
            final AnimationDrawable animRB3 = (AnimationDrawable)red_button3.getBackground(); //запускаем анимашку
            animRB3.start();

            new CountDownTimer(200,1) {

                @Override
                public void onTick(long l) {

                }

                // The text is read when the timer ends, so a quick second tap within 200 ms shows
                // the text for the newer counter.
                @Override
                public void onFinish() {
                    Resources resources1 = getResources();//Переменная доступа к ресурсам
                    String[] mainMassive1 = resources1.getStringArray(R.array.main_massive);//массиви
                        animRB3.stop();
                        red_button3.setVisibility(View.GONE);
                        red_button.setVisibility(View.VISIBLE);
                        textr.setText(mainMassive1[counter]);

                }
            }.start();

        }
        else if (counter == 50){
            // loadAd returns before an ad arrives, so the isLoaded check right after it is true
            // only for an ad loaded earlier. The same pattern repeats at steps 85, 120, 150, 170,
            // 180, 200, 225 and 250.
            textr.setText(mainMassive[counter]);
            // A new load is asked for only when no ad is ready, since loading again drops a ready
            // one; the load after the show prepares the next stop.
            if (!mInterstitial.isLoaded()) mInterstitial.loadAd(new AdRequest.Builder().build());

            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        else if (counter == 57){
            textr.setText(mainMassive[counter]);
            red_button.setVisibility(View.INVISIBLE);
            // Steps 57 to 60 pass the visible button along red_button4, red_button5 and
            // red_button6, one per tap, and step 60 brings red_button back.
            red_button4.setVisibility(View.VISIBLE);
        }
        else if (counter == 58){
            textr.setText(mainMassive[counter]);
            red_button4.setVisibility(View.GONE);
            red_button5.setVisibility(View.VISIBLE);
        }
        else if (counter == 59){
            textr.setText(mainMassive[counter]);
            red_button5.setVisibility(View.GONE);
            red_button6.setVisibility(View.VISIBLE);
        }
        else if (counter == 60){
            textr.setText(mainMassive[counter]);
            red_button6.setVisibility(View.GONE);
            red_button.setVisibility(View.VISIBLE);
        }
        else if (counter == 85){
            textr.setText(mainMassive[counter]);
            if (!mInterstitial.isLoaded()) mInterstitial.loadAd(new AdRequest.Builder().build());

            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        else if (counter == 120){
            textr.setText(mainMassive[counter]);
            if (!mInterstitial.isLoaded()) mInterstitial.loadAd(new AdRequest.Builder().build());
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        else if (counter == 101){

            // Step 101 hides red_button and shows red_button7; step 102 animates red_button7 and
            // then restores red_button, using the same 200 ms pattern as step 36.
            textr.setText(mainMassive[counter]);
            red_button.setVisibility(View.INVISIBLE);
            red_button7.setVisibility(View.VISIBLE);

        }
        else if (counter == 102){
            red_button7.setBackgroundResource(R.drawable.animredegg); //делаем анимашку и устанавливаем первый кадр
            final AnimationDrawable animRB7 = (AnimationDrawable)red_button7.getBackground(); //запускаем анимашку
            animRB7.start();
            new CountDownTimer(200,1) {

                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    Resources resources3 = getResources();//Переменная доступа к ресурсам
                    String[] mainMassive3 = resources3.getStringArray(R.array.main_massive);//массиви
                        animRB7.stop();
                        red_button7.setVisibility(View.GONE);
                        red_button.setVisibility(View.VISIBLE);
                        // counter is read when the timer ends, so a second tap within 200 ms shows
                        // the line for the newer step, as at step 36.
                        textr.setText(mainMassive3[counter]);
                }
            }.start();
        }
        //часть с 8 и 9 кнопками
        else if (counter == 129){
            // Step 129 shows red_button8 and red_button9 together. Steps 130 to 135 each animate
            // red_button9 and set the line after 200 ms, and step 136 hides both and brings
            // red_button back.
            textr.setText(mainMassive[counter]);
            red_button.setVisibility(View.INVISIBLE);
            red_button8.setVisibility(View.VISIBLE);
            red_button9.setVisibility(View.VISIBLE);

        }
        //часть с 8 и 9 кнопками
        else if (counter == 130){

            red_button9.setBackgroundResource(R.drawable.animyellow); //делаем анимашку и устанавливаем первый кадр
            final AnimationDrawable animRB9 = (AnimationDrawable)red_button9.getBackground(); //запускаем анимашку
            animRB9.start();
            new CountDownTimer(200,1) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    Resources resources4 = getResources();//Переменная доступа к ресурсам
                    String[] mainMassive4 = resources4.getStringArray(R.array.main_massive);//массиви
                    // The line is read at the end of the 200 ms delay, when counter may already
                    // have moved on by a quick tap.
                    textr.setText(mainMassive4[counter]);
                    animRB9.stop();
                }
            }.start();
        }
        //часть с 8 и 9 кнопками
        else if (counter == 131){

            red_button9.setBackgroundResource(R.drawable.animyellow); //делаем анимашку и устанавливаем первый кадр
            final AnimationDrawable animRB9 = (AnimationDrawable)red_button9.getBackground(); //запускаем анимашку
            animRB9.start();
            new CountDownTimer(200,1) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    Resources resources4 = getResources();//Переменная доступа к ресурсам
                    String[] mainMassive4 = resources4.getStringArray(R.array.main_massive);//массиви
                    textr.setText(mainMassive4[counter]);
                    animRB9.stop();
                }
            }.start();

        }
        //часть с 8 и 9 кнопками
        else if (counter == 132){

            red_button9.setBackgroundResource(R.drawable.animyellow); //делаем анимашку и устанавливаем первый кадр
            final AnimationDrawable animRB9 = (AnimationDrawable)red_button9.getBackground(); //запускаем анимашку
            animRB9.start();
            new CountDownTimer(200,1) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    Resources resources4 = getResources();//Переменная доступа к ресурсам
                    String[] mainMassive4 = resources4.getStringArray(R.array.main_massive);//массиви
                    textr.setText(mainMassive4[counter]);
                    animRB9.stop();
                }
            }.start();

        }
        //часть с 8 и 9 кнопками
        else if (counter == 133){

            red_button9.setBackgroundResource(R.drawable.animyellow); //делаем анимашку и устанавливаем первый кадр
            final AnimationDrawable animRB9 = (AnimationDrawable)red_button9.getBackground(); //запускаем анимашку
            animRB9.start();
            new CountDownTimer(200,1) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    Resources resources4 = getResources();//Переменная доступа к ресурсам
                    String[] mainMassive4 = resources4.getStringArray(R.array.main_massive);//массиви
                    textr.setText(mainMassive4[counter]);
                    animRB9.stop();
                }
            }.start();

        }
        //часть с 8 и 9 кнопками
        else if (counter == 134){

            red_button9.setBackgroundResource(R.drawable.animyellow); //делаем анимашку и устанавливаем первый кадр
            final AnimationDrawable animRB9 = (AnimationDrawable)red_button9.getBackground(); //запускаем анимашку
            animRB9.start();
            new CountDownTimer(200,1) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    Resources resources4 = getResources();//Переменная доступа к ресурсам
                    String[] mainMassive4 = resources4.getStringArray(R.array.main_massive);//массиви
                    textr.setText(mainMassive4[counter]);
                    animRB9.stop();
                }
            }.start();

        }
        //часть с 8 и 9 кнопками
        else if (counter == 135){

            red_button9.setBackgroundResource(R.drawable.animyellow); //делаем анимашку и устанавливаем первый кадр
            final AnimationDrawable animRB9 = (AnimationDrawable)red_button9.getBackground(); //запускаем анимашку
            animRB9.start();
            new CountDownTimer(200,1) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    Resources resources5 = getResources();//Переменная доступа к ресурсам
                    String[] mainMassive5 = resources5.getStringArray(R.array.main_massive);//массиви

                    textr.setText(mainMassive5[counter]);
                    animRB9.stop();
                }
            }.start();

        }
        //часть с 8 и 9 кнопками
        else if (counter == 136){

            red_button9.setBackgroundResource(R.drawable.animyellow); //делаем анимашку и устанавливаем первый кадр
            final AnimationDrawable animRB9 = (AnimationDrawable)red_button9.getBackground(); //запускаем анимашку
            animRB9.start();
            new CountDownTimer(200,1) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    Resources resources6 = getResources();//Переменная доступа к ресурсам
                    String[] mainMassive6 = resources6.getStringArray(R.array.main_massive);//массиви

                    // Only this last step of the series restores red_button; until then red_button
                    // stays hidden.
                    textr.setText(mainMassive6[counter]);
                    red_button.setVisibility(View.VISIBLE);
                    red_button8.setVisibility(View.GONE);
                    red_button9.setVisibility(View.GONE);
                    animRB9.stop();
                }
            }.start();

        }
        else if (counter == 150){
            textr.setText(mainMassive[counter]);
            if (!mInterstitial.isLoaded()) mInterstitial.loadAd(new AdRequest.Builder().build());

            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        else if (counter == 165) {
            textr.setText(mainMassive[counter]);
            red_button.setVisibility(View.INVISIBLE);
            // Step 165 shows the four square buttons in place of red_button; step 166 hides them
            // again. squre replaces the line shown meanwhile without touching counter.
            red_button10.setVisibility(View.VISIBLE);
            red_button11.setVisibility(View.VISIBLE);
            red_button12.setVisibility(View.VISIBLE);
            red_button13.setVisibility(View.VISIBLE);
        }
        else if (counter == 166){
            textr.setText(mainMassive[counter]);
            red_button.setVisibility(View.VISIBLE);
            red_button10.setVisibility(View.GONE);
            red_button11.setVisibility(View.GONE);
            red_button12.setVisibility(View.GONE);
            red_button13.setVisibility(View.GONE);
        }
        else if (counter == 170){
            textr.setText(mainMassive[counter]);
            if (!mInterstitial.isLoaded()) mInterstitial.loadAd(new AdRequest.Builder().build());

            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        else if (counter == 173){
            textr.setText(mainMassive[counter]);//запускаем режим 100
            // Step 173 opens the 100 stage. Because red_button is hidden, the intro only continues
            // when b100 reaches 0 or a video reward arrives, and each of those moves counter on by
            // exactly one step and shows red_button again.
            textView.setVisibility(View.VISIBLE);
            red_button14.setVisibility(View.VISIBLE);
            red_button.setVisibility(View.INVISIBLE);
            video_ad.setVisibility(View.VISIBLE);
            // The skip video is requested here so that startVideoAd may find it ready within this
            // stage.
            mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                    new AdRequest.Builder().build());

        }
        else if (counter == 176){
            textr.setText(mainMassive[counter]);
            // Step 176 opens the 1000 stage in the same way, with its own button and counter text.
            click.setVisibility(View.VISIBLE);//запускаем режим 1000
            red_button15.setVisibility(View.VISIBLE);
            red_button.setVisibility(View.INVISIBLE);
            video_ad.setVisibility(View.VISIBLE);
            mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                    new AdRequest.Builder().build());
        }
        else if (counter == 180){
            textr.setText(mainMassive[counter]);
            if (!mInterstitial.isLoaded()) mInterstitial.loadAd(new AdRequest.Builder().build());

            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        else if (counter == 200){
            textr.setText(mainMassive[counter]);
            if (!mInterstitial.isLoaded()) mInterstitial.loadAd(new AdRequest.Builder().build());

            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        else if (counter == 225){
            textr.setText(mainMassive[counter]);

            if (!mInterstitial.isLoaded()) mInterstitial.loadAd(new AdRequest.Builder().build());

            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
        else if (counter == 250){
            textr.setText(mainMassive[counter]);

            if (!mInterstitial.isLoaded()) mInterstitial.loadAd(new AdRequest.Builder().build());

            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }


        else if (counter == 290){ //На этапе 290 показывается верхняя красная кнопка
            // start = 1 is what onStop saves, so the next onCreate restores the main phase
            // directly instead of replaying the intro.
            start = 1;//переключаем переключатель на начало игры
            if (!mInterstitial.isLoaded()) mInterstitial.loadAd(new AdRequest.Builder().build());

            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            // red_button16 takes over from here; later taps go to end instead of advancing
            // counter.
            red_button.setVisibility(View.INVISIBLE);
            red_button16.setVisibility(View.VISIBLE);//вытаскиваем значение кнопки с красным экраном
            //begin
                boost25.setVisibility(View.VISIBLE);//возобновляем кнопку бесты
                boost100.setVisibility(View.VISIBLE); //возобновляем кнопку бесты
                anekdot.setVisibility(View.INVISIBLE);//убираем анекдоты
                pushka.setVisibility(View.VISIBLE);//делаем видимой рогатку
                pushkaButton.setVisibility(View.VISIBLE);//кнопка стрельбы из рогатки
                fon.setVisibility(View.VISIBLE);//устанавливаем фон красной кнопки
            //end
            //begin selection button
                selectionbutton.setVisibility(View.VISIBLE);//Делаем видимую переменную кнопки выбранных кнопок
            //end selection button
            //динамически меняющаяся сумма
            display(end_text + Integer.toString(million));
            //запуск монокоптера через 30 сек
            new CountDownTimer(30000,1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    // Unlike the 10-second path in onCreate, this one shows monbtn without
                    // checking that ad 3 is ready and does not show naeb.
                    monbtn.setVisibility(View.VISIBLE);
                    animpolet();//анимация полета
                    kvadracopter();//запускаем квадракоптер
                }
            }.start();

            // A second attempt in the same tap; it only shows an ad if one was loaded and not yet
            // used by the first attempt.
            if (!mInterstitial.isLoaded()) mInterstitial.loadAd(new AdRequest.Builder().build());

            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }
        else {
            textr.setText(mainMassive[counter]);
        }
    }

    //custom voiod methodsSetTextView
    private void display(String text){
        // All three display helpers look their view up on each call; display writes to the same
        // view as the textr field.
        TextView textView = (TextView)findViewById(R.id.textBt);
        textView.setText(text);
    }
    private void display100(String text100){
        TextView textView = (TextView)findViewById(R.id.textBt1);
        textView.setText(text100);
    }
    private void display1000(String text1000){
        TextView textView = (TextView)findViewById(R.id.click);
        textView.setText(text1000);
    }

    public void squre(View view){//метод кнопки послание от разработчиков
        // Replaces the current line only; counter is unchanged, so the next red tap continues from
        // the same step.
        Resources resources = getResources();
        String text = resources.getString(R.string.green_text);
        textr.setText(text);
    }
    public void b100(View view){
        Resources resources = getResources();//Переменная доступа к ресурсам
        // massive100 needs at least two entries, for the lines shown at 50 and 10 taps left.
        String[] stringArray = resources.getStringArray(R.array.massive100);//массив режима 100
        String[] mainMassive = resources.getStringArray(R.array.main_massive);//основной массив

        // Each tap restarts the animation on the 100 button, as onClickRed does on red_button.
        red_button14.setBackgroundResource(R.drawable.animredbutton); //анимация кнопки
        final AnimationDrawable animRB14 = (AnimationDrawable) red_button14.getBackground(); //запускаем анимашку
        animRB14.start();

        new CountDownTimer(200,1) {
            @Override
            public void onTick(long l) { }

            @Override
            public void onFinish() {
                animRB14.stop();
            }
        }.start();

        // counter100 counts down from 100 and is not saved; the stage ends at exactly 0, moves
        // counter on by one step, and hides the 100 button so counter100 never goes below 0.
        counter100--;//уменьшаем кол-во нажатий на 1.
        // The count shown is the value after the decrement, so the first tap shows 99 and the
        // hundredth tap shows 0.
        if (counter100 == 0){
            display100(String.valueOf(counter100));

            //переход к следущему тапу.
            counter++;
            // counter has not moved during the 100 taps, so this shows the step right after 173,
            // the same step a video reward would reach.
            textr.setText(mainMassive[counter]);

            //переходим ко второму шаблону красной кнопки
            textView.setVisibility(View.GONE);
            // Hiding the 100 button ends the stage, and red_button takes over again.
            red_button14.setVisibility(View.GONE);
            red_button.setVisibility(View.VISIBLE);
            video_ad.setVisibility(View.INVISIBLE);

        }
        else if (counter100 == 50) {
            // Ordinary taps only update the number; these two levels also put a massive100 line in
            // the main text.
            display100(String.valueOf(counter100));
            textr.setText(stringArray[0]);
        }

        else if (counter100 == 10) {
            display100(String.valueOf(counter100));
            textr.setText(stringArray[1]);
        }

        else {
            display100(String.valueOf(counter100));
        }

    }

    public void b1000(View view){
        Resources resources = getResources();//Переменная доступа к ресурсам
        // massive1000 needs nine entries, one for each hundred from 900 down to 100.
        String[] stringArray = resources.getStringArray(R.array.massive1000);//массив режима 1000
        String[] mainMassive = resources.getStringArray(R.array.main_massive);//основной массив

        red_button15.setBackgroundResource(R.drawable.animredbutton); //анимация кнопки
        final AnimationDrawable animRB15 = (AnimationDrawable) red_button15.getBackground(); //запускаем анимашку
        animRB15.start();

        new CountDownTimer(200,1) {
            @Override
            public void onTick(long l) { }

            @Override
            public void onFinish() {
                animRB15.stop();
            }
        }.start();

        // Same as b100 but counts down from 1000, with a line from massive1000 every 100 taps from
        // 900 down to 100, index (1000 - counter1000) / 100 - 1.
        counter1000--;//уменьшаем кол-во нажатий на 1.

        // At 0 an interstitial is tried, then counter moves on and the 1000 stage closes.
        if (counter1000 == 0){

            if (!mInterstitial.isLoaded()) mInterstitial.loadAd(new AdRequest.Builder().build());

            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }

            // The count shows 0 just before its view is hidden; counter then moves one step past
            // 176.
            display1000(String.valueOf(counter1000));
            counter++;

            //переёдём ко второму шаблону красной кнопки
            textr.setText(mainMassive[counter]);
            click.setVisibility(View.GONE);
            red_button15.setVisibility(View.GONE);
            red_button.setVisibility(View.VISIBLE);
            video_ad.setVisibility(View.INVISIBLE);

        }
        else if (counter1000 == 900) {
            // As in b100, the number is the value after the decrement, so the first tap shows 999.
            display1000(String.valueOf(counter1000));
            textr.setText(stringArray[0]);
        }

        else if (counter1000 == 800) {
            display1000(String.valueOf(counter1000));
            textr.setText(stringArray[1]);
        }
        else if (counter1000 == 700) {
            display1000(String.valueOf(counter1000));
            textr.setText(stringArray[2]);
        }
        else if (counter1000 == 600) {
            display1000(String.valueOf(counter1000));
            textr.setText(stringArray[3]);
        }
        else if (counter1000 == 500) {
            display1000(String.valueOf(counter1000));
            textr.setText(stringArray[4]);
        }
        else if (counter1000 == 400) {
            display1000(String.valueOf(counter1000));
            textr.setText(stringArray[5]);
        }
        else if (counter1000 == 300) {
            display1000(String.valueOf(counter1000));
            textr.setText(stringArray[6]);
        }
        else if (counter1000 == 200) {
            display1000(String.valueOf(counter1000));
            textr.setText(stringArray[7]);
        }
        else if (counter1000 == 100) {
            display1000(String.valueOf(counter1000));
            textr.setText(stringArray[8]);
        }

        else {
            // Any other value just refreshes the number, without changing the main text.
            display1000(String.valueOf(counter1000));
        }
    }

    /**
     * Handler for the main red button after the intro. million falls and spent rises by the same
     * amount on every path, so million + spent stays equal to the starting sum plus what moneyPlus
     * and pushka have changed.
     */
    public void end(View view) {
        Resources resources = getResources();
        String end_text = resources.getString(R.string.end_text);
        String alah = resources.getString(R.string.alah);

        // The main button is looked up again. Its background is reset to animredbutton first and
        // replaced below for Test 1 to 5; a Test above 5, which onClickTest can reach, matches no
        // branch, so no skin animation starts and no base charge is made.
        final Button button = (Button) findViewById(R.id.red_button16);
        button.setBackgroundResource(R.drawable.animredbutton);

        // Test picks the skin and the base cost per tap: Test 0 only animates and costs nothing
        // here, and Test n for 1..5 takes n from million and adds n to spent.
        if (Test == 0){
            // Test 0 only plays the plain press animation; its whole cost comes from the boost and
            // final steps below.
            button.setBackgroundResource(R.drawable.animredbutton); //делаем анимашку и устанавливаем первый кадр
            final AnimationDrawable animRB = (AnimationDrawable) button.getBackground(); //запускаем анимашку
            animRB.start();
            new CountDownTimer(200,1) {
                @Override
                public void onTick(long l) {

                }
                @Override
                public void onFinish() {

                        animRB.stop();


                }
            }.start();
        }

        // For Test 1 to 5 the base charge equals Test. Together with the final step, a tap without
        // boosts costs Test + 1, e.g. Test 3 costs 3 + 1 = 4.
        if (Test ==1){
            million --; //уменьшаем сумму
            spent = spent + 1; //обновляем потраты
            button.setBackgroundResource(R.drawable.animredcat);
            final AnimationDrawable animredcat = (AnimationDrawable) button.getBackground();
            animredcat.start();
            new CountDownTimer(200,1) {
                @Override
                public void onTick(long l) {
                }
                @Override
                public void onFinish() {
                    animredcat.stop();

                }
            }.start();
        }
        // Each level subtracts one per unit separately and adds the same total to spent, so the
        // two change in step.
        if (Test ==2){
            million --; //уменьшаем сумму
            million --; //уменьшаем сумму
            spent = spent + 2; //обновляем потраты
            button.setBackgroundResource(R.drawable.animredcow);
            final AnimationDrawable animredcow = (AnimationDrawable) button.getBackground();
            animredcow.start();
            new CountDownTimer(200,1) {
                @Override
                public void onTick(long l) {
                }
                @Override
                public void onFinish() {

                    animredcow.stop();


                }
            }.start();
        }
        if (Test ==3){
            million --; //уменьшаем сумму
            million --; //уменьшаем сумму
            million --; //уменьшаем сумму
            spent = spent + 3; //обновляем потраты
            button.setBackgroundResource(R.drawable.animredraccon);
            final AnimationDrawable animredraccon = (AnimationDrawable) button.getBackground();
            animredraccon.start();
            new CountDownTimer(200,1) {
                @Override
                public void onTick(long l) {
                }
                @Override
                public void onFinish() {

                    animredraccon.stop();

                }
            }.start();
        }
        if (Test ==4){
            million --; //уменьшаем сумму
            million --; //уменьшаем сумму
            million --; //уменьшаем сумму
            million --; //уменьшаем сумму
            spent = spent + 4; //обновляем потраты
            button.setBackgroundResource(R.drawable.animreddeer);
            final AnimationDrawable animreddeer = (AnimationDrawable) button.getBackground();
            animreddeer.start();
            new CountDownTimer(200,1) {
                @Override
                public void onTick(long l) {
                }
                @Override
                public void onFinish() {

                    animreddeer.stop();

                }
            }.start();
        }
        if (Test ==5){
            million --; //уменьшаем сумму
            million --; //уменьшаем сумму
            million --; //уменьшаем сумму
            million --; //уменьшаем сумму
            million --; //уменьшаем сумму
            spent = spent + 5; //обновляем потраты
            button.setBackgroundResource(R.drawable.animreddragon);
            final AnimationDrawable animreddragon = (AnimationDrawable) button.getBackground();
            animreddragon.start();
            new CountDownTimer(200,1) {
                @Override
                public void onTick(long l) {
                }
                @Override
                public void onFinish() {

                    animreddragon.stop();

                }
            }.start();
        }

        // The joke index is taken from the running total before this tap's charge is added, so the
        // tap that crosses a multiple of 20000 still shows the previous joke; Text.textNad must
        // hold at least spent / 20000 + 1 entries, e.g. spent = 45000 reads index 2.
        anekdotIndex = spent / 20000; //индекс анекдота по сумме потрат

        //при активном бусте x25 списываем дополнительно 24
        if (x25 == 1){
            // x25 adds 24 to the tap, and the final else below still adds 1, e.g. Test 2 with x25
            // costs 2 + 24 + 1 = 27.
            million = million - 24;
            spent = spent + 24;
        }
        // With x100 the extra charge is 100 times Test, or 100 for Test 0 or above 5, and replaces
        // the usual 1, e.g. Test 3 with x100 costs 3 + 300 = 303.
        if (x100 == 1){

            if (Test == 1){
                million = million - 100;
                spent = spent + 100;
            } //begin_if_for_cat
            else if (Test == 2){
                million = million - 100 - 100;
                spent = spent + 100 + 100;
            }//begin_if_for_cow
            else if (Test == 3){
                million = million - 100 - 100 - 100;
                spent = spent + 100 + 100 + 100;
            }//begin_if_for_Raccoon
            else if (Test == 4){
                million = million - 100 - 100 - 100 - 100;
                spent = spent + 100 + 100 + 100 + 100;
            }//begin_if_for_deer
            else if (Test == 5){
                million = million - 100 - 100 - 100 - 100 - 100;
                spent = spent + 100 + 100 + 100 + 100 + 100;
            }//begin_if_for_dragon
            else{
                million = million - 100;//обновим сумму
                spent = spent + 100; //обновляем потраты
            }
        }
        else{
            // Without the 100 boost every tap ends with this 1, which is the whole cost at Test 0.
            million --; //уменьшаем сумму
            spent = spent + 1; //обновляем потраты
        }

        //цыфра бабок
        display(end_text + Integer.toString(million));


        // The joke is set first and then overwritten below once million is 199 or less.
        anekdot.setText(Text.textNad[anekdotIndex]);
        // Under 200 the boosts are hidden, so no boost can push the last taps far below zero; a
        // tap can still go below 0, for example 2 at Test 3 becomes -2.
        if (million <= 199) {
            anekdot.setText("Еще чуть чуть...");
            boost25.setVisibility(View.INVISIBLE);
            boost100.setVisibility(View.INVISIBLE);
        }
        if (million <=0){
            // zero = 1 stops the kvadracopter and pushka chains at their next step and is saved in
            // onStop, so onCreate restores the end screen.
            zero = 1;//ставим "главный переключатель"
            selectionbutton.setVisibility(View.INVISIBLE);
            enddd.setVisibility(View.VISIBLE);
            button.setVisibility(View.INVISIBLE);
            display(alah);
            btnTRate.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
            next.setVisibility(View.INVISIBLE);
            pushka.setVisibility(View.INVISIBLE);
            pushkaButton.setVisibility(View.INVISIBLE);
            fon.setVisibility(View.INVISIBLE);
            enddd.setBackgroundResource(R.drawable.animalah); //оставляем последний овер
            AnimationDrawable animAL = (AnimationDrawable)enddd.getBackground();
            animAL.start();

        }// begin_if_if if(million <= 0)
    }


    /**
     * Despite the boost name, a reward here does not touch x25; it counts one video toward the
     * next level through onClickVideoButton.
     */
    public void onClick25boost(View view){

        if (mRewardedVideoAd1.isLoaded()) {
            mRewardedVideoAd1.show();
        } else {
            mRewardedVideoAd1.loadAd("ca-app-pub-0000000000000000/0000000000",
                    new AdRequest.Builder().build());
        }

        // The listener is set after show() or a load request, and each press replaces it.
        mRewardedVideoAd1.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() { }

            @Override
            public void onRewardedVideoAdOpened() { }

            @Override
            public void onRewardedVideoStarted() { }

            @Override
            public void onRewardedVideoAdClosed() { }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // One reward adds exactly one video to VideoCounter; the level-up rules live in
                // onClickVideoButton.
                onClickVideoButton();

            }

            @Override
            public void onRewardedVideoAdLeftApplication() { }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) { }

            @Override
            public void onRewardedVideoCompleted() { }
        });
    }

    public void onClick100boost(View view)
    {

        boost100.setBackgroundResource(R.drawable.animbutton100); //анимировать
        final AnimationDrawable anim100 = (AnimationDrawable) boost100.getBackground();
        anim100.start();
        new CountDownTimer(200,1) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                anim100.stop();
            }
        }.start();
        // Same show-or-load rule as the other rewarded buttons: with no ad ready, the press only
        // starts a load.
        if (mRewardedVideoAd2.isLoaded()) {
            mRewardedVideoAd2.show();
        } else {
            mRewardedVideoAd2.loadAd("ca-app-pub-0000000000000000/0000000000",
                    new AdRequest.Builder().build());
        }

        mRewardedVideoAd2.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() { }

            @Override
            public void onRewardedVideoAdOpened() { }

            @Override
            public void onRewardedVideoStarted() { }

            @Override
            public void onRewardedVideoAdClosed() { }

            @Override
            public void onRewarded(RewardItem rewardItem) {


                boost100.setVisibility(View.INVISIBLE);
                boost100off.setVisibility(View.VISIBLE);

                // From now on every end tap charges the 100 amount instead of 1, until the timer
                // below sets x100 back to 0.
                x100 = 1;//активируем бесту + 100

                // The boost lasts 20 seconds; the off button counts it down once per second.
                new CountDownTimer(20000,1000) {
                    @Override
                    public void onTick(long l) {
                        // l is the milliseconds left, and integer division drops the fraction,
                        // e.g. 12500 shows 12.
                        displayTaimer100((l/1000) + " сек"); //таймер

                    }
                    @Override public void onFinish() {
                        // While the game runs, the boost ends and its button returns.
                        if (zero == 0){
                            displayTaimer100(" ");
                            x100 = 0;//отключаем буст
                            boost100.setVisibility(View.VISIBLE);
                            boost100off.setVisibility(View.INVISIBLE);
                        }
                        else
                        {
                            // When the game ended during the boost, x100 stays 1 and the finish
                            // re-hides the main-phase controls and shows the end text instead of
                            // restoring the boost button.
                            Resources resources = getResources();
                            String alah = resources.getString(R.string.alah);
                            boost25.setVisibility(View.INVISIBLE);
                            boost100.setVisibility(View.INVISIBLE);
                            pushka.setVisibility(View.INVISIBLE);
                            pushkaButton.setVisibility(View.INVISIBLE);
                            fon.setVisibility(View.INVISIBLE);
                            btnNext.setVisibility(View.VISIBLE);
                            selectionbutton.setVisibility(View.INVISIBLE);
                            display(alah);
                        }
                    }
                }.start();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() { }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) { }

            @Override
            public void onRewardedVideoCompleted() { }
        });

    }

    private void displayTaimer25(String textb25off){
        Button button = (Button)findViewById(R.id.boost25off);
        button.setText(textb25off);
    }

    /**
     * Writes to the boost100off button, which shows the remaining seconds during the 100 boost.
     */
    private void displayTaimer100(String textb100off){
        Button button = (Button)findViewById(R.id.boost100off);
        button.setText(textb100off);
    }

    public void moneyPlus(View view){

        Resources resources = getResources();
        final String end_text = resources.getString(R.string.end_text);

        // The flying button leads to ad 3; with no ad ready the press only requests one.
        if (mRewardedVideoAd3.isLoaded()) {
            mRewardedVideoAd3.show();
        } else {
            mRewardedVideoAd3.loadAd("ca-app-pub-0000000000000000/0000000000",
                    new AdRequest.Builder().build());
        }

        mRewardedVideoAd3.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() { }

            @Override
            public void onRewardedVideoAdOpened() { }

            @Override
            public void onRewardedVideoStarted() { }

            @Override
            public void onRewardedVideoAdClosed() { }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                monbtn.setVisibility(View.INVISIBLE);
                naeb.setVisibility(View.INVISIBLE);
                // A reward takes 25000 from million and adds 25000 to spent, so their sum is
                // unchanged. This path does not check million <= 0; the end screen comes from the
                // next call of end or pushka.
                million -= 25000;
                display(end_text + Integer.toString(million));
                spent = spent + 25000;
            }

            @Override
            public void onRewardedVideoAdLeftApplication() { }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) { }

            @Override
            public void onRewardedVideoCompleted() { }
        });
    }

    /**
     * Runs the shot loop: each call with zero 0 and at least one shot starts a one-second wait
     * whose finish subtracts vistrel from million and calls pushka again, so the loop keeps itself
     * going. For example, with vistrel 3 million falls by 3 every second. Unlike end, it does not
     * add to spent.
     */
    private void pushka(){

        Resources resources = getResources();
        final String end_text = resources.getString(R.string.end_text);
        final String alah = resources.getString(R.string.alah);


        // The loop starts only once a shot has been bought, so a resumed game with no shots runs
        // none and the first reward in pushkabut starts the only one.
        if (zero == 0 && vistrel >= 1){
            pushka.setBackgroundResource(R.drawable.animpushka);
            final AnimationDrawable animPS = (AnimationDrawable) pushka.getBackground(); //запускаем анимашку
            animPS.start();
            // A single one-second delay per cycle; onTick is unused.
            new CountDownTimer(1000,1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    // A destroyed activity's chain stops here, so only the chain started by the
                    // current instance keeps subtracting.
                    if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
                    animPS.stop();
                    // vistrel is read anew each cycle, so shots bought while the loop runs raise
                    // the drain from the next second on.
                    million -= vistrel;
                    // The next cycle is started after million is reduced, so the million <= 0
                    // check in that next call sees this cycle's charge and ends the game.
                    pushka();
                    // The balance is shown after the next cycle has been started, and that call
                    // has already switched to the end screen if the money ran out.
                    display(end_text + Integer.toString(million));
                    pushka.setText(Integer.toString(vistrel));
                    // When the previous call ended the game, the end text replaces the balance
                    // just written.
                    if (zero == 1){
                        display(alah);
                    }
                }
            }.start();
        }//begin if pushka game
        // Once the game is over, every call shows the end text, including the call from onCreate.
        if (zero == 1){
            display(alah);
        }
        Button red = (Button) findViewById(R.id.red_button16);
        // если кончились деньги выковываем кнопки
        if (million <=0){

            // The checks from here on also run on the first call from onCreate, so a restored game
            // with million at 0 or below is shown as ended.
            zero = 1;//ставим "главный переключатель"
            selectionbutton.setVisibility(View.INVISIBLE);
            enddd.setVisibility(View.VISIBLE);
            red.setVisibility(View.INVISIBLE);
            display(alah);
            btnTRate.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
            next.setVisibility(View.INVISIBLE);
            pushka.setVisibility(View.INVISIBLE);
            pushkaButton.setVisibility(View.INVISIBLE);
            fon.setVisibility(View.INVISIBLE);
            boost25.setVisibility(View.INVISIBLE);
            boost100.setVisibility(View.INVISIBLE);

            enddd.setBackgroundResource(R.drawable.animalah); //оставляем последний овер
            AnimationDrawable animAL = (AnimationDrawable)enddd.getBackground();
            animAL.start();

        }// begin_if_if if(million <= 0)

    }

    //начало файра
    public void pushkabut(View view) {
        // The press animation plays whether or not an ad is available.
        pushkaButton.setBackgroundResource(R.drawable.animbuttonpushka); //анимировать
        final AnimationDrawable animPU = (AnimationDrawable) pushkaButton.getBackground();
        animPU.start();
        new CountDownTimer(200,1) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                animPU.stop();
            }
        }.start();
        // As with the other rewarded buttons, a missing ad only triggers a load.
        if (mRewardedVideoAd4.isLoaded()) {
            mRewardedVideoAd4.show();
        } else {
            mRewardedVideoAd4.loadAd("ca-app-pub-0000000000000000/0000000000",
                    new AdRequest.Builder().build());
        }

        mRewardedVideoAd4.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() { }

            @Override
            public void onRewardedVideoAdOpened() { }

            @Override
            public void onRewardedVideoStarted() { }

            @Override
            public void onRewardedVideoAdClosed() { }

            @Override
            public void onRewarded(RewardItem rewardItem) {

                // Each reward buys one more shot, which raises the drain per second by one.
                vistrel ++; //двигаем счетчик на +1
                pushka.setText(Integer.toString(vistrel));
                // Only the reward that takes vistrel from 0 to 1 starts the loop; later rewards
                // rely on the loop already running, so no second chain is started.
                if (vistrel < 2) {
                    pushka();
                }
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

    }
    //конец файра

    //сохранение значений

    @Override
    protected void onStop() {
        super.onStop();
        // All saved values go to this activity's own preferences, using the keys onCreate reads.
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(TEXT,million);
        editor.putInt(SAVE1,start);
        editor.putInt(SAVE2,spent);
        editor.putInt(SAVE3,zero);
        editor.putInt(SAVE4,vistrel);
        editor.putInt(SAVE5,Test);
        editor.putInt(SAVE6,LevelButton);
        editor.putInt(SAVE7,VideoCounter);
        // commit writes synchronously, so the values are stored by the time onStop returns.
        // counter is not among them, so an unfinished intro starts again at step 0.
        editor.commit();
    }
    public void onClickTest(View view){
        Button button = (Button) findViewById(R.id.red_button16);
        // Raises Test by one with no upper limit. Only 1 to 5 have a skin, and LevelButton is left
        // unchanged, so the upgrade panel and the saved level do not follow.
        Test ++;

        // The same skins by level as onCreate and onClickVideoButton put on the main button.
        if(Test == 1){
            button.setBackgroundResource(R.drawable.redcat1);
        }
        if(Test == 2){
            button.setBackgroundResource(R.drawable.redcow1);
        }
        if(Test == 3){
            button.setBackgroundResource(R.drawable.redraccoon1);
        }
        if(Test == 4){
            button.setBackgroundResource(R.drawable.reddeer1);
        }
        if(Test == 5){
            button.setBackgroundResource(R.drawable.reddragon1);
        }
    }

    /**
     * Without a call to super.onBackPressed(), the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    public void onClickUpButton(View view){
            // The panel replaces boost25 while it is open; onClickClose swaps them back.
            upbutton.setVisibility(View.VISIBLE);
            boost25.setVisibility(View.INVISIBLE);

        Resources resources = getResources();//Переменная доступа к ресурсам
        String upbtntext1 = resources.getString(R.string.upbtntext1_button_text);//upbtnText
        String upbtntext2 = resources.getString(R.string.upbtntext2_button_text);//upbtnText
        String upbtntext3 = resources.getString(R.string.upbtntext3_button_text);//upbtnText
        String upbtntext4 = resources.getString(R.string.upbtntext4_button_text);//upbtnText
        String upbtntext5 = resources.getString(R.string.upbtntext5_button_text);//upbtnText


            // Each level shows the text and image of the next level and the videos counted toward
            // it, e.g. level 2 with one video shows 1/3. Level 0 matches no branch and leaves the
            // panel texts as they were.
            if (LevelButton == 1){
                upbuttontext.setText("" + upbtntext1);
                upbuttonimage.setBackgroundResource(R.drawable.redcow1);
                upbuttonvideo.setText(VideoCounter + "/2");
            } //begin_if_for_cat
            if (LevelButton == 2){
                upbuttonvideo.setText(VideoCounter + "/3");
                upbuttontext.setText("" + upbtntext2);
                upbuttonimage.setBackgroundResource(R.drawable.redraccoon1);

            }//begin_if_for_cow
            if (LevelButton == 3){
                upbuttonvideo.setText(VideoCounter + "/4");
                upbuttontext.setText("" + upbtntext3);
                upbuttonimage.setBackgroundResource(R.drawable.reddeer1);
            }//begin_if_for_Raccoon
            if (LevelButton == 4){
                upbuttonvideo.setText(VideoCounter + "/5");
                upbuttontext.setText("" + upbtntext4);
                upbuttonimage.setBackgroundResource(R.drawable.reddragon1);
            }//begin_if_for_deer
            // At the top level the count is replaced by MAX.
            if (LevelButton == 5){
                upbuttonvideo.setText("MAX");
                upbuttontext.setText("" + upbtntext5);
                upbuttonimage.setBackgroundResource(R.drawable.reddragon1);
            }//begin_if_for_dragon
    }
    public void onClickClose(View view){
        // boost25 is shown again even if the end screen hid it earlier.
        upbutton.setVisibility(View.INVISIBLE);
        boost25.setVisibility(View.VISIBLE);

    }

    public void onClickVideoButton(){
        final Button red_button = (Button) findViewById(R.id.red_button16);

        // Counts the video before any checks, so every reward moves at least this counter.
        VideoCounter ++;

        Resources resources = getResources();//Переменная доступа к ресурсам
        String upbtntext1 = resources.getString(R.string.upbtntext1_button_text);//upbtnText
        String upbtntext2 = resources.getString(R.string.upbtntext2_button_text);//upbtnText
        String upbtntext3 = resources.getString(R.string.upbtntext3_button_text);//upbtnText
        String upbtntext4 = resources.getString(R.string.upbtntext4_button_text);//upbtnText
        String upbtntext5 = resources.getString(R.string.upbtntext5_button_text);//upbtnText


        // The checks run one after another, not as an else-if chain. After a level up VideoCounter
        // is 0, which never matches the next level's threshold, so one call raises at most one
        // level. For example, level 0 with VideoCounter 0 becomes level 1 with VideoCounter 0, and
        // the level 1 check needs 2.
        if (LevelButton == 0) {
            if (VideoCounter == 1){
                LevelButton = 1;
                VideoCounter = 0;
                red_button.setBackgroundResource(R.drawable.redcat1);

                // Test goes up with each level so the tap cost in end follows the upgrade, unless
                // onClickTest has already moved it.
                Test ++;
                upbuttontext.setText("" + upbtntext1);
                upbuttonimage.setBackgroundResource(R.drawable.redcow1);
                upbuttonvideo.setText(VideoCounter + "/2");
            }//begin__if_video

        }// begin_if_levelButton_0


        // Level 1 needs 2 videos; the following checks need 3, 4 and 5.
        if (LevelButton == 1){
            if (VideoCounter == 2){
                LevelButton = 2;
                VideoCounter = 0;
                red_button.setBackgroundResource(R.drawable.redcow1);

                Test ++;
                upbuttontext.setText("" + upbtntext2);
                upbuttonimage.setBackgroundResource(R.drawable.redraccoon1);
                upbuttonvideo.setText(VideoCounter + "/3");
            } //begin_if_for__video // begin_if_for_cat

        }//begin_if_for_cow
        if (LevelButton == 2){
            if (VideoCounter == 3){
            LevelButton = 3;
                VideoCounter = 0;
                red_button.setBackgroundResource(R.drawable.redraccoon1);

                Test ++;
                upbuttontext.setText("" + upbtntext3);
            upbuttonimage.setBackgroundResource(R.drawable.reddeer1);
            upbuttonvideo.setText(VideoCounter + "/4");
            } //begin_if_for__video_cow
        }//begin_if_for_Raccoon
        if (LevelButton == 3){
            if (VideoCounter == 4){
                LevelButton = 4;
                VideoCounter = 0;
                red_button.setBackgroundResource(R.drawable.reddeer1);

                Test ++;
                upbuttontext.setText("" + upbtntext4);
            upbuttonimage.setBackgroundResource(R.drawable.reddragon1);
            upbuttonvideo.setText(VideoCounter + "/5");
            } //begin_if_for__video_Raccoon
        }//begin_if_for_deer
        // The last level up sets Test to exactly 5 instead of adding one, which caps the tap cost
        // at the top skin.
        if (LevelButton == 4){
            if (VideoCounter == 5){
                LevelButton = 5;
                red_button.setBackgroundResource(R.drawable.reddragon1);

                VideoCounter = 0;
                Test = 5;
                upbuttontext.setText("" + upbtntext5);
            upbuttonimage.setBackgroundResource(R.drawable.redcat1);
            upbuttonvideo.setText(VideoCounter + "/4");
            } //begin_if_for__video_deer
        }//begin_if_for_dragon

        // This final block rewrites the video count for whatever level is now current, so at level
        // 5 the 0/4 set just above is replaced by MAX.
        if(LevelButton == 1){
            upbuttonvideo.setText(VideoCounter + "/2");
        }
        if(LevelButton == 2){
            upbuttonvideo.setText(VideoCounter + "/3");

        }
        if(LevelButton == 3){
            upbuttonvideo.setText(VideoCounter + "/4");
        }
        if(LevelButton == 4){
            upbuttonvideo.setText(VideoCounter + "/5");
        }
        if(LevelButton == 5){
            upbuttonvideo.setText("MAX");
        }

    }//end__video

    public void onSelectionButton(View view){
        // When this activity comes back to the front without being recreated, onCreate does not
        // run again, so the skin chosen there is not reapplied; end reads Test afresh on each tap.
        startActivity(new Intent(this,ButtonSelection.class));
    }

} // end app
