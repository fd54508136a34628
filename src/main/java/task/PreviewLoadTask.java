package task;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import app.ui.PreviewViewHolder;
import app.ui.StatusAdapter;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdView;

import common.AppConfig;

/**
 * Loads one native ad for a native-ad row of StatusAdapter (kind 26), started on its own thread; the load
 * itself runs on the main thread, and the ad, once loaded, fills the row's container.
 */
public final class PreviewLoadTask implements Runnable {
    public final StatusAdapter adapter;
    public final PreviewViewHolder holder;
    public final int kind;

    public PreviewLoadTask(StatusAdapter adapter, PreviewViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> new AdLoader.Builder(StatusAdapter.activity, AppConfig.nativeAdUnitId)
                .forNativeAd(nativeAd -> {
                    NativeAdView adView = new NativeAdView(StatusAdapter.activity);
                    adView.setNativeAd(nativeAd);
                    ((LinearLayout) holder.binding.container).removeAllViews();
                    ((LinearLayout) holder.binding.container).addView(adView);
                })
                .build()
                .loadAd(new AdRequest.Builder().build()));
    }
}
