package com.my.tracker.plugins;

import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.my.tracker.obfuscated.a_2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * PluginEventTracker is a generic tracker for creating plugins.
 * Instances are created via {@link #newTracker}.
 */
public final class PluginEventTracker {

    /**
     * One single-thread executor shared by all trackers, so runnables passed to onBackground run
     * one at a time in submission order.
     */
    @NonNull
    private static final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * @param delegate implementation of a_2
     * @return new instance of PluginEventTracker
     */
    @NonNull
    public static PluginEventTracker newTracker(@NonNull final a_2 delegate) {
        // The constructor is private, so this factory is the only way to obtain an instance; each
        // call returns a new tracker around the given delegate.
        return new PluginEventTracker(delegate);
    }

    /**
     * Executes given runnable on a shared single background thread.
     *
     * @param runnable runnable to execute on a background thread
     */
    @AnyThread
    public static void onBackground(@NonNull final Runnable runnable) {
        executor.execute(runnable);
    }

    @NonNull
    private final a_2 delegate;

    private PluginEventTracker(@NonNull final a_2 delegate) {
        this.delegate = delegate;
    }

    /**
     * Track plugin event by passing it to the delegate
     */
    @AnyThread
    public void trackPluginEvent(@NonNull final String type,
                                 @NonNull final String data,
                                 final boolean ignoreDeviceLimitations,
                                 final boolean ignoreUserOptOutSetting,
                                 @Nullable final Runnable ifDelivered) {
        // Every argument is forwarded unchanged; the delegate alone decides whether the two ignore
        // flags apply and whether ifDelivered is ever run.
        delegate.a(type, data, ignoreDeviceLimitations, ignoreUserOptOutSetting, ifDelivered);
    }

}
