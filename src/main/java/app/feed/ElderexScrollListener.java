package app.feed;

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
        boolean b = PhotoListFragment.isLoaded;
        // Close to the end of the list: fetch the next photos
        if (b && layoutManager != null && (layoutManager.findLastVisibleItemPosition() == PhotoListFragment.photoList.size() - 5 || layoutManager.findLastVisibleItemPosition() == PhotoListFragment.photoList.size() - 6 || layoutManager.findLastVisibleItemPosition() == PhotoListFragment.photoList.size() - 4 || layoutManager.findLastVisibleItemPosition() == PhotoListFragment.photoList.size() - 3 || layoutManager.findLastVisibleItemPosition() == PhotoListFragment.photoList.size() - 2 || layoutManager.findLastVisibleItemPosition() == PhotoListFragment.photoList.size() - 1 || layoutManager.findLastVisibleItemPosition() == PhotoListFragment.photoList.size())) {
            // The flag is cleared before the task starts so that later scroll events cannot queue
            // duplicate fetches. FetchDataTask sets it true again only after a later successful
            // reply.
            PhotoListFragment.isLoaded = false;
            PhotoListFragment photoFragment = this.fragment;
            (new FetchDataTask(photoFragment, photoFragment.getContext(), 0)).execute(new Void[0]);
        }

        // Down hides the go-to-top button (8 is GONE) and up shows it (0 is VISIBLE). While S0 is
        // below 10 it stays hidden.
        if (dy > 0) {
            if (PhotoListFragment.binding.goToTop.getVisibility() == 0) {
                PhotoListFragment.binding.goToTop.setVisibility(8);
            }
        } else if (dy < 0 && PhotoListFragment.binding.goToTop.getVisibility() == 8) {
            PhotoListFragment.binding.goToTop.setVisibility(0);
        }

        if (layoutManager.findFirstVisibleItemPosition() < 10 && PhotoListFragment.binding.goToTop.getVisibility() == 0) {
            PhotoListFragment.binding.goToTop.setVisibility(8);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }
}
