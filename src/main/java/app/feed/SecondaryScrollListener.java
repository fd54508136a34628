/*
 * Runs paging and the go-to-top button for the VideosFragment list, reading and writing that
 * fragment's static isLoaded flag, videoList and binding. When the last visible row comes within
 * six rows of the end of videoList, it clears isLoaded and starts a kind-2 FetchDataTask. No
 * further page is requested until isLoaded is true again.
 */
package app.feed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages the video list as it scrolls and shows or hides the go-to-top button.
 */
public final class SecondaryScrollListener extends RecyclerView.OnScrollListener {
    public final VideosFragment fragment;

    public SecondaryScrollListener(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Each position is compared exactly against a window of seven values. With 20 items, last
        // visible positions 14 through 20 start a load and 13 does not. An empty list also
        // matches: findLastVisibleItemPosition returns NO_POSITION (-1), which equals size - 1.
        if (VideosFragment.isLoaded && layoutManager != null && (layoutManager.findLastVisibleItemPosition() == VideosFragment.videoList.size() - 5 || layoutManager.findLastVisibleItemPosition() == VideosFragment.videoList.size() - 6 || layoutManager.findLastVisibleItemPosition() == VideosFragment.videoList.size() - 4 || layoutManager.findLastVisibleItemPosition() == VideosFragment.videoList.size() - 3 || layoutManager.findLastVisibleItemPosition() == VideosFragment.videoList.size() - 2 || layoutManager.findLastVisibleItemPosition() == VideosFragment.videoList.size() - 1 || layoutManager.findLastVisibleItemPosition() == VideosFragment.videoList.size())) {
            // The flag is cleared before execute so that scroll events arriving while this request
            // runs cannot start duplicate requests.
            VideosFragment.isLoaded = Boolean.FALSE;
            new FetchDataTask(fragment, fragment.getContext(), 2).execute();
        }
        // Scrolling down hides the go-to-top button and scrolling up shows it. It stays hidden while
        // the first visible position is below 10.
        if (dy > 0) {
            if (VideosFragment.binding.goToTop.getVisibility() == View.VISIBLE) {
                VideosFragment.binding.goToTop.setVisibility(View.GONE);
            }
        } else if (dy < 0 && VideosFragment.binding.goToTop.getVisibility() == View.GONE) {
            VideosFragment.binding.goToTop.setVisibility(View.VISIBLE);
        }


        if (layoutManager.findFirstVisibleItemPosition() < 10 && VideosFragment.binding.goToTop.getVisibility() == View.VISIBLE) {
            VideosFragment.binding.goToTop.setVisibility(View.GONE);
        }
    }
}
