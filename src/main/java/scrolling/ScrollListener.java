package scrolling;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatra.motivation.Activity.ActivityPhotos;

/**
 * Paging of ActivityPhotos' grid (kind 2): scrolled down to the last six rows while the last page has been
 * shown, it shows the spinner and asks for the next page (RequestCallback re-allows it).
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final ActivityPhotos activity;

    public ScrollListener(int kind, ActivityPhotos activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (dy > 0 && ActivityPhotos.canLoadMore && layoutManager != null
                && layoutManager.findLastVisibleItemPosition() >= ActivityPhotos.photos.size() - 6) {
            ActivityPhotos.canLoadMore = Boolean.FALSE;
            ActivityPhotos.binding.progressBar.setVisibility(View.VISIBLE);
            activity.loadPhotos();
        }
    }
}
