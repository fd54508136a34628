/*
 * Runs one of three ad steps chosen by mode on an owner and payload passed as plain Objects. Mode
 * 0 places a NativeAdView into a NativeAdHolder's container, mode 1 inflates a medium native
 * layout and starts an AdLoader request for StatusAdapter2, and any other mode places a
 * NativeAdView into a NativeAdViewHolder's container. Mode 1 feeds that last case: when the ad
 * arrives, its callback binds the ad to the view and runs a new mode 2 instance directly.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.teldatra.motivation.R;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import databinding.ContainerMediumNativeBinding;
import common.AppConfig;

public final class AdPostRunnable implements Runnable {
    public final Object owner;
    public final Object payload;
    public final int mode;

    public AdPostRunnable(Object owner, Object payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // A mode that does not match the argument types fails on these casts with
                // ClassCastException.
                NativeAdHolder holder = (NativeAdHolder) owner;
                NativeAdView adView = (NativeAdView) payload;
                ContainerMediumNativeBinding binding = holder.nativeBinding;
                // Clearing first keeps one ad in the container; a rebound holder would otherwise
                // stack the old ad above the new one.
                binding.container.removeAllViews();
                binding.container.addView(adView);
                return;
            case 1:
                StatusAdapter2 adapter = (StatusAdapter2) owner;
                NativeAdViewHolder nativeAdHolder = (NativeAdViewHolder) payload;
                // Inflated with the application context and no parent; the forNativeAd callback
                // fills this view.
                NativeAdView nativeAdView = (NativeAdView) ((LayoutInflater) StatusAdapter2.activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.native_layout_medium, null);
                // Every mode 1 run starts a new load. The ad arrives through the forNativeAd callback, and
                // the adapter hears other ad events through CallbackAdapter code 3.
                AdLoader.Builder builder = new AdLoader.Builder(StatusAdapter2.activity, AppConfig.adUnitId);
                builder.forNativeAd(nativeAd -> {
                    nativeAdView.setNativeAd(nativeAd);
                    new AdPostRunnable(nativeAdHolder, nativeAdView, 2).run();
                });
                builder.withAdListener(new CallbackAdapter(3, adapter));
                AdLoader adLoader = builder.build();
                adLoader.loadAd(new AdRequest.Builder().build());
                return;
            // Mode 2 and every other value land here.
            default:
                NativeAdViewHolder viewHolder = (NativeAdViewHolder) owner;
                NativeAdView loadedAdView = (NativeAdView) payload;
                viewHolder.binding.container.removeAllViews();
                viewHolder.binding.container.addView(loadedAdView);
                return;
        }
    }
}
