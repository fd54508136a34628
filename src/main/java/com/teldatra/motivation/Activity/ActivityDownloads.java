/*
 * Lists the images and MP4 videos found in the download folder in a two-column staggered grid, and
 * shows an empty-state panel when there are none. onCreate inflates the layout and checks each
 * required child view before building the binding. It then scans AppConfig.downloadPath, turns
 * matching files into ImageItem entries and hands the list to DownloadsAdapter. When ads are
 * enabled, it appends a banner to the bottom container. Each return to the screen counts toward
 * the interstitial, and any options item closes the screen.
 */
package com.teldatra.motivation.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import base.BaseActivity;

import com.teldatra.motivation.R;

import common.AppConfig;
import common.AppUtils;

import databinding.ActivityDownloadsBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import model.ImageItem;

import androidx.appcompat.app.ActionBar;

import app.ui.DownloadsAdapter;

import views.ViewFinder;

public class ActivityDownloads extends BaseActivity {

    /**
     * Static, so it holds the binding of the most recently created instance; each onCreate
     * overwrites it.
     */
    public static ActivityDownloadsBinding binding;

    /**
     * Filled once in onCreate by the folder scan, before the adapter is built and given this list.
     */
    public final ArrayList<ImageItem> downloadedItems = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached, so the root can be cast and passed to
        // setContentView below.
        View rootView = getLayoutInflater().inflate(R.layout.activity_downloads, null, false);
        // Each required view is looked up in turn; missingId holds the one being checked
        int missingId = R.id.bottom_banner;
        FrameLayout bottomBanner = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.bottom_banner);
        if (bottomBanner != null) {
            missingId = R.id.downloaded_not_found;
            LinearLayout downloadedNotFound = (LinearLayout) ViewFinder.findChildViewById(rootView,
                    R.id.downloaded_not_found);
            if (downloadedNotFound != null) {
                missingId = R.id.saved_rv;
                RecyclerView savedRv = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.saved_rv);
                if (savedRv != null) {
                    RelativeLayout root = (RelativeLayout) rootView;
                    // Built only after all three lookups succeed. A null at any step falls through
                    // to the exception at the end, with missingId naming that view.
                    binding = new ActivityDownloadsBinding(root, bottomBanner, downloadedNotFound, savedRv);
                    setContentView(root);

                    // Turns on the up arrow, which reaches onOptionsItemSelected. The theme must
                    // supply an action bar, because the result is used without a null check.
                    ActionBar actionBar = getSupportActionBar();
                    actionBar.setDisplayShowHomeEnabled(true);
                    actionBar.setDisplayHomeAsUpEnabled(true);

                    // Two columns that scroll vertically; items of different heights are packed
                    // without row alignment.
                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    binding.savedRv.setLayoutManager(staggeredGridLayoutManager);

                    // A missing folder is not treated as an error: the scan is skipped, the list
                    // stays empty and the not-found panel is shown.
                    File directory = new File(AppConfig.downloadPath);
                    try {
                        if (directory.exists()) {
                            // listFiles returns null if the path is not a readable directory, and
                            // requireNonNull then throws into the catch below. Files are taken in
                            // whatever order listFiles returns them.
                            for (File file : Objects.requireNonNull(directory.listFiles())) {
                                String filepath = file.getAbsolutePath();
                                // An entry with no dot (a folder such as theme/) has no extension
                                // and is passed over. A dot
                                // only in a folder name, as in "/a.b/img", yields ".b/img", which
                                // matches nothing and is skipped. "/x/A.JPG" gives ".JPG",
                                // lowercased to ".jpg".
                                if (filepath.lastIndexOf(".") < 0) {
                                    continue;
                                }
                                String ext = filepath.substring(filepath.lastIndexOf("."));
                                ImageItem listItem = new ImageItem();
                                // 12 marks an image, 22 a video
                                if (ext.toLowerCase().equals(".jpg")
                                        || ext.toLowerCase().equals(".gif")
                                        || ext.toLowerCase().equals(".jpeg")
                                        || ext.toLowerCase().equals(".png")
                                        || ext.toLowerCase().equals(".webp")) {
                                    listItem.type = 12;
                                    // The stored path is getPath, built from downloadPath, while
                                    // the extension test used the absolute path; both end in the
                                    // same file name.
                                    listItem.path = file.getPath();
                                } else if (ext.toLowerCase().equals(".mp4")) {
                                    listItem.type = 22;
                                    listItem.path = file.getPath();
                                } else {
                                    // Any other extension, such as ".txt" or ".mp3", is left out
                                    // of the grid.
                                    continue;
                                }
                                downloadedItems.add(listItem);
                            }
                        }
                    } catch (Exception e) {
                        // A failure during the scan is only logged. Items added before it stay in
                        // the list and are still shown.
                        e.printStackTrace();
                    }

                    // Created after the scan, so the adapter starts with the complete list and no
                    // change notification is needed.
                    DownloadsAdapter adapter = new DownloadsAdapter(ActivityDownloads.this, downloadedItems);
                    binding.savedRv.setAdapter(adapter);

                    // Only the not-found panel is toggled; the grid's own visibility is never
                    // changed here.
                    if (downloadedItems.size() < 1) {
                        binding.downloadedNotFound.setVisibility(View.VISIBLE);
                    } else {
                        binding.downloadedNotFound.setVisibility(View.GONE);
                    }

                    // Read once at creation, so changing the flag later does not affect this
                    // screen until it is recreated.
                    if (AppConfig.adsEnabled) {
                        //Initializing the AdView
                        AdView adView = new AdView(this);
                        // The height is 70 dp, and the width comes from AppUtils.getAdWidth for
                        // this device, not from a fixed AdSize constant.
                        adView.setAdSize(new AdSize(AppUtils.getAdWidth(this), 70));
                        adView.setAdUnitId(AppConfig.adUnitId);
                        //Creating the adrequest
                        AdRequest.Builder builder = new AdRequest.Builder();
                        AdRequest adRequest = builder.build();
                        //finally loading the ad
                        adView.loadAd(adRequest);
                        //adding the AdView to rootview
                        binding.bottomBanner.addView(adView);
                    }
                    // Normal exit. The throw below is reached only when a lookup has failed.
                    return;
                }
            }
        }
        // getResourceName returns a name of the form package:id/entry, which is appended to the
        // message for the first missing view.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Runs on each return to this screen, not on first creation.
        AppUtils.countScreenForInterstitial(ActivityDownloads.this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow, closes the screen.
        finish();
        return false;
    }
}
