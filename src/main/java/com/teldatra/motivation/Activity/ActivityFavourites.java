/*
 * Shows the saved favourites from the local database as a paged list. onCreate checks and binds
 * the required views, loads a banner when ads are enabled, and then calls setupContent.
 * setupContent makes a fresh database helper and adapter, clears the list and loads the first page
 * through loadMore. loadMore fetches up to 100 rows, starting at an offset equal to the number
 * already held, and isLoading records how the last fetch went. onRestart repeats setupContent, so
 * the list reloads from the first row.
 */
package com.teldatra.motivation.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import base.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;
import databinding.ActivityFavouritesBinding;
import com.teldatra.motivation.R;

import common.AppConfig;
import common.AppUtils;

import java.util.ArrayList;

import androidx.appcompat.app.ActionBar;

import scroll.ScrollListener;

import elderex.database.ElderexDatabaseHelper;

import app.ads.BannerAdListener;
import app.ui.ShareDialogAdapter;

import views.ViewFinder;

public class ActivityFavourites extends BaseActivity {

    /**
     * Static, so it holds the binding of the most recently created instance; each onCreate
     * overwrites it.
     */
    public static ActivityFavouritesBinding binding;

    public ShareDialogAdapter adapter;
    public ElderexDatabaseHelper database;

    /**
     * A raw list that loadMore appends each page to and that the adapter receives; its size is the
     * offset for the next query.
     */
    public final ArrayList favourites = new ArrayList<>();
    /**
     * Starts true. It becomes false after a fetch that returned rows, and true again after an
     * empty fetch or an error.
     */
    public Boolean isLoading = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activty_favourites, null, false);
        // Each required view is looked up in turn; missingId holds the one being checked
        int missingId = R.id.animationView;
        LottieAnimationView animationView = (LottieAnimationView) ViewFinder.findChildViewById(rootView,
                R.id.animationView);
        if (animationView != null) {
            missingId = R.id.bottom_banner;
            RelativeLayout bottomBanner = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.bottom_banner);
            if (bottomBanner != null) {
                missingId = R.id.container_loading;
                LinearLayout containerLoading = (LinearLayout) ViewFinder.findChildViewById(rootView,
                        R.id.container_loading);
                if (containerLoading != null) {
                    missingId = R.id.container_rv;
                    RelativeLayout containerRv = (RelativeLayout) ViewFinder.findChildViewById(rootView,
                            R.id.container_rv);
                    if (containerRv != null) {
                        missingId = R.id.fav_list_rv;
                        RecyclerView favListRv = (RecyclerView) ViewFinder.findChildViewById(rootView,
                                R.id.fav_list_rv);
                        if (favListRv != null) {
                            missingId = R.id.fav_not_found;
                            LinearLayout favNotFound = (LinearLayout) ViewFinder.findChildViewById(rootView,
                                    R.id.fav_not_found);
                            if (favNotFound != null) {
                                missingId = R.id.loading_label;
                                TextView loadingLabel = (TextView) ViewFinder.findChildViewById(rootView,
                                        R.id.loading_label);
                                if (loadingLabel != null) {
                                    missingId = R.id.progressBar;
                                    ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView,
                                            R.id.progressBar);
                                    if (progressBar != null) {
                                        RelativeLayout root = (RelativeLayout) rootView;
                                        // Built only after all eight lookups succeed. The first
                                        // null falls through to the exception, with missingId
                                        // naming that view.
                                        binding = new ActivityFavouritesBinding(root, animationView, bottomBanner, containerLoading,
                                                containerRv, favListRv, favNotFound, loadingLabel, progressBar);
                                        setContentView(root);

                                        if (AppConfig.adsEnabled) {
                                            //Initializing the AdView
                                            AdView adView = new AdView(this);
                                            // The height is 70 dp, and the width comes from
                                            // AppUtils.getAdWidth.
                                            adView.setAdSize(new AdSize(AppUtils.getAdWidth(this), 70));
                                            adView.setAdUnitId(AppConfig.adUnitId);
                                            AdRequest.Builder builder = new AdRequest.Builder();
                                            AdRequest adRequest = builder.build();
                                            adView.loadAd(adRequest);
                                            adView.setAdListener(new BannerAdListener(this, adView, 2));
                                        }

                                        // Must come after the binding and setContentView, because
                                        // setupContent reads binding fields.
                                        setupContent();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final void loadMore() {
        ArrayList elderexAll;
        try {
            // The clause is appended to the query. With 150 favourites already held, it becomes
            // "LIMIT 150, 100": skip 150 rows and return at most 100. The first call from
            // setupContent uses offset 0.
            elderexAll = database.getFavourites("LIMIT " + favourites.size() + ", 100");
            // Rows are added before the size check, so an empty page leaves the list unchanged.
            favourites.addAll(elderexAll);
            // An empty page counts as the end: isLoading stays true.
            if (elderexAll.size() > 0) {
                binding.progressBar.setVisibility(View.GONE);
                // Only a page with rows triggers a redraw; the progress bar is hidden on all three
                // paths.
                adapter.notifyDataSetChanged();
                isLoading = false;
            } else {
                isLoading = true;
                binding.progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A failed query is handled like the end of the data: nothing is added and isLoading
            // is set to true.
            e.printStackTrace();
            isLoading = true;
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    public final void setupContent() {
        // A new helper is created on every call, including each restart.
        database = new ElderexDatabaseHelper(this);
        // Cleared so that a reload starts again at offset 0 and does not append the same rows
        // after the old ones.
        favourites.clear();

        // A new adapter replaces the previous one on every call.
        adapter = new ShareDialogAdapter(this, favourites);
        ((RecyclerView) binding.favListRv).setAdapter(adapter);

        // Runs synchronously, so by the size check below, favourites holds the first page of up to
        // 100 rows.
        loadMore();

        // When the list is empty, both containers are hidden and the not-found panel is shown.
        // Otherwise the loading container is hidden and the list is shown.
        if (favourites.size() < 1) {
            binding.containerLoading.setVisibility(View.GONE);
            binding.containerRv.setVisibility(View.GONE);
            binding.favNotFound.setVisibility(View.VISIBLE);
        } else {
            binding.containerLoading.setVisibility(View.GONE);
            binding.containerRv.setVisibility(View.VISIBLE);
        }

        // Assumes the theme supplies an action bar; the up arrow reaches onOptionsItemSelected.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        ((RecyclerView) binding.favListRv).addOnScrollListener(new ScrollListener(1, this));
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        AppUtils.countScreenForInterstitial(this);
        // Reloads from the database with new helper, adapter and list state, so the screen
        // reflects the current contents after returning.
        setupContent();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including the up arrow, closes the screen and reports the event as handled.
        finish();
        return true;
    }

    @Override
    public final void onBackPressed() {
        // Finishes directly without calling super, so the default back handling does not run.
        finish();
    }

}
