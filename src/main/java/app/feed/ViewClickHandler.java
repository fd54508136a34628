/*
 * Handles the video screen's buttons, one action code per instance. Code 0 toggles play and pause
 * on the host's player, and code 1 toggles the current video in favourites and swaps the heart
 * icon. Any other code cancels the running download. All state it touches lives on the host
 * fragment.
 */
package app.feed;

import android.view.View;

import com.teldatra.motivation.R;

import views.ViewFinder;

public final class ViewClickHandler implements View.OnClickListener {
    public final int action;
    public final VideoPlayerFragment fragment;

    public ViewClickHandler(VideoPlayerFragment host, int action) {
        this.action = action;
        this.fragment = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Flips playWhenReady instead of calling play or pause, so a paused player
                // resumes, or a buffering one continues, as soon as it is ready.
                this.fragment.player.setPlayWhenReady(!this.fragment.player.getPlayWhenReady());
                return;
            case 1:
                try {
                    if (this.fragment.favourites.isFavourite(22,
                            this.fragment.videoId)) {
                        // The icon changes only when the add or remove call returns true, so a
                        // store update that reports failure leaves the heart as it was.
                        if (this.fragment.favourites.removeFavourite(22,
                                this.fragment.videoId)) {
                            this.fragment.binding.btnFav.setImageResource(R.drawable.heart_off);
                        }
                    } else if (this.fragment.favourites.addFavourite(22,
                            this.fragment.videoUrl, this.fragment.videoId)) {
                        this.fragment.binding.btnFav.setImageResource(R.drawable.heart_on);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                return;
            default:
                // Hides the panel and resets progress before cancelling, so a
                // later download starts from 0.
                this.fragment.binding.containerDownloadingProgress.setVisibility(View.GONE);
                this.fragment.binding.downloadProgressBar.setProgress(0);
                this.fragment.binding.downloadProgressText.setText("0");
                this.fragment.isDownloading = false;
                ViewFinder.cancelDownload(this.fragment.downloadId);
                return;
        }
    }
}
