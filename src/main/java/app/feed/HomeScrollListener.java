/*
 * Scroll handler for HomeFragment. It reads the fragment's item count and loading flag, and it
 * changes the static binding's spinner and go-to-top button. Near the end of the list it shows the
 * spinner for one second. The dy direction of each scroll controls whether the go-to-top button
 * shows.
 */
package app.feed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatra.motivation.Activity.ActivityMain;


public final class HomeScrollListener extends RecyclerView.OnScrollListener {
    public final HomeFragment fragment;

    public HomeScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast assumes a LinearLayoutManager. The null check below guards only the near-end
        // trigger; the go-to-top check at the end calls the manager without a check.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Close to the end of the list: show the refresh indicator and run the delayed task
        if (!this.fragment.loading && linearLayoutManager != null && (linearLayoutManager.findLastVisibleItemPosition() == this.fragment.items.size() - 6 || linearLayoutManager.findLastVisibleItemPosition() == this.fragment.items.size() - 12 || linearLayoutManager.findLastVisibleItemPosition() == this.fragment.items.size() - 10 || linearLayoutManager.findLastVisibleItemPosition() == this.fragment.items.size() - 4 || linearLayoutManager.findLastVisibleItemPosition() == this.fragment.items.size() - 2 || linearLayoutManager.findLastVisibleItemPosition() == this.fragment.items.size())) {
            // The trigger positions are not contiguous. With 40 items they are 28, 30, 34, 36, 38
            // and 40, so a fast scroll can skip past all of them. loading stays TRUE until
            // onRefresh, so this fires at most once per refresh.
            this.fragment.loading = Boolean.TRUE;
            HomeFragment.binding.swipeRefresh.setRefreshing(true);
            // Nothing is loaded here; the spinner is just turned off after 1000 ms.
            ActivityMain.mainHandler.postDelayed(() -> HomeFragment.binding.swipeRefresh.setRefreshing(false), 1000L);
        }
        // Scrolling down hides the go-to-top button and scrolling up shows it.
        if (dy > 0) {
            if (HomeFragment.binding.goToTop.getVisibility() == View.VISIBLE) {
                HomeFragment.binding.goToTop.setVisibility(View.GONE);
            }
        } else if (dy < 0 && HomeFragment.binding.goToTop.getVisibility() == View.GONE) {
            HomeFragment.binding.goToTop.setVisibility(View.VISIBLE);
        }
        // While the first visible row is below 10 the button stays hidden, even after an upward scroll.
        if (linearLayoutManager.findFirstVisibleItemPosition() < 10 && HomeFragment.binding.goToTop.getVisibility() == View.VISIBLE) {
            // For example, if the first visible row is 7 after an upward scroll made the button
            // visible, it is hidden again.
            HomeFragment.binding.goToTop.setVisibility(View.GONE);
        }
    }

    /**
     * Scroll state changes are ignored.
     */
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }
}
