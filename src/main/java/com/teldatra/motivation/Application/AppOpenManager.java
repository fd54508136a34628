/*
 * Keeps an app-open ad ready and shows it when an activity starts. The constructor registers for
 * lifecycle callbacks and begins the first load through AppOpenAdLoadCallback.
 * AppOpenFullScreenCallback is attached just before each show. Only onActivityStarted does any
 * work; the other lifecycle methods are empty.
 */
package com.teldatra.motivation.Application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.ads.AppOpenAdLoadCallback;
import app.ads.AppOpenFullScreenCallback;
import common.AppConfig;

/** Loads an app-open ad and shows it when one of the app's screens comes to the front. */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    /** An app-open ad is good for four hours after it loads. */
    private static final long AD_LIFETIME = 4 * 3600 * 1000L;

    /**
     * Static, so all instances share it; while it is true, a start loads instead of showing.
     */
    public static boolean isShowingAd = false;

    public AppOpenAd appOpenAd;
    /**
     * A millisecond timestamp that isAdAvailable compares with the current time.
     */
    public long loadTime;

    private final AppController application;

    public AppOpenManager(AppController application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        // Skips the load while a fresh ad is held, so repeated starts don't pile up requests.
        if (isAdAvailable()) {
            return;
        }
        AppOpenAd.load(application, AppConfig.adUnitId, new AdRequest.Builder().build(), new AppOpenAdLoadCallback(this));
    }

    private boolean isAdAvailable() {
        // An ad loaded 3 hours ago is 10,800,000 ms old, under the 14,400,000 ms lifetime, so it
        // counts as available; at 4 hours it no longer does.
        return appOpenAd != null && new Date().getTime() - loadTime < AD_LIFETIME;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // While an ad is showing or none is fresh, this only requests a load and never shows.
        if (isShowingAd || !isAdAvailable()) {
            fetchAd();
            return;
        }
        // A new callback is set before every show, bound to this manager.
        appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this));
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
