/*
 * Manages a player's lifecycle around fragment visibility and a local download. onCreateView
 * builds the binding, reads the arguments, sets the favourite and save icons, wires the buttons
 * and creates the player through initPlayer. Visibility hints start or pause playback and rebuild
 * a released player. onStop pauses the player on API 23 and lower and releases it above that.
 * downloadOrShare shares the saved file when it exists; otherwise it downloads it to the same
 * path, with isDownloading keeping a second download from starting.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import activity.listeners.DownloadRequestListener;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.downloader.DownloadRequest;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;
import com.teldatra.motivation.R;
import com.skydoves.elasticviews.ElasticImageView;

import common.AppConfig;
import common.AppUtils;

import databinding.VideoPlayerBinding;

import views.ViewFinder;

import elderex.database.ElderexDatabaseHelper;

import java.io.File;

/**
 * Plays one video from the backend and offers favourite, save and share actions for it. The video
 * id, path, title and ad flag come from the arguments read in onCreateView.
 */
public class VideoPlayerFragment  extends Fragment
{
    /**
     * Created in onCreateView; every other method dereferences it, so none of them may run before
     * the view exists.
     */
    public VideoPlayerBinding binding;
    /**
     * Opened in onCreateView, where it decides whether the favourite icon starts on or off.
     */
    public ElderexDatabaseHelper favourites;
    /**
     * Null before initPlayer and after onStop releases it on API above 23. setUserVisibleHint
     * relies on the resulting NullPointerException to rebuild it.
     */
    public ExoPlayer player;

    /**
     * Replaced by the "url" argument in onCreateView. initPlayer and downloadOrShare both put the
     * backend base in front of it, so the argument is expected to be a path relative to that base.
     */
    public String videoUrl = "http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4", filePath;
    /**
     * downloadId stores the value returned by request.start. videoId comes from the "id" argument
     * and names the saved file.
     */
    public int downloadId, videoId;
    /**
     * Set false when the page is hidden. onResume rebuilds a missing player only while it is true.
     */
    public Boolean wasPlaying;
    /**
     * The chained assignment also sets wasPlaying to FALSE. onResume unboxes wasPlaying, so it must
     * never be null.
     */
    public Boolean isDownloading = wasPlaying = Boolean.FALSE;
    /**
     * Only logs; playback is paused by setUserVisibleHint and onStop, not here.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.v("VideoPlayer", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // The null test comes first, so a live player is never replaced here, even when
            // wasPlaying is true.
            if (this.player == null && this.wasPlaying) {
                initPlayer();
            }
        } catch (Exception e) {
            // If the check itself throws, the player is still rebuilt when wasPlaying is true,
            // before the trace is printed.
            if (this.wasPlaying) {
                initPlayer();
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Up to API 23 the player is only paused; newer versions release it
        if (Util.SDK_INT <= 23) {
            // This branch has no null check, so player must already exist whenever onStop runs on
            // these versions.
            if (this.player.getPlayWhenReady()) {
                // Pausing rather than releasing keeps the player object, so a later visibility
                // hint can resume it without initPlayer.
                this.player.setPlayWhenReady(false);
                return;
            }
            return;
        }
        if (this.player != null) {
            Log.v("VideoPlayer", "player not null");
            this.player.release();
            // onResume checks for a null player directly, and setUserVisibleHint reaches initPlayer
            // through its exception path.
            this.player = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints can arrive before the fragment is attached, when binding and player do not exist
        // yet; such calls are ignored.
        if (isAdded()) {
            if (isVisibleToUser) {
                try {
                    // A null or released-and-cleared player throws here, and the catch builds a
                    // new one through initPlayer and starts it.
                    this.player.setPlayWhenReady(true);
                } catch (Exception e) {
                    initPlayer();
                    this.player.setPlayWhenReady(true);
                    e.printStackTrace();
                }
                // Shows the progress panel again for a download still running when the page
                // becomes visible.
                if (this.isDownloading) {
                    this.binding.containerDownloadingProgress.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            try {
                this.player.setPlayWhenReady(false);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // Cleared so that onResume does not rebuild a player for a page the user has left.
            this.wasPlaying = false;
        }
    }


    /**
     * Builds a new ExoPlayer for videoUrl with short buffers, binds it to the view and starts
     * preparing the media. Every exception is swallowed. On failure, the loading spinner set
     * visible on the first line stays visible, and player keeps whatever value it had reached.
     */
    public void initPlayer() {
        try {
            this.binding.loadingProgress.setVisibility(View.VISIBLE);
            // Durations in milliseconds: at least 2000 and at most 5000 buffered, playback starts
            // after 1000 and resumes after a rebuffer at 2000. Time thresholds win over byte-size
            // limits.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(2000, 5000, 1000, 2000).setPrioritizeTimeOverSizeThresholds(true).build();
            this.player = new ExoPlayer.Builder(requireContext()).setTrackSelector(new DefaultTrackSelector(requireContext())).setLoadControl(loadControl).build();
            this.binding.simpleExoPlayer.setPlayer(this.player);
            // videoUrl is appended to the backend base, so "clips/a.mp4" becomes the base followed
            // by clips/a.mp4.
            Uri uri = Uri.parse("https://media.example/backend/" + this.videoUrl);
            MediaItem mediaItem = MediaItem.fromUri(uri);

            this.player.setMediaItem(mediaItem);
            // Loops the single item so the video restarts at its end instead of stopping.
            this.player.setRepeatMode(Player.REPEAT_MODE_ONE);
            this.player.prepare();

            // The on-screen controls hide after 1.5 seconds without interaction.
            this.binding.simpleExoPlayer.setControllerShowTimeoutMs(1500);
            this.player.addListener(new PlayerEventListener(this));
            this.binding.simpleExoPlayer.getVideoSurfaceView().setOnClickListener(new ViewClickHandler(this,0));
        } catch (Exception ignored) {
        }
    }



