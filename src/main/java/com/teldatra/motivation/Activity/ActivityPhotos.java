/*
 * Shows a scrolling list of photos for the category named in the launching intent's "category"
 * extra. onCreate inflates the layout and checks that each required view is present. It then
 * builds the binding, points a StatusAdapter at the static photos list, queues the first content
 * request through AppController and attaches a ScrollListener. binding, adapter, photos, category
 * and canLoadMore are static, so every instance of this screen shares them and code can reach them
 * through the class. A banner ad is requested when AppConfig.adsEnabled is set, and the menu leads
 * to the favourites screen.
 */
package com.teldatra.motivation.Activity;

import support.RequestCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.BannerAdListener;
import app.input.RefreshCallback;
import app.ui.StatusAdapter;

import activity.listeners.ContentRequest;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatra.motivation.Application.AppController;
import com.teldatra.motivation.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import base.BaseActivity;

import java.util.ArrayList;

import common.AppConfig;
import common.AppUtils;

import databinding.ActivityPhotosBinding;

import scrolling.ScrollListener;

import views.ViewFinder;

import androidx.appcompat.app.ActionBar;

public class ActivityPhotos extends BaseActivity {
    /**
     * Replaced on every onCreate, so it refers to the most recently created screen.
     */
    public static ActivityPhotosBinding binding;
    /**
     * Only the starting value; onCreate overwrites it with the intent's extra before loadPhotos
     * runs.
     */
    public static String category = "Love";
    public static StatusAdapter adapter;
    /**
     * The adapter is built on this list. onCreate clears it first, so items an earlier instance
     * held never appear in a new one.
     */
    public static final ArrayList photos = new ArrayList<>();
    public static Boolean canLoadMore = Boolean.TRUE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; it becomes the content view only after every required child
        // has been found.
        View root = getLayoutInflater().inflate(R.layout.activity_photos, null, false);
        // missingId moves forward before each lookup, so a null result leaves it naming that view.
        // Example: the list is found but animationView is not, so the exception carries
        // animationView's resource name.
        int missingId = R.id.activity_photos_rv;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, R.id.activity_photos_rv);
        if (recyclerView != null) {
            missingId = R.id.animationView;
            LottieAnimationView animationView = (LottieAnimationView) ViewFinder.findChildViewById(root, R.id.animationView);
            if (animationView != null) {
                missingId = R.id.bottom_banner;
                RelativeLayout bottomBanner = (RelativeLayout) ViewFinder.findChildViewById(root, R.id.bottom_banner);
                if (bottomBanner != null) {
                    missingId = R.id.container_loading;
                    LinearLayout loadingContainer = (LinearLayout) ViewFinder.findChildViewById(root, R.id.container_loading);
                    if (loadingContainer != null) {
                        missingId = R.id.loading_label;
                        // loading_label is only checked for presence and is not kept in the
                        // binding.
                        if (ViewFinder.findChildViewById(root, R.id.loading_label) != null) {
                            missingId = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(root, R.id.progressBar);
                            if (progressBar != null) {
                                RelativeLayout rootLayout = (RelativeLayout) root;
                                binding = new ActivityPhotosBinding(rootLayout, recyclerView, bottomBanner,
                                        loadingContainer, progressBar, 0);
                                // The animation view is not a constructor argument, so it is
                                // stored on the binding afterwards.
                                binding.errorView = animationView;
                                setContentView(rootLayout);

                                ActionBar actionBar = getSupportActionBar();

                                photos.clear();
                                adapter = new StatusAdapter(this, photos, Boolean.FALSE);
                                binding.recyclerView.setAdapter(adapter);

                                // Example: a "Love" extra gives the title "Love Photos".
                                category = getIntent().getExtras().getString("category");
                                setTitle(category + " Photos");
                                loadPhotos();

                                actionBar.setDisplayShowHomeEnabled(true);
                                actionBar.setDisplayHomeAsUpEnabled(true);

                                binding.recyclerView.addOnScrollListener(new ScrollListener(2, this));

                                if (AppConfig.adsEnabled) {
                                    AdView adView = new AdView(this);
                                    // The banner takes its width from AppUtils.getAdWidth and a
                                    // fixed height of 70 dp.
                                    AdSize adSize = new AdSize(AppUtils.getAdWidth(this), 70);
                                    adView.setAdSize(adSize);
                                    adView.setAdUnitId(AppConfig.adUnitId);
                                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                                    AdRequest adRequest = adRequestBuilder.build();
                                    adView.loadAd(adRequest);
                                    BannerAdListener adListener = new BannerAdListener(this, adView, 6);
                                    adView.setAdListener(adListener);
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the remembered id into
        // its readable name.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Builds one ContentRequest that carries this activity and two callbacks, then hands it to the
     * app-wide queue held by AppController. This method reads no response itself.
     */
    public final void loadPhotos() {
        ContentRequest contentRequest = new ContentRequest(
            this,
            "https://content-server.example/backend/api/photos.php",
            new RequestCallback(9),
            new RefreshCallback(24, this),
            1
        );
        
        AppController.getInstance().addToRequestQueue(contentRequest);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Each return to this screen counts once toward the interstitial, while ActivityPhotosVP
        // counts twice.
        AppUtils.countScreenForInterstitial(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_favourite, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The favourites item opens ActivityFavourites and leaves this screen open underneath.
        if (menuItem.getItemId() == R.id.action_favourite) {
            startActivity(new Intent(this, ActivityFavourites.class));
            return super.onOptionsItemSelected(menuItem);
        }
        // Every other item, including the up arrow enabled in onCreate, closes this screen and
        // reports the item as handled.
        finish();
        return true;
    }
}
