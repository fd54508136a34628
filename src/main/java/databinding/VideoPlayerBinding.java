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
 * View binding of fragment_full_screen_player, fields in the order of the ids. The helpers of the page also read
 * the placeholder over the video as thumbnail, the favourite button as favouriteIcon, the download row as
 * downloadLayout / downloadProgress / downloadPercent and the buffering spinner as loadingProgress.
 */
public final class VideoPlayerBinding {
    public final RelativeLayout a;
    public final FrameLayout b, thumbnail;
    public final LottieAnimationView c;
    public final TextView d, j, l, downloadPercent;
    public final ElasticImageView e, f, g, h, favouriteIcon;
    public final LinearLayout i, downloadLayout;
    public final ProgressBar k, m, downloadProgress, loadingProgress;
    public final PlayerView n;

    public VideoPlayerBinding(RelativeLayout a, FrameLayout b, LottieAnimationView c, TextView d, ElasticImageView e,
            ElasticImageView f, ElasticImageView g, ElasticImageView h, LinearLayout i, TextView j, ProgressBar k,
            TextView l, ProgressBar m, PlayerView n) {
        this.a = a;
        this.b = this.thumbnail = b;
        this.c = c;
        this.d = d;
        this.e = this.favouriteIcon = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = this.downloadLayout = i;
        this.j = j;
        this.k = this.downloadProgress = k;
        this.l = this.downloadPercent = l;
        this.m = this.loadingProgress = m;
        this.n = n;
    }
}
