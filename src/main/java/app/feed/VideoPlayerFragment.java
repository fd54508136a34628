package app.feed;

import a7.d0_2;

import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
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

import androidx.fragment.app.r_2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.internal.ads.xv0;
import com.teldatra.motivation.R;
import com.skydoves.elasticviews.ElasticImageView;

import common.AppConfig;
import common.AppUtils;

import databinding.VideoPlayerBinding;

import util.ViewFinder;

import elderex.database.ElderexDatabaseHelper;

import java.io.File;
import java.util.HashSet;

import y4.e0_2;
import y4.f1_2;
import y4.n2_2;
import y4.r0_2;
import y4.x1_2;

import y6.t_2;

import z6.h0_2;
import z6.k0_2;

/**
 * Plays one video from the backend and offers favourite, save and share actions for it. The video
 * id, path, title and ad flag come from the arguments read in x.
 */
public class VideoPlayerFragment  extends r_2
{
    public static final int DEFAULT_MODE;

    public VideoPlayerBinding binding;
    public ElderexDatabaseHelper favourites;
    public n2_2 player;

    /**
     * Replaced by the "url" argument in x. initPlayer and downloadOrShare both put the backend
     * base in front of it, so the argument is expected to be a path relative to that base.
     */
    public String videoUrl = "http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4", filePath;
    public int downloadId, videoId;
    public Boolean wasPlaying;
    /**
     * The chained assignment also sets wasPlaying to FALSE. D unboxes wasPlaying, so it must never
     * be null.
     */
    public Boolean isDownloading = wasPlaying = Boolean.FALSE;
    @Override
    public void C() {
        this.m0 = true;
        Log.v("VideoPlayer", "onPause");
    }

    @Override
    public void D() {
        this.m0 = true;
        try {

            if (this.player == null && this.wasPlaying) {
                initPlayer();
            }
        } catch (Exception e) {
            if (this.wasPlaying) {
                initPlayer();
            }
            e.printStackTrace();
        }
    }

    @Override
    public void G() {
        this.m0 = true;
        // Up to API 23 the player is only paused; newer versions release it
        if (k0_2.a <= 23) {
            // This branch has no null check, so player must already exist whenever G runs on these
            // versions.
            if (this.player.j()) {
                this.player.b(false);
                return;
            }
            return;
        }
        if (this.player != null) {
            Log.v("VideoPlayer", "player not null");
            n2_2 exoPlayer = this.player;
            exoPlayer.Q();
            e0_2 playerImpl = exoPlayer.b;
            StringBuilder builder = new StringBuilder();
            builder.append("Release ");
            builder.append(Integer.toHexString(System.identityHashCode(playerImpl)));
            builder.append(" [");
            builder.append("ExoPlayerLib/2.19.1");
            builder.append("] [");
            builder.append(k0_2.e);
            builder.append("] [");
            String str;
            HashSet hashSet = y4.k0_2.a;
            synchronized (y4.k0_2.class) {
                str = y4.k0_2.b;
            }
            builder.append(str);
            builder.append("]");
            z6.q_2.e("ExoPlayerImpl", builder.toString());
            playerImpl.j0();
            // The AudioTrack in O is released only below API 21. It is nulled so it cannot be
            // released twice.
            if (k0_2.a < 21) {
                AudioTrack audioTrack = playerImpl.O;
                if (audioTrack != null) {
                    audioTrack.release();
                    playerImpl.O = null;
                }
            }
            playerImpl.z.h(false);
            playerImpl.B.f(false);
            playerImpl.C.f(false);
            y4.d_2 audioFocus = playerImpl.A;
            audioFocus.c = null;
            audioFocus.a();
            if (!playerImpl.k.y()) {
                playerImpl.l.l(10, new k0.i_2(21));
            }
            playerImpl.l.k();
            // Drops every pending message and callback on that handler, so nothing already queued
            // runs against the released player.
            playerImpl.i.a.removeCallbacksAndMessages(null);
            y6.e_2 bandwidthMeter = playerImpl.t;
            z4.a_2 analytics = playerImpl.r;
            ((t_2) bandwidthMeter).b.p(analytics);
            x1_2 playbackInfo = playerImpl.g0;
            boolean z = playbackInfo.o;
            if (z) {
                playerImpl.g0 = playbackInfo.a();
            }
            x1_2 idleInfo = playerImpl.g0.f(1);
            playerImpl.g0 = idleInfo;
            x1_2 releasedInfo = idleInfo.b(idleInfo.b);
            playerImpl.g0 = releasedInfo;
            releasedInfo.p = releasedInfo.r;
            playerImpl.g0.q = 0L;
            z4.s_2 collector = (z4.s_2) analytics;
            h0_2 handler = collector.Q;
            l8.a_2.o(handler);
            handler.c(new androidx.activity.d_2(13, collector));
            playerImpl.h.a();
            playerImpl.b0();
            Surface surface = playerImpl.Q;
            // Released once and the field nulled, so a later release finds nothing to release.
            if (surface != null) {
                surface.release();
                playerImpl.Q = null;
            }
            playerImpl.b0 = m6.c_2.L;
            // D checks for a null player directly, and P reaches initPlayer through its exception
            // path.
            this.player = null;
        }
    }

