/*
 * Click listener that forwards to the static VideoPlayerFragment.downloadOrShare, passing the host
 * fragment and a mode picked from the action code given at construction. Each button gets its own
 * instance holding its own code.
 */
package app.feed;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    public final int action;
    public final VideoPlayerFragment fragment;

    public TabClickListener(VideoPlayerFragment host, int action) {
        this.action = action;
        this.fragment = host;
    }

    @Override
    public final void onClick(View view) {
        // Buttons map to downloadOrShare modes out of order: 0→2, 1→0, others→1.
        switch (this.action) {
            case 0:
                VideoPlayerFragment.downloadOrShare(this.fragment, 2);
                return;
            case 1:
                VideoPlayerFragment.downloadOrShare(this.fragment, 0);
                return;
            default:
                VideoPlayerFragment.downloadOrShare(this.fragment, 1);
                return;
        }
    }
}
