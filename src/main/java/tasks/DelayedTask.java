package tasks;

import app.feed.PhotoListFragment;
import app.feed.StatusFragment;
import app.feed.VideosFragment;

/** Posted half a second after a feed page is shown: stops that tab's refresh spinner (2 photos, 3 status, 4 videos). */
public final class DelayedTask implements Runnable {
    public final int kind;

    public DelayedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                PhotoListFragment.binding.swipeRefresh.setRefreshing(false);
                break;
            case 3:
                StatusFragment.binding.swipeRefresh.setRefreshing(false);
                break;
            default:
                VideosFragment.binding.swipeRefresh.setRefreshing(false);
        }
    }
}
