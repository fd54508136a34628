/*
 * Runs paging and the go-to-top button for the StatusFragment list through that fragment's static
 * canLoadMore flag, statuses list and binding. When the last visible row comes within six rows of
 * the end of statuses, it clears canLoadMore and starts a kind-1 FetchDataTask. Further pages wait
 * until canLoadMore is true again.
 */
package app.feed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView.OnScrollListener;

/**
 * Pages the status list as it scrolls and shows or hides the go-to-top button.
 */
public final class StatusScrollListener extends OnScrollListener {
    public final StatusFragment fragment;

    public StatusScrollListener(StatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Exact matches against seven values near the end. With 30 statuses, last visible
        // positions 24 through 30 trigger a load and 23 does not. On an empty list, NO_POSITION
        // (-1) equals size - 1, so a load starts too.
        if (StatusFragment.canLoadMore && layoutManager != null && (layoutManager.findLastVisibleItemPosition() == StatusFragment.statuses.size() - 5 || layoutManager.findLastVisibleItemPosition() == StatusFragment.statuses.size() - 6 || layoutManager.findLastVisibleItemPosition() == StatusFragment.statuses.size() - 4 || layoutManager.findLastVisibleItemPosition() == StatusFragment.statuses.size() - 3 || layoutManager.findLastVisibleItemPosition() == StatusFragment.statuses.size() - 2 || layoutManager.findLastVisibleItemPosition() == StatusFragment.statuses.size() - 1 || layoutManager.findLastVisibleItemPosition() == StatusFragment.statuses.size())) {
            // The flag is cleared before execute so that scroll events during the request do not
            // queue more fetches.
            StatusFragment.canLoadMore = Boolean.FALSE;
            new FetchDataTask(fragment, fragment.getContext(), 1).execute();
        }
        // Scrolling down hides the go-to-top button and scrolling up shows it. It stays hidden while
        // the first visible position is below 10.
        if (dy > 0) {
            if (StatusFragment.binding.goToTop.getVisibility() == View.VISIBLE) {
                StatusFragment.binding.goToTop.setVisibility(View.GONE);
            }
        } else if (dy < 0 && StatusFragment.binding.goToTop.getVisibility() == View.GONE) {
            StatusFragment.binding.goToTop.setVisibility(View.VISIBLE);
        }
        // The test runs after the direction handling, so a button that an upward scroll just
        // showed is hidden again near the top. For example, a first visible position of 9 hides
        // it, while 10 keeps it.
        if (layoutManager.findFirstVisibleItemPosition() < 10 && StatusFragment.binding.goToTop.getVisibility() == View.VISIBLE) {
            StatusFragment.binding.goToTop.setVisibility(View.GONE);
        }
    }
}
