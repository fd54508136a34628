package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding of fragment_videos. The go-to-top button and the list are also read as c / scrollTopButton and e / recyclerView. */
public final class SecondStatusFragmentBinding {
    public final RelativeLayout root;
    public final ImageView goToTop, c, scrollTopButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView videoListRv, e, recyclerView;

    public SecondStatusFragmentBinding(RelativeLayout root, ImageView goToTop, SwipeRefreshLayout swipeRefresh, RecyclerView videoListRv) {
        this.root = root;
        this.goToTop = this.c = this.scrollTopButton = goToTop;
        this.swipeRefresh = swipeRefresh;
        this.videoListRv = this.e = this.recyclerView = videoListRv;
    }
}
