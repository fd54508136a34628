/*
 * Handles clicks by action code: 0 and 1 open the settings screen, and 2, 3, 4 and any other value
 * scroll one of four feed fragments back to the top. It keeps no state of its own and relies on
 * static fields set elsewhere: the activity of ShareAdapter or ShareListAdapter, and each
 * fragment's binding. These must be non-null at click time, or the click throws
 * NullPointerException.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.teldatra.motivation.Activity.ActivitySettings;

import app.feed.HomeFragment;
import app.feed.PhotoListFragment;
import app.feed.StatusFragment;
import app.feed.VideosFragment;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;

    public NavigationClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ShareAdapter.activity.startActivity(new Intent(ShareAdapter.activity, ActivitySettings.class));
                return;
            case 1:
                ShareListAdapter.activity.startActivity(new Intent(ShareListAdapter.activity, ActivitySettings.class));
                // Unlike code 0, this branch also finishes the current activity after starting
                // settings, so going back does not return to it.
                ShareListAdapter.activity.finish();
                return;
            case 2:
                // Each feed branch reaches its fragment through a static binding, jumps to row 9,
                // then scrolls smoothly to row 0, and hides the scroll-top button.
                HomeFragment.binding.recyclerView.scrollToPosition(9);
                // Jumping to row 9 first means the smooth scroll animates across only a few rows
                // instead of the whole distance from a deep position.
                HomeFragment.binding.recyclerView.smoothScrollToPosition(0);
                HomeFragment.binding.goToTop.setVisibility(View.GONE);
                return;
            case 3:
                PhotoListFragment.binding.recyclerView.scrollToPosition(9);
                PhotoListFragment.binding.recyclerView.smoothScrollToPosition(0);
                PhotoListFragment.binding.goToTop.setVisibility(View.GONE);
                return;
            case 4:
                StatusFragment.binding.recyclerView.scrollToPosition(9);
                StatusFragment.binding.recyclerView.smoothScrollToPosition(0);
                StatusFragment.binding.goToTop.setVisibility(View.GONE);
                return;
            default:
                VideosFragment.binding.recyclerView.scrollToPosition(9);
                VideosFragment.binding.recyclerView.smoothScrollToPosition(0);
                VideosFragment.binding.goToTop.setVisibility(View.GONE);
                return;
        }
    }
}
