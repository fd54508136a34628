/*
 * Abstract base whose subclasses implement hooks for title, visibility, elevation, menu listener
 * and style, while the optional handlers default to false or to doing nothing. Typeface and mode
 * changes are posted to the main thread instead of running at once. Static helpers cover layout
 * suppression, which is governed by one process-wide flag, along with proxy creation, logger
 * choice by VM and array capacity growth.
 */
package proxy;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import anim.ElevationCallback;

import app.ModeCallback;
import app.TypefaceRunnable;

import collect.KeyValuesBuilder;

import com.google.android.gms.internal.ads.nl1;

import core.DelegateRunnable;

import menu.MenuListener;

import mode.ModeHandle;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;

import viewsupport.LayoutSuppressor;

public abstract class WindowDelegate {

    // Cleared once the layout suppression call turns out to be unavailable.
    public static boolean useNativeSuppress = true;

    /**
     * Posts the work to the main looper and returns at once, so the typeface takes effect later on
     * the main thread, whatever thread calls this.
     */
    public void applyTypeface(Typeface typeface) {
        new Handler(Looper.getMainLooper()).post(new TypefaceRunnable(this, typeface, 1));
    }

    /**
     * As with applyTypeface, the mode is handled on the main thread after this returns.
     */
    public void postUiMode(int mode) {
        new Handler(Looper.getMainLooper()).post(new DelegateRunnable(this, mode, 0));
    }

    /**
     * The base versions of these handlers return false, and subclasses override the ones they
     * support.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        return false;
    }

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    public boolean handleCollapse() {
        return false;
    }

    public boolean handleExpand() {
        return false;
    }

    public abstract boolean isActive();

    public boolean handleInvalidate() {
        return false;
    }

    public void onRefreshed() {
    }

    public void onStarted() {
    }

    public void onStopped() {
    }

    public abstract void onTypefaceReady(Typeface typeface);

    public boolean handleRequestFocus() {
        return false;
    }

    public void onCleared() {
    }

    public abstract void setPrimaryEnabled(boolean enabled);

    public abstract void setSecondaryEnabled(boolean enabled);

    public abstract void setOffset(int offset);

    public abstract void show();

    public abstract void setVisible(boolean visible);

    public abstract void setTitle(CharSequence title);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void hide();

    public abstract void refresh();

    public abstract void invalidate();

    public abstract WindowDelegate withTarget(Object target);

    public abstract Map asMap();

    public abstract void setDisplayed(boolean visible);

    public abstract void updateElevation(float elevation, float surfaceElevation, ElevationCallback callback);

    public abstract int getMode();

    public abstract Context getContext();

    public abstract void release();

    public abstract void reset();

    public abstract void setBackgroundDrawable(ColorDrawable drawable);

    public abstract void setOnMenuListener(MenuListener listener);

    public abstract void setStyle(int style);

    /**
     * From API 29 the call is made directly. Below that it is attempted, and a NoSuchMethodError
     * clears the static flag, so every later call on every instance skips it and layout stays
     * unsuppressed.
     */
    public static void suppressLayout(ViewGroup container, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            LayoutSuppressor.suppressLayout(container, suppress);
        } else if (useNativeSuppress) {
            try {
                LayoutSuppressor.suppressLayout(container, suppress);
            } catch (NoSuchMethodError e) {
                useNativeSuppress = false;
            }
        }
    }

    public ModeHandle getCallbackWrapper(ModeCallback callback) {
        return null;
    }

    public static nl1 createLogger(Class<?> clazz) {
        return System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")
            ? new nl1(clazz.getSimpleName(), 0)
            : new nl1(clazz.getSimpleName(), 1);
    }

    public static Object createProxy(Class<?> iface, InvocationHandler handler) {
        // A null handler yields null instead of a proxy. Otherwise the proxy implements only iface
        // and is defined in WindowDelegate's class loader.
        return handler == null ? null : iface.cast(Proxy.newProxyInstance(
            WindowDelegate.class.getClassLoader(),
            new Class[]{iface},
            handler
        ));
    }

    // Grows by half plus one, jumping to the next power of two when that is not enough.
    public static int newCapacity(int oldCapacity, int minCapacity) {
        // A negative minimum means the requested size has already overflowed int.
        if (minCapacity < 0) throw new AssertionError("cannot store more than MAX_VALUE elements");
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        // For example, old 4 with min 20 gives 4+2+1=7, which is too small, so
        // highestOneBit(19)=16 is doubled to 32, while old 10 with min 12 gives 16 directly.
        if (newCapacity < minCapacity) newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        // A sum past MAX_VALUE, or a doubled power of two above 2^30, wraps negative and is
        // clamped here.
        if (newCapacity < 0) newCapacity = Integer.MAX_VALUE;
        return newCapacity;
    }

    public KeyValuesBuilder newMultimapBuilder() {
        com.google.android.material.timepicker.a_2.m("expectedValuesPerKey", 2);
        return new KeyValuesBuilder(this);
    }
}
