/*
 * Holds the full-screen player's views under their widget types: the ExoPlayer PlayerView, the
 * native ad placeholder, the Lottie animation, the elastic action buttons and the download
 * progress row with its cancel button.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.skydoves.elasticviews.ElasticImageView;

/**
 * View binding of fragment_full_screen_player, fields in the order of the ids. The placeholder frame lies over the
 * video until it plays.
 */
public final class VideoPlayerBinding {
    public final RelativeLayout root;
    public final FrameLayout admobNativePlaceholder;
    public final LottieAnimationView animationView;
    /**
     * btnCancelDownload is a TextView like the two labels, unlike the ElasticImageView action
     * buttons.
     */
    public final TextView btnCancelDownload, data, downloadProgressText;
    public final ElasticImageView btnFav, btnSave, btnShare, btnWhatsapp;
    public final LinearLayout containerDownloadingProgress;
    public final ProgressBar downloadProgressBar, loadingProgress;
    public final PlayerView simpleExoPlayer;

    /**
     * Arguments follow the ids' alphabetical order, which mixes types; for example, data sits
     * between containerDownloadingProgress and downloadProgressBar. Distinct types let the
     * compiler catch most swaps, but the three TextViews, the four ElasticImageViews and the two
     * ProgressBars can each be swapped among themselves unnoticed.
     */
    public VideoPlayerBinding(RelativeLayout root, FrameLayout admobNativePlaceholder, LottieAnimationView animationView,
            TextView btnCancelDownload, ElasticImageView btnFav, ElasticImageView btnSave, ElasticImageView btnShare,
            ElasticImageView btnWhatsapp, LinearLayout containerDownloadingProgress, TextView data,
            ProgressBar downloadProgressBar, TextView downloadProgressText, ProgressBar loadingProgress,
            PlayerView simpleExoPlayer) {
        this.root = root;
        this.admobNativePlaceholder = admobNativePlaceholder;
        this.animationView = animationView;
        this.btnCancelDownload = btnCancelDownload;
        this.btnFav = btnFav;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.btnWhatsapp = btnWhatsapp;
        this.containerDownloadingProgress = containerDownloadingProgress;
        this.data = data;
        this.downloadProgressBar = downloadProgressBar;
        this.downloadProgressText = downloadProgressText;
        this.loadingProgress = loadingProgress;
        this.simpleExoPlayer = simpleExoPlayer;
    }
}
