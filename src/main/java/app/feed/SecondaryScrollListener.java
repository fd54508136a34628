package app.feed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages the video list as it scrolls and shows or hides view c.
 */
public final class SecondaryScrollListener extends RecyclerView.OnScrollListener {
    public final VideosFragment fragment;

    public SecondaryScrollListener(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        a(recyclerView, i);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int height) {
        b(recyclerView, i, height);
    }

    public final void a(RecyclerView recyclerView, int i) {
    }

    public final void b(RecyclerView recyclerView, int i, int height) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (VideosFragment.isLoaded && layoutManager != null && (layoutManager.findLastVisibleItemPosition() == VideosFragment.videoList.size() - 5 || layoutManager.findLastVisibleItemPosition() == VideosFragment.videoList.size() - 6 || layoutManager.findLastVisibleItemPosition() == VideosFragment.videoList.size() - 4 || layoutManager.findLastVisibleItemPosition() == VideosFragment.videoList.size() - 3 || layoutManager.findLastVisibleItemPosition() == VideosFragment.videoList.size() - 2 || layoutManager.findLastVisibleItemPosition() == VideosFragment.videoList.size() - 1 || layoutManager.findLastVisibleItemPosition() == VideosFragment.videoList.size())) {
            VideosFragment.isLoaded = Boolean.FALSE;
            new FetchDataTask(fragment, fragment.getContext(), 2).execute(new Void[0]);
        }
        // Scrolling down hides view c and scrolling up shows it. It stays hidden while S0() is
        // below 10.
        if (height > 0) {
            if (VideosFragment.binding.goToTop.getVisibility() == View.VISIBLE) {
                VideosFragment.binding.goToTop.setVisibility(View.GONE);
            }
        } else if (height < 0 && VideosFragment.binding.goToTop.getVisibility() == View.GONE) {
            VideosFragment.binding.goToTop.setVisibility(View.VISIBLE);
        }


        if (layoutManager.findFirstVisibleItemPosition() < 10 && VideosFragment.binding.goToTop.getVisibility() == View.VISIBLE) {
            VideosFragment.binding.goToTop.setVisibility(View.GONE);
        }
    }
}
