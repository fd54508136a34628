package scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatra.motivation.Activity.ActivityFavourites;

/**
 * Pages the favourites list (kind 1): when the last visible row comes within 6 of the end and more rows may follow
 * (isLoading false), the next 100 rows are read.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final ActivityFavourites activity;

    public ScrollListener(int kind, ActivityFavourites activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (!activity.isLoading && last >= activity.favourites.size() - 6) {
            activity.isLoading = true;
            activity.loadMore();
        }
    }
}
