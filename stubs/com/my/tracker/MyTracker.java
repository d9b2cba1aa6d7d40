// Stand-in for the myTracker analytics SDK, which is not served here: it keeps the key it was
// started with and logs each event instead of sending it.
package com.my.tracker;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.List;

public final class MyTracker {

    private static final String TAG = "MyTracker";
    private static String sdkKey;

    /**
     * Returns nothing here; the SDK returns its params object.
     */
    public static void getTrackerParams() {
    }

    public static void getTrackerConfig() {
    }

    public static void initTracker(String key, Application application) {
        sdkKey = key;
        Log.d(TAG, "init " + key);
    }

    public static void trackLaunchManually(Activity activity) {
        Log.d(TAG, sdkKey + " launch " + activity.getClass().getSimpleName());
    }

    public static void onPurchasesUpdated(int responseCode, List<Object> purchases) {
        Log.d(TAG, sdkKey + " purchases " + responseCode + " " + purchases);
    }
}
