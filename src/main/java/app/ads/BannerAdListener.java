package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.teldatra.motivation.R;

/**
 * The banner listener of the app's screens (kind names the screen): a loaded banner goes into the screen's
 * bottom_banner.
 */
public final class BannerAdListener extends AdListener {
    public final Activity activity;
    public final AdView adView;
    public final int kind;

    public BannerAdListener(Activity activity, AdView adView, int kind) {
        this.activity = activity;
        this.adView = adView;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        ViewGroup banner = activity.findViewById(R.id.bottom_banner);
        banner.removeAllViews();
        banner.addView(adView);
    }
}
