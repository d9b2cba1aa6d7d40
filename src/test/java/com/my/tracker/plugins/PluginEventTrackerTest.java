/*
 * Checks two behaviours of PluginEventTracker. A tracker built with newTracker must pass each
 * plugin event's five arguments to its delegate unchanged and in order. Work queued with
 * onBackground must run in the order it was queued, all on one thread that is not the caller's.
 * The second test waits on a latch instead of sleeping, so it ends as soon as all fifty tasks have
 * run.
 */
package com.my.tracker.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.my.tracker.obfuscated.a_2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A plugin's tracker hands its events to the delegate and runs background work in order. */
public class PluginEventTrackerTest {

    @Test
    public void eventReachesTheDelegateWithItsFiveArguments() {
        List<Object> seen = new ArrayList<>();
        Runnable ifDelivered = () -> { };
        // The lambda appends the arguments in the order it receives them, so the list comparison
        // below catches any reordering as well as any changed value.
        a_2 delegate = (type, data, ignoreLimits, ignoreOptOut, delivered) ->
                seen.addAll(Arrays.asList(type, data, ignoreLimits, ignoreOptOut, delivered));
        PluginEventTracker.newTracker(delegate).trackPluginEvent("level", "{\"n\":3}", true, false, ifDelivered);
        // ifDelivered has no equals of its own and is compared by identity, so the same Runnable
        // instance has to reach the delegate.
        assertEquals(Arrays.asList("level", "{\"n\":3}", true, false, ifDelivered), seen);
    }

    @Test
    public void backgroundWorkRunsInOrderOnOneOtherThread() throws InterruptedException {
        List<Integer> order = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(50);
        for (int i = 0; i < 50; i++) {
            final int n = i;
            PluginEventTracker.onBackground(() -> {
                order.add(n);
                threads.add(Thread.currentThread());
                done.countDown();
            });
        }
        // The wait is capped at ten seconds; if some task never runs, await returns false and the
        // test fails instead of hanging.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        for (int i = 0; i < 50; i++) {
            // order and threads are plain lists filled on the background thread; reading them here
            // is sound because every countDown happens before await returns.
            assertEquals(i, (int) order.get(i));
            // Every task's thread is compared with the first task's, which shows that all fifty
            // ran on one thread.
            assertSame(threads.get(0), threads.get(i));
        }
        assertNotSame(Thread.currentThread(), threads.get(0));
    }
}
