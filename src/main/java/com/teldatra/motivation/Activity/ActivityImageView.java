/*
 * Shows one image, taken from the "url" intent extra, in a zoomable PhotoView loaded with Glide,
 * with a black status bar. onCreate binds the three required views or throws with the name of the
 * first missing one. It then wires the back button and, when ads are enabled, loads a banner with
 * a BannerAdListener. Both the on-screen button and the system back key simply finish the
 * activity.
 */
package com.teldatra.motivation.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.teldatra.motivation.R;

import common.AppConfig;
import common.AppUtils;

import databinding.ActivityImageViewBinding;

import views.ViewFinder;

import app.ads.BannerAdListener;

public class ActivityImageView extends BaseActivity {

    public ActivityImageViewBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        View rootView = getLayoutInflater().inflate(R.layout.activity_image_view, null, false);
        // Each required view is looked up in turn; missingId holds the one being checked
        int missingId = R.id.back;
        ImageView back = (ImageView) ViewFinder.findChildViewById(rootView, R.id.back);
        if (back != null) {
            missingId = R.id.bottom_banner;
            RelativeLayout bottomBanner = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.bottom_banner);
            if (bottomBanner != null) {
                missingId = R.id.imageview;
                PhotoView imageview = (PhotoView) ViewFinder.findChildViewById(rootView, R.id.imageview);
                if (imageview != null) {
                    RelativeLayout root = (RelativeLayout) rootView;
                    // Built only after all three lookups succeed; otherwise control falls through
                    // to the exception with missingId set.
                    binding = new ActivityImageViewBinding(root, back, bottomBanner, imageview);
                    setContentView(root);


                    // The window needs this flag for the status bar colour to apply; the
                    // navigation bar colour is left unchanged here.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    getWindow().setStatusBarColor(getResources().getColor(R.color.black));

                    // The value is null when the extra is absent, and Glide then shows the error
                    // drawable, which here is the same placeholder.
                    String url = getIntent().getStringExtra("url");
                    // with(this) ties the load to this activity's lifecycle, so it stops when the
                    // activity is destroyed. The placeholder is used for both loading and failure,
                    // so a broken url looks like an image that is still loading.
                    Glide.with(this)
                       .load(url)
                       .placeholder(R.drawable.image_placeholder)
                       .error(R.drawable.image_placeholder)
                       .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                       .dontAnimate()
                       .into(binding.imageview);
                    // Goes through onBackPressed, so the button and the system back key behave the
                    // same.
                    binding.back
                            .setOnClickListener(v -> onBackPressed());

                    if (AppConfig.adsEnabled) {
                        //Initializing the AdView
                        AdView adView = new AdView(this);
                        // The height is 70 dp, and the width comes from AppUtils.getAdWidth.
                        adView.setAdSize(new AdSize(AppUtils.getAdWidth(this), 70));
                        adView.setAdUnitId(AppConfig.adUnitId);

                        AdRequest.Builder builder = new AdRequest.Builder();
                        AdRequest adRequest = builder.build();

                        adView.loadAd(adRequest);
                        adView.setAdListener(new BannerAdListener(this, adView, 4));
                    }
                    return;
                }
            }
        }
        // Reached only after a failed lookup; getResourceName returns package:id/entry for the
        // message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        // Finishes without calling super, so the default back handling is skipped.
        finish();
    }
}
