/*
 * Load callback for an app-open ad. On success it hands the loaded ad to the given AppOpenManager
 * and stamps the load time. A failed load leaves the manager untouched.
 */
package app.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.teldatra.motivation.Application.AppOpenManager;

import com.google.android.gms.ads.LoadAdError;

import java.util.Date;

public final class AppOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback{
    public final AppOpenManager appOpenManager;

    public AppOpenAdLoadCallback(AppOpenManager appOpenManager){
        this.appOpenManager=appOpenManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError){
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd){
        appOpenManager.appOpenAd=appOpenAd;
        // Epoch milliseconds at the moment of loading, stored on the manager next to the ad it
        // describes.
        appOpenManager.loadTime=new Date().getTime();
    }
}
