/*
 * Plays the videos in AppConfig.videos as full-screen pages of a vertical pager, starting at the
 * position passed in the launching intent. onCreate binds the required views and paints the system
 * bars black. It builds one VideoPlayerFragment per video with that video's id and url and the
 * intent's title, flags some pages as ad pages when ads are enabled, and jumps to the start page.
 * When openFor equals 3445, it also queues a network request whose two handlers are
 * PlayerResponseHandler instances, and shows the refresh spinner meanwhile. onDestroy cancels
 * downloads through ViewFinder.
 */
package com.teldatra.motivation.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import base.BaseActivity;

import com.teldatra.motivation.Application.AppController;
import com.teldatra.motivation.R;

import common.AppConfig;
import common.AppUtils;

import app.ads.BannerAdListener;
import app.feed.VideoPlayerFragment;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;

import activity.listeners.PagerScrollListener;
import activity.listeners.PlayerResponseHandler;
import activity.listeners.VideoPagerAdapter;
import activity.listeners.VideoRequest;

import screen.ActivityPhotosVPBinding;

import views.ViewFinder;

public class ActivityFullScreenPlayer extends BaseActivity {

    /**
     * One fragment per video, in the same order, so page i plays AppConfig.videos entry i.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public String title;
    /**
     * startPosition is the first page shown and is never turned into an ad; openFor selects the
     * extra request branch in onCreate.
     */
    public int startPosition = 0, openFor = 0;
    /**
     * Set to false only when the openFor 3445 request is started.
     */
    public Boolean shouldRefresh = true;
    public ActivityPhotosVPBinding binding;
    public VideoPagerAdapter pagerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activity_full_screen_player, null, false);
        // Each required view is looked up in turn; missingId holds the one being checked
        int missingId = R.id.bottom_banner;
        RelativeLayout bottomBanner = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.bottom_banner);
        if (bottomBanner != null) {
            missingId = R.id.go_back;
            ImageView goBack = (ImageView) ViewFinder.findChildViewById(rootView, R.id.go_back);
            if (goBack != null) {
                missingId = R.id.swipe_refresh;
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(rootView,
                        R.id.swipe_refresh);
                if (swipeRefresh != null) {
                    missingId = R.id.view_pager;
                    VerticalViewPager viewPager = (VerticalViewPager) ViewFinder.findChildViewById(rootView,
                            R.id.view_pager);
                    if (viewPager != null) {
                        RelativeLayout root = (RelativeLayout) rootView;
                        binding = new ActivityPhotosVPBinding(root, bottomBanner, goBack, swipeRefresh, viewPager, 8,
                                0);
                        setContentView(root);

                        // The window needs this flag for setStatusBarColor and
                        // setNavigationBarColor to take effect.
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
                        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));

                        binding.viewPager.setOffscreenPageLimit(0);

                        pagerAdapter = new VideoPagerAdapter(this, getSupportFragmentManager());
                        binding.viewPager.setAdapter(pagerAdapter);
                        binding.viewPager.setOnPageChangeListener(new PagerScrollListener(this, 0));

                        binding.goBack.setOnClickListener(view -> onBackPressed());

                        Bundle extras = getIntent().getExtras();
                        // The intent must carry extras, since extras is used without a null check.
                        // When the key is absent, openFor is 0.
                        openFor = extras.getInt("openFor");
                        title = extras.getString("title");
                        try {
                            // Bundle.getInt returns 0 for an absent key, so a missing position
                            // starts at the first page.
                            startPosition = extras.getInt("position");
                        } catch (Exception e) {
                            e.printStackTrace();
                            startPosition = 0;
                        }

                        AppConfig.playerActive = true;
                        // One page per entry in AppConfig.videos, in order, so startPosition
                        // indexes that list.
                        for (int index = 0; index < AppConfig.videos.size(); index++) {
                            Bundle bundle = new Bundle();
                            // The id and url come from the same video entry, and the title is the
                            // same on every page.
                            bundle.putInt("id", AppConfig.videos.get(index).id);
                            bundle.putString("url", AppConfig.videos.get(index).videoPath);
                            bundle.putString("title", title);
                            // Every pvNativeAfter-th page after the first two becomes an ad page
                            if (AppConfig.adsEnabled && index % AppConfig.pvNativeAfter == 0
                                    && index != startPosition && index > 1) {
                                // For example, with pvNativeAfter 3, startPosition 3 and nine
                                // videos: index 0 fails index > 1 and index 3 is the start page,
                                // so only page 6 is flagged. The && chain runs left to right, so
                                // the modulo is evaluated only when ads are on, and a zero
                                // pvNativeAfter would throw ArithmeticException only in that case.
                                bundle.putBoolean("isAd", true);
                            }
                            // Arguments are set before the fragment is handed to the pager, so
                            // each page reads its own id, url and flag.
                            Fragment fragment = new VideoPlayerFragment();
                            fragment.setArguments(bundle);
                            fragments.add(fragment);
                        }

                        // Called once after every page exists, so the pager has the full count
                        // before setCurrentItem.
                        pagerAdapter.notifyDataSetChanged();

                        // Must follow the notification above; the index is meant to lie within
                        // AppConfig.videos.
                        binding.viewPager.setCurrentItem(startPosition);
                        // Swipe-to-refresh is disabled, so the spinner appears only when set from
                        // code, as in the branch below.
                        binding.swipeRefresh.setEnabled(false);

                        if (openFor == 3445) {
                            shouldRefresh = false;
                            PlayerResponseHandler listener = new PlayerResponseHandler(this, 0);
                            PlayerResponseHandler errorListener = new PlayerResponseHandler(this, 1);
                            VideoRequest videoRequest = new VideoRequest(this,
                                    "https://backend.example/backend/api/foryou.php", listener, errorListener, 2);
                            // The request is added to the app-wide queue, and onCreate returns
                            // without waiting for it.
                            AppController.getInstance().addToRequestQueue(videoRequest);
                            binding.swipeRefresh.setRefreshing(true);
                        }
                        if (AppConfig.adsEnabled) {
                            AdView adView = new AdView(this);
                            // This banner is 60 dp high, compared with 70 dp on the other screens
                            // here.
                            adView.setAdSize(new AdSize(AppUtils.getAdWidth(this), 60));
                            adView.setAdUnitId(AppConfig.adUnitId);
                            AdRequest.Builder builder = new AdRequest.Builder();
                            AdRequest adRequest = builder.build();
                            adView.loadAd(adRequest);
                            adView.setAdListener(new BannerAdListener(this, adView, 3));
                        }
                        return;
                    }
                }
            }
        }
        String message = "Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onRestart() {
        // Each restart counts twice toward the interstitial.
        AppUtils.countScreenForInterstitial(this);
        AppUtils.countScreenForInterstitial(this);
        // super.onRestart runs after both counts, while the other screens call it first.
        super.onRestart();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so it replaces the exit animation of the closing
        // activity.
        overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs on teardown and cancels downloads held by ViewFinder once this screen is destroyed.
        ViewFinder.cancelAllDownloads();
    }
}
