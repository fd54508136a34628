package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of the list fragments' layouts (fragment_home kind 0, fragment_status kind 1): a go-to-top button,
 * the list and its pull-to-refresh.
 */
public final class StatusFragmentBinding {
    public final int kind;
    public final RelativeLayout root;
    public final ImageView goToTop;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public StatusFragmentBinding(RelativeLayout root, ImageView goToTop, RecyclerView list, SwipeRefreshLayout refresh, int kind) {
        this.kind = kind;
        this.root = root;
        this.goToTop = goToTop;
        this.recyclerView = list;
        this.swipeRefresh = refresh;
    }
}
