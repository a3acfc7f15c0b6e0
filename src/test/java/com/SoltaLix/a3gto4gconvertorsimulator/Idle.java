/*
 * Polls with real sleeps between looper runs because the awaited work finishes on other threads,
 * which idling alone can't wait for: up to 100 rounds of 100 ms, that is 10 s. On timeout it
 * returns quietly and leaves the caller's asserts to fail.
 */
package com.SoltaLix.a3gto4gconvertorsimulator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Lets the main looper run, as the app's host would, until a condition holds or 10 s pass. */
final class Idle {
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
