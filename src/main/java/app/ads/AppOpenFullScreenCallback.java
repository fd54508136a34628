package app.ads;

import com.teldatra.motivation.Application.AppOpenManager;

public final class AppOpenFullScreenCallback extends of.b_2{
    public final AppOpenManager appOpenManager;

    public AppOpenFullScreenCallback(AppOpenManager appOpenManager){
        this.appOpenManager=appOpenManager;

    }

    @Override
    public final void p(){
        // The flag and ad are cleared before fetchAd, so the next fetch starts with no ad held.
        AppOpenManager.isShowingAd=false;
        appOpenManager.appOpenAd=null;
        appOpenManager.fetchAd();
    }

    @Override
    public final void q(){

    }

    @Override
    public final void r(){
        // Stays true while the ad is on screen, until p() resets it.
        AppOpenManager.isShowingAd=true;
    }
}
