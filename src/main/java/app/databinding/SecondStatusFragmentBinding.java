package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding of fragment_photos (PhotoListFragment); the go-to-top button is also read as scrollTopButton. */
public final class SecondStatusFragmentBinding {
    public final RelativeLayout root;
    public final ImageView goToTop, scrollTopButton;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public SecondStatusFragmentBinding(RelativeLayout root, ImageView goToTop, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.goToTop = this.scrollTopButton = goToTop;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
