/*
 * Plays the video whose path or URL arrives in the intent extra "url", with system playback
 * controls and an optional banner ad. The layout is bound by hand and fails fast on a missing
 * view. Playback is started in onCreate and again in every onResume. Completion and preparation
 * events go to listener objects built with this activity.
 */
package com.teldatra.motivation.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.teldatra.motivation.R;

import activity.listeners.VideoCompletionListener;
import activity.listeners.VideoPreparedListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import common.AppConfig;
import common.AppUtils;

import databinding.ActivityMainOrPlayerBinding;

import views.ViewFinder;

import app.ads.BannerAdListener;

public class ActivityPayer extends AppCompatActivity {

    public ActivityMainOrPlayerBinding playerBinding;

    /**
     * Read in onCreate and reused by onResume to restart playback; it is null when the intent has
     * no "url" extra.
     */
    public String videoUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize binding
        View root = getLayoutInflater().inflate(R.layout.activity_player, null, false);
        // Each required view is looked up in order, with missingId advanced before each lookup.
        // Example: if only video_view is absent, missingId ends as R.id.video_view and the
        // exception names it.
        int missingId = R.id.back;
        ImageView backButton = (ImageView) ViewFinder.findChildViewById(root, R.id.back);
        if (backButton != null) {
            missingId = R.id.bottom_banner;
            RelativeLayout bottomBanner = (RelativeLayout) ViewFinder.findChildViewById(root, R.id.bottom_banner);
            if (bottomBanner != null) {
                missingId = R.id.download_progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(root, R.id.download_progress_bar);
                if (progressBar != null) {
                    missingId = R.id.progress_container;
                    LinearLayout progressContainer = (LinearLayout) ViewFinder.findChildViewById(root, R.id.progress_container);
                    if (progressContainer != null) {
                        missingId = R.id.video_view;
                        VideoView videoView = (VideoView) ViewFinder.findChildViewById(root, R.id.video_view);
                        if (videoView != null) {
                            playerBinding = new ActivityMainOrPlayerBinding(root, backButton, bottomBanner, progressBar, progressContainer, videoView, 5);
                        }
                    }
                }
            }
        }
        if (playerBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        setContentView(root);

        // The window must draw the system bar backgrounds itself for the black status bar color to
        // take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));

        // Get video URL from the intent
        videoUrl = getIntent().getStringExtra("url");

        // Anchoring the controller to the VideoView places the playback controls over it.
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView((VideoView) playerBinding.videoView); // Use binding to access VideoView
        ((VideoView) playerBinding.videoView).setMediaController(mediaController);

        ((VideoView) playerBinding.videoView).setVideoPath(videoUrl);
        ((VideoView) playerBinding.videoView).start();
        ((VideoView) playerBinding.videoView).setOnCompletionListener(new VideoCompletionListener(ActivityPayer.this));
        ((VideoView) playerBinding.videoView).setOnPreparedListener(new VideoPreparedListener(ActivityPayer.this));

        // The back icon takes the same path as the system Back key, which just finishes.
        playerBinding.backButton.setOnClickListener(view -> onBackPressed());


        // The banner is created only when AppConfig.adsEnabled is set.
        if (AppConfig.adsEnabled) {
            AdView adView = new AdView(this);
            // Width comes from AppUtils.getAdWidth, and the height is fixed at 70 dp.
            adView.setAdSize(new AdSize(AppUtils.getAdWidth(this), 70));
            adView.setAdUnitId(AppConfig.adUnitId);
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adView.loadAd(requestBuilder.build());
            adView.setAdListener(new BannerAdListener(ActivityPayer.this, adView, 5));
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onResume() {
        // Every resume shows the loading layout and sets the path again, so playback restarts from
        // the beginning. On first launch this repeats the start already made in onCreate.
        playerBinding.loadingLayout.setVisibility(View.VISIBLE);
        ((VideoView) playerBinding.videoView).setVideoPath(videoUrl);
        ((VideoView) playerBinding.videoView).start();
        super.onResume();
    }
}
