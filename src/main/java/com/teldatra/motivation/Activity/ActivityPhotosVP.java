/*
 * Shows photos full screen in a vertical pager, opening at the page given by the "position" extra.
 * onCreate checks for the four required views, builds the binding and reads the "for", "position"
 * and "title" extras. It then hands AppConfig.photos, the start position and a params map holding
 * the title to a PhotoPagerAdapter, and a PhotosScrollLoader created with the "for" value watches
 * page changes. The loading animation is hidden at once for the "Favourite" title, and one second
 * later in every case. Back navigation plays a custom transition.
 */
package com.teldatra.motivation.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ads.BannerAdListener;
import app.ui.PhotoPagerAdapter;

import activity.listeners.PhotosScrollLoader;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatra.motivation.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import base.BaseActivity;

import java.util.HashMap;
import java.util.Objects;

import common.AppConfig;
import common.AppUtils;

import views.ViewFinder;

import screen.ActivityPhotosVPBinding;

/**
 * Full-screen vertical pager over AppConfig.photos that opens at the "position" extra.
 */
public class ActivityPhotosVP extends BaseActivity {
    /**
     * The page index the pager opens on, copied from the extra in onCreate.
     */
    public int position;
    public String title;
    public PhotoPagerAdapter adapter;
    public Boolean canLoadMore = Boolean.TRUE;
    public ActivityPhotosVPBinding binding;
    /**
     * Passed to the adapter. onCreate puts the "title" entry in before the adapter is built, so
     * the adapter sees it from the start.
     */
    public final HashMap params = new HashMap();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_photos_vp, null, false);
        // As in the other screens, missingId is set before each lookup, so the exception below
        // names the first view that was not found.
        int missingId = R.id.activity_image_vp;
        VerticalViewPager pager = (VerticalViewPager) ViewFinder.findChildViewById(root, R.id.activity_image_vp);
        if (pager != null) {
            missingId = R.id.animationView;
            LottieAnimationView animationView = (LottieAnimationView) ViewFinder.findChildViewById(root, R.id.animationView);
            if (animationView != null) {
                missingId = R.id.bottom_banner;
                RelativeLayout bottomBanner = (RelativeLayout) ViewFinder.findChildViewById(root, R.id.bottom_banner);
                if (bottomBanner != null) {
                    missingId = R.id.go_back;
                    ImageView goBack = (ImageView) ViewFinder.findChildViewById(root, R.id.go_back);
                    if (goBack != null) {
                        RelativeLayout rootLayout = (RelativeLayout) root;
                        binding = new ActivityPhotosVPBinding(rootLayout, pager, animationView, bottomBanner, goBack, 9, 0);
                        setContentView(rootLayout);

                        Bundle extras = getIntent().getExtras();
                        // openFor is used only as the page-change listener's argument.
                        int openFor = extras.getInt("for");

                        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, setStatusBarColor below has
                        // no effect.
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        getWindow().setStatusBarColor(getResources().getColor(R.color.color_status_bar_grey));

                        // position should index into AppConfig.photos. A missing key gives 0,
                        // the first photo.
                        position = extras.getInt("position");
                        title = extras.getString("title");
                        // Example: the title "Favourite" gives "Favourite Photos".
                        setTitle(title + " Photos");

                        params.put("title", title);
                        // For favourites the animation disappears at once, so the delayed hide
                        // below changes nothing visible.
                        if (Objects.equals(title, "Favourite")) {
                            binding.animationView.setVisibility(View.GONE);
                        }

                        // Handler() binds to the looper of the thread running onCreate, the main
                        // thread, so the hide runs on the UI thread 1000 ms later.
                        Handler handler = new Handler();
                        handler.postDelayed(() -> binding.animationView.setVisibility(View.GONE), 1000);

                        adapter = new PhotoPagerAdapter(this, AppConfig.photos, position, params);
                        binding.viewPager.setAdapter(adapter);
                        // Called after setAdapter, since the pager can move to a page only once it
                        // has an adapter.
                        binding.viewPager.setCurrentItem(position);
                        // Four pages on each side of the current one stay built: on page 10, pages
                        // 6 to 14 are kept.
                        binding.viewPager.setOffscreenPageLimit(4);
                        binding.viewPager.setOnPageChangeListener(new PhotosScrollLoader(this, openFor));
                        // The on-screen arrow takes the same path as the system back key,
                        // including its transition.
                        binding.goBack.setOnClickListener(v -> onBackPressed());

                        if (AppConfig.adsEnabled) {
                            AdView adView = new AdView(this);
                            AdSize adSize = new AdSize(AppUtils.getAdWidth(this), 70);
                            adView.setAdSize(adSize);
                            adView.setAdUnitId(AppConfig.adUnitId);
                            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                            AdRequest adRequest = adRequestBuilder.build();
                            adView.loadAd(adRequest);
                            BannerAdListener adListener = new BannerAdListener(this, adView, 7);
                            adView.setAdListener(adListener);
                        }
                        return;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Called right after super.onBackPressed finishes the activity, so these two animations
        // replace the default exit transition.
        overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Each restart counts twice toward the interstitial.
        AppUtils.countScreenForInterstitial(this);
        AppUtils.countScreenForInterstitial(this);
    }
}
