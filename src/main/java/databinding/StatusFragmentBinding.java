package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of the list fragments' layouts (fragment_status, fragment_home): a go-to-top button, the list and
 * its pull-to-refresh, under the names each reader uses.
 */
public final class StatusFragmentBinding {
    public final int a;
    public final RelativeLayout b;
    public final ImageView c, goToTop, scrollTopButton;
    public final RecyclerView d, recyclerView, offlineElderexRv;
    public final SwipeRefreshLayout e, swipeRefresh, swipeRefreshLayout;

    public StatusFragmentBinding(RelativeLayout root, ImageView goToTop, RecyclerView list, SwipeRefreshLayout refresh, int kind) {
        this.a = kind;
        this.b = root;
        this.c = this.goToTop = this.scrollTopButton = goToTop;
        this.d = this.recyclerView = this.offlineElderexRv = list;
        this.e = this.swipeRefresh = this.swipeRefreshLayout = refresh;
    }
}