    /**
     * Sends the file as a video stream with a text line built from AppConfig.appLink, through the system
     * chooser so the user picks the app.
     */
    public final void shareVideo(Uri contentUri) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Share Video");
        intent.putExtra(Intent.EXTRA_TEXT, "Videos: "+ AppConfig.appLink);
        intent.putExtra(Intent.EXTRA_STREAM, contentUri);
        startActivity(Intent.createChooser(intent, "Share Video"));
    }

    /**
     * Builds the same intent as shareVideo but restricts it to the WhatsApp package and sends it
     * without a chooser. When no activity can handle it, startActivity throws
     * ActivityNotFoundException and the catch shows a toast instead.
     */
    public final void shareToWhatsApp(Uri videoUri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Share Video");
        intent.putExtra(Intent.EXTRA_TEXT, "Videos: "+ AppConfig.appLink);
        intent.putExtra(Intent.EXTRA_STREAM, videoUri);
        intent.setPackage("com.whatsapp");
        try {
            startActivity(
                    intent
            );
        }
        catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(getActivity(), "WhatsApp Not Installed !");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_full_screen_player, container, false);
        // Set to each id just before its lookup, so the exception at the end names the first view
        // that is missing; if btn_save is absent, the message names btn_save.
        int missingId = R.id.admob_native_placeholder;
        FrameLayout admobNativePlaceholder = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.admob_native_placeholder);
        if (admobNativePlaceholder != null) {
            missingId = R.id.animationView;
            LottieAnimationView animationView = (LottieAnimationView) ViewFinder.findChildViewById(inflate, R.id.animationView);
            if (animationView != null) {
                missingId = R.id.bottom_container;
                LinearLayout bottomContainer = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.bottom_container);
                if (bottomContainer != null) {
                    missingId = R.id.btn_cancel_download;
                    TextView btnCancelDownload = (TextView) ViewFinder.findChildViewById(inflate, R.id.btn_cancel_download);
                    if (btnCancelDownload != null) {
                        missingId = R.id.btn_fav;
                        ElasticImageView btnFav = (ElasticImageView) ViewFinder.findChildViewById(inflate, R.id.btn_fav);
                        if (btnFav != null) {
                            missingId = R.id.btn_save;
                            ElasticImageView btnSave = (ElasticImageView) ViewFinder.findChildViewById(inflate, R.id.btn_save);
                            if (btnSave != null) {
                                missingId = R.id.btn_share;
                                ElasticImageView btnShare = (ElasticImageView) ViewFinder.findChildViewById(inflate, R.id.btn_share);
                                if (btnShare != null) {
                                    missingId = R.id.btn_whatsapp;
                                    ElasticImageView btnWhatsapp = (ElasticImageView) ViewFinder.findChildViewById(inflate, R.id.btn_whatsapp);
                                    if (btnWhatsapp != null) {
                                        missingId = R.id.container_downloading_progress;
                                        LinearLayout containerDownloadingProgress = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.container_downloading_progress);
                                        if (containerDownloadingProgress != null) {
                                            missingId = R.id.data;
                                            TextView data = (TextView) ViewFinder.findChildViewById(inflate, R.id.data);
                                            if (data != null) {
                                                missingId = R.id.download_progress_bar;
                                                ProgressBar downloadProgressBar = (ProgressBar) ViewFinder.findChildViewById(inflate, R.id.download_progress_bar);
                                                if (downloadProgressBar != null) {
                                                    missingId = R.id.download_progress_text;
                                                    TextView downloadProgressText = (TextView) ViewFinder.findChildViewById(inflate, R.id.download_progress_text);
                                                    if (downloadProgressText != null) {
                                                        missingId = R.id.go_back;
                                                        ImageView goBack = (ImageView) ViewFinder.findChildViewById(inflate, R.id.go_back);
                                                        if (goBack != null) {
                                                            missingId = R.id.loading_progress;
                                                            ProgressBar loadingProgress = (ProgressBar) ViewFinder.findChildViewById(inflate, R.id.loading_progress);
                                                            if (loadingProgress != null) {
                                                                missingId = R.id.simple_exo_player;
                                                                PlayerView simpleExoPlayer = (PlayerView) ViewFinder.findChildViewById(inflate, R.id.simple_exo_player);
                                                                if (simpleExoPlayer != null) {
                                                                    this.binding = new VideoPlayerBinding((RelativeLayout) inflate, admobNativePlaceholder, animationView, btnCancelDownload, btnFav, btnSave, btnShare, btnWhatsapp, containerDownloadingProgress, data, downloadProgressBar, downloadProgressText, loadingProgress, simpleExoPlayer);
                                                                    this.favourites = new ElderexDatabaseHelper(getActivity());
                                                                    // The fragment must be created with arguments; the
                                                                    // reads below dereference the bundle directly.
                                                                    BaseBundle bundle = getArguments();
                                                                    this.videoId = bundle.getInt("id");
                                                                    this.videoUrl = bundle.getString("url");
                                                                    // Defaults to false, so no interstitial is shown
                                                                    // when the argument is missing.
                                                                    boolean ad = bundle.getBoolean("isAd", false);
                                                                    this.binding.data.setText(bundle.getString("title"));
                                                                    // Must name the same file downloadOrShare saves:
                                                                    // directory AppConfig.downloadPath and the name
                                                                    // "Video_<id>.mp4", for example Video_42.mp4 for id
                                                                    // 42. The save icon and the existence checks depend
                                                                    // on this match.
                                                                    this.filePath = AppUtils.appendIdAndSuffix(new StringBuilder().append(AppConfig.downloadPath).append(File.separator).append("Video_"), this.videoId, ".mp4");
                                                                    // Chooses the heart icon from the stored favourites
                                                                    // for this video id.
                                                                    if (this.favourites.isFavourite(22, this.videoId)) {
                                                                        this.binding.btnFav.setImageResource(R.drawable.heart_on);
                                                                    } else {
                                                                        this.binding.btnFav.setImageResource(R.drawable.heart_off);
                                                                    }
                                                                    // The save icon reflects only whether the file is
                                                                    // already on disk when the view is built.
                                                                    if (new File(this.filePath).exists()) {
                                                                        this.binding.btnSave.setImageResource(R.drawable.save_on);
                                                                    } else {
                                                                        this.binding.btnSave.setImageResource(R.drawable.save_off);
                                                                    }
                                                                    this.binding.btnSave.setOnClickListener(new TabClickListener(this,0));
                                                                    this.binding.btnShare.setOnClickListener(new TabClickListener(this,1));
                                                                    this.binding.btnFav.setOnClickListener(new ViewClickHandler(this, 1));
                                                                    this.binding.btnWhatsapp.setOnClickListener(new TabClickListener(this,2));
                                                                    this.binding.btnCancelDownload.setOnClickListener(new ViewClickHandler(this, 2));
                                                                    // Runs after videoUrl and binding are set, because
                                                                    // initPlayer needs both and the hint branch below
                                                                    // uses player.
                                                                    initPlayer();

                                                                    // AppConfig.showSwipeHint acts once. On the first opening whose
                                                                    // title lacks "Favourite", the swipe hint is shown and
                                                                    // playback starts, then the flag is cleared so later
                                                                    // openings take the else branch.
                                                                    if (AppConfig.showSwipeHint && !bundle.getString("title").contains("Favourite")) {
                                                                        this.binding.animationView.setVisibility(View.VISIBLE);
                                                                        this.player.setPlayWhenReady(true);
                                                                        AppConfig.showSwipeHint=false;
                                                                    }
                                                                    else {
                                                                        this.binding.animationView.setVisibility(View.GONE);
                                                                    }
                                                                    // Shown after the player is built, so the
                                                                    // interstitial opens over a prepared player.
                                                                    if (ad) {
                                                                        AppUtils.showInterstitialAd(getActivity());
                                                                    }
                                                                    return this.binding.root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
    /**
     * Works on the local copy when it exists and downloads it otherwise. With the file present,
     * mode 2 only reports that it exists, mode 0 shares it through the chooser and mode 1 sends it
     * to WhatsApp; any other mode does nothing. Without the file, a download starts only when none
     * is running, and mode is handed to DownloadRequestListener.
     */
    public static void downloadOrShare(VideoPlayerFragment videoPlayerFragment, int mode) {
        // The progress display is reset to zero on every call, on both paths.
        videoPlayerFragment.binding.downloadProgressBar.setProgress(0);
        videoPlayerFragment.binding.downloadProgressText.setText("0");
        if (new File(videoPlayerFragment.filePath).exists()) {
            if (mode == 2) {
                Toast.makeText(videoPlayerFragment.getActivity(), "Video Already Exist !", Toast.LENGTH_SHORT).show();
            } else if (mode == 0) {
                // The authority must match the FileProvider declared for the app, and the file
                // must lie under a path that provider exposes; otherwise getUriForFile throws
                // IllegalArgumentException.
                videoPlayerFragment.shareVideo(FileProvider.getUriForFile(videoPlayerFragment.requireContext(), "com.teldatra.motivation.provider", new File(videoPlayerFragment.filePath)));
            } else if (mode == 1) {
                videoPlayerFragment.shareToWhatsApp(FileProvider.getUriForFile(videoPlayerFragment.requireContext(), "com.teldatra.motivation.provider", new File(videoPlayerFragment.filePath)));
            }
        } else if (videoPlayerFragment.isDownloading == false) {
            // Set before the request starts, so a second tap during the download falls through
            // both branches and does nothing.
            videoPlayerFragment.isDownloading = true;
            videoPlayerFragment.binding.containerDownloadingProgress.setVisibility(View.VISIBLE);
            // Playback goes on while the file downloads.
            videoPlayerFragment.player.setPlayWhenReady(true);
            // Saves into AppConfig.downloadPath as "Video_<id>.mp4", the name onCreateView checks through filePath.
            DownloadRequest request = ViewFinder.download("https://media.example/backend/" + videoPlayerFragment.videoUrl, AppConfig.downloadPath, "Video_" + videoPlayerFragment.videoId + ".mp4").build();
            // One listener class handles both progress and pause events for the request.
            request.setOnProgressListener(new DownloadProgressListener(videoPlayerFragment));
            request.setOnPauseListener(new DownloadProgressListener(videoPlayerFragment));
            // Starting the request returns an id, which is stored in downloadId.
            videoPlayerFragment.downloadId = request.start(new DownloadRequestListener(videoPlayerFragment, mode, 1));
        }
    }

}
