package app.ads;

import com.google.android.gms.internal.ads.ld_2;
import com.teldatra.motivation.Application.AppOpenManager;

import d7.k_2;

import java.util.Date;

public final class AppOpenAdLoadCallback extends f7.a_2{
    public final AppOpenManager appOpenManager;

    public AppOpenAdLoadCallback(AppOpenManager appOpenManager){
        this.appOpenManager=appOpenManager;
    }

    @Override
    public final void q(k_2 loadAdError){
    }

    @Override
    public final void r(Object appOpenAd){
        // The ad and its load time are stored together; loadTime is epoch milliseconds from
        // Date.getTime.
        appOpenManager.appOpenAd=(ld_2) appOpenAd;
        appOpenManager.loadTime=new Date().getTime();
    }
}
