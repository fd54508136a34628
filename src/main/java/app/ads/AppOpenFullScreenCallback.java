/*
 * Keeps AppOpenManager in step with an app-open ad's on-screen life. Showing the ad sets the
 * static isShowingAd flag. Dismissal clears the flag, drops the spent ad and asks the manager to
 * fetch a replacement.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.teldatra.motivation.Application.AppOpenManager;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback{
    public final AppOpenManager appOpenManager;

    public AppOpenFullScreenCallback(AppOpenManager appOpenManager){
        this.appOpenManager=appOpenManager;

    }

    @Override
    public final void onAdDismissedFullScreenContent(){
        // isShowingAd is static, so this flag is shared by every AppOpenManager rather than held
        // per instance.
        AppOpenManager.isShowingAd=false;
        // The used ad is cleared before fetchAd is called, so the manager holds no ad until the
        // new load succeeds.
        appOpenManager.appOpenAd=null;
        appOpenManager.fetchAd();
    }

    @Override
    public final void onAdImpression(){

    }

    @Override
    public final void onAdShowedFullScreenContent(){
        // Stays true while the ad is on screen, until onAdDismissedFullScreenContent resets it.
        AppOpenManager.isShowingAd=true;
    }
}
