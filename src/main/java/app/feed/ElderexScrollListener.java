package app.feed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


public final class ElderexScrollListener extends RecyclerView.OnScrollListener {
    public final PhotoListFragment fragment;

    public ElderexScrollListener(PhotoListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Trigger positions run contiguously from size-6 to size. With 50 photos, any position
        // from 44 to 50 starts a fetch, but only while isLoaded is true.
        // Close to the end of the list: fetch the next photos
        if (PhotoListFragment.isLoaded && layoutManager != null && (layoutManager.findLastVisibleItemPosition() == PhotoListFragment.photoList.size() - 5 || layoutManager.findLastVisibleItemPosition() == PhotoListFragment.photoList.size() - 6 || layoutManager.findLastVisibleItemPosition() == PhotoListFragment.photoList.size() - 4 || layoutManager.findLastVisibleItemPosition() == PhotoListFragment.photoList.size() - 3 || layoutManager.findLastVisibleItemPosition() == PhotoListFragment.photoList.size() - 2 || layoutManager.findLastVisibleItemPosition() == PhotoListFragment.photoList.size() - 1 || layoutManager.findLastVisibleItemPosition() == PhotoListFragment.photoList.size())) {
            // The flag is cleared before the task starts so that later scroll events cannot queue
            // duplicate fetches. FetchDataTask sets it true again only after a later successful
            // reply.
            PhotoListFragment.isLoaded = false;
            (new FetchDataTask(this.fragment, this.fragment.getContext(), 0)).execute();
        }

        // Down hides the go-to-top button and up shows it. While the first visible position is
        // below 10 it stays hidden.
        if (dy > 0) {
            if (PhotoListFragment.binding.goToTop.getVisibility() == View.VISIBLE) {
                PhotoListFragment.binding.goToTop.setVisibility(View.GONE);
            }
        } else if (dy < 0 && PhotoListFragment.binding.goToTop.getVisibility() == View.GONE) {
            PhotoListFragment.binding.goToTop.setVisibility(View.VISIBLE);
        }

        if (layoutManager.findFirstVisibleItemPosition() < 10 && PhotoListFragment.binding.goToTop.getVisibility() == View.VISIBLE) {
            PhotoListFragment.binding.goToTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }
}
