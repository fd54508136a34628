/*
 * Holds static helpers that need API level 27 or later: b builds a DelegateLastClassLoader, which
 * searches its own dex path before the parent loader, and d lets an activity show over the lock
 * screen.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;

import dalvik.system.DelegateLastClassLoader;

public abstract class ll {
    public static DelegateLastClassLoader b(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void c() {
    }

    public static void d(Activity activity) {
        activity.setShowWhenLocked(true);
    }
}
