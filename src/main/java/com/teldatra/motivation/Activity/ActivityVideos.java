/*
 * Lists the videos of the category named by the "tag" extra, fetched from the server page by page.
 * onCreate builds the binding from required views and creates a StatusAdapter2 over the still
 * empty videoList. It then queues a ContentRequest whose two VideosResponseListener objects hold
 * this activity, and attaches a ScrollListener so more pages can be requested while the list is
 * scrolled. A banner ad is requested when ads are enabled. The options menu either opens
 * favourites or closes the screen.
 */
package com.teldatra.motivation.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.BannerAdListener;
import app.ui.StatusAdapter2;

import com.teldatra.motivation.Application.AppController;
import com.teldatra.motivation.R;

import common.AppConfig;
import common.AppUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import databinding.ActivityPhotosBinding;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import activity.listeners.ContentRequest;
import activity.listeners.VideosResponseListener;

import views.ViewFinder;

import paging.ScrollListener;

public class ActivityVideos extends AppCompatActivity {

    /**
     * Static, so every instance shares it; each onCreate overwrites it with the current "tag"
     * extra.
     */
    public static String tag;
    /**
     * Final, so this field and the adapter built over it in onCreate refer to the same list
     * object.
     */
    public final ArrayList videoList = new ArrayList<>();
    public ActivityPhotosBinding binding;
    public StatusAdapter2 adapter;
    /**
     * Starts true, and nothing in this class changes it.
     */
    public Boolean isLoaded = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's top view is cast to RelativeLayout below, so it must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_videos, null, false);

        // Every view of the layout must be present, else the screen cannot be built
        if (ViewFinder.findChildViewById(view, R.id.animationView) == null) {
            throw missingView(view, R.id.animationView);
        }
        RelativeLayout bottomBanner = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.bottom_banner);
        if (bottomBanner == null) {
            throw missingView(view, R.id.bottom_banner);
        }
        LinearLayout containerLoading = (LinearLayout) ViewFinder.findChildViewById(view, R.id.container_loading);
        if (containerLoading == null) {
            throw missingView(view, R.id.container_loading);
        }
        if (ViewFinder.findChildViewById(view, R.id.loading_label) == null) {
            throw missingView(view, R.id.loading_label);
        }
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progressBar);
        if (progressBar == null) {
            throw missingView(view, R.id.progressBar);
        }
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.videos_list_rv);
        if (recyclerView == null) {
            throw missingView(view, R.id.videos_list_rv);
        }
        RelativeLayout root = (RelativeLayout) view;
        // The RecyclerView goes last here, while ActivityText passes it second and adds a trailing
        // 1.
        binding = new ActivityPhotosBinding(root, bottomBanner, containerLoading, progressBar, recyclerView);
        setContentView(root);

        ActionBar actionBar = getSupportActionBar();

        // The list is emptied before the adapter is created, so the adapter starts with no rows
        // until the request's listener acts.
        videoList.clear();
        adapter = new StatusAdapter2(this, videoList, false);
        binding.recyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        // The starting intent must carry extras holding "tag"; they are read without a null check.
        Bundle bundle = intent.getExtras();
        tag = bundle.getString("tag");

        // For a tag of "Success" the title becomes "Success Videos"; a missing tag gives "null
        // Videos".
        setTitle(tag + " Videos");

        VideosResponseListener listener = new VideosResponseListener(this);
        VideosResponseListener listenerError = new VideosResponseListener(this);

        // The final 4 matches the value given to the ScrollListener below, while ActivityText uses
        // 3 for its text requests.
        ContentRequest request = new ContentRequest(this, "https://api.example/backend/api/videos.php", listener, listenerError, 4);
        AppController.getInstance().addToRequestQueue(request);

        // The action bar is used without a null check, so the theme must provide one.
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        binding.recyclerView.addOnScrollListener(new ScrollListener(4, this));

        // Ads Initialize
        if (AppConfig.adsEnabled) {
            // The size uses the width from AppUtils.getAdWidth and a fixed height of 70. The view
            // is handed to BannerAdListener together with the value 10.
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(new AdSize(AppUtils.getAdWidth(this), 70));
            mAdView.setAdUnitId(AppConfig.adUnitId);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            mAdView.loadAd(adRequest);

            // Set Ad Listeners
            mAdView.setAdListener(new BannerAdListener(this, mAdView, 10));
        }
    }

    /**
     * Returns the exception so that each call site throws it. The message carries the full
     * resource name, in the form package:id/videos_list_rv.
     */
    private static NullPointerException missingView(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Each restart adds one screen toward the interstitial count.
        AppUtils.countScreenForInterstitial(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_favourite, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // Favourite opens ActivityFavourites and keeps this screen on the back stack. Any other
        // item, including the up arrow, finishes the activity and reports the item as handled.
        if (id == R.id.action_favourite) {
            startActivity(new Intent(this, ActivityFavourites.class));
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
