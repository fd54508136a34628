/*
 * Lists the texts of the category named by the "tag" extra, taking them from one of two sources
 * chosen by the "type" extra. For type 32 the category is read from the local database and shown
 * at once through a ShareListAdapter. For type 2 a ShareAdapter is set over the quotes list and a
 * ContentRequest is queued to the server with TextFetchCallback objects that hold this activity. A
 * ScrollListener is also attached then for further pages. The public fields quotes, adapter,
 * binding and loaded are the list state, and the listeners created here are handed this activity.
 */
package com.teldatra.motivation.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.BannerAdListener;
import app.ui.ShareAdapter;
import app.ui.ShareListAdapter;

import com.teldatra.motivation.Application.AppController;
import com.teldatra.motivation.R;

import common.AppConfig;
import common.AppUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import elderex.database.ElderexDatabaseHelper;

import databinding.ActivityPhotosBinding;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import activity.listeners.ContentRequest;
import activity.listeners.TextFetchCallback;

import views.ViewFinder;

import paging.ScrollListener;

public class ActivityText extends AppCompatActivity {
    /**
     * Static, so every instance of this screen shares it; each onCreate overwrites it with the
     * current "tag" extra.
     */
    public static String tag;
    /**
     * Final, so this field and the ShareAdapter built over it in the type 2 path refer to the same
     * list object.
     */
    public final ArrayList quotes = new ArrayList<>();
    public ActivityPhotosBinding binding;
    public ShareAdapter adapter;
    /** The next page may be asked for (cleared while one is on its way). */
    public Boolean loaded = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the result is cast to RelativeLayout below, so the layout's
        // top view must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_text, null, false);

        // Every view of the layout must be present, else the screen cannot be built
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.activity_list_elderex);
        if (recyclerView == null) {
            throw missingView(view, R.id.activity_list_elderex);
        }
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
        RelativeLayout root = (RelativeLayout) view;
        // The looked-up views are passed in this order together with the value 1; the same binding
        // class is built with other arguments in ActivityVideos.
        binding = new ActivityPhotosBinding(root, recyclerView, bottomBanner, containerLoading, progressBar, 1);
        setContentView(root);

        // The starting intent must carry extras holding "tag" and "type"; they are read below
        // without a null check.
        Bundle extras = getIntent().getExtras();

        // A missing "tag" yields null, which string concatenation turns into a title such as "null
        // Status".
        tag = extras.getString("tag");

        ActionBar actionBar = getSupportActionBar();
        // Lets the window draw the backgrounds of the system bars itself.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        quotes.clear();

        // Type 32 loads the category from the local database
        if (extras.getInt("type") == 32) {
            ElderexDatabaseHelper helper = new ElderexDatabaseHelper(this);
            // The result is copied into a new ArrayList before it reaches the adapter, so the
            // adapter does not get the helper's list object.
            ArrayList dbResults = helper.getTextsByCategory(tag);
            ShareListAdapter databaseAdapter = new ShareListAdapter(this, new ArrayList<>(dbResults));
            binding.recyclerView.setAdapter(databaseAdapter);
            // The database rows are already at hand, so the loading view is hidden and the list is
            // shown at once.
            binding.loadingContainer.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            setTitle(tag);
        } else {
            // Type 2 loads status texts from the server
            if (extras.getInt("type") == 2) {
                setTitle(tag + " Status");
                // Only this path keeps adapter and quotes for later pages. Nothing here hides
                // the loading view; it stays as the layout has it until the request's callback
                // acts.
                adapter = new ShareAdapter(this, quotes, false);
                binding.recyclerView.setAdapter(adapter);
                TextFetchCallback listener = new TextFetchCallback(this);
                TextFetchCallback listenerError = new TextFetchCallback(this);

                // The final 3 is the same value given to the ScrollListener for this type.
                ContentRequest request = new ContentRequest(this, "https://api.example/backend/api/quotes.php", listener, listenerError, 3);
                AppController.getInstance().addToRequestQueue(request);
            }
        }

        // getSupportActionBar is used without a null check, so the activity's theme must provide
        // an action bar.
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Only type 2 pages while scrolling; type 32 shows the whole database result at once. Any
        // other type gets no adapter, no request and no title change.
        if (extras.getInt("type") == 2) {
            binding.recyclerView.addOnScrollListener(new ScrollListener(3, this));
        }

        if (AppConfig.adsEnabled) {
            // The ad view is handed to BannerAdListener together with the value 9, and its height
            // is fixed at 70.
            AdView mAdView = new AdView(this);
            mAdView.setAdUnitId(AppConfig.adUnitId);
            mAdView.setAdSize(new AdSize(AppUtils.getAdWidth(this), 70));
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new BannerAdListener(this, mAdView, 9));
        }
    }

    /**
     * Returns the exception instead of throwing it, so each call site writes throw itself. The
     * message ends with the full resource name, in the form package:id/progressBar.
     */
    private static NullPointerException missingView(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Each restart adds one screen toward the interstitial count; ActivityTextVP adds two.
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
