/*
 * Runs the stage-selection screen, where the player picks a coloured button stage. Some stages
 * open through a rewarded video ad, some through a Play in-app purchase, and one through a
 * rate-the-game link. Per-stage progress counters are static, shared with other screens, restored
 * in onCreate and written back in onStop. For each purchasable item not yet flagged as owned in
 * its own preferences file, onCreate queues the SKU and connects the billing client. loadAllSku
 * then enables the matching buy buttons, and completed purchases come back through
 * onPurchasesUpdated into handlePurchase, which acknowledges them, stores the owned flag and swaps
 * in the unlocked button.
 */
package ml.zibox.redbutton;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.my.tracker.MyTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing PurchasesUpdatedListener lets each client built in setupBillingClient pass itself
 * as listener, so billing flows launched from the buy buttons report back to onPurchasesUpdated.
 */
public class ButtonSelection extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Static, so values survive this activity being recreated and other screens can change them.
     * The code here reads 0 as untouched, 1 as the proceed state and 2 as the anew state;
     * counterblue1 is only tested for 1, which rateNext sets.
     */
    public static int countergreen,countergray,counterorange,counterillusion,counterwhite,counterpurple,counterblue,counterblue1;

    /**
     * One ad instance serves both the green and gray handlers, and each tap installs a new
     * listener on it, so the handler tapped last decides what a reward unlocks.
     */
    private RewardedVideoAd mRewardedVideoAd;

    Resources res;

    /**
     * Preference keys for the eight counters, in the order used by onCreate and onStop; renaming
     * one orphans the value saved under the old key.
     */
    final String TEXT = "Сохраненние0";
    final String SAVE1 = "Сохраненние1";
    final String SAVE2 = "Сохраненние2";
    final String SAVE3 = "Сохраненние3";
    final String SAVE4 = "Сохраненние4";
    final String SAVE5 = "Сохраненние5";
    final String SAVE6 = "Сохраненние6";
    final String SAVE7 = "Сохраненние7";
    /**
     * Purchasable stages come in pairs: the plain button starts the billing flow and the button
     * with suffix 1 is shown once the item is owned and carries the progress styling.
     */
    Button buttonorange,buttongray,buttongreen,buttonSpec,buttonBlue1,buttonwhite;
    Button buttonwhite1,buttonPurple,buttonPurple1,buttonBlue,buttonillusion,buttonillusion1;
    /**
     * Hidden once the bundle SKU is owned.
     */
    LinearLayout spec;
    ImageView BIl,BWi,BPu,BBl;
    private BillingClient billingClient;
    /**
     * Built up in onCreate with one entry per SKU whose owned flag is false, then sent as a whole
     * in the SKU details query.
     */
    private List skuList = new ArrayList<>();
    private String sku="illusion_button";
    private String sku1="white_button";
    private String sku2="purple_button";
    /**
     * Bundle SKU: owning it unlocks the illusion, white and purple stages together.
     */
    private String sku3="3_button";
    /**
     * Overwritten by each unowned SKU that loadAllSku matches, so it ends up holding the last one
     * processed; the click listeners use their own captured details instead.
     */
    private SkuDetails mSkuDetails;

    /**
     * Set only when requestReviewFlow succeeds in onRateGame.
     */
    ReviewInfo reviewInfo;
    ReviewManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this line must stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_button_selection);

        // The ad is requested up front so a loaded video may already be waiting when the green or
        // gray button is first tapped.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());

        buttonorange = (Button) findViewById(R.id.buttonorange);
        buttongray = (Button) findViewById(R.id.buttongray);
        buttongreen = (Button) findViewById(R.id.buttongreen);
        buttonillusion=(Button) findViewById(R.id.buttonIllusion);
        buttonillusion1=(Button) findViewById(R.id.buttonIllusion1);
        buttonwhite=(Button) findViewById(R.id.buttonWhite);
        buttonwhite1=(Button) findViewById(R.id.buttonWhite1);
        buttonPurple=(Button) findViewById(R.id.buttonPurple);
        buttonPurple1=(Button) findViewById(R.id.buttonPurple1);
        buttonBlue=(Button) findViewById(R.id.buttonBlue);
        buttonBlue1=(Button) findViewById(R.id.buttonBlue1);
        buttonSpec=(Button) findViewById(R.id.buttonSpec);
        spec=(LinearLayout)findViewById(R.id.spec);
