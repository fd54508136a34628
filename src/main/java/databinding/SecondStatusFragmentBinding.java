/*
 * Holds the views that two list fragments share, letting one class serve both layouts through two
 * constructors whose argument orders follow each layout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding of fragment_photos (PhotoListFragment) and fragment_videos (VideosFragment): the go-to-top button, the list and its pull-to-refresh. */
public final class SecondStatusFragmentBinding {
    public final RelativeLayout root;
    public final ImageView goToTop;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    /** fragment_videos. */
    public SecondStatusFragmentBinding(RelativeLayout root, ImageView goToTop, SwipeRefreshLayout swipeRefresh,
                                       RecyclerView videoListRv) {
        // Stores the list as recyclerView whichever layout it came from, so callers use one field
        // for both fragments.
        this.root = root;
        this.goToTop = goToTop;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = videoListRv;
    }

    /** fragment_photos. */
    public SecondStatusFragmentBinding(RelativeLayout root, ImageView goToTop, RecyclerView photoListRv,
                                       SwipeRefreshLayout swipeRefresh) {
        // Passes its list and refresh arguments swapped into the other constructor, so both end up
        // in the same fields. Their types differ, so a mix-up fails to compile.
        this(root, goToTop, swipeRefresh, photoListRv);
    }
}
