// Stand-in for the tracker SDK's delegate interface (the SDK is not served here); PluginEventTracker
// hands every plugin event to it unchanged.
package com.my.tracker.obfuscated;

public interface a_2 {
    void a(String type, String data, boolean ignoreDeviceLimitations, boolean ignoreUserOptOutSetting,
           Runnable ifDelivered);
}