    @Override
    public void P(boolean z) {
        super.P(z);
        if (s()) {
            if (z) {
                try {
                    this.player.b(true);
                } catch (Exception e) {
                    initPlayer();
                    this.player.b(true);
                    e.printStackTrace();
                }
                // A download started in downloadOrShare may still be running, so the view it shows
                // at download start is made visible again.
                if (this.isDownloading) {
                    this.binding.i.setVisibility(0);
                    return;
                }
                return;
            }
            try {
                this.player.b(false);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            this.wasPlaying = false;
        }
    }


    /**
     * Builds a new player for the current videoUrl and attaches it to the view. Every exception is
     * swallowed, so player can still be null when this returns.
     */
    public void initPlayer() {
        try {
            this.binding.m.setVisibility(0);
            // Buffer sizes are in ms. Playback starts after 1000, restarts after a rebuffer after
            // 2000, and the buffer holds at least 2000 and at most 5000. The checks require each
            // start value ≥ 0, the minimum ≥ both start values and the maximum ≥ the minimum.
            // These numbers must change together with the constructor arguments below.
            y4.l_2.a(1000, 0, "bufferForPlaybackMs", "0");
            y4.l_2.a(2000, 0, "bufferForPlaybackAfterRebufferMs", "0");
            y4.l_2.a(2000, 1000, "minBufferMs", "bufferForPlaybackMs");
            y4.l_2.a(2000, 2000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            y4.l_2.a(5000, 2000, "maxBufferMs", "minBufferMs");
            y4.l_2 loadControl = new y4.l_2(new y6.q_2(), 2000, 5000, 1000, 2000, true);
            y6.s_2 meterBuilder = new y6.s_2(k());
            new t_2(meterBuilder.a, meterBuilder.b, meterBuilder.c, meterBuilder.d, meterBuilder.e);

            w6.p_2 trackSelector = new w6.p_2(K());
            y4.u_2 playerBuilder = new y4.u_2(K());
            // Each assignment is preceded by an assertion that t is still false. t is set just
            // before the player is built, so the builder is not changed after being marked used.
            l8.a_2.n(!playerBuilder.t);
            playerBuilder.e = new y4.r_2(0, trackSelector);
            l8.a_2.n(!playerBuilder.t);
            playerBuilder.f = new y4.r_2(1, loadControl);
            l8.a_2.n(!playerBuilder.t);
            playerBuilder.t = true;
            this.player = new n2_2(playerBuilder);
            this.binding.n.setPlayer(this.player);
            Context context = K();
            new o2.c_2(13);
            k0_2.G(i());
            context.getApplicationContext();
            // Example: a videoUrl of "clips/7.mp4" streams from the backend base followed by
            // "clips/7.mp4". downloadOrShare downloads from the same address.
            Uri uri = Uri.parse("https://media.example/backend/" + this.videoUrl);
            r0_2 itemBuilder = new r0_2();
            itemBuilder.e = uri;
            f1_2 mediaItem = itemBuilder.a();

            this.player.R(ja.k0_2.s(mediaItem));
            this.player.w(1);
            this.player.d();

            // The controls hide 1.5 s after the last interaction.
            this.binding.n.setControllerShowTimeoutMs(1500);
            this.player.n(new PlayerEventListener(this));
            this.binding.n.getVideoSurfaceView().setOnClickListener(new ViewClickHandler(this,0));
        } catch (Exception ignored) {
        }
    }



    /**
     * Sends the file as a video stream with a text line built from AppConfig.G, through the system
     * chooser so the user picks the app.
     */
    public final void shareVideo(Uri contentUri) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Share Video");
        intent.putExtra(Intent.EXTRA_TEXT, "Videos: "+ AppConfig.G);
        intent.putExtra(Intent.EXTRA_STREAM, contentUri);
        Q(Intent.createChooser(intent, "Share Video"));
    }

    /**
     * Same payload as shareVideo, but limited to the package com.whatsapp. If starting it throws,
     * the user is told WhatsApp is not installed and the error is only logged.
     */
    public final void shareToWhatsApp(Uri videoUri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Share Video");
        intent.putExtra(Intent.EXTRA_TEXT, "Videos: "+ AppConfig.G);
        intent.putExtra(Intent.EXTRA_STREAM, videoUri);
        intent.setPackage("com.whatsapp");
        try {
            Q(
                    Intent.createChooser(intent, "Share Video")
            );
        }
        catch (Exception e) {
            e.printStackTrace();
            AppUtils.j(i(), "WhatsApp Not Installed !");
        }
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.fragment_full_screen_player, container, false);
        int i2 = R.id.admob_native_placeholder;
        FrameLayout admobNativePlaceholder = (FrameLayout) ViewFinder.k(inflate, R.id.admob_native_placeholder);
        if (admobNativePlaceholder != null) {
            i2 = R.id.animationView;
            LottieAnimationView animationView = (LottieAnimationView) ViewFinder.k(inflate, R.id.animationView);
            if (animationView != null) {
                i2 = R.id.bottom_container;
                LinearLayout bottomContainer = (LinearLayout) ViewFinder.k(inflate, R.id.bottom_container);
                if (bottomContainer != null) {
                    i2 = R.id.btn_cancel_download;
                    TextView btnCancelDownload = (TextView) ViewFinder.k(inflate, R.id.btn_cancel_download);
                    if (btnCancelDownload != null) {
                        i2 = R.id.btn_fav;
                        ElasticImageView btnFav = (ElasticImageView) ViewFinder.k(inflate, R.id.btn_fav);
                        if (btnFav != null) {
                            i2 = R.id.btn_save;
                            ElasticImageView btnSave = (ElasticImageView) ViewFinder.k(inflate, R.id.btn_save);
                            if (btnSave != null) {
                                i2 = R.id.btn_share;
                                ElasticImageView btnShare = (ElasticImageView) ViewFinder.k(inflate, R.id.btn_share);
                                if (btnShare != null) {
                                    i2 = R.id.btn_whatsapp;
                                    ElasticImageView btnWhatsapp = (ElasticImageView) ViewFinder.k(inflate, R.id.btn_whatsapp);
                                    if (btnWhatsapp != null) {
                                        i2 = R.id.container_downloading_progress;
                                        LinearLayout containerDownloadingProgress = (LinearLayout) ViewFinder.k(inflate, R.id.container_downloading_progress);
                                        if (containerDownloadingProgress != null) {
                                            i2 = R.id.data;
                                            TextView data = (TextView) ViewFinder.k(inflate, R.id.data);
                                            if (data != null) {
                                                i2 = R.id.download_progress_bar;
                                                ProgressBar downloadProgressBar = (ProgressBar) ViewFinder.k(inflate, R.id.download_progress_bar);
                                                if (downloadProgressBar != null) {
                                                    i2 = R.id.download_progress_text;
                                                    TextView downloadProgressText = (TextView) ViewFinder.k(inflate, R.id.download_progress_text);
                                                    if (downloadProgressText != null) {
                                                        i2 = R.id.go_back;
                                                        ImageView goBack = (ImageView) ViewFinder.k(inflate, R.id.go_back);
                                                        if (goBack != null) {
                                                            i2 = R.id.loading_progress;
                                                            ProgressBar loadingProgress = (ProgressBar) ViewFinder.k(inflate, R.id.loading_progress);
                                                            if (loadingProgress != null) {
                                                                i2 = R.id.simple_exo_player;
                                                                PlayerView simpleExoPlayer = (PlayerView) ViewFinder.k(inflate, R.id.simple_exo_player);
                                                                if (simpleExoPlayer != null) {
                                                                    this.binding = new VideoPlayerBinding((RelativeLayout) inflate, admobNativePlaceholder, animationView, btnCancelDownload, btnFav, btnSave, btnShare, btnWhatsapp, containerDownloadingProgress, data, downloadProgressBar, downloadProgressText, loadingProgress, simpleExoPlayer);
                                                                    this.favourites = new ElderexDatabaseHelper(i());
                                                                    // Reads the arguments "id", "url", "title" and
                                                                    // "isAd". "title" must be present, because it is
                                                                    // shown and later searched for "Favourite".
                                                                    BaseBundle bundle = this.P;
                                                                    this.videoId = bundle.getInt("id");
                                                                    this.videoUrl = bundle.getString("url");
                                                                    boolean ad = bundle.getBoolean("isAd", false);
                                                                    this.binding.j.setText(bundle.getString("title"));
                                                                    // Must name the same file downloadOrShare saves:
                                                                    // directory AppConfig.k and the name
                                                                    // "Video_<id>.mp4", for example Video_42.mp4 for id
                                                                    // 42. The save icon and the existence checks depend
                                                                    // on this match.
                                                                    this.filePath = xv0.o(new StringBuilder().append(AppConfig.k).append(File.separator).append("Video_"), this.videoId, ".mp4");
                                                                    if (this.favourites.isFavourite(22, this.videoId)) {
                                                                        this.binding.e.setImageResource(R.drawable.heart_on);
                                                                    } else {
                                                                        this.binding.e.setImageResource(R.drawable.heart_off);
                                                                    }
                                                                    if (new File(this.filePath).exists()) {
                                                                        this.binding.f.setImageResource(R.drawable.save_on);
                                                                    } else {
                                                                        this.binding.f.setImageResource(R.drawable.save_off);
                                                                    }
                                                                    this.binding.f.setOnClickListener(new TabClickListener(this,0));
                                                                    this.binding.g.setOnClickListener(new TabClickListener(this,1));
                                                                    this.binding.e.setOnClickListener(new ViewClickHandler(this, 1));
                                                                    this.binding.h.setOnClickListener(new TabClickListener(this,2));
                                                                    this.binding.d.setOnClickListener(new ViewClickHandler(this, 2));
                                                                    // The player is built before the flag check below,
                                                                    // which starts playback on it directly.
                                                                    initPlayer();

                                                                    // AppConfig.M acts once. On the first opening whose
                                                                    // title lacks "Favourite", view c is shown and
                                                                    // playback starts, then the flag is cleared so later
                                                                    // openings take the else branch.
                                                                    if (AppConfig.M && !bundle.getString("title").contains("Favourite")) {
                                                                        this.binding.c.setVisibility(View.VISIBLE);
                                                                        this.player.b(true);
                                                                        AppConfig.M=false;
                                                                    }
                                                                    else {
                                                                        this.binding.c.setVisibility(View.GONE);
                                                                    }
                                                                    if (ad) {
                                                                        AppUtils.i(i());
                                                                    }
                                                                    return this.binding.a;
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
        // Reached only if a lookup returned null. bottom_container and go_back are required here
        // even though the binding does not receive them.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
    static {

        DEFAULT_MODE = 0;
    }

    /**
     * mode 0 shares through the chooser, 1 shares to WhatsApp and 2 only saves. An existing file
     * is used at once; with an existing file, any other mode does nothing. Otherwise a download
     * starts unless one is already running, and DownloadRequestListener gets the same mode to
     * finish the action.
     */
    public static void downloadOrShare(VideoPlayerFragment videoPlayerFragment, int mode) {
        // Progress is reset on every call, even when the file exists or a download is already
        // running.
        videoPlayerFragment.binding.k.setProgress(0);
        videoPlayerFragment.binding.l.setText("0");
        if (new File(videoPlayerFragment.filePath).exists()) {
            if (mode == 2) {
                Toast.makeText(videoPlayerFragment.i(), "Video Already Exist !", Toast.LENGTH_SHORT).show();
            } else if (mode == 0) {
                videoPlayerFragment.shareVideo(Uri.parse(videoPlayerFragment.filePath));
            } else if (mode == 1) {
                videoPlayerFragment.shareToWhatsApp(Uri.parse(videoPlayerFragment.filePath));
            }
        } else if (videoPlayerFragment.isDownloading == false) {
            // Set before the request is made, so taps during the download do not start a second
            // one.
            videoPlayerFragment.isDownloading = true;
            videoPlayerFragment.binding.i.setVisibility(View.VISIBLE);
            videoPlayerFragment.player.b(true);
            // Saves into AppConfig.k as "Video_<id>.mp4", the name x checks through filePath.
            j4.b_2 request = ViewFinder.i("https://media.example/backend/" + videoPlayerFragment.videoUrl, AppConfig.k, "Video_" + videoPlayerFragment.videoId + ".mp4").b();
            request.o = new d0_2(14);
            request.m = new DownloadProgressListener(videoPlayerFragment);
            request.p = new DownloadProgressListener(videoPlayerFragment);
            videoPlayerFragment.downloadId = request.d(new DownloadRequestListener(videoPlayerFragment, mode, 1));
        }
    }

}
