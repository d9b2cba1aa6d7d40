// Stand-in for the Google Mobile Ads SDK, which is not served here: no ads are shown.
package com.google.android.gms.ads;

import android.content.Context;

/** Loads at once; show() uses the loaded ad up. */
public class InterstitialAd {

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
