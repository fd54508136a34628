package app.feed;

import android.view.View;

import com.teldatra.motivation.R;

import com.google.android.exoplayer2.ExoPlayer;

import views.ViewFinder;

/**
 * Action 0 toggles playback, 1 toggles the favourite, and any other value cancels the download.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int action;
    public final VideoPlayerFragment fragment;

    public ViewClickHandler(VideoPlayerFragment host, int action) {
        this.action = action;
        this.fragment = host;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        VideoPlayerFragment host = this.fragment;
        switch (action) {
            case 0:
                ExoPlayer player = host.player;
                player.setPlayWhenReady(!player.getPlayWhenReady());
                return;
            case 1:
                try {
                    // The icon changes only when add or remove reports success. Any exception is
                    // printed and leaves the icon unchanged.
                    if (host.favourites.isFavourite(22,
                            host.videoId)) {
                        if (host.favourites.removeFavourite(22,
                                host.videoId)) {
                            host.binding.btnFav.setImageResource(R.drawable.heart_off);
                        }
                    } else if (host.favourites.addFavourite(22,
                            host.videoUrl, host.videoId)) {
                        host.binding.btnFav.setImageResource(R.drawable.heart_on);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                return;
            default:
                // Hides the panel (8 is View.GONE) and resets progress before cancelling, so a
                // later download starts from 0.
                host.binding.containerDownloadingProgress.setVisibility(8);
                host.binding.downloadProgressBar.setProgress(0);
                host.binding.downloadProgressText.setText("0");
                host.isDownloading = false;
                ViewFinder.cancelDownload(host.downloadId);
                return;
        }
    }
}
