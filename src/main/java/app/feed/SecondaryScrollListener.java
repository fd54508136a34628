package app.feed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import n1.q0_2;

/**
 * Pages the video list as it scrolls and shows or hides view c.
 */
public final class SecondaryScrollListener extends q0_2 {
    public final VideosFragment fragment;

    public SecondaryScrollListener(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(RecyclerView recyclerView, int i) {
    }

    @Override
    public final void b(RecyclerView recyclerView, int i, int height) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (VideosFragment.isLoaded && layoutManager != null && (layoutManager.T0() == VideosFragment.videoList.size() - 5 || layoutManager.T0() == VideosFragment.videoList.size() - 6 || layoutManager.T0() == VideosFragment.videoList.size() - 4 || layoutManager.T0() == VideosFragment.videoList.size() - 3 || layoutManager.T0() == VideosFragment.videoList.size() - 2 || layoutManager.T0() == VideosFragment.videoList.size() - 1 || layoutManager.T0() == VideosFragment.videoList.size())) {
            VideosFragment.isLoaded = Boolean.FALSE;
            new FetchDataTask(fragment, fragment.k(), 2).execute(new Void[0]);
        }
        // Scrolling down hides view c and scrolling up shows it. It stays hidden while S0() is
        // below 10.
        if (height > 0) {
            if (VideosFragment.binding.c.getVisibility() == View.VISIBLE) {
                VideosFragment.binding.c.setVisibility(View.GONE);
            }
        } else if (height < 0 && VideosFragment.binding.c.getVisibility() == View.GONE) {
            VideosFragment.binding.c.setVisibility(View.VISIBLE);
        }


        if (layoutManager.S0() < 10 && VideosFragment.binding.c.getVisibility() == View.VISIBLE) {
            VideosFragment.binding.c.setVisibility(View.GONE);
        }
    }
}
