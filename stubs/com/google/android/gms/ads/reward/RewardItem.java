// Stand-in for the Google Mobile Ads SDK, which is not served here: no ads are shown.
package com.google.android.gms.ads.reward;

/** What a watched video pays; the app reads nothing from it. */
public interface RewardItem {
}
