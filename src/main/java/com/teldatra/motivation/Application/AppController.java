/*
 * Sets up the whole process. On create it stores itself in a static field, loads the saved
 * language into AppConfig, initialises the downloader and the Mobile Ads SDK, and builds an
 * AppOpenManager, which registers itself for lifecycle callbacks. Network requests go through
 * addToRequestQueue, which builds and starts a single Volley queue on first use.
 */
package com.teldatra.motivation.Application;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.downloader.PRDownloader;
import com.google.android.gms.ads.MobileAds;

import java.io.File;

import app.ads.AppControllerInit;
import common.AppConfig;

/** The application: holds the one Volley request queue and starts the ads and the downloader. */
public class AppController extends Application {

    /**
     * Assigned in onCreate, so it is null until the application object has been created.
     */
    public static AppController instance;

    private RequestQueue requestQueue;

    public static synchronized AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // If no APP_LANG is stored, this keeps AppConfig.language at its current value.
        AppConfig.language =
                getSharedPreferences(AppConfig.prefsName, MODE_PRIVATE).getString("APP_LANG", AppConfig.language);
        PRDownloader.initialize(this);
        MobileAds.initialize(this, new AppControllerInit());
        new AppOpenManager(this);
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Volley.newRequestQueue also links the pre-API-9 HttpClient stack, which newer Android lacks.
            requestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            // Starting the queue here means any request added later is dispatched at once.
            requestQueue.start();
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }
}