// читаем из SharedPreferences
        // A counter that a story screen raised after the last save keeps its higher value.
        SharedPreferences pref = getPreferences(MODE_PRIVATE);
        // Example: a story screen set counterorange to 2 in memory, and the saved value is still 1
        // from the last onStop; max keeps 2. When the process starts fresh the static is 0 and the
        // saved value wins.
        countergreen = Math.max(countergreen, pref.getInt(TEXT, countergreen));
        countergray = Math.max(countergray, pref.getInt(SAVE1, countergray));
        counterorange = Math.max(counterorange, pref.getInt(SAVE2, counterorange));
        counterillusion = Math.max(counterillusion, pref.getInt(SAVE3, counterillusion));
        counterwhite = Math.max(counterwhite, pref.getInt(SAVE4, counterwhite));
        counterpurple = Math.max(counterpurple, pref.getInt(SAVE5, counterpurple));
        counterblue = Math.max(counterblue, pref.getInt(SAVE6, counterblue));
        counterblue1 = Math.max(counterblue1, pref.getInt(SAVE7, counterblue1));

        // Kept in a field because the click handlers read the proceed string again.
        res = getResources();
        String anew = res.getString(R.string.selection_anew);
        String proceed = res.getString(R.string.selection_proceed);
        String start = res.getString(R.string.selection_start);
        // Buy buttons start disabled, and loadAllSku enables one only once its SKU details have
        // arrived and the item does not show up as already purchased.
        buttonillusion.setEnabled(false);
        buttonwhite.setEnabled(false);
        buttonPurple.setEnabled(false);
        buttonSpec.setEnabled(false);
        // Restores the swap rateNext performs after its timer, which onStop saved through
        // counterblue1.
        if(counterblue1==1){
            buttonBlue.setVisibility(View.GONE);
            buttonBlue1.setVisibility(View.VISIBLE);
        }
        // The owned flag lives under the SKU name in a preferences file of its own, and it
        // defaults to false, so a fresh install starts billing for every item.
        if (getBoolFromPref(ButtonSelection.this, "myPref", sku)) {
            buttonillusion.setVisibility(View.GONE);
            buttonillusion1.setVisibility(View.VISIBLE);
        }
        else {
            // setupBillingClient is called once per missing item and replaces billingClient each
            // time; the connection callback comes later, so the query reads whatever skuList holds
            // by then.
            skuList.add(sku);
            setupBillingClient();
        }
        if (getBoolFromPref(ButtonSelection.this, "myPref1", sku1)) {
            buttonwhite.setVisibility(View.GONE);
            buttonwhite1.setVisibility(View.VISIBLE);
        }
        else {
            skuList.add(sku1);
            setupBillingClient();
        }
        if (getBoolFromPref(ButtonSelection.this, "myPref2", sku2)) {
            buttonPurple.setVisibility(View.GONE);
            buttonPurple1.setVisibility(View.VISIBLE);
        }
        else {
            skuList.add(sku2);
            setupBillingClient();
        }
        // Owning the bundle shows all three unlocked buttons, even when the single items were
        // never bought.
        if (getBoolFromPref(ButtonSelection.this, "myPref3", sku3)) {
            buttonwhite.setVisibility(View.GONE);
            buttonwhite1.setVisibility(View.VISIBLE);
            buttonPurple.setVisibility(View.GONE);
            buttonPurple1.setVisibility(View.VISIBLE);
            buttonillusion.setVisibility(View.GONE);
            buttonillusion1.setVisibility(View.VISIBLE);
            spec.setVisibility(View.INVISIBLE);
            // Same values handlePurchase sets for the bundle, applied again on every creation so
            // they hold after a restart.
            MainActivity.LevelButton=5;
            MainActivity.Test=5;
        }
        else {
            skuList.add(sku3);
            setupBillingClient();
        }
        // Counter value 2 gives the button the boost25off background and the anew string.
        if (countergreen==2){
            buttongreen.setBackgroundResource(R.drawable.boost25off);
            buttongreen.setText(anew);
        }
        if (countergray==2){
            buttongray.setBackgroundResource(R.drawable.boost25off);
            buttongray.setText(anew);
        }
        if (counterorange==2){
            buttonorange.setBackgroundResource(R.drawable.boost25off);
            buttonorange.setText(anew);
        }
        if (counterillusion==2){
            buttonillusion1.setBackgroundResource(R.drawable.boost25off);
            buttonillusion1.setText(anew);
        }
        if (counterwhite==2){
            buttonwhite1.setBackgroundResource(R.drawable.boost25off);
            buttonwhite1.setText(anew);
        }
        if (counterpurple==2){
            buttonPurple1.setBackgroundResource(R.drawable.boost25off);
            buttonPurple1.setText(anew);
            }
        if (counterblue==2){
            buttonBlue1.setBackgroundResource(R.drawable.boost25off);
            buttonBlue1.setText(anew);
            }
        // Value 1 gives the same background with the proceed string; a counter holds one value, so
        // at most one of the two blocks styles a given button.
        if (countergreen==1){
            buttongreen.setBackgroundResource(R.drawable.boost25off);
            buttongreen.setText(proceed);
        }
        if (countergray==1){
            buttongray.setBackgroundResource(R.drawable.boost25off);
            buttongray.setText(proceed);
        }
        if (counterorange==1){
            buttonorange.setBackgroundResource(R.drawable.boost25off);
            buttonorange.setText(proceed);
        }
        if (counterillusion==1){
            buttonillusion1.setBackgroundResource(R.drawable.boost25off);
            buttonillusion1.setText(proceed);
        }
        if (counterwhite==1){
            buttonwhite1.setBackgroundResource(R.drawable.boost25off);
            buttonwhite1.setText(proceed);
        }
        if (counterpurple==1){
            buttonPurple1.setBackgroundResource(R.drawable.boost25off);
            buttonPurple1.setText(proceed);
        }
        if (counterblue==1){
            buttonBlue1.setBackgroundResource(R.drawable.boost25off);
            buttonBlue1.setText(proceed);
        }


        // The cast only works if the animbil drawable is a frame animation; the same holds for the
        // three views below.
        BIl=(ImageView)findViewById(R.id.bIl);
        BIl.setBackgroundResource(R.drawable.animbil);
        AnimationDrawable frameAnimation;
        frameAnimation=(AnimationDrawable) BIl.getBackground();
        frameAnimation.start();

        BWi=(ImageView)findViewById(R.id.bwi);
        BWi.setBackgroundResource(R.drawable.animbwi);
        AnimationDrawable frameAnimation1;
        frameAnimation1=(AnimationDrawable) BWi.getBackground();
        frameAnimation1.start();

        BPu=(ImageView)findViewById(R.id.bpu);
        BPu.setBackgroundResource(R.drawable.animbpu);
        AnimationDrawable frameAnimation2;
        frameAnimation2=(AnimationDrawable) BPu.getBackground();
        frameAnimation2.start();

        BBl=(ImageView)findViewById(R.id.bbl);
        BBl.setBackgroundResource(R.drawable.animbbl);
        AnimationDrawable frameAnimation3;
        frameAnimation3=(AnimationDrawable) BBl.getBackground();
        frameAnimation3.start();

    }
    /**
     * Builds a client with this activity as purchase listener and, once setup returns OK, loads
     * product details; any other setup result leaves the buy buttons disabled.
     */
    private void setupBillingClient() {
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    loadAllSku();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Asks Play for INAPP details of every queued SKU, then goes through the returned details and
     * wires a buy button for each product the local purchase cache does not already list.
     */
    private void loadAllSku() {

        // The query is skipped silently if the client is not connected.
        if(billingClient.isReady()) {
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList)

                    .setType(BillingClient.SkuType.INAPP)
                    .build();
            billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(@NonNull BillingResult billingResult,
                                                 List<SkuDetails> skuDetailsList) {
                    if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                        // An empty list leaves every buy button disabled.
                        if (!skuDetailsList.isEmpty()) {
                            for(final SkuDetails skuDetails:skuDetailsList){
                                // A single details entry can match at most one of the four SKU
                                // checks, since the SKU strings differ.
                                if(skuDetails.getSku().equals(sku)) {
                                    boolean b=false;
                                    // queryPurchases answers from the client's local cache without
                                    // a network call; the loop stops at the first purchase with
                                    // the same SKU. Example: cache holds white_button only, so for
                                    // illusion_button b stays false and the illusion buy button is
                                    // enabled.
                                    Purchase.PurchasesResult purchasesResult= billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                                    for(Purchase purchase:purchasesResult.getPurchasesList()){
                                        if(purchase.getSku().equals(sku)) {
                                            b=true;
                                            break;
                                        }else{
                                            b=false;
                                        }
                                    }
                                    if(!b) {
                                        mSkuDetails = skuDetails;
                                        buttonillusion.setEnabled(true);
                                        // The listener captures this loop's final skuDetails, so
                                        // each button launches the flow for its own product
                                        // whatever mSkuDetails holds later.
                                        buttonillusion.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                        .setSkuDetails(skuDetails)
                                                        .build();
                                                billingClient.launchBillingFlow(ButtonSelection.this, billingFlowParams);
                                            }
                                        });
                                    }
                                }
                                // Same check and wiring as above, for the white stage.
                                if(skuDetails.getSku().equals(sku1)) {
                                    boolean b1=false;
                                    Purchase.PurchasesResult purchasesResult= billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                                    for(Purchase purchase:purchasesResult.getPurchasesList()){
                                        if(purchase.getSku().equals(sku1)) {
                                            b1=true;
                                            break;
                                        }else{
                                            b1=false;
                                        }
                                    }
                                    if(!b1) {
                                        mSkuDetails = skuDetails;
                                        buttonwhite.setEnabled(true);
                                        buttonwhite.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                        .setSkuDetails(skuDetails)
                                                        .build();
                                                billingClient.launchBillingFlow(ButtonSelection.this, billingFlowParams);
                                            }
                                        });
                                    }
                                }
                                // Same again, for the purple stage.
                                if(skuDetails.getSku().equals(sku2)) {
                                    boolean b2=false;
                                    Purchase.PurchasesResult purchasesResult= billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                                    for(Purchase purchase:purchasesResult.getPurchasesList()){
                                        if(purchase.getSku().equals(sku2)) {
                                            b2=true;
                                            break;
                                        }else{
                                            b2=false;
                                        }
                                    }
                                    if(!b2) {
                                        mSkuDetails = skuDetails;
                                        buttonPurple.setEnabled(true);
                                        buttonPurple.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                        .setSkuDetails(skuDetails)
                                                        .build();
                                                billingClient.launchBillingFlow(ButtonSelection.this, billingFlowParams);
                                            }
                                        });
                                    }
                                }
                                // Same again, for the bundle, wired to buttonSpec.
                                if(skuDetails.getSku().equals(sku3)) {
                                    boolean b1=false;
                                    Purchase.PurchasesResult purchasesResult= billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                                    for(Purchase purchase:purchasesResult.getPurchasesList()){
                                        if(purchase.getSku().equals(sku3)) {
                                            b1=true;
                                            break;
                                        }else{
                                            b1=false;
                                        }
                                    }
                                    if(!b1) {
                                        mSkuDetails = skuDetails;
                                        buttonSpec.setEnabled(true);
                                        buttonSpec.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                        .setSkuDetails(skuDetails)
                                                        .build();
                                                billingClient.launchBillingFlow(ButtonSelection.this, billingFlowParams);
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }

                }
            });
        }
    }

    /**
     * No call to super, so the system back key does nothing here; leaving goes through onBack
     * instead.
     */
    public void onBackPressed(){


    }

    /**
     * Starts MainActivity as a new activity; this screen is not finished.
     */
    public void onBack (View view){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
    /**
     * Sets counter 1 and restyles the button before launching, so the proceed state is already in
     * place when the player returns.
     */
    public void onOrange(View view) {
        String proceed = res.getString(R.string.selection_proceed);
        counterorange = 1;
        buttonorange.setBackgroundResource(R.drawable.boost25off);
        buttonorange.setText(proceed);
        Intent intent = new Intent(this, OrangeButton.class);
        startActivity(intent);
    }
    /**
     * Styles buttonBlue1 rather than buttonBlue, which stays hidden after rateNext or after a
     * restore with counterblue1 equal to 1.
     */
    public void onBlue(View view) {
        String proceed = res.getString(R.string.selection_proceed);
        counterblue = 1;
        buttonBlue1.setBackgroundResource(R.drawable.boost25off);
        buttonBlue1.setText(proceed);
        Intent intent = new Intent(this, BlueButton.class);
        startActivity(intent);
    }
    /**
     * Requests review info from the Play review API and launches the in-app review with it; a
     * failed request does nothing, and the success listener is empty.
     */
    public void onRateGame(View view) {

        manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    reviewInfo = task.getResult();
                    // Runs only inside the success branch, because launchReviewFlow needs the
                    // ReviewInfo the request returned.
                    Task<Void> flow = manager.launchReviewFlow(ButtonSelection.this, reviewInfo);
                    flow.addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                        }
                    });
                }
            }
        });
    }
    /**
     * Reached through the unlocked illusion button; styles it and opens the illusion stage.
     */
    public void onIllusion(View view) {
        String proceed = res.getString(R.string.selection_proceed);
        counterillusion = 1;
        buttonillusion1.setBackgroundResource(R.drawable.boost25off);
        buttonillusion1.setText(proceed);
        Intent intent = new Intent(this, IllusionButton.class);
        startActivity(intent);
    }
    /**
     * Same pattern for the white stage.
     */
    public void onWhite(View view) {
        String proceed = res.getString(R.string.selection_proceed);
        counterwhite = 1;
        buttonwhite1.setBackgroundResource(R.drawable.boost25off);
        buttonwhite1.setText(proceed);
        Intent intent = new Intent(this, WhiteButton.class);
        startActivity(intent);
    }
    /**
     * Same pattern for the purple stage.
     */
    public void onPurple(View view) {
        String proceed = res.getString(R.string.selection_proceed);
        counterpurple = 1;
        buttonPurple1.setBackgroundResource(R.drawable.boost25off);
        buttonPurple1.setText(proceed);
        Intent intent = new Intent(this, PurpleButton.class);
        startActivity(intent);
    }

    /**
     * Counter 0 means the green stage is still locked behind a rewarded video; any other value
     * opens it straight away.
     */
    public void startVideoAdGreen(View view) {
        final String proceed = res.getString(R.string.selection_proceed);
        if (countergreen == 0) {
            // If no video is ready, this tap only asks for another one, and
            // onRewardedVideoAdLoaded does nothing, so the player has to tap again once it loads.
            if (mRewardedVideoAd.isLoaded()) {
                mRewardedVideoAd.show();
            } else {
                mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                        new AdRequest.Builder().build());
            }
            // Replaces whatever listener the gray handler may have set, so a reward unlocks green
            // from here on.
            mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewarded(RewardItem reward) {
                    // Only a granted reward unlocks the stage; closing the video early leaves the
                    // counter at 0.
                    countergreen = 1;
                    buttongreen.setBackgroundResource(R.drawable.boost25off);
                    buttongreen.setText(proceed);
                    Intent intent = new Intent(ButtonSelection.this, GreenButton.class);
                    startActivity(intent);
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onRewardedVideoAdClosed() {
                }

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
                public void onRewardedVideoCompleted() {
                }

            });
        } else {
            // Already unlocked: open the stage without an ad.
            Intent intent = new Intent(this, GreenButton.class);
            startActivity(intent);
        }
    }

    /**
     * Same flow as startVideoAdGreen, for the gray stage and countergray.
     */
    public void startVideoAdGray(View view) {
        final String proceed = res.getString(R.string.selection_proceed);
        if (countergray == 0) {
            if (mRewardedVideoAd.isLoaded()) {
                mRewardedVideoAd.show();
            } else {
                mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                        new AdRequest.Builder().build());
            }
            mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewarded(RewardItem reward) {
                    countergray = 1;
                    buttongray.setBackgroundResource(R.drawable.boost25off);
                    buttongray.setText(proceed);
                    Intent intent = new Intent(ButtonSelection.this, GrayButton.class);
                    startActivity(intent);
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onRewardedVideoAdClosed() {
                }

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
                public void onRewardedVideoCompleted() {
                }

            });
        } else {
            Intent intent = new Intent(this, GrayButton.class);
            startActivity(intent);
        }
    }

    /**
     * Opens the game's page through the market scheme, falls back to a web page, and shows a toast
     * if neither can be opened. It then starts a timer to unlock the blue stage.
     */
    public void rateNext (View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=ml.zibox.redbutton"));
        // MyStartActivity returns false only when no activity can handle the intent, which moves
        // on to the next fallback.
        if (!MyStartActivity(intent)) {
            intent.setData(Uri.parse("https://community.example/game_page"));
            if (!MyStartActivity(intent)) {
                Toast.makeText(getApplicationContext(), "Мы не можем открыть vkontacte", Toast.LENGTH_SHORT).show();
            }
        }
        // The timer runs whatever the launches above returned: after 3000 ms onFinish swaps to
        // buttonBlue1 and sets counterblue1, which onStop saves; the ticks every 1000 ms do
        // nothing.
        new CountDownTimer(3000, 1000) {
            public void onFinish() {
                buttonBlue.setVisibility(View.GONE);
                buttonBlue1.setVisibility(View.VISIBLE);
                counterblue1=1;
            }

            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    /**
     * Starts the intent and turns ActivityNotFoundException into false; other exceptions still
     * propagate.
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
     * Writes the eight counters back under the same keys onCreate reads, so progress made on other
     * screens is saved each time this screen stops.
     */
    protected void onStop() {
        super.onStop();

// сохраняем в SharedPreferences
        SharedPreferences pref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor ed = pref.edit();
        ed.putInt(TEXT, countergreen);
        ed.putInt(SAVE1, countergray);
        ed.putInt(SAVE2, counterorange);
        ed.putInt(SAVE3, counterillusion);
        ed.putInt(SAVE4, counterwhite);
        ed.putInt(SAVE5, counterpurple);
        ed.putInt(SAVE6, counterblue);
        ed.putInt(SAVE7, counterblue1);
        // commit writes synchronously, so the values are on disk before onStop returns.
        ed.commit();
    }
    /**
     * Receives every billing flow result: an OK list is handled item by item, and
     * ITEM_ALREADY_OWNED restores ownership from the purchase cache; other codes change nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // Passes the raw result to the MyTracker library before any handling.
        MyTracker.onPurchasesUpdated(billingResult.getResponseCode(), (List) purchases);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The buy attempt failed because the item is owned, so the cached purchases are run
            // through handlePurchase to set the flags and show the unlocked buttons.
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            List<Purchase> owned = purchasesResult.getPurchasesList();
            if (purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && owned != null) {
                for (Purchase purchase : owned) {
                    handlePurchase(purchase);
                }
            }

        } else {
            // The code is read into a local and nothing else happens.
            int i= billingResult.getResponseCode();
        }
    }
    /**
     * Checks the purchase against all four SKUs; only the PURCHASED state counts, so a pending
     * purchase changes nothing until Play reports it again.
     */
    private void handlePurchase(Purchase purchase) {
        if(purchase.getSku().equals(sku)&& purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
            // An unacknowledged purchase is acknowledged here; the listener only reads the result
            // code, and the owned flag below is written whatever that result is.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                        int in=billingResult.getResponseCode();
                    }
                });
            }
            // Persisting the flag makes the next onCreate show the unlocked button and leave this
            // SKU out of the billing query.
            setBoolInPref(ButtonSelection.this, "myPref", sku, true);
            buttonillusion.setVisibility(View.GONE);
            buttonillusion1.setVisibility(View.VISIBLE);
        }
        if(purchase.getSku().equals(sku1)&& purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                        int i=billingResult.getResponseCode();

                    }
                });
            }
            setBoolInPref(ButtonSelection.this, "myPref1", sku1, true);
            buttonwhite.setVisibility(View.GONE);
            buttonwhite1.setVisibility(View.VISIBLE);
        }
        if(purchase.getSku().equals(sku2)&& purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                        int i=billingResult.getResponseCode();

                    }
                });
            }
            setBoolInPref(ButtonSelection.this, "myPref2", sku2, true);
            buttonPurple.setVisibility(View.GONE);
            buttonPurple1.setVisibility(View.VISIBLE);
        }
        // Bundle purchase: acknowledged the same way, then every unlocked button is shown
        // together.
        if(purchase.getSku().equals(sku3)&& purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                        int i=billingResult.getResponseCode();
                    }
                });
            }
            // Stored under myPref3, the same flag onCreate reads to apply the bundle state on
            // later launches.
            setBoolInPref(ButtonSelection.this, "myPref3", sku3, true);
            buttonwhite.setVisibility(View.GONE);
            buttonwhite1.setVisibility(View.VISIBLE);
            buttonPurple.setVisibility(View.GONE);
            buttonPurple1.setVisibility(View.VISIBLE);
            buttonillusion.setVisibility(View.GONE);
            buttonillusion1.setVisibility(View.VISIBLE);
            // Same values onCreate sets when the bundle flag is already stored.
            MainActivity.LevelButton=5;
            MainActivity.Test=5;
            spec.setVisibility(View.INVISIBLE);

        }
    }




    /**
     * Reads a boolean from the named private preferences file; a missing file or key yields false.
     */
    private Boolean getBoolFromPref(Context context, String prefName, String key) {
        SharedPreferences prefs = context.getSharedPreferences(
                prefName, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }
    /**
     * commit writes the flag synchronously, so it is stored before the UI is changed.
     */
    private void setBoolInPref (Context context, String prefName, String key, Boolean val) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, val);
        editor.commit();
    }

}
